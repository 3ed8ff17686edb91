/*
 * Binds the activity_orders layout, exposing a HeadView, two LinearLayouts, a RecyclerView, an
 * EditText and a SmartRefreshLayout under a LinearLayout root. Both inflate overloads end in bind,
 * which resolves the six ids in order and throws before construction if any is absent, so every
 * field is non-null once a binding exists. The binding only holds references and sets no adapter,
 * listener or refresh handler on these views.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.view.HeadView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout nonData;

  /**
   * Only the reference is stored here; no layout manager or adapter is attached by the binding.
   */
  @NonNull
  public final RecyclerView rcvOrders;

  @NonNull
  public final EditText search;

  /**
   * The sr_orders element must be a SmartRefreshLayout or a subclass for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final SmartRefreshLayout srOrders;

  private ActivityOrdersBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout nonData,
      @NonNull RecyclerView rcvOrders, @NonNull EditText search,
      @NonNull SmartRefreshLayout srOrders) {
    this.rootView = rootView;
    this.headView = headView;
    this.llSearch = llSearch;
    this.nonData = nonData;
    this.rcvOrders = rcvOrders;
    this.search = search;
    this.srOrders = srOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params, and the caller must place getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind can cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_orders, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    // head_view is checked first and sr_orders last, so the first absent id in that order is the
    // one reported.
    missingId: {
      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.non_data;
      LinearLayout nonData = rootView.findViewById(id);
      if (nonData == null) {
        break missingId;
      }

      id = R.id.rcv_orders;
      RecyclerView rcvOrders = rootView.findViewById(id);
      if (rcvOrders == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sr_orders;
      SmartRefreshLayout srOrders = rootView.findViewById(id);
      if (srOrders == null) {
        break missingId;
      }

      // All six views were found, and the cast assumes the layout's root element is a
      // LinearLayout.
      return new ActivityOrdersBinding((LinearLayout) rootView, headView, llSearch, nonData,
          rcvOrders, search, srOrders);
    }
    // If search is missing, id stays at R.id.search and the message ends in id/search. sr_orders
    // is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
