/*
 * Binds the dialog_show_zhuan_zhang layout, which uses the same four view ids as dialog_update:
 * agree_update, cancel_update, version_message and version_title, all under a ConstraintLayout
 * root. Inflate creates the tree and attaches it only on request. Bind fetches the four TextViews
 * in order before the private constructor stores them.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;

public final class DialogShowZhuanZhangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeUpdate;

  @NonNull
  public final TextView cancelUpdate;

  @NonNull
  public final TextView versionMessage;

  @NonNull
  public final TextView versionTitle;

  /**
   * Stores references only; all checking happens in bind, which is the only caller.
   */
  private DialogShowZhuanZhangBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeUpdate, @NonNull TextView cancelUpdate,
      @NonNull TextView versionMessage, @NonNull TextView versionTitle) {
    this.rootView = rootView;
    this.agreeUpdate = agreeUpdate;
    this.cancelUpdate = cancelUpdate;
    this.versionMessage = versionMessage;
    this.versionTitle = versionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowZhuanZhangBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout parameters, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowZhuanZhangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_show_zhuan_zhang, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowZhuanZhangBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name goes into the exception below.
    int id;
    missingId: {
      id = R.id.agree_update;
      TextView agreeUpdate = rootView.findViewById(id);
      if (agreeUpdate == null) {
        break missingId;
      }

      id = R.id.cancel_update;
      TextView cancelUpdate = rootView.findViewById(id);
      if (cancelUpdate == null) {
        break missingId;
      }

      id = R.id.version_message;
      TextView versionMessage = rootView.findViewById(id);
      if (versionMessage == null) {
        break missingId;
      }

      id = R.id.version_title;
      TextView versionTitle = rootView.findViewById(id);
      if (versionTitle == null) {
        break missingId;
      }

      // Because dialog_update has the same ids and the same root type, a view inflated from either
      // layout passes this bind and cast.
      return new DialogShowZhuanZhangBinding((ConstraintLayout) rootView, agreeUpdate, cancelUpdate,
          versionMessage, versionTitle);
    }
    // If agree_update is found but cancel_update is not, the message ends in id/cancel_update, and
    // later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
