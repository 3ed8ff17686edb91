/*
 * Wraps the viewholder_market layout in an object that exposes its LinearLayout root and nine
 * required children: TextViews, two nested LinearLayouts and one LinearLayoutCompat. Each inflate
 * overload builds the layout and then calls bind. bind resolves the children one at a time under
 * that root and stops at the first id it cannot find, so an instance is created only when all nine
 * exist. The fields are final, so a binding always refers to the views it was built with.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;

public final class ViewholderMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billMoney;

  @NonNull
  public final TextView billPeriod;

  @NonNull
  public final TextView billTitle;

  @NonNull
  public final TextView billType;

  @NonNull
  public final TextView iscg;

  @NonNull
  public final TextView ismortgage;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayoutCompat lpterm;

  @NonNull
  public final TextView progress;

  private ViewholderMarketBinding(@NonNull LinearLayout rootView, @NonNull TextView billMoney,
      @NonNull TextView billPeriod, @NonNull TextView billTitle, @NonNull TextView billType,
      @NonNull TextView iscg, @NonNull TextView ismortgage, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayoutCompat lpterm,
      @NonNull TextView progress) {
    this.rootView = rootView;
    this.billMoney = billMoney;
    this.billPeriod = billPeriod;
    this.billTitle = billTitle;
    this.billType = billType;
    this.iscg = iscg;
    this.ismortgage = ismortgage;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.lpterm = lpterm;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added by hand
    // below, which throws if parent is null.
    View root = inflater.inflate(R.layout.viewholder_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMarketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in declaration order, and that order decides which id the error reports when
    // several views are missing at once.
    missingId: {
      id = R.id.bill_money;
      TextView billMoney = rootView.findViewById(id);
      if (billMoney == null) {
        break missingId;
      }

      id = R.id.bill_period;
      TextView billPeriod = rootView.findViewById(id);
      if (billPeriod == null) {
        break missingId;
      }

      id = R.id.bill_title;
      TextView billTitle = rootView.findViewById(id);
      if (billTitle == null) {
        break missingId;
      }

      id = R.id.bill_type;
      TextView billType = rootView.findViewById(id);
      if (billType == null) {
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

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.lpterm;
      // lpterm is fetched as a LinearLayoutCompat, so the view carrying that id must be that type
      // or a subclass; any other type makes this assignment throw ClassCastException instead of
      // breaking out.
      LinearLayoutCompat lpterm = rootView.findViewById(id);
      if (lpterm == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast needs the layout root to be a
      // LinearLayout.
      return new ViewholderMarketBinding((LinearLayout) rootView, billMoney, billPeriod, billTitle,
          billType, iscg, ismortgage, linearLayout2, linearLayout3, lpterm, progress);
    }
    // id is the first unresolved one: with bill_money and bill_period present but bill_title
    // absent, the message names bill_title and the remaining seven are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
