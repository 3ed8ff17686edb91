/*
 * Binds the dialog_update layout: a ConstraintLayout root and four TextViews found by the ids
 * agree_update, cancel_update, version_message and version_title. Inflate builds the tree and bind
 * confirms each child in that order. Only a fully resolved tree yields an instance, so the public
 * fields are never null.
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

public final class DialogUpdateBinding implements ViewBinding {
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

  private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreeUpdate,
      @NonNull TextView cancelUpdate, @NonNull TextView versionMessage,
      @NonNull TextView versionTitle) {
    this.rootView = rootView;
    this.agreeUpdate = agreeUpdate;
    this.cancelUpdate = cancelUpdate;
    this.versionMessage = versionMessage;
    this.versionTitle = versionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, so adding it to a window or container shows these
    // exact child views.
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters at this step.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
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

      // A root of any class other than ConstraintLayout throws ClassCastException here, after all
      // four lookups succeed.
      return new DialogUpdateBinding((ConstraintLayout) rootView, agreeUpdate, cancelUpdate,
          versionMessage, versionTitle);
    }
    // getResourceName turns the failing int id back into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
