/*
 * Gives typed access to the dialog_market_filter layout. Under a LinearLayout root it holds two
 * WheelPickers (dayFilter, mortgageType), an EditText (eFilter) and three TextViews (btnCancel,
 * btnDecide, resetFilter). inflate turns the layout into views and hands the root to bind. bind
 * finds the six children by id in order and throws on the first one missing.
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
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.view.wheel.WheelPicker;

public final class DialogMarketFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDecide;

  /**
   * dayFilter and mortgageType share the WheelPicker type with DialogBankIdsBinding.bankIds; this
   * class sets none of their data or selection.
   */
  @NonNull
  public final WheelPicker dayFilter;

  @NonNull
  public final EditText eFilter;

  @NonNull
  public final WheelPicker mortgageType;

  @NonNull
  public final TextView resetFilter;

  private DialogMarketFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnDecide, @NonNull WheelPicker dayFilter, @NonNull EditText eFilter,
      @NonNull WheelPicker mortgageType, @NonNull TextView resetFilter) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDecide = btnDecide;
    this.dayFilter = dayFilter;
    this.eFilter = eFilter;
    this.mortgageType = mortgageType;
    this.resetFilter = resetFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a non-null parent still supplies layout parameters, and the
    // addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_market_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketFilterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // btn_cancel and btn_decide are checked first, then day_filter, e_filter, mortgage_type and
      // reset_filter; a layout without e_filter reports e_filter and never searches for
      // mortgage_type or reset_filter.
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_decide;
      TextView btnDecide = rootView.findViewById(id);
      if (btnDecide == null) {
        break missingId;
      }

      id = R.id.day_filter;
      WheelPicker dayFilter = rootView.findViewById(id);
      if (dayFilter == null) {
        break missingId;
      }

      id = R.id.e_filter;
      EditText eFilter = rootView.findViewById(id);
      if (eFilter == null) {
        break missingId;
      }

      id = R.id.mortgage_type;
      WheelPicker mortgageType = rootView.findViewById(id);
      if (mortgageType == null) {
        break missingId;
      }

      id = R.id.reset_filter;
      TextView resetFilter = rootView.findViewById(id);
      if (resetFilter == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a LinearLayout or this cast
      // throws.
      return new DialogMarketFilterBinding((LinearLayout) rootView, btnCancel, btnDecide, dayFilter,
          eFilter, mortgageType, resetFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
