/*
 * Binds the activity_company_culture layout: a HeadView and four ImageViews named oneImg to
 * fourImg under a LinearLayout root. Callers get an instance from inflate or bind. bind looks up
 * all five ids before calling the constructor, so an instance exists only when the whole set is
 * present.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.view.HeadView;

public final class ActivityCompanyCultureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fourImg;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView oneImg;

  @NonNull
  public final ImageView threeImg;

  @NonNull
  public final ImageView twoImg;

  private ActivityCompanyCultureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fourImg, @NonNull HeadView headView, @NonNull ImageView oneImg,
      @NonNull ImageView threeImg, @NonNull ImageView twoImg) {
    this.rootView = rootView;
    this.fourImg = fourImg;
    this.headView = headView;
    this.oneImg = oneImg;
    this.threeImg = threeImg;
    this.twoImg = twoImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyCultureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyCultureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_company_culture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyCultureBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id.
    int id;
    // Lookups run four_img, head_view, one_img, three_img, two_img. If one_img and two_img are
    // both missing, the block breaks at one_img and two_img is never queried.
    missingId: {
      id = R.id.four_img;
      ImageView fourImg = rootView.findViewById(id);
      if (fourImg == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.one_img;
      ImageView oneImg = rootView.findViewById(id);
      if (oneImg == null) {
        break missingId;
      }

      id = R.id.three_img;
      ImageView threeImg = rootView.findViewById(id);
      if (threeImg == null) {
        break missingId;
      }

      id = R.id.two_img;
      ImageView twoImg = rootView.findViewById(id);
      if (twoImg == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order
      // rather than the numbering of the images. Swapping two ImageView arguments would still
      // compile but bind the wrong views.
      return new ActivityCompanyCultureBinding((LinearLayout) rootView, fourImg, headView, oneImg,
          threeImg, twoImg);
    }
    // Only reached through a break; getResourceName resolves the failing id to its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
