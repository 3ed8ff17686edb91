/*
 * Binds the activity_third_account layout's nineteen views to typed final fields: TextViews,
 * EditTexts, ImageViews, nested LinearLayouts, a CheckBox, a HeadView and one plain View. Both
 * inflate overloads inflate the layout and then call bind, which can also take an already inflated
 * view. bind looks up the ids in a fixed order and builds the instance only after every lookup
 * returns a view, so no field is ever null. The first id that cannot be found stops binding with a
 * NullPointerException that names it.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.view.HeadView;

/**
 * Through ViewBinding, callers can get the root with getRoot without depending on this class.
 */
public final class ActivityThirdAccountBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's outermost element must have that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBank;

  /**
   * One of three nested LinearLayouts, along with cardTimeLl and idcardEndLayout, each separate
   * from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout cardImageLl;

  @NonNull
  public final LinearLayout cardTimeLl;

  @NonNull
  public final TextView checkIdType;

  @NonNull
  public final TextView getVerificationCode;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final LinearLayout idcardEndLayout;

  @NonNull
  public final TextView idcardEndTime;

  /**
   * Declared as CheckBox, so the view under idcard_long_time must be a CheckBox or a subclass, or
   * the cast in bind fails.
   */
  @NonNull
  public final CheckBox idcardLongTime;

  @NonNull
  public final TextView idcardRegTime;

  @NonNull
  public final EditText phoneCode;

  @NonNull
  public final TextView selectBankId;

  /**
   * Declared as plain View, so any view class with id time_sp is accepted. For this field only a
   * missing id can fail, never the type.
   */
  @NonNull
  public final View timeSp;

  /**
   * uploadIdcardBack and uploadIdcardUp are both ImageViews, each found under its own id.
   */
  @NonNull
  public final ImageView uploadIdcardBack;

  @NonNull
  public final ImageView uploadIdcardUp;

  @NonNull
  public final EditText userCardNo;

  @NonNull
  public final EditText userCardPhone;

  @NonNull
  public final EditText userId;

  @NonNull
  public final EditText userName;

  /**
   * Private; bind is the only caller and invokes it after all nineteen lookups succeeded, in the
   * same order as the parameters.
   */
  private ActivityThirdAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView addBank,
      @NonNull LinearLayout cardImageLl, @NonNull LinearLayout cardTimeLl,
      @NonNull TextView checkIdType, @NonNull TextView getVerificationCode,
      @NonNull HeadView headView, @NonNull LinearLayout idcardEndLayout,
      @NonNull TextView idcardEndTime, @NonNull CheckBox idcardLongTime,
      @NonNull TextView idcardRegTime, @NonNull EditText phoneCode,
      @NonNull TextView selectBankId, @NonNull View timeSp, @NonNull ImageView uploadIdcardBack,
      @NonNull ImageView uploadIdcardUp, @NonNull EditText userCardNo,
      @NonNull EditText userCardPhone, @NonNull EditText userId, @NonNull EditText userName) {
    this.rootView = rootView;
    this.addBank = addBank;
    this.cardImageLl = cardImageLl;
    this.cardTimeLl = cardTimeLl;
    this.checkIdType = checkIdType;
    this.getVerificationCode = getVerificationCode;
    this.headView = headView;
    this.idcardEndLayout = idcardEndLayout;
    this.idcardEndTime = idcardEndTime;
    this.idcardLongTime = idcardLongTime;
    this.idcardRegTime = idcardRegTime;
    this.phoneCode = phoneCode;
    this.selectBankId = selectBankId;
    this.timeSp = timeSp;
    this.uploadIdcardBack = uploadIdcardBack;
    this.uploadIdcardUp = uploadIdcardUp;
    this.userCardNo = userCardNo;
    this.userCardPhone = userCardPhone;
    this.userId = userId;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved, and the caller must add
    // getRoot() to a container or window itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and then adds the root by hand, so bind receives the layout root
   * rather than the parent that LayoutInflater would return when attaching. The parent still
   * supplies layout params. If attachToParent is true, parent must be non-null, or addView throws
   * a NullPointerException.
   */
  @NonNull
  public static ActivityThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_third_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdAccountBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path can read it after a break. If
    // card_time_ll and user_id were both absent, the break comes at card_time_ll and only that id
    // is reported.
    int id;
    // The labeled block gives every failed lookup one shared exit to the throw below, instead of
    // nineteen separate throws.
    missingId: {
      id = R.id.add_bank;
      // findViewById searches rootView and its descendants, and the assignment casts the match. A
      // view of the wrong class under this id throws ClassCastException before the null check.
      TextView addBank = rootView.findViewById(id);
      if (addBank == null) {
        break missingId;
      }

      id = R.id.card_image_ll;
      LinearLayout cardImageLl = rootView.findViewById(id);
      if (cardImageLl == null) {
        break missingId;
      }

      id = R.id.card_time_ll;
      LinearLayout cardTimeLl = rootView.findViewById(id);
      if (cardTimeLl == null) {
        break missingId;
      }

      id = R.id.check_id_type;
      TextView checkIdType = rootView.findViewById(id);
      if (checkIdType == null) {
        break missingId;
      }

      id = R.id.get_verification_code;
      TextView getVerificationCode = rootView.findViewById(id);
      if (getVerificationCode == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.idcard_end_layout;
      LinearLayout idcardEndLayout = rootView.findViewById(id);
      if (idcardEndLayout == null) {
        break missingId;
      }

      id = R.id.idcard_end_time;
      TextView idcardEndTime = rootView.findViewById(id);
      if (idcardEndTime == null) {
        break missingId;
      }

      id = R.id.idcard_long_time;
      CheckBox idcardLongTime = rootView.findViewById(id);
      if (idcardLongTime == null) {
        break missingId;
      }

      id = R.id.idcard_reg_time;
      TextView idcardRegTime = rootView.findViewById(id);
      if (idcardRegTime == null) {
        break missingId;
      }

      id = R.id.phone_code;
      EditText phoneCode = rootView.findViewById(id);
      if (phoneCode == null) {
        break missingId;
      }

      id = R.id.select_bank_id;
      TextView selectBankId = rootView.findViewById(id);
      if (selectBankId == null) {
        break missingId;
      }

      id = R.id.time_sp;
      // Unlike the other lookups, no cast narrower than View applies here, so only a null result
      // can end binding at this step.
      View timeSp = rootView.findViewById(id);
      if (timeSp == null) {
        break missingId;
      }

      id = R.id.upload_idcard_back;
      ImageView uploadIdcardBack = rootView.findViewById(id);
      if (uploadIdcardBack == null) {
        break missingId;
      }

      id = R.id.upload_idcard_up;
      ImageView uploadIdcardUp = rootView.findViewById(id);
      if (uploadIdcardUp == null) {
        break missingId;
      }

      id = R.id.user_card_no;
      EditText userCardNo = rootView.findViewById(id);
      if (userCardNo == null) {
        break missingId;
      }

      id = R.id.user_card_phone;
      EditText userCardPhone = rootView.findViewById(id);
      if (userCardPhone == null) {
        break missingId;
      }

      id = R.id.user_id;
      EditText userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. A root element that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityThirdAccountBinding((LinearLayout) rootView, addBank, cardImageLl,
          cardTimeLl, checkIdType, getVerificationCode, headView, idcardEndLayout, idcardEndTime,
          idcardLongTime, idcardRegTime, phoneCode, selectBankId, timeSp, uploadIdcardBack,
          uploadIdcardUp, userCardNo, userCardPhone, userId, userName);
    }
    // Reached only through a break; the resource name, such as cn.calromex.qyunbill:id/user_name,
    // identifies which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing id ends in this single exception type, both for direct calls to bind and for
    // calls through either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
