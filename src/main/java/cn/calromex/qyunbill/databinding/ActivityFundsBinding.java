/*
 * Binds the activity_funds layout under a LinearLayout root: a Material TabLayout, a HeadView, a
 * LinearLayout named nonData, a RecyclerView and a SmartRefreshLayout. Both inflate overloads lead
 * to bind, which resolves the five ids in turn and builds the instance only when every lookup
 * succeeds. The fields are final and assigned once, so they point at the same views for the life
 * of the instance.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.view.HeadView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFundsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout fundsTabs;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final LinearLayout nonData;

  @NonNull
  public final RecyclerView rcvFunds;

  @NonNull
  public final SmartRefreshLayout srFunds;

  private ActivityFundsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout fundsTabs,
      @NonNull HeadView headView, @NonNull LinearLayout nonData,
      @NonNull RecyclerView rcvFunds, @NonNull SmartRefreshLayout srFunds) {
    this.rootView = rootView;
    this.fundsTabs = fundsTabs;
    this.headView = headView;
    this.nonData = nonData;
    this.rcvFunds = rcvFunds;
    this.srFunds = srFunds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root itself, while passing parent still
    // lets the root take layout params from it.
    View root = inflater.inflate(R.layout.activity_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id.
    int id;
    // Checks run funds_tabs, head_view, non_data, rcv_funds, sr_funds. Each lookup result is cast
    // to the type of its local variable, so a view with a matching id but an incompatible class
    // fails with ClassCastException rather than the message below.
    missingId: {
      id = R.id.funds_tabs;
      TabLayout fundsTabs = rootView.findViewById(id);
      if (fundsTabs == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.non_data;
      LinearLayout nonData = rootView.findViewById(id);
      if (nonData == null) {
        break missingId;
      }

      id = R.id.rcv_funds;
      RecyclerView rcvFunds = rootView.findViewById(id);
      if (rcvFunds == null) {
        break missingId;
      }

      id = R.id.sr_funds;
      SmartRefreshLayout srFunds = rootView.findViewById(id);
      if (srFunds == null) {
        break missingId;
      }

      return new ActivityFundsBinding((LinearLayout) rootView, fundsTabs, headView, nonData,
          rcvFunds, srFunds);
    }
    // Reached only through a break, with id set to the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
