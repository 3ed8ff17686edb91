/*
 * Wraps the viewholder_selector_channel layout in an object that holds its ConstraintLayout root,
 * five TextViews and one ImageView. Both inflate overloads build the tree and defer to bind. bind
 * searches for the six children in a fixed order and returns a binding only if all are present;
 * otherwise it throws, naming the first id it failed to resolve. The references are final, so each
 * binding stays tied to the views it was created from.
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

public final class ViewholderSelectorChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView channelTotleAmount;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView waringTitle;

  /**
   * Private, so instances come only from bind, which passes it views it has already checked for
   * null.
   */
  private ViewholderSelectorChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channelName, @NonNull TextView channelTotleAmount,
      @NonNull ImageView checkBox, @NonNull TextView submit, @NonNull TextView textView4,
      @NonNull TextView waringTitle) {
    this.rootView = rootView;
    this.channelName = channelName;
    this.channelTotleAmount = channelTotleAmount;
    this.checkBox = checkBox;
    this.submit = submit;
    this.textView4 = textView4;
    this.waringTitle = waringTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSelectorChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root detached, without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSelectorChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with false yields parent-derived layout params without
    // attaching; the explicit addView below needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.viewholder_selector_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSelectorChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The six lookups run in declaration order, and the first failure skips all later ones.
    missingId: {
      id = R.id.channel_name;
      TextView channelName = rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.channel_totle_amount;
      TextView channelTotleAmount = rootView.findViewById(id);
      if (channelTotleAmount == null) {
        break missingId;
      }

      id = R.id.checkBox;
      // checkBox is fetched as an ImageView, so the view with that id must be an ImageView or a
      // subclass; a different type makes this line throw ClassCastException instead of reaching
      // the missing-view path.
      ImageView checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.waring_title;
      TextView waringTitle = rootView.findViewById(id);
      if (waringTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ViewholderSelectorChannelBinding((ConstraintLayout) rootView, channelName,
          channelTotleAmount, checkBox, submit, textView4, waringTitle);
    }
    // The resource name comes from the root's Resources: if channel_name and channel_totle_amount
    // resolve but checkBox does not, the message names checkBox, and submit, textView4 and
    // waring_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
