/*
 * Binds the activity_order_detail layout: fourteen TextViews, a HeadView and a LinearLayout named
 * hetong, all found under a LinearLayout root. The inflate methods create the tree and pass it to
 * bind, and bind also accepts a tree the caller inflated. bind resolves the sixteen ids one by one
 * and constructs the binding only after the last succeeds. The fields are final and assigned once
 * in the private constructor, so a binding's references never change afterwards.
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

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It has the LinearLayout type because bind casts the passed root
   * to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptor;

  @NonNull
  public final TextView accounted;

  @NonNull
  public final TextView bankNo;

  @NonNull
  public final TextView billBuyMoney;

  @NonNull
  public final TextView billCreateTime;

  @NonNull
  public final TextView billEndTime;

  @NonNull
  public final TextView checkHt;

  @NonNull
  public final TextView checkZzInfo;

  @NonNull
  public final HeadView headView;

  /**
   * Held as a LinearLayout, so the hetong element must be a LinearLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout hetong;

  @NonNull
  public final TextView iscg;

  @NonNull
  public final TextView ismortgage;

  @NonNull
  public final TextView loanNo;

  @NonNull
  public final TextView loanType;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView paperMoney;

  /**
   * Most parameters share the type TextView, so swapping two arguments here or in bind's call
   * would still compile but attach the wrong view to a field. Keep this order in step with bind's
   * return.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView acceptor,
      @NonNull TextView accounted, @NonNull TextView bankNo, @NonNull TextView billBuyMoney,
      @NonNull TextView billCreateTime, @NonNull TextView billEndTime, @NonNull TextView checkHt,
      @NonNull TextView checkZzInfo, @NonNull HeadView headView, @NonNull LinearLayout hetong,
      @NonNull TextView iscg, @NonNull TextView ismortgage, @NonNull TextView loanNo,
      @NonNull TextView loanType, @NonNull TextView orderId, @NonNull TextView paperMoney) {
    this.rootView = rootView;
    this.acceptor = acceptor;
    this.accounted = accounted;
    this.bankNo = bankNo;
    this.billBuyMoney = billBuyMoney;
    this.billCreateTime = billCreateTime;
    this.billEndTime = billEndTime;
    this.checkHt = checkHt;
    this.checkZzInfo = checkZzInfo;
    this.headView = headView;
    this.hetong = hetong;
    this.iscg = iscg;
    this.ismortgage = ismortgage;
    this.loanNo = loanNo;
    this.loanType = loanType;
    this.orderId = orderId;
    this.paperMoney = paperMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root and not the parent, which
    // keeps the LinearLayout cast in bind valid.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // A null parent is allowed only while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    // Sixteen lookups in a fixed order. When several views are missing, the earliest in this list
    // is the one reported.
    missingId: {
      id = R.id.acceptor;
      TextView acceptor = rootView.findViewById(id);
      if (acceptor == null) {
        break missingId;
      }

      id = R.id.accounted;
      TextView accounted = rootView.findViewById(id);
      if (accounted == null) {
        break missingId;
      }

      id = R.id.bank_no;
      TextView bankNo = rootView.findViewById(id);
      if (bankNo == null) {
        break missingId;
      }

      id = R.id.bill_buy_money;
      TextView billBuyMoney = rootView.findViewById(id);
      if (billBuyMoney == null) {
        break missingId;
      }

      id = R.id.bill_create_time;
      TextView billCreateTime = rootView.findViewById(id);
      if (billCreateTime == null) {
        break missingId;
      }

      id = R.id.bill_end_time;
      TextView billEndTime = rootView.findViewById(id);
      if (billEndTime == null) {
        break missingId;
      }

      id = R.id.check_ht;
      TextView checkHt = rootView.findViewById(id);
      if (checkHt == null) {
        break missingId;
      }

      id = R.id.check_zzInfo;
      TextView checkZzInfo = rootView.findViewById(id);
      if (checkZzInfo == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.hetong;
      LinearLayout hetong = rootView.findViewById(id);
      if (hetong == null) {
        break missingId;
      }

      id = R.id.iscg;
      TextView iscg = rootView.findViewById(id);
      if (iscg == null) {
        break missingId;
      }

      id = R.id.ismortgage;
      TextView ismortgage = rootView.findViewById(id);
      if (ismortgage == null) {
        break missingId;
      }

      id = R.id.loan_no;
      TextView loanNo = rootView.findViewById(id);
      if (loanNo == null) {
        break missingId;
      }

      id = R.id.loan_type;
      TextView loanType = rootView.findViewById(id);
      if (loanType == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = rootView.findViewById(id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.paper_money;
      TextView paperMoney = rootView.findViewById(id);
      if (paperMoney == null) {
        break missingId;
      }

      // Reached only when all sixteen views exist. If the layout root is not a LinearLayout, this
      // cast throws ClassCastException instead of the missing-view error.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, acceptor, accounted, bankNo,
          billBuyMoney, billCreateTime, billEndTime, checkHt, checkZzInfo, headView, hetong, iscg,
          ismortgage, loanNo, loanType, orderId, paperMoney);
    }
    // If bank_no is absent, acceptor and accounted pass and id is left at R.id.bank_no. The
    // message ends in id/bank_no, and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
