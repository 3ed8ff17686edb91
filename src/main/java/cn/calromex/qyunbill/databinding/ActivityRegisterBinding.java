/*
 * Binds the activity_register layout's eleven views, all TextViews, EditTexts, one CheckBox and
 * one nested LinearLayout, to typed final fields. Either inflate overload inflates the layout and
 * passes it to bind, which is also usable on its own with an already inflated view. bind checks
 * the ids in a fixed order and constructs the binding only after all of them are found. The first
 * missing id stops binding with a NullPointerException naming it. Unlike the other bindings here,
 * this layout has no HeadView.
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

/**
 * Code that only needs the root can use the ViewBinding interface's getRoot.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must have that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPrivacyPolicy;

  /**
   * A CheckBox is a subclass of TextView, but it is declared as CheckBox here, so the view with
   * this id must be a CheckBox or a subclass.
   */
  @NonNull
  public final CheckBox cbIsReadPrivacyPolicy;

  @NonNull
  public final TextView getVerificationCode;

  @NonNull
  public final LinearLayout llLoginWithCode;

  @NonNull
  public final TextView loginNow;

  /**
   * Looked up under the id tjr and cast to EditText like the other input fields.
   */
  @NonNull
  public final EditText tjr;

  @NonNull
  public final EditText userMoblie;

  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText userPassword;

  @NonNull
  public final TextView userRegister;

  @NonNull
  public final EditText verifyCode;

  /**
   * Private; bind calls it only after every argument has passed its null check, so no field can be
   * null.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPrivacyPolicy, @NonNull CheckBox cbIsReadPrivacyPolicy,
      @NonNull TextView getVerificationCode, @NonNull LinearLayout llLoginWithCode,
      @NonNull TextView loginNow, @NonNull EditText tjr, @NonNull EditText userMoblie,
      @NonNull EditText userName, @NonNull EditText userPassword, @NonNull TextView userRegister,
      @NonNull EditText verifyCode) {
    this.rootView = rootView;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.cbIsReadPrivacyPolicy = cbIsReadPrivacyPolicy;
    this.getVerificationCode = getVerificationCode;
    this.llLoginWithCode = llLoginWithCode;
    this.loginNow = loginNow;
    this.tjr = tjr;
    this.userMoblie = userMoblie;
    this.userName = userName;
    this.userPassword = userPassword;
    this.userRegister = userRegister;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved, and the caller must add
    // getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls addView, so bind always gets the layout root, not
   * the parent. If attachToParent is true, parent must not be null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that after a break it still holds the failed lookup's
    // id. With both tjr and verify_code absent, the break happens at tjr, so only tjr is reported.
    int id;
    missingId: {
      id = R.id.btn_privacy_policy;
      // findViewById checks rootView and its descendants and casts the match to the declared type.
      // A wrong class throws ClassCastException before the null check.
      TextView btnPrivacyPolicy = rootView.findViewById(id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cb_is_read_privacy_policy;
      CheckBox cbIsReadPrivacyPolicy = rootView.findViewById(id);
      if (cbIsReadPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.get_verification_code;
      TextView getVerificationCode = rootView.findViewById(id);
      if (getVerificationCode == null) {
        break missingId;
      }

      id = R.id.ll_login_with_code;
      LinearLayout llLoginWithCode = rootView.findViewById(id);
      if (llLoginWithCode == null) {
        break missingId;
      }

      id = R.id.login_now;
      TextView loginNow = rootView.findViewById(id);
      if (loginNow == null) {
        break missingId;
      }

      id = R.id.tjr;
      EditText tjr = rootView.findViewById(id);
      if (tjr == null) {
        break missingId;
      }

      id = R.id.user_moblie;
      EditText userMoblie = rootView.findViewById(id);
      if (userMoblie == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_password;
      EditText userPassword = rootView.findViewById(id);
      if (userPassword == null) {
        break missingId;
      }

      id = R.id.user_register;
      TextView userRegister = rootView.findViewById(id);
      if (userRegister == null) {
        break missingId;
      }

      id = R.id.verify_code;
      EditText verifyCode = rootView.findViewById(id);
      if (verifyCode == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a non-LinearLayout root throws
      // ClassCastException at the cast.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnPrivacyPolicy,
          cbIsReadPrivacyPolicy, getVerificationCode, llLoginWithCode, loginNow, tjr, userMoblie,
          userName, userPassword, userRegister, verifyCode);
    }
    // getResourceName renders the id as package:id/name, e.g. cn.calromex.qyunbill:id/verify_code,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing id ends in this one exception type, whether bind was called directly or through
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
