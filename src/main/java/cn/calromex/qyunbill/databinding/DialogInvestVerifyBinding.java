/*
 * Provides fields for the dialog_invest_verify layout: the investConfim and investMessage
 * TextViews and a verifyCode EditText inside a LinearLayout root. inflate builds the layout and
 * delegates to bind. bind checks invest_confim, invest_message and verify_code in that order and
 * builds the holder only when all three are found. Otherwise it throws, naming the first absent
 * id.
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

public final class DialogInvestVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * investConfim mirrors the layout id invest_confim exactly; changing the id also means changing
   * the R.id reference in bind.
   */
  @NonNull
  public final TextView investConfim;

  @NonNull
  public final TextView investMessage;

  /**
   * verifyCode is a plain EditText; reading or checking its text is not done in this class.
   */
  @NonNull
  public final EditText verifyCode;

  private DialogInvestVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView investConfim, @NonNull TextView investMessage,
      @NonNull EditText verifyCode) {
    this.rootView = rootView;
    this.investConfim = investConfim;
    this.investMessage = investMessage;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvestVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvestVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, then added below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_invest_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvestVerifyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.invest_confim;
      TextView investConfim = rootView.findViewById(id);
      if (investConfim == null) {
        break missingId;
      }

      id = R.id.invest_message;
      TextView investMessage = rootView.findViewById(id);
      if (investMessage == null) {
        break missingId;
      }

      id = R.id.verify_code;
      EditText verifyCode = rootView.findViewById(id);
      if (verifyCode == null) {
        break missingId;
      }

      // All three lookups returned views; the cast requires a LinearLayout root.
      return new DialogInvestVerifyBinding((LinearLayout) rootView, investConfim, investMessage,
          verifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
