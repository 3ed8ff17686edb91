/*
 * Wraps the viewholder_fund_item layout in an object holding its ConstraintLayout root and four
 * TextViews, all of which must be present. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each child by id under that root and returns an instance only when every
 * lookup succeeds; otherwise it throws, naming the first id it could not find. The fields are
 * final and set once in the private constructor.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;

public final class ViewholderFundItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fundsNo;

  @NonNull
  public final TextView fundsTime;

  @NonNull
  public final TextView fundsType;

  @NonNull
  public final TextView money;

  private ViewholderFundItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fundsNo,
      @NonNull TextView fundsTime, @NonNull TextView fundsType, @NonNull TextView money) {
    this.rootView = rootView;
    this.fundsNo = fundsNo;
    this.fundsTime = fundsTime;
    this.fundsType = fundsType;
    this.money = money;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFundItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while attaching
    // happens in the next step; parent must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.viewholder_fund_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFundItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.funds_no;
      TextView fundsNo = rootView.findViewById(id);
      if (fundsNo == null) {
        break missingId;
      }

      id = R.id.funds_time;
      TextView fundsTime = rootView.findViewById(id);
      if (fundsTime == null) {
        break missingId;
      }

      id = R.id.funds_type;
      TextView fundsType = rootView.findViewById(id);
      if (fundsType == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new ViewholderFundItemBinding((ConstraintLayout) rootView, fundsNo, fundsTime,
          fundsType, money);
    }
    // id still holds the last id tried: if funds_no is found but funds_time is not, the message
    // names funds_time and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
