/*
 * Wraps the activity_change_moblie layout so callers reach its root LinearLayout, its HeadView and
 * the llLoginWithCode LinearLayout through typed fields instead of repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind looks up each required child by
 * id and either returns a filled instance or throws naming the first id it could not find.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.view.HeadView;

public final class ActivityChangeMoblieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final LinearLayout llLoginWithCode;

  private ActivityChangeMoblieBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull LinearLayout llLoginWithCode) {
    this.rootView = rootView;
    this.headView = headView;
    this.llLoginWithCode = llLoginWithCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMoblieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMoblieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // needs, while parent still supplies layout params. The addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_moblie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMoblieBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id.
    int id;
    missingId: {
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

      return new ActivityChangeMoblieBinding((LinearLayout) rootView, headView, llLoginWithCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
