/*
 * Binds the activity_enterprise_authentication layout, exposing its LinearLayout root, a TextView
 * named addBank and a HeadView. Instances are built through bind, which finds add_bank first and
 * head_view second and throws on the first one missing. inflate only builds the tree and forwards
 * it to bind.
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

public final class ActivityEnterpriseAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBank;

  @NonNull
  public final HeadView headView;

  private ActivityEnterpriseAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addBank, @NonNull HeadView headView) {
    this.rootView = rootView;
    this.addBank = addBank;
    this.headView = headView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Calling addView afterwards
    // attaches it when requested, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_enterprise_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseAuthenticationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.add_bank;
      TextView addBank = rootView.findViewById(id);
      if (addBank == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root is cast to LinearLayout, so a layout
      // with another root type fails here with ClassCastException.
      return new ActivityEnterpriseAuthenticationBinding((LinearLayout) rootView, addBank,
          headView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
