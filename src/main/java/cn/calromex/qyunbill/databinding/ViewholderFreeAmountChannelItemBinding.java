/*
 * Holds typed references to the views of the viewholder_free_amount_channel_item layout. inflate
 * creates the layout and passes its root to bind. bind finds the channel name, the
 * channel_totle_amount text, the checkBox image and textView4 by id, in that order. The root must
 * be a ConstraintLayout. If any child is missing, bind throws a NullPointerException naming the
 * first missing id.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;

public final class ViewholderFreeAmountChannelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView channelTotleAmount;

  /**
   * Typed as ImageView, so the element with id checkBox needs only to be an ImageView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView textView4;

  private ViewholderFreeAmountChannelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channelName, @NonNull TextView channelTotleAmount,
      @NonNull ImageView checkBox, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.channelName = channelName;
    this.channelTotleAmount = channelTotleAmount;
    this.checkBox = checkBox;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFreeAmountChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFreeAmountChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; attaching, when requested, is done by the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_free_amount_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFreeAmountChannelItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id".
    int id;
    missingId: {
      // R.id.channel_name is also used by ViewholderAmountChannelItemBinding. The lookup is scoped
      // to this rootView, so each binding finds only the view inside its own tree.
      id = R.id.channel_name;
      TextView channelName = rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      // The id is used exactly as channel_totle_amount; it must match the layout's id spelling for
      // the lookup to succeed.
      id = R.id.channel_totle_amount;
      TextView channelTotleAmount = rootView.findViewById(id);
      if (channelTotleAmount == null) {
        break missingId;
      }

      id = R.id.checkBox;
      ImageView checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // All four children are non-null at this point, and the cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ViewholderFreeAmountChannelItemBinding((ConstraintLayout) rootView, channelName,
          channelTotleAmount, checkBox, textView4);
    }
    // Turns the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
