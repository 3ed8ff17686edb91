/*
 * Holds typed references to the views of the fragment_mine layout, resolved once when the object
 * is built. Either inflate overload creates the layout and passes its root to bind. bind looks up
 * each required child by id in a fixed order and hands them all to the private constructor.
 * Callers then reach the views through the final fields and getRoot. Nothing is looked up again
 * after construction, so the fields stay tied to the one view tree that was bound, and a layout
 * lacking any listed id makes bind throw instead of returning a partial object.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Immutable once built: every field is final and is set only by the constructor, which only bind
 * calls.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind gets it by casting the
   * passed view, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout callUs;

  @NonNull
  public final RecyclerView channelRcv;

  @NonNull
  public final LinearLayout checkFund;

  @NonNull
  public final LinearLayout checkOrders;

  @NonNull
  public final LinearLayout company;

  @NonNull
  public final TextView freezeMoney;

  @NonNull
  public final TextView holdPortion;

  @NonNull
  public final TextView invest;

  @NonNull
  public final LinearLayout newGuideline;

  @NonNull
  public final LinearLayout notic;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final TextView showChannelAmount;

  @NonNull
  public final SmartRefreshLayout srMine;

  @NonNull
  public final LinearLayout thirdAccount;

  @NonNull
  public final TextView totalMoney;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView withdrawal;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of the arguments is null.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout callUs,
      @NonNull RecyclerView channelRcv, @NonNull LinearLayout checkFund,
      @NonNull LinearLayout checkOrders, @NonNull LinearLayout company,
      @NonNull TextView freezeMoney, @NonNull TextView holdPortion, @NonNull TextView invest,
      @NonNull LinearLayout newGuideline, @NonNull LinearLayout notic, @NonNull ImageView settingBtn,
      @NonNull TextView showChannelAmount, @NonNull SmartRefreshLayout srMine,
      @NonNull LinearLayout thirdAccount, @NonNull TextView totalMoney, @NonNull TextView userName,
      @NonNull TextView withdrawal) {
    this.rootView = rootView;
    this.callUs = callUs;
    this.channelRcv = channelRcv;
    this.checkFund = checkFund;
    this.checkOrders = checkOrders;
    this.company = company;
    this.freezeMoney = freezeMoney;
    this.holdPortion = holdPortion;
    this.invest = invest;
    this.newGuideline = newGuideline;
    this.notic = notic;
    this.settingBtn = settingBtn;
    this.showChannelAmount = showChannelAmount;
    this.srMine = srMine;
    this.thirdAccount = thirdAccount;
    this.totalMoney = totalMoney;
    this.userName = userName;
    this.withdrawal = withdrawal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always passing false lets the inflater build layout params for the
    // root from the parent's type without attaching it. The call then returns the inflated root
    // itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as the one from inflate, as long as it holds all the
   * ids below.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id".
    int id;
    // The labelled block holds every lookup. A null result breaks out past the return, so reaching
    // the code after the block always means a view was missing, and id then names the first
    // missing one in lookup order. For example, if call_us is found but channelRcv is not, the
    // second break leaves id equal to R.id.channelRcv.
    missingId: {
      id = R.id.call_us;
      // findViewById is generic, so its result is cast to LinearLayout on assignment. An element
      // with this id but another view type causes a ClassCastException here rather than a null.
      LinearLayout callUs = rootView.findViewById(id);
      if (callUs == null) {
        break missingId;
      }

      id = R.id.channelRcv;
      RecyclerView channelRcv = rootView.findViewById(id);
      if (channelRcv == null) {
        break missingId;
      }

      id = R.id.check_fund;
      LinearLayout checkFund = rootView.findViewById(id);
      if (checkFund == null) {
        break missingId;
      }

      id = R.id.check_orders;
      LinearLayout checkOrders = rootView.findViewById(id);
      if (checkOrders == null) {
        break missingId;
      }

      id = R.id.company;
      LinearLayout company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.freeze_money;
      TextView freezeMoney = rootView.findViewById(id);
      if (freezeMoney == null) {
        break missingId;
      }

      id = R.id.hold_portion;
      TextView holdPortion = rootView.findViewById(id);
      if (holdPortion == null) {
        break missingId;
      }

      id = R.id.invest;
      TextView invest = rootView.findViewById(id);
      if (invest == null) {
        break missingId;
      }

      id = R.id.new_guideline;
      LinearLayout newGuideline = rootView.findViewById(id);
      if (newGuideline == null) {
        break missingId;
      }

      id = R.id.notic;
      LinearLayout notic = rootView.findViewById(id);
      if (notic == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      ImageView settingBtn = rootView.findViewById(id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.show_channel_amount;
      TextView showChannelAmount = rootView.findViewById(id);
      if (showChannelAmount == null) {
        break missingId;
      }

      id = R.id.sr_mine;
      SmartRefreshLayout srMine = rootView.findViewById(id);
      if (srMine == null) {
        break missingId;
      }

      id = R.id.third_account;
      LinearLayout thirdAccount = rootView.findViewById(id);
      if (thirdAccount == null) {
        break missingId;
      }

      id = R.id.total_money;
      TextView totalMoney = rootView.findViewById(id);
      if (totalMoney == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.withdrawal;
      TextView withdrawal = rootView.findViewById(id);
      if (withdrawal == null) {
        break missingId;
      }

      // All seventeen child lookups have returned non-null by this point; only the root cast can
      // still fail.
      return new FragmentMineBinding((LinearLayout) rootView, callUs, channelRcv, checkFund,
          checkOrders, company, freezeMoney, holdPortion, invest, newGuideline, notic, settingBtn,
          showChannelAmount, srMine, thirdAccount, totalMoney, userName, withdrawal);
    }
    // getResourceName returns the full package:type/entry name of the id, so the message shows a
    // readable name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
