/*
 * Binds the activity_fund_detail layout, holding its LinearLayout root, the billMoney TextView and
 * a HeadView in final fields. inflate builds the tree, and bind resolves bill_money then
 * head_view. bind then returns a new instance or throws a NullPointerException whose message
 * carries the resource name of the first id not found.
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

public final class ActivityFundDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billMoney;

  @NonNull
  public final HeadView headView;

  private ActivityFundDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView billMoney,
      @NonNull HeadView headView) {
    this.rootView = rootView;
    this.billMoney = billMoney;
    this.headView = headView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view equal to the layout root,
    // while still taking layout params from parent when one is given.
    View root = inflater.inflate(R.layout.activity_fund_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.bill_money;
      TextView billMoney = rootView.findViewById(id);
      if (billMoney == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      // Each call to bind looks the views up again and creates a new instance; nothing is cached
      // between calls.
      return new ActivityFundDetailBinding((LinearLayout) rootView, billMoney, headView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
