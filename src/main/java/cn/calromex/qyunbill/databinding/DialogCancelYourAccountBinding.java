/*
 * Maps the dialog_cancel_your_account layout to fields: the cancel and deleteAccount TextViews and
 * the pwdEt TextInputEditText under a LinearLayout root. inflate creates the layout and defers to
 * bind. bind finds each view by id in order and throws a NullPointerException naming the first id
 * not found.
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

import com.google.android.material.textfield.TextInputEditText;

public final class DialogCancelYourAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView deleteAccount;

  /**
   * pwdEt is a Material TextInputEditText; this class only holds the reference and reads no text
   * from it.
   */
  @NonNull
  public final TextInputEditText pwdEt;

  private DialogCancelYourAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView deleteAccount, @NonNull TextInputEditText pwdEt) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.deleteAccount = deleteAccount;
    this.pwdEt = pwdEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelYourAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelYourAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_your_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelYourAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete_account;
      TextView deleteAccount = rootView.findViewById(id);
      if (deleteAccount == null) {
        break missingId;
      }

      // pwd_Et style aside, this id is written as pwdEt in the layout and the field keeps that
      // exact name; renaming the id in the layout changes the R.id name this line uses.
      id = R.id.pwdEt;
      TextInputEditText pwdEt = rootView.findViewById(id);
      if (pwdEt == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DialogCancelYourAccountBinding((LinearLayout) rootView, cancel, deleteAccount,
          pwdEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
