/*
 * Binds the dialog_channel_selector layout: a LinearLayout root with a checked TextView and an rcv
 * RecyclerView. Both inflate overloads end in bind. bind looks up the two views by id and throws
 * if either is missing.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;

public final class DialogChannelSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checked;

  /**
   * rcv is only looked up here; this class sets no adapter or layout manager, so the list shows
   * nothing until code using the binding supplies them.
   */
  @NonNull
  public final RecyclerView rcv;

  private DialogChannelSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView checked,
      @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.checked = checked;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChannelSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChannelSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the root is added to parent below only when requested,
    // and a null parent with the flag set throws there.
    View root = inflater.inflate(R.layout.dialog_channel_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChannelSelectorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.checked;
      TextView checked = rootView.findViewById(id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      return new DialogChannelSelectorBinding((LinearLayout) rootView, checked, rcv);
    }
    // If checked is missing the message names checked and rcv is never searched for; if only rcv
    // is missing, it names rcv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
