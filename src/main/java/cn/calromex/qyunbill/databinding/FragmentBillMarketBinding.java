/*
 * Binds the fragment_bill_market layout: a HeadView from the app's view package, a LinearLayout
 * with the id non_data, a RecyclerView and a SmartRefreshLayout, all under a LinearLayout root.
 * Inflate creates the tree, and bind resolves the four children in order, throwing on the first
 * one that is absent.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBillMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final LinearLayout nonData;

  @NonNull
  public final RecyclerView rcvMarket;

  @NonNull
  public final SmartRefreshLayout srlMarket;

  private FragmentBillMarketBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull LinearLayout nonData, @NonNull RecyclerView rcvMarket,
      @NonNull SmartRefreshLayout srlMarket) {
    this.rootView = rootView;
    this.headView = headView;
    this.nonData = nonData;
    this.rcvMarket = rcvMarket;
    this.srlMarket = srlMarket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a container with attachToParent false gives the root that container's layout
   * parameters and leaves attachment to the caller; passing true adds it here.
   */
  @NonNull
  public static FragmentBillMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bill_market, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillMarketBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name goes into the exception below.
    int id;
    missingId: {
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

      id = R.id.rcv_market;
      RecyclerView rcvMarket = rootView.findViewById(id);
      if (rcvMarket == null) {
        break missingId;
      }

      id = R.id.srl_market;
      // findViewById only needs SmartRefreshLayout to be a View subclass; the assignment casts the
      // found view to it.
      SmartRefreshLayout srlMarket = rootView.findViewById(id);
      if (srlMarket == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the root must also be a LinearLayout, or this
      // cast throws.
      return new FragmentBillMarketBinding((LinearLayout) rootView, headView, nonData, rcvMarket,
          srlMarket);
    }
    // With head_view missing, for example, the message ends in id/head_view, and no other id is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
