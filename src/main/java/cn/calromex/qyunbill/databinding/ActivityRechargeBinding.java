/*
 * Wraps the activity_recharge layout so callers reach its fifteen child views through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind, and a caller can also
 * hand an already inflated view to bind directly. bind looks up each id in a fixed order and calls
 * the private constructor only if every lookup succeeds, so an instance never holds a null field.
 * The first absent id aborts the whole binding with a NullPointerException that names that id.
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

/**
 * Implementing ViewBinding lets code written against that interface get the root through getRoot
 * without knowing this concrete class.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root view to that class; callers read it only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView bankBranch;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNo;

  @NonNull
  public final TextView copyAccountInfo;

  @NonNull
  public final TextView copyAccountName;

  @NonNull
  public final TextView copyBankBranch;

  @NonNull
  public final TextView copyBankName;

  @NonNull
  public final TextView copyBankNo;

  @NonNull
  public final TextView copyIid;

  @NonNull
  public final TextView copyProvice;

  /**
   * Looked up under head_view like the TextViews but typed as HeadView, so the layout element with
   * that id must be a HeadView or a subclass.
   */
  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView iid;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView provice;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments without null
   * checks of its own and relies on bind having already rejected every null lookup.
   */
  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView accountName,
      @NonNull TextView bankBranch, @NonNull TextView bankName, @NonNull TextView bankNo,
      @NonNull TextView copyAccountInfo, @NonNull TextView copyAccountName,
      @NonNull TextView copyBankBranch, @NonNull TextView copyBankName,
      @NonNull TextView copyBankNo, @NonNull TextView copyIid, @NonNull TextView copyProvice,
      @NonNull HeadView headView, @NonNull TextView iid, @NonNull TextView msg,
      @NonNull TextView provice) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.bankBranch = bankBranch;
    this.bankName = bankName;
    this.bankNo = bankNo;
    this.copyAccountInfo = copyAccountInfo;
    this.copyAccountName = copyAccountName;
    this.copyBankBranch = copyBankBranch;
    this.copyBankName = copyBankName;
    this.copyBankNo = copyBankNo;
    this.copyIid = copyIid;
    this.copyProvice = copyProvice;
    this.headView = headView;
    this.iid = iid;
    this.msg = msg;
    this.provice = provice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and then adds the root by hand, so bind gets the layout root
   * rather than the parent that LayoutInflater returns when it attaches. Passing parent still lets
   * the inflater build layout params for the root. When attachToParent is true, parent must be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed. Checks run in this order: if bank_branch and msg were both absent, id would be
    // R.id.bank_branch at the break, and only bank_branch would be reported.
    int id;
    // The labeled block is an early exit: every failed lookup breaks to the one error path below
    // instead of repeating the throw fifteen times.
    missingId: {
      id = R.id.account_name;
      // findViewById searches rootView and its descendants. The assignment casts the result, so a
      // view with this id but of another class fails with ClassCastException and never reaches the
      // null check.
      TextView accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.bank_branch;
      TextView bankBranch = rootView.findViewById(id);
      if (bankBranch == null) {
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

      id = R.id.copy_bank_branch;
      TextView copyBankBranch = rootView.findViewById(id);
      if (copyBankBranch == null) {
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

      id = R.id.copy_provice;
      TextView copyProvice = rootView.findViewById(id);
      if (copyProvice == null) {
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

      id = R.id.provice;
      TextView provice = rootView.findViewById(id);
      if (provice == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the layout's root
      // element to be a LinearLayout; any other class throws ClassCastException here.
      return new ActivityRechargeBinding((LinearLayout) rootView, accountName, bankBranch,
          bankName, bankNo, copyAccountInfo, copyAccountName, copyBankBranch, copyBankName,
          copyBankNo, copyIid, copyProvice, headView, iid, msg, provice);
    }
    // Reached only through a break. getResourceName turns the id into a qualified name such as
    // cn.calromex.qyunbill:id/account_name, so the message names the layout id instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing id ends in this same exception type, so callers of bind and of both inflate
    // overloads see one kind of failure for a layout that lacks any required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
