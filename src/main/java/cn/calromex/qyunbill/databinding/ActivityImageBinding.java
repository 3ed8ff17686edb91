/*
 * Binds the activity_image layout, giving typed access to its LinearLayout root, a HeadView and a
 * PinchImageView named image. inflate creates the view tree and passes it to bind. bind looks up
 * head_view then image, and either returns a new instance holding them or throws naming the first
 * id it did not find.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.view.HeadView;
import cn.calromex.qyunbill.view.PinchImageView;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final PinchImageView image;

  private ActivityImageBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull PinchImageView image) {
    this.rootView = rootView;
    this.headView = headView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the result is the layout root, which bind needs. The addView
    // below does any attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.image;
      PinchImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Only reached once both lookups returned non-null views; the root is cast to LinearLayout
      // to match the return type of getRoot.
      return new ActivityImageBinding((LinearLayout) rootView, headView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
