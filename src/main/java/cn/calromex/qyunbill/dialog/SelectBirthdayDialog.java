/*
 * Shows a bottom-anchored, full-width date wheel for picking a birthday and hands the chosen date
 * to a listener when the user confirms. onCreateDialog builds the view, seeds the wheel and wires
 * the buttons. The wheel's selection listener writes into mYear, mMonth and mDay, and the confirm
 * button reads them later. setSelectBirthdayListener has to be called before confirm is pressed,
 * because the listener is read at click time.
 */
package cn.calromex.qyunbill.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.databinding.DialogSelectBirthdayBinding;
import cn.calromex.qyunbill.utils.SystemArgumentsUtil;
import cn.calromex.qyunbill.view.wheel.date.DatePicker;
import cn.calromex.qyunbill.view.wheel.date.YearPicker;

import java.util.Calendar;

public class SelectBirthdayDialog extends DialogFragment {
    private DialogSelectBirthdayBinding bind;

    private boolean mIsShowAnimation = true;

    private String title = "";
    

    /**
     * A null or empty title keeps the default empty string, so onCreateDialog leaves the layout's
     * own title text in place.
     */
    public SelectBirthdayDialog(String title){
        if (title != null && !title.isEmpty()){
            this.title = title;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        int screenWidth = SystemArgumentsUtil.INSTANCE.getScreenWidth(getContext());

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_birthday, null);
        bind = DialogSelectBirthdayBinding.bind(view);

        dialog.setContentView(view);


        if (!title.isEmpty()){
            bind.tvDialogName.setText(title);
        }

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        YearPicker yearPicker = bind.wheelPickerBirthday.getYearPicker();
        // The year wheel spans sixty-one years centred on the current one, for example 1995 to
        // 2055 when the year is 2025, and the initial date sits in its first year.
        yearPicker.setYear(currentYear - 30, currentYear + 30);
        bind.wheelPickerBirthday.setDate(  (currentYear - 30), 6 , 15);
        bind.wheelPickerBirthday.setHalfVisibleItemCount(1);

        bind.wheelPickerBirthday.setOnDateSelectedListener(new DatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int monthDay) {
                // These fields hold the last date the wheel reported, and confirm passes them on
                // unchanged.
                mYear = year;
                mMonth = month;
                mDay = monthDay;
            }
        });

        bind.btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                dismiss();
            }
        });

        bind.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                // With no listener set, confirm neither reports nor dismisses, so the dialog stays
                // open.
                if (null != selectBirthdayListener) {
                    selectBirthdayListener.onConfirm(mYear, mMonth, mDay);
                    dismiss();
                }
            }
        });

        dialog.setCanceledOnTouchOutside(true);

        //设置Window属性
        Window window = dialog.getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;    //底部
            // The full screen width from SystemArgumentsUtil, together with bottom gravity, makes
            // the dialog span the bottom edge of the screen.
            lp.width = screenWidth;//窗口的宽
            lp.horizontalMargin = 0f;//设置左右间距为0
            window.setAttributes(lp);
        }


        return dialog;
    }


    private SelectBirthdayListener selectBirthdayListener;


    public void setSelectBirthdayListener(SelectBirthdayListener selectBirthdayListener) {
        this.selectBirthdayListener = selectBirthdayListener;
    }

    public interface SelectBirthdayListener {
        void onConfirm(int year,int month,int day);
    }

    private int mYear;
    private int mMonth;
    private int mDay;
}
