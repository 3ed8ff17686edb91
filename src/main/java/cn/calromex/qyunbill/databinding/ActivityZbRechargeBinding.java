/*
 * Holds typed references to the eleven child views of the activity_zb_recharge layout plus its
 * LinearLayout root. inflate turns the layout into a view tree and passes the root to bind. bind
 * looks up each child by id in a fixed order and either builds the holder or throws naming the
 * first id it could not find. All fields are final and set once in the private constructor, so an
 * instance can only come from inflate or bind.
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

public final class ActivityZbRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNo;

  /**
   * copyAccountInfo, copyAccountName, copyBankName, copyBankNo and copyIid are independent
   * TextView fields; nothing in this class ties any of them to the account, bank or iid views.
   */
  @NonNull
  public final TextView copyAccountInfo;

  @NonNull
  public final TextView copyAccountName;

  @NonNull
  public final TextView copyBankName;

  @NonNull
  public final TextView copyBankNo;

  @NonNull
  public final TextView copyIid;

  /**
   * headView is the app's own HeadView type; findViewById is generic, so if the view under
   * head_view is not a HeadView, the assignment in bind throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView iid;

  @NonNull
  public final TextView msg;

  private ActivityZbRechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView accountName,
      @NonNull TextView bankName, @NonNull TextView bankNo, @NonNull TextView copyAccountInfo,
      @NonNull TextView copyAccountName, @NonNull TextView copyBankName, @NonNull TextView copyBankNo,
      @NonNull TextView copyIid, @NonNull HeadView headView, @NonNull TextView iid,
      @NonNull TextView msg) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.bankName = bankName;
    this.bankNo = bankNo;
    this.copyAccountInfo = copyAccountInfo;
    this.copyAccountName = copyAccountName;
    this.copyBankName = copyBankName;
    this.copyBankNo = copyBankNo;
    this.copyIid = copyIid;
    this.headView = headView;
    this.iid = iid;
    this.msg = msg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZbRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZbRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zb_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZbRechargeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in the order below. If copy_bank_no is missing, id still holds
      // R.id.copy_bank_no at the break, so the message names it. The later views, copy_iid through
      // msg, are then never searched for, even if they are missing too.
      id = R.id.account_name;
      TextView accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_no;
      TextView bankNo = rootView.findViewById(id);
      if (bankNo == null) {
        break missingId;
      }

      id = R.id.copy_account_info;
      TextView copyAccountInfo = rootView.findViewById(id);
      if (copyAccountInfo == null) {
        break missingId;
      }

      id = R.id.copy_account_name;
      TextView copyAccountName = rootView.findViewById(id);
      if (copyAccountName == null) {
        break missingId;
      }

      id = R.id.copy_bank_name;
      TextView copyBankName = rootView.findViewById(id);
      if (copyBankName == null) {
        break missingId;
      }

      id = R.id.copy_bank_no;
      TextView copyBankNo = rootView.findViewById(id);
      if (copyBankNo == null) {
        break missingId;
      }

      id = R.id.copy_iid;
      TextView copyIid = rootView.findViewById(id);
      if (copyIid == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iid;
      TextView iid = rootView.findViewById(id);
      if (iid == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityZbRechargeBinding((LinearLayout) rootView, accountName, bankName, bankNo,
          copyAccountInfo, copyAccountName, copyBankName, copyBankNo, copyIid, headView, iid, msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
