/*
 * Binds the dialog_select_birthday layout: two button TextViews, a title TextView and a DatePicker
 * from the app's own wheel package. Inflate builds and optionally attaches the tree, then bind
 * resolves the four children in a fixed order. It builds the instance only when all four are
 * present, so every public field is non-null once an instance exists.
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
import cn.calromex.qyunbill.view.wheel.date.DatePicker;

public final class DialogSelectBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvDialogName;

  /**
   * Because the field is typed as the app's DatePicker, the assignment from findViewById in bind
   * casts to that type, and a view of another class under this id throws ClassCastException there.
   */
  @NonNull
  public final DatePicker wheelPickerBirthday;

  private DialogSelectBirthdayBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancle,
      @NonNull TextView btnConfirm, @NonNull TextView tvDialogName,
      @NonNull DatePicker wheelPickerBirthday) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnConfirm = btnConfirm;
    this.tvDialogName = tvDialogName;
    this.wheelPickerBirthday = wheelPickerBirthday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the parent's role to layout parameters
    // only, with attachment decided by the flag.
    View root = inflater.inflate(R.layout.dialog_select_birthday, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBirthdayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name goes into the exception below.
    int id;
    missingId: {
      id = R.id.btn_cancle;
      TextView btnCancle = rootView.findViewById(id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_name;
      TextView tvDialogName = rootView.findViewById(id);
      if (tvDialogName == null) {
        break missingId;
      }

      // Checked last, so when both a button and the picker are absent, the exception names the
      // button id, not this one.
      id = R.id.wheel_picker_birthday;
      DatePicker wheelPickerBirthday = rootView.findViewById(id);
      if (wheelPickerBirthday == null) {
        break missingId;
      }

      return new DialogSelectBirthdayBinding((LinearLayout) rootView, btnCancle, btnConfirm,
          tvDialogName, wheelPickerBirthday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
