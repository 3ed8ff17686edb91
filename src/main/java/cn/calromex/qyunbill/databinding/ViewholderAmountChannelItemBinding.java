/*
 * Holds typed references to the views of the viewholder_amount_channel_item layout. inflate
 * creates the layout and hands its root to bind. bind looks up eight children by id in a fixed
 * order and passes them with the root to the private constructor. The root must be a
 * ConstraintLayout. If any child is missing, bind throws a NullPointerException naming the first
 * missing id, so a successfully returned binding always has every field set.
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

public final class ViewholderAmountChannelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four channel fields are plain TextViews found by the ids channel_disable_amount,
   * channel_drawable_amount, channel_free_amount and channel_name.
   */
  @NonNull
  public final TextView channelDisableAmount;

  @NonNull
  public final TextView channelDrawableAmount;

  @NonNull
  public final TextView channelFreeAmount;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Declared as the base View type, so the element with id view may be any widget class and its
   * lookup cannot fail on type, only on absence.
   */
  @NonNull
  public final View view;

  private ViewholderAmountChannelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channelDisableAmount, @NonNull TextView channelDrawableAmount,
      @NonNull TextView channelFreeAmount, @NonNull TextView channelName,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull View view) {
    this.rootView = rootView;
    this.channelDisableAmount = channelDisableAmount;
    this.channelDrawableAmount = channelDrawableAmount;
    this.channelFreeAmount = channelFreeAmount;
    this.channelName = channelName;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAmountChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAmountChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached by the inflater, so root is this
    // layout's own top element.
    View root = inflater.inflate(R.layout.viewholder_amount_channel_item, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderAmountChannelItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id".
    int id;
    // Eight lookups run in the order written. The first null breaks out with that id still in id.
    // For example, a layout lacking only textView7 reports textView7 even though textView8 and
    // view are never looked up.
    missingId: {
      id = R.id.channel_disable_amount;
      TextView channelDisableAmount = rootView.findViewById(id);
      if (channelDisableAmount == null) {
        break missingId;
      }

      id = R.id.channel_drawable_amount;
      TextView channelDrawableAmount = rootView.findViewById(id);
      if (channelDrawableAmount == null) {
        break missingId;
      }

      id = R.id.channel_free_amount;
      TextView channelFreeAmount = rootView.findViewById(id);
      if (channelFreeAmount == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      // The textView6 to textView8 ids are used exactly as named in the layout, and each must
      // resolve to a TextView.
      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // All eight children are non-null here, and the root cast requires a ConstraintLayout at the
      // top of the layout.
      return new ViewholderAmountChannelItemBinding((ConstraintLayout) rootView,
          channelDisableAmount, channelDrawableAmount, channelFreeAmount, channelName, textView6,
          textView7, textView8, view);
    }
    // The resource name in the message comes from the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
