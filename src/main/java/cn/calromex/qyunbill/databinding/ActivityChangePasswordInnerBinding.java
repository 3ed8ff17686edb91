/*
 * Binds the activity_change_password_inner layout under a LinearLayout root: a HeadView, a phone
 * TextView, three EditTexts for the old, new and confirmed password, and a confirm TextView.
 * inflate builds the tree and passes it to bind. bind resolves the six ids one by one, builds the
 * instance only once all are found, and otherwise throws.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.view.HeadView;

public final class ActivityChangePasswordInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText oldPassword;

  @NonNull
  public final TextView phone;

  private ActivityChangePasswordInnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmButton, @NonNull EditText confirmPassword,
      @NonNull HeadView headView, @NonNull EditText newPassword, @NonNull EditText oldPassword,
      @NonNull TextView phone) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmPassword = confirmPassword;
    this.headView = headView;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets its layout params apply to the root, while
    // inflate still returns the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_change_password_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordInnerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id.
    int id;
    // The six lookups run in the order written, so if both old_password and phone are absent the
    // exception reports old_password. The block has no normal exit except the return at its end,
    // so the code after it runs only on a break.
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      EditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.new_password;
      EditText newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.old_password;
      EditText oldPassword = rootView.findViewById(id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // All six references are non-null here. The constructor stores them unchanged, and since
      // every field is final nothing later reassigns them.
      return new ActivityChangePasswordInnerBinding((LinearLayout) rootView, confirmButton,
          confirmPassword, headView, newPassword, oldPassword, phone);
    }
    // id holds the lookup that failed, and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
