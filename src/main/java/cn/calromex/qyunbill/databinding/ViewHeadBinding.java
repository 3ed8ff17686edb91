/*
 * Holds typed references to the views of the view_head layout. inflate creates the layout and
 * passes its root to bind. bind finds the back button, the right image and the centre title by id
 * and also records the root itself as rootViewHead. Unlike the other fields, rootViewHead needs no
 * lookup and so can never be the reason bind throws.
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

public final class ViewHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView right;

  /**
   * The same ConstraintLayout object as rootView, published as a public field, while rootView is
   * reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootViewHead;

  @NonNull
  public final TextView tvCentreTitle;

  private ViewHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView right, @NonNull ConstraintLayout rootViewHead,
      @NonNull TextView tvCentreTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.right = right;
    this.rootViewHead = rootViewHead;
    this.tvCentreTitle = tvCentreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent only for layout params; the next lines attach it by hand and
    // need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id".
    int id;
    // Order of checks is btn_back, right, then tv_centre_title. The first null leaves its id in id
    // and breaks to the throw.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      // Taken straight from the root by cast with no findViewById, so id is not updated here and a
      // wrong root type fails with ClassCastException, not the missing-view exception.
      ConstraintLayout rootViewHead = (ConstraintLayout) rootView;

      id = R.id.tv_centre_title;
      TextView tvCentreTitle = rootView.findViewById(id);
      if (tvCentreTitle == null) {
        break missingId;
      }

      // Both the root argument and rootViewHead come from casting the same rootView.
      return new ViewHeadBinding((ConstraintLayout) rootView, btnBack, right, rootViewHead,
          tvCentreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
