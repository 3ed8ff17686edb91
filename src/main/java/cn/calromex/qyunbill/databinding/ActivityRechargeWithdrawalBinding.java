/*
 * Binds the activity_recharge_withdrawal layout to ten typed fields, mixing TextViews with an
 * EditText, a RecyclerView, a nested LinearLayout and a HeadView. The inflate overloads inflate
 * the layout and pass it to bind. bind checks each id in order and builds the instance only when
 * every view exists, otherwise it throws a NullPointerException naming the first missing id.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.view.HeadView;

public final class ActivityRechargeWithdrawalBinding implements ViewBinding {
  /**
   * The root is a LinearLayout because bind casts it to one; getRoot is the only way out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allin;

  @NonNull
  public final TextView amount;

  /**
   * bind only stores this RecyclerView, so setting up its adapter and layout manager is left to
   * the code that uses the binding.
   */
  @NonNull
  public final RecyclerView channelRcv;

  @NonNull
  public final TextView complete;

  @NonNull
  public final HeadView headView;

  /**
   * Typed EditText, so the view with id money must be an EditText or a subclass, or the cast in
   * bind fails.
   */
  @NonNull
  public final EditText money;

  @NonNull
  public final TextView swithBank;

  /**
   * A LinearLayout nested below the root, separate from rootView even though both have the same
   * class.
   */
  @NonNull
  public final LinearLayout swithBankLayout;

  @NonNull
  public final TextView typeMessage;

  @NonNull
  public final TextView withdrawableBalance;

  /**
   * Private; bind is its only caller and has already proven each argument non-null.
   */
  private ActivityRechargeWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull TextView allin,
      @NonNull TextView amount, @NonNull RecyclerView channelRcv, @NonNull TextView complete,
      @NonNull HeadView headView, @NonNull EditText money, @NonNull TextView swithBank,
      @NonNull LinearLayout swithBankLayout, @NonNull TextView typeMessage,
      @NonNull TextView withdrawableBalance) {
    this.rootView = rootView;
    this.allin = allin;
    this.amount = amount;
    this.channelRcv = channelRcv;
    this.complete = complete;
    this.headView = headView;
    this.money = money;
    this.swithBank = swithBank;
    this.swithBankLayout = swithBankLayout;
    this.typeMessage = typeMessage;
    this.withdrawableBalance = withdrawableBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes go unresolved, and the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root manually, so bind always receives the layout
   * root. With attachToParent true, a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityRechargeWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recharge_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeWithdrawalBinding bind(@NonNull View rootView) {
    // Outlives the labeled block, so on a break it names the failed lookup. If amount and money
    // were both missing, the break comes at amount and only amount is reported.
    int id;
    missingId: {
      id = R.id.allin;
      TextView allin = rootView.findViewById(id);
      if (allin == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.channel_rcv;
      // The assignment casts the found view, so a view with this id that is not a RecyclerView
      // throws ClassCastException instead of reaching the null check.
      RecyclerView channelRcv = rootView.findViewById(id);
      if (channelRcv == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.money;
      EditText money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.swith_bank;
      TextView swithBank = rootView.findViewById(id);
      if (swithBank == null) {
        break missingId;
      }

      id = R.id.swith_bank_layout;
      LinearLayout swithBankLayout = rootView.findViewById(id);
      if (swithBankLayout == null) {
        break missingId;
      }

      id = R.id.type_message;
      TextView typeMessage = rootView.findViewById(id);
      if (typeMessage == null) {
        break missingId;
      }

      id = R.id.withdrawable_balance;
      TextView withdrawableBalance = rootView.findViewById(id);
      if (withdrawableBalance == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; a root element that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityRechargeWithdrawalBinding((LinearLayout) rootView, allin, amount,
          channelRcv, complete, headView, money, swithBank, swithBankLayout, typeMessage,
          withdrawableBalance);
    }
    // Only reached via break. The thrown message carries the full resource name, for example
    // cn.calromex.qyunbill:id/channel_rcv.
    String missingId = rootView.getResources().getResourceName(id);
    // Each missing id leads to this one exception type for callers of bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
