/*
 * Binds the activity_change_password layout, exposing its root LinearLayout, a HeadView and a
 * LinearLayout named llLoginWithCode as final fields set once in the private constructor.
 * Instances come only from bind, called directly or through inflate, so any instance a caller
 * holds has every field non-null.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final LinearLayout llLoginWithCode;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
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
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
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

      // The cast assumes the root of the bound tree is a LinearLayout; any other root type fails
      // here with ClassCastException rather than with the missing-view error.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, headView,
          llLoginWithCode);
    }
    // This line is only reached through a break, when id still holds the lookup that returned
    // null. getResourceName turns that int into its package-qualified name, so if head_view is
    // absent the message names head_view and ll_login_with_code is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
