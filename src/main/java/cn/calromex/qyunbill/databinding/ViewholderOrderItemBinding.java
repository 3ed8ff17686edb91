/*
 * Wraps the viewholder_order_item layout in an object that holds a LinearLayout root and five
 * required TextViews. inflate creates the layout and passes it to bind. bind resolves each
 * TextView by id under the root in a fixed sequence and builds the instance only if none is
 * missing; the first absent id ends the search and is reported in a NullPointerException. Every
 * field is final and assigned once in the private constructor.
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

public final class ViewholderOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView investMoney;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final TextView periodDays;

  private ViewholderOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView investMoney, @NonNull TextView orderId, @NonNull TextView orderStatus,
      @NonNull TextView orderType, @NonNull TextView periodDays) {
    this.rootView = rootView;
    this.investMoney = investMoney;
    this.orderId = orderId;
    this.orderStatus = orderStatus;
    this.orderType = orderType;
    this.periodDays = periodDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, so the caller must place the returned
    // root in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that attaching happens only through addView below;
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.viewholder_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step records its id before searching, so breaking out leaves id pointing at the view
    // that was not found.
    missingId: {
      id = R.id.invest_money;
      TextView investMoney = rootView.findViewById(id);
      if (investMoney == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = rootView.findViewById(id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = rootView.findViewById(id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.period_days;
      TextView periodDays = rootView.findViewById(id);
      if (periodDays == null) {
        break missingId;
      }

      // Reached only when all five TextViews were found; the cast requires the inflated root to be
      // a LinearLayout.
      return new ViewholderOrderItemBinding((LinearLayout) rootView, investMoney, orderId,
          orderStatus, orderType, periodDays);
    }
    // Example: if invest_money and order_id resolve but order_status does not, the exception names
    // order_status, and order_type and period_days are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
