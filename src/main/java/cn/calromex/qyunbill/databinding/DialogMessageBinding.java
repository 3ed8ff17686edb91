/*
 * Binds the dialog_message layout, all under a LinearLayout root. It holds the title and message
 * text, a close ImageView, cancel and complete TextViews, and a nested LinearLayout,
 * userOperateGroup. inflate builds the views and calls bind. bind finds the six children by id and
 * throws naming the first missing one.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * closeBtn is the one ImageView here; if the view under close_btn is some other type, bind
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView completeBtn;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView titleTv;

  /**
   * userOperateGroup is the only ViewGroup field besides the root; findViewById searches the
   * root's whole subtree, so views are found at any nesting depth.
   */
  @NonNull
  public final LinearLayout userOperateGroup;

  private DialogMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull ImageView closeBtn, @NonNull TextView completeBtn, @NonNull TextView messageTv,
      @NonNull TextView titleTv, @NonNull LinearLayout userOperateGroup) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeBtn = closeBtn;
    this.completeBtn = completeBtn;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
    this.userOperateGroup = userOperateGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; it is added to parent only when requested, and a
    // null parent with the flag set throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.complete_btn;
      TextView completeBtn = rootView.findViewById(id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.user_operate_group;
      LinearLayout userOperateGroup = rootView.findViewById(id);
      if (userOperateGroup == null) {
        break missingId;
      }

      // The cast applies only to the root, which must be a LinearLayout; userOperateGroup was
      // already typed by its own lookup.
      return new DialogMessageBinding((LinearLayout) rootView, cancelBtn, closeBtn, completeBtn,
          messageTv, titleTv, userOperateGroup);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
