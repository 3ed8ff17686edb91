/*
 * Binds the fragment_home layout, which has fifteen required children: nine TextViews, an
 * ImageView, two LinearLayouts, a com.youth.banner Banner, a RecyclerView and a
 * SmartRefreshLayout. Inflate builds the tree and optionally attaches it. Bind then checks the
 * children one at a time in the order of the constructor's parameters and builds the binding only
 * after all fifteen are found. The fields are final, so a binding cannot later be pointed at a
 * different tree.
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
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billAllMoney;

  @NonNull
  public final TextView billLastMoney;

  /**
   * billLl and linearLayout2 are containers that bind finds by id like the others; any views
   * inside them that are not listed here are not reachable through this binding.
   */
  @NonNull
  public final LinearLayout billLl;

  @NonNull
  public final TextView billMoney;

  @NonNull
  public final TextView billTitle;

  @NonNull
  public final ImageView btnNewGuidelines;

  @NonNull
  public final TextView buyBill;

  @NonNull
  public final TextView checkAllNews;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView moreNotic;

  @NonNull
  public final TextView notic;

  @NonNull
  public final TextView periodDays;

  @NonNull
  public final RecyclerView rcvNews;

  @NonNull
  public final SmartRefreshLayout srHome;

  /**
   * The parameter order matches the lookup order in bind, which is alphabetical by id; swapping
   * two same-typed arguments, such as two TextViews, would compile but store the wrong views.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView billAllMoney,
      @NonNull TextView billLastMoney, @NonNull LinearLayout billLl, @NonNull TextView billMoney,
      @NonNull TextView billTitle, @NonNull ImageView btnNewGuidelines, @NonNull TextView buyBill,
      @NonNull TextView checkAllNews, @NonNull Banner homeBanner,
      @NonNull LinearLayout linearLayout2, @NonNull TextView moreNotic, @NonNull TextView notic,
      @NonNull TextView periodDays, @NonNull RecyclerView rcvNews,
      @NonNull SmartRefreshLayout srHome) {
    this.rootView = rootView;
    this.billAllMoney = billAllMoney;
    this.billLastMoney = billLastMoney;
    this.billLl = billLl;
    this.billMoney = billMoney;
    this.billTitle = billTitle;
    this.btnNewGuidelines = btnNewGuidelines;
    this.buyBill = buyBill;
    this.checkAllNews = checkAllNews;
    this.homeBanner = homeBanner;
    this.linearLayout2 = linearLayout2;
    this.moreNotic = moreNotic;
    this.notic = notic;
    this.periodDays = periodDays;
    this.rcvNews = rcvNews;
    this.srHome = srHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout that bind checked and cast; the fifteen children were all
    // found beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false produce a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only supplies layout parameters, and
    // the flag below decides whether the root is added.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name goes into the exception below.
    int id;
    missingId: {
      id = R.id.bill_all_money;
      TextView billAllMoney = rootView.findViewById(id);
      if (billAllMoney == null) {
        break missingId;
      }

      id = R.id.bill_last_money;
      TextView billLastMoney = rootView.findViewById(id);
      if (billLastMoney == null) {
        break missingId;
      }

      id = R.id.bill_ll;
      LinearLayout billLl = rootView.findViewById(id);
      if (billLl == null) {
        break missingId;
      }

      id = R.id.bill_money;
      TextView billMoney = rootView.findViewById(id);
      if (billMoney == null) {
        break missingId;
      }

      id = R.id.bill_title;
      TextView billTitle = rootView.findViewById(id);
      if (billTitle == null) {
        break missingId;
      }

      id = R.id.btn_new_guidelines;
      ImageView btnNewGuidelines = rootView.findViewById(id);
      if (btnNewGuidelines == null) {
        break missingId;
      }

      id = R.id.buy_bill;
      TextView buyBill = rootView.findViewById(id);
      if (buyBill == null) {
        break missingId;
      }

      id = R.id.check_all_news;
      TextView checkAllNews = rootView.findViewById(id);
      if (checkAllNews == null) {
        break missingId;
      }

      // The assignment from findViewById casts to Banner, so a view of another class under this id
      // throws ClassCastException here.
      id = R.id.home_banner;
      Banner homeBanner = rootView.findViewById(id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.more_notic;
      TextView moreNotic = rootView.findViewById(id);
      if (moreNotic == null) {
        break missingId;
      }

      id = R.id.notic;
      TextView notic = rootView.findViewById(id);
      if (notic == null) {
        break missingId;
      }

      id = R.id.period_days;
      TextView periodDays = rootView.findViewById(id);
      if (periodDays == null) {
        break missingId;
      }

      id = R.id.rcv_news;
      RecyclerView rcvNews = rootView.findViewById(id);
      if (rcvNews == null) {
        break missingId;
      }

      // Checked last: if this view and any earlier one are both missing, the exception names the
      // earlier one, for example bill_all_money.
      id = R.id.sr_home;
      SmartRefreshLayout srHome = rootView.findViewById(id);
      if (srHome == null) {
        break missingId;
      }

      // All fifteen children were found, but the root must still be a LinearLayout, or this cast
      // throws ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, billAllMoney, billLastMoney, billLl,
          billMoney, billTitle, btnNewGuidelines, buyBill, checkAllNews, homeBanner, linearLayout2,
          moreNotic, notic, periodDays, rcvNews, srHome);
    }
    // For example, when only period_days is absent, the first twelve lookups pass and the message
    // ends in id/period_days.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
