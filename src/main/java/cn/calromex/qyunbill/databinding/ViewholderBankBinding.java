/*
 * Holds typed references to the views of the viewholder_bank layout. inflate builds the layout and
 * passes its root to bind. bind resolves the bank name text, the bank number text, an image and
 * one more text by id, then returns a binding over that tree. The root must be a ConstraintLayout.
 * A missing id makes bind throw rather than return.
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

public final class ViewholderBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNo;

  /**
   * Must be an ImageView, while the three other children are TextViews; a type mismatch on any of
   * them fails at assignment in bind.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView3;

  private ViewholderBankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bankName,
      @NonNull TextView bankNo, @NonNull ImageView imageView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.bankNo = bankNo;
    this.imageView2 = imageView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives layout params from the parent without attaching; when
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.viewholder_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBankBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id".
    int id;
    // Checks run bank_name, bank_no, imageView2, textView3. The first one not found is the id
    // reported in the exception.
    missingId: {
      id = R.id.bank_name;
      TextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_no;
      TextView bankNo = rootView.findViewById(id);
      if (bankNo == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new ViewholderBankBinding((ConstraintLayout) rootView, bankName, bankNo, imageView2,
          textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
