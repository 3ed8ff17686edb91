/*
 * Gives typed access to the twelve views of the activity_login layout under one LinearLayout root.
 * Callers either inflate the layout through an inflate method or pass an already inflated tree to
 * bind. Both paths end in bind, which finds each view by id and passes them to the private
 * constructor. A binding exists only when every listed view was found, so its public fields need
 * no null checks. The fields are final and set once.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.view.HeadView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root of the inflated tree. It is private, so callers reach it only through getRoot, and it
   * is typed LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnForgetPassword;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final TextView btnSwitchLoginType;

  @NonNull
  public final CheckBox cbIsReadPrivacyPolicy;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final TextView getVerificationCode;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final LinearLayout llLoginWithCode;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final EditText userMoblie;

  @NonNull
  public final EditText verifyCode;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnForgetPassword,
      @NonNull TextView btnPrivacyPolicy, @NonNull TextView btnRegister,
      @NonNull TextView btnSwitchLoginType, @NonNull CheckBox cbIsReadPrivacyPolicy,
      @NonNull EditText etLoginPassword, @NonNull TextView getVerificationCode,
      @NonNull HeadView headView, @NonNull LinearLayout llLoginWithCode,
      @NonNull TextView loginBtn, @NonNull EditText userMoblie, @NonNull EditText verifyCode) {
    this.rootView = rootView;
    this.btnForgetPassword = btnForgetPassword;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRegister = btnRegister;
    this.btnSwitchLoginType = btnSwitchLoginType;
    this.cbIsReadPrivacyPolicy = cbIsReadPrivacyPolicy;
    this.etLoginPassword = etLoginPassword;
    this.getVerificationCode = getVerificationCode;
    this.headView = headView;
    this.llLoginWithCode = llLoginWithCode;
    this.loginBtn = loginBtn;
    this.userMoblie = userMoblie;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller places
    // getRoot itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, which bind needs for its LinearLayout cast. The parent still shapes the layout
    // params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's subtree, rootView included, for each id in a fixed order. With several
   * views missing, only the earliest in this order is reported.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_forget_password;
      TextView btnForgetPassword = rootView.findViewById(id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      TextView btnPrivacyPolicy = rootView.findViewById(id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_switch_login_type;
      TextView btnSwitchLoginType = rootView.findViewById(id);
      if (btnSwitchLoginType == null) {
        break missingId;
      }

      id = R.id.cb_is_read_privacy_policy;
      CheckBox cbIsReadPrivacyPolicy = rootView.findViewById(id);
      if (cbIsReadPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      EditText etLoginPassword = rootView.findViewById(id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.get_verification_code;
      TextView getVerificationCode = rootView.findViewById(id);
      if (getVerificationCode == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.ll_login_with_code;
      LinearLayout llLoginWithCode = rootView.findViewById(id);
      if (llLoginWithCode == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.user_moblie;
      EditText userMoblie = rootView.findViewById(id);
      if (userMoblie == null) {
        break missingId;
      }

      id = R.id.verify_code;
      EditText verifyCode = rootView.findViewById(id);
      if (verifyCode == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnForgetPassword,
          btnPrivacyPolicy, btnRegister, btnSwitchLoginType, cbIsReadPrivacyPolicy, etLoginPassword,
          getVerificationCode, headView, llLoginWithCode, loginBtn, userMoblie, verifyCode);
    }
    // getResourceName returns the full package:id/entry name, so a missing verify_code gives a
    // message ending in id/verify_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
