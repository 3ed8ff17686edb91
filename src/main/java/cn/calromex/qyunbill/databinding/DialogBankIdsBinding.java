/*
 * Supplies typed access to the dialog_bank_ids layout. Its LinearLayout root holds a WheelPicker,
 * bankIds, and two TextViews, btnCancel and btnDecide. inflate builds the tree, and bind pulls the
 * three views out by id. If any of them is absent, bind fails with the missing id in the message.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.view.wheel.WheelPicker;

public final class DialogBankIdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bankIds is the app's own WheelPicker type; the view under bank_ids must be a WheelPicker or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WheelPicker bankIds;

  /**
   * btn_cancel and btn_decide are the same ids DialogMarketFilterBinding looks up; each bind
   * searches only inside its own root, so sharing ids across layouts does not mix their views.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDecide;

  private DialogBankIdsBinding(@NonNull LinearLayout rootView, @NonNull WheelPicker bankIds,
      @NonNull TextView btnCancel, @NonNull TextView btnDecide) {
    this.rootView = rootView;
    this.bankIds = bankIds;
    this.btnCancel = btnCancel;
    this.btnDecide = btnDecide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankIdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankIdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bank_ids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankIdsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bank_ids;
      WheelPicker bankIds = rootView.findViewById(id);
      if (bankIds == null) {
        break missingId;
      }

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

      // All three lookups succeeded; the root must be a LinearLayout for this cast.
      return new DialogBankIdsBinding((LinearLayout) rootView, bankIds, btnCancel, btnDecide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
