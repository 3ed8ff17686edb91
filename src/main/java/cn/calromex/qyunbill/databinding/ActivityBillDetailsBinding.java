/*
 * Binds the activity_bill_details layout to typed fields: a LinearLayout root holding twenty-three
 * child views, namely one EditText (amount), one CheckBox (cb_agree_protocol), two ImageViews, a
 * nested LinearLayout (money_group), a HeadView and seventeen TextViews. Either inflate overload
 * builds the tree and passes its root to bind, which resolves every child by id or throws naming
 * the first missing one; only after all twenty-three are found does it call the private
 * constructor, so a returned binding never holds a null field.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.view.HeadView;

public final class ActivityBillDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final TextView billBuyMoney;

  @NonNull
  public final TextView billCreateTime;

  @NonNull
  public final TextView billEndTime;

  @NonNull
  public final TextView billFeeMoney;

  @NonNull
  public final TextView billGenerationMoney;

  @NonNull
  public final TextView billLastMoney;

  @NonNull
  public final TextView billMinMoney;

  @NonNull
  public final TextView billMoney;

  @NonNull
  public final TextView billNo;

  @NonNull
  public final TextView billType;

  /**
   * Exposed as a CheckBox rather than a plain View so callers can read and change its checked
   * state without a cast.
   */
  @NonNull
  public final CheckBox cbAgreeProtocol;

  @NonNull
  public final TextView checkCon;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final TextView investConfrim;

  @NonNull
  public final TextView iscg;

  @NonNull
  public final TextView ismortgage;

  /**
   * Typed as a LinearLayout, so changes applied to it, such as visibility, affect everything
   * nested inside it in the layout.
   */
  @NonNull
  public final LinearLayout moneyGroup;

  @NonNull
  public final TextView moneyMoney;

  @NonNull
  public final TextView pIszr;

  /**
   * Seventeen parameters are TextViews, so swapping two of them still compiles; the argument order
   * at the end of bind must match this list exactly or fields would point at the wrong views.
   */
  private ActivityBillDetailsBinding(@NonNull LinearLayout rootView, @NonNull EditText amount,
      @NonNull TextView billBuyMoney, @NonNull TextView billCreateTime,
      @NonNull TextView billEndTime, @NonNull TextView billFeeMoney,
      @NonNull TextView billGenerationMoney, @NonNull TextView billLastMoney,
      @NonNull TextView billMinMoney, @NonNull TextView billMoney, @NonNull TextView billNo,
      @NonNull TextView billType, @NonNull CheckBox cbAgreeProtocol, @NonNull TextView checkCon,
      @NonNull TextView endTime, @NonNull HeadView headView, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull TextView investConfrim, @NonNull TextView iscg,
      @NonNull TextView ismortgage, @NonNull LinearLayout moneyGroup,
      @NonNull TextView moneyMoney, @NonNull TextView pIszr) {
    this.rootView = rootView;
    this.amount = amount;
    this.billBuyMoney = billBuyMoney;
    this.billCreateTime = billCreateTime;
    this.billEndTime = billEndTime;
    this.billFeeMoney = billFeeMoney;
    this.billGenerationMoney = billGenerationMoney;
    this.billLastMoney = billLastMoney;
    this.billMinMoney = billMinMoney;
    this.billMoney = billMoney;
    this.billNo = billNo;
    this.billType = billType;
    this.cbAgreeProtocol = cbAgreeProtocol;
    this.checkCon = checkCon;
    this.endTime = endTime;
    this.headView = headView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.investConfrim = investConfrim;
    this.iscg = iscg;
    this.ismortgage = ismortgage;
    this.moneyGroup = moneyGroup;
    this.moneyMoney = moneyMoney;
    this.pIszr = pIszr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received; every child field is a descendant of it,
    // since each was found by findViewById on it.
    return rootView;
  }

  @NonNull
  public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not resolved and nothing is attached;
    // false keeps the null parent from being dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root instead of parent, which
    // bind needs; parent still supplies layout params, and a null parent with attachToParent true
    // throws in addView.
    View root = inflater.inflate(R.layout.activity_bill_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each findViewById result is cast to its local's type, so a view with the right id but a
    // different class, such as a TextView under amount, fails with ClassCastException rather than
    // the missing-view exception below.
    missingId: {
      // Lookups run in id-name order from amount to pIszr, and id is set before each, so when
      // several views are absent the first one in this order is reported.
      id = R.id.amount;
      EditText amount = rootView.findViewById(id);
      if (amount == null) {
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

      id = R.id.bill_fee_money;
      TextView billFeeMoney = rootView.findViewById(id);
      if (billFeeMoney == null) {
        break missingId;
      }

      id = R.id.bill_generation_money;
      TextView billGenerationMoney = rootView.findViewById(id);
      if (billGenerationMoney == null) {
        break missingId;
      }

      id = R.id.bill_last_money;
      TextView billLastMoney = rootView.findViewById(id);
      if (billLastMoney == null) {
        break missingId;
      }

      id = R.id.bill_min_money;
      TextView billMinMoney = rootView.findViewById(id);
      if (billMinMoney == null) {
        break missingId;
      }

      id = R.id.bill_money;
      TextView billMoney = rootView.findViewById(id);
      if (billMoney == null) {
        break missingId;
      }

      id = R.id.bill_no;
      TextView billNo = rootView.findViewById(id);
      if (billNo == null) {
        break missingId;
      }

      id = R.id.bill_type;
      TextView billType = rootView.findViewById(id);
      if (billType == null) {
        break missingId;
      }

      id = R.id.cb_agree_protocol;
      CheckBox cbAgreeProtocol = rootView.findViewById(id);
      if (cbAgreeProtocol == null) {
        break missingId;
      }

      id = R.id.check_con;
      TextView checkCon = rootView.findViewById(id);
      if (checkCon == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.image_first;
      ImageView imageFirst = rootView.findViewById(id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      ImageView imageSecond = rootView.findViewById(id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.invest_confrim;
      TextView investConfrim = rootView.findViewById(id);
      if (investConfrim == null) {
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

      id = R.id.money_group;
      LinearLayout moneyGroup = rootView.findViewById(id);
      if (moneyGroup == null) {
        break missingId;
      }

      id = R.id.money_money;
      TextView moneyMoney = rootView.findViewById(id);
      if (moneyMoney == null) {
        break missingId;
      }

      id = R.id.pIszr;
      TextView pIszr = rootView.findViewById(id);
      if (pIszr == null) {
        break missingId;
      }

      // The cast to LinearLayout succeeds only if the layout's root element is one; otherwise
      // ClassCastException is thrown after all children were found.
      return new ActivityBillDetailsBinding((LinearLayout) rootView, amount, billBuyMoney,
          billCreateTime, billEndTime, billFeeMoney, billGenerationMoney, billLastMoney,
          billMinMoney, billMoney, billNo, billType, cbAgreeProtocol, checkCon, endTime, headView,
          imageFirst, imageSecond, investConfrim, iscg, ismortgage, moneyGroup, moneyMoney, pIszr);
    }
    // getResourceName returns the package:type/entry form, so a missing image_second gives a
    // message ending in ":id/image_second".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
