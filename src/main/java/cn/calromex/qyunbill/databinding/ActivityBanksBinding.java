/*
 * Binds the activity_banks layout, a LinearLayout holding a banner with a circle indicator, a
 * HeadView, and five text views (bank_code, bank_name_2, bank_no_2, user_moblie, verify_time).
 * Inflate builds the tree and hands its root to bind, which resolves all eight child views in
 * id-name order before calling the private constructor, so a returned binding never holds a null
 * field.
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
import cn.calromex.qyunbill.view.HeadView;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public final class ActivityBanksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The banner and bankBannerIndicator are exposed as two independent views; this binding does not
   * link the indicator to the banner.
   */
  @NonNull
  public final Banner bankBanner;

  @NonNull
  public final CircleIndicator bankBannerIndicator;

  @NonNull
  public final TextView bankCode;

  @NonNull
  public final TextView bankName2;

  @NonNull
  public final TextView bankNo2;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView userMoblie;

  @NonNull
  public final TextView verifyTime;

  private ActivityBanksBinding(@NonNull LinearLayout rootView, @NonNull Banner bankBanner,
      @NonNull CircleIndicator bankBannerIndicator, @NonNull TextView bankCode,
      @NonNull TextView bankName2, @NonNull TextView bankNo2, @NonNull HeadView headView,
      @NonNull TextView userMoblie, @NonNull TextView verifyTime) {
    this.rootView = rootView;
    this.bankBanner = bankBanner;
    this.bankBannerIndicator = bankBannerIndicator;
    this.bankCode = bankCode;
    this.bankName2 = bankName2;
    this.bankNo2 = bankNo2;
    this.headView = headView;
    this.userMoblie = userMoblie;
    this.verifyTime = verifyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBanksBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not resolved against any parent, and
    // false keeps the null parent from being dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the returned view is the layout root itself (with true it
    // would be parent); addView then attaches it only on request, and a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_banks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBanksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in the order below; the first null exits the block with id naming that
    // view, so a layout missing both bank_code and verify_time reports bank_code.
    missingId: {
      id = R.id.bank_banner;
      Banner bankBanner = rootView.findViewById(id);
      if (bankBanner == null) {
        break missingId;
      }

      id = R.id.bank_banner_indicator;
      CircleIndicator bankBannerIndicator = rootView.findViewById(id);
      if (bankBannerIndicator == null) {
        break missingId;
      }

      id = R.id.bank_code;
      TextView bankCode = rootView.findViewById(id);
      if (bankCode == null) {
        break missingId;
      }

      id = R.id.bank_name_2;
      TextView bankName2 = rootView.findViewById(id);
      if (bankName2 == null) {
        break missingId;
      }

      id = R.id.bank_no_2;
      TextView bankNo2 = rootView.findViewById(id);
      if (bankNo2 == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.user_moblie;
      TextView userMoblie = rootView.findViewById(id);
      if (userMoblie == null) {
        break missingId;
      }

      id = R.id.verify_time;
      TextView verifyTime = rootView.findViewById(id);
      if (verifyTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new ActivityBanksBinding((LinearLayout) rootView, bankBanner, bankBannerIndicator,
          bankCode, bankName2, bankNo2, headView, userMoblie, verifyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
