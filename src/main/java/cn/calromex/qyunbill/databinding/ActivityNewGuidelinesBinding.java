/*
 * Binds the activity_new_guidelines layout: a HeadView, a ScrollView held in the field ll and an
 * ImageView, all under a LinearLayout root. Both inflate methods feed bind. bind resolves the
 * three views in order and only then constructs the binding, so its fields are never null.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.view.HeadView;

public final class ActivityNewGuidelinesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  /**
   * Looked up under R.id.ll and held as a ScrollView, so that element must be a ScrollView or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ScrollView ll;

  @NonNull
  public final ImageView newGuidelines;

  private ActivityNewGuidelinesBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView headView, @NonNull ScrollView ll, @NonNull ImageView newGuidelines) {
    this.rootView = rootView;
    this.headView = headView;
    this.ll = ll;
    this.newGuidelines = newGuidelines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_guidelines, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewGuidelinesBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.ll;
      ScrollView ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.new_guidelines;
      ImageView newGuidelines = rootView.findViewById(id);
      if (newGuidelines == null) {
        break missingId;
      }

      // All three of head_view, ll and new_guidelines were found. The root must be a LinearLayout
      // for this cast.
      return new ActivityNewGuidelinesBinding((LinearLayout) rootView, headView, ll,
          newGuidelines);
    }
    // If only new_guidelines is missing, id holds R.id.new_guidelines and the message ends in
    // id/new_guidelines.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
