/*
 * Wraps the dialog_authentication_channel layout. inflate creates the views from the layout and
 * passes the root to bind. bind collects the cancel, tl and zb Buttons and the
 * companyAuthentication and message TextViews under their ConstraintLayout root. Each id is
 * checked in turn and the first one absent causes a throw, so a returned instance always has all
 * five views.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;

public final class DialogAuthenticationChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three fields are Buttons and two are TextViews; if the view under one of the Button ids is not
   * a Button, bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Button cancelAuthentication;

  @NonNull
  public final TextView companyAuthentication;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button tlAuthentication;

  @NonNull
  public final Button zbAuthentication;

  private DialogAuthenticationChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelAuthentication, @NonNull TextView companyAuthentication,
      @NonNull TextView message, @NonNull Button tlAuthentication,
      @NonNull Button zbAuthentication) {
    this.rootView = rootView;
    this.cancelAuthentication = cancelAuthentication;
    this.companyAuthentication = companyAuthentication;
    this.message = message;
    this.tlAuthentication = tlAuthentication;
    this.zbAuthentication = zbAuthentication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthenticationChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthenticationChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when the flag asks for it; with the flag set, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_authentication_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthenticationChannelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // cancel_authentication is checked first and zb_authentication last; whichever lookup fails
      // first decides the reported id.
      id = R.id.cancel_authentication;
      Button cancelAuthentication = rootView.findViewById(id);
      if (cancelAuthentication == null) {
        break missingId;
      }

      id = R.id.company_authentication;
      TextView companyAuthentication = rootView.findViewById(id);
      if (companyAuthentication == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tl_authentication;
      Button tlAuthentication = rootView.findViewById(id);
      if (tlAuthentication == null) {
        break missingId;
      }

      id = R.id.zb_authentication;
      Button zbAuthentication = rootView.findViewById(id);
      if (zbAuthentication == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogAuthenticationChannelBinding((ConstraintLayout) rootView,
          cancelAuthentication, companyAuthentication, message, tlAuthentication,
          zbAuthentication);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
