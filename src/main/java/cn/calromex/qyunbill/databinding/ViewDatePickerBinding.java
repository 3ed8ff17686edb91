/*
 * Holds typed references to the three wheel pickers of the view_date_picker layout. inflate builds
 * the layout and passes its root to bind, which looks up the day, month and year pickers in that
 * order. The root must be a LinearLayout. Each picker must be of its own class from this app's
 * wheel.date package. If any picker is missing, bind throws a NullPointerException with the
 * resource name of the first missing id.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.view.wheel.date.DayPicker;
import cn.calromex.qyunbill.view.wheel.date.MonthPicker;
import cn.calromex.qyunbill.view.wheel.date.YearPicker;

public final class ViewDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each picker field has its own class, so bind fails with ClassCastException if a layout element
   * carries the right id but a different view type.
   */
  @NonNull
  public final DayPicker wheelPickerDay;

  @NonNull
  public final MonthPicker wheelPickerMonth;

  @NonNull
  public final YearPicker wheelPickerYear;

  private ViewDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull DayPicker wheelPickerDay, @NonNull MonthPicker wheelPickerMonth,
      @NonNull YearPicker wheelPickerYear) {
    this.rootView = rootView;
    this.wheelPickerDay = wheelPickerDay;
    this.wheelPickerMonth = wheelPickerMonth;
    this.wheelPickerYear = wheelPickerYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching, if asked for, happens on the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDatePickerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id".
    int id;
    // Lookups go day, month, year. If, say, wheel_picker_day is present but wheel_picker_month is
    // missing, id holds R.id.wheel_picker_month when the block is left.
    missingId: {
      id = R.id.wheel_picker_day;
      DayPicker wheelPickerDay = rootView.findViewById(id);
      if (wheelPickerDay == null) {
        break missingId;
      }

      id = R.id.wheel_picker_month;
      MonthPicker wheelPickerMonth = rootView.findViewById(id);
      if (wheelPickerMonth == null) {
        break missingId;
      }

      id = R.id.wheel_picker_year;
      YearPicker wheelPickerYear = rootView.findViewById(id);
      if (wheelPickerYear == null) {
        break missingId;
      }

      // Reached only after all three pickers were found, so every argument is non-null.
      return new ViewDatePickerBinding((LinearLayout) rootView, wheelPickerDay, wheelPickerMonth,
          wheelPickerYear);
    }
    // Converts the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
