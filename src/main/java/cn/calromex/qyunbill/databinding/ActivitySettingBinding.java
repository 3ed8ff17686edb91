/*
 * Binds the activity_setting layout's seven views, six TextViews and a HeadView, to typed final
 * fields. The inflate overloads inflate the layout and pass it to bind. bind looks up each id in
 * order and constructs the binding only if all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.view.HeadView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, which requires the layout's top element to have that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named exactly like the id R.id.Privacy it is found under. Privacy and PrivacyPolicy are
   * separate ids, each with its own lookup in bind.
   */
  @NonNull
  public final TextView Privacy;

  @NonNull
  public final TextView PrivacyPolicy;

  @NonNull
  public final TextView banks;

  @NonNull
  public final TextView changeUserPassword;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView logoutBtn;

  /**
   * Private; bind calls it only after all seven lookups have returned non-null views.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView Privacy,
      @NonNull TextView PrivacyPolicy, @NonNull TextView banks,
      @NonNull TextView changeUserPassword, @NonNull TextView deleteAccount,
      @NonNull HeadView headView, @NonNull TextView logoutBtn) {
    this.rootView = rootView;
    this.Privacy = Privacy;
    this.PrivacyPolicy = PrivacyPolicy;
    this.banks = banks;
    this.changeUserPassword = changeUserPassword;
    this.deleteAccount = deleteAccount;
    this.headView = headView;
    this.logoutBtn = logoutBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved, and the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * Never lets the inflater attach, and adds the root itself, so bind always gets the layout root.
   * With attachToParent true, a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // After a break this still holds the failed id. If banks and logout_btn were both absent,
    // banks would be reported because it is checked first.
    int id;
    missingId: {
      id = R.id.Privacy;
      TextView Privacy = rootView.findViewById(id);
      if (Privacy == null) {
        break missingId;
      }

      id = R.id.PrivacyPolicy;
      TextView PrivacyPolicy = rootView.findViewById(id);
      if (PrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.banks;
      TextView banks = rootView.findViewById(id);
      if (banks == null) {
        break missingId;
      }

      id = R.id.change_user_password;
      TextView changeUserPassword = rootView.findViewById(id);
      if (changeUserPassword == null) {
        break missingId;
      }

      id = R.id.delete_account;
      TextView deleteAccount = rootView.findViewById(id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.head_view;
      // The cast requires the view with id head_view to be a HeadView or a subclass; otherwise
      // ClassCastException comes before the null check.
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      TextView logoutBtn = rootView.findViewById(id);
      if (logoutBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a non-LinearLayout root throws
      // ClassCastException at the cast.
      return new ActivitySettingBinding((LinearLayout) rootView, Privacy, PrivacyPolicy, banks,
          changeUserPassword, deleteAccount, headView, logoutBtn);
    }
    // Only reached via break; the resource name, such as cn.calromex.qyunbill:id/logout_btn,
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
