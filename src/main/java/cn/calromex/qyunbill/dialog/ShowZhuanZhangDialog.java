/*
 * Displays transfer details from a ShowZZBean in a centred dialog and lets the user copy them to
 * the clipboard. onCreateDialog builds one labelled multi-line text from the bean's fields and
 * shows it. The copy button's handler reuses that same builder. Touching outside does not dismiss
 * this dialog.
 */
package cn.calromex.qyunbill.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.bean.ShowZZBean;
import cn.calromex.qyunbill.databinding.DialogShowZhuanZhangBinding;
import cn.calromex.qyunbill.utils.SystemArgumentsUtil;

public class ShowZhuanZhangDialog extends DialogFragment {
    private DialogShowZhuanZhangBinding bind;

    private ShowZZBean mBean;

    public ShowZhuanZhangDialog(ShowZZBean zzBean){
        mBean = zzBean;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        int screenWidth = SystemArgumentsUtil.INSTANCE.getScreenWidth(getContext());

        Dialog dialog = new Dialog(getActivity(), R.style.Theme_MaterialComponents_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_show_zhuan_zhang, null);
        bind = DialogShowZhuanZhangBinding.bind(view);

        bind.versionTitle.setText(mBean.getMsg());

        // Declared final so that the copy handler below reads the same text that is displayed;
        // each field becomes one labelled line ending in a newline.
        final StringBuilder builder = new StringBuilder();
        builder.append("摘要附言：").append(mBean.getIid()).append("\n");
        builder.append("收款名称：").append(mBean.getEName()).append("\n");
        builder.append("收款卡号：").append(mBean.getBankNo()).append("\n");
        builder.append("收款银行：").append(mBean.getBankName()).append("\n");
        builder.append("开户地：").append(mBean.getProvince()).append("\n");
        builder.append("分支行：").append(mBean.getBankBranch()).append("\n");

        bind.versionMessage.setText(builder.toString());

        bind.cancelUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        bind.agreeUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Newlines become six spaces so that the clipboard holds a single line, for
                // example the two lines A and B are copied as A, six spaces, B, six spaces.
                clipboard.setText(builder.toString().replace("\n","      "));
                // 提示用户已复制到剪贴板的消息
                Toast.makeText(requireContext(), "复制成功", Toast.LENGTH_LONG).show();
                dismiss();
            }
        });


        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        //设置Window属性
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Window window = dialog.getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;    //居中
            // Takes three quarters of the screen width, truncated: a width of 1080 gives 810, and
            // a width of 1079 gives 809.
            lp.width = (int) (screenWidth * 0.75);//窗口的宽
            window.setAttributes(lp);
        }
        return dialog;
    }
}
