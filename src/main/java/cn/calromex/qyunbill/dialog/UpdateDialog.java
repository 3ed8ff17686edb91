/*
 * Presents an app update prompt, downloads the new package over HTTP, then offers to install it.
 * onCreateDialog fills the title, release notes and cancel label from the UpdateBean. Depending on
 * state, the agree button requests storage permission, opens the unknown-sources setting, starts
 * downloadFile, or installs the finished download. downloadFile runs an OkHttp request off the
 * main thread and reports progress and completion through the handler, which relabels the agree
 * button and stores apkFile. That button's label is the shared state that decides what the next
 * press does.
 */
package cn.calromex.qyunbill.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.bean.UpdateBean;
import cn.calromex.qyunbill.databinding.DialogUpdateBinding;
import cn.calromex.qyunbill.utils.AppUtil;
import cn.calromex.qyunbill.utils.SystemArgumentsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateDialog extends DialogFragment {

    private DialogUpdateBinding bind;

    private UpdateBean mBean;

    public UpdateDialog(UpdateBean bean){
        mBean = bean;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        int screenWidth = SystemArgumentsUtil.INSTANCE.getScreenWidth(getContext());

        Dialog dialog = new Dialog(getActivity(), R.style.Theme_MaterialComponents_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update, null);
        bind = DialogUpdateBinding.bind(view);

        bind.versionTitle.setText("现已更新至 V" + mBean.getVersion().getVVersionno());
        Log.e("UpdateDialog", "onCreateDialog: " + mBean.getVersion().getVVersionno());

        String versionText = mBean.getVersion().getVText();
        // The release notes use the two characters / and n as a line-break marker, and these
        // become real newlines here.
        versionText = versionText.replace("/n", "\n");

        bind.versionMessage.setText(versionText);

        // A type of 1 marks a mandatory update: the cancel button reads 退出 and the listener
        // receives isMust true. Any other type gives 暂不更新 and false.
        bind.cancelUpdate.setText(mBean.getVersion().getVType() == 1 ? "退出" :"暂不更新");

        bind.cancelUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (null != onUpdateAppListener){
                    onUpdateAppListener.onCancelUpdateClick(mBean.getVersion().getVType() == 1);
                }
            }
        });

        bind.agreeUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (AppUtil.INSTANCE.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Only the handler sets the label 安装, after a finished download, so this
                    // branch runs once apkFile holds the saved package.
                    if("安装".equals(bind.agreeUpdate.getText().toString())) {
                        dismiss();
                        AppUtil.INSTANCE.installApk(getContext(), apkFile);
                    }else {

                        // From Android 8.0 an app needs the per-app unknown-sources grant to
                        // install packages. Without that grant, the user is sent to the setting
                        // instead of downloading. Earlier versions download straight away.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (!isHasInstallPermissionWithO(getContext())) {
                                startInstallPermissionSettingActivity(getContext());
                            } else {
                                downloadFile(mBean.getVersion().getVUrl());
                            }
                        } else {
                            downloadFile(mBean.getVersion().getVUrl());
                        }
                    }
                } else {
                    // Asked by this fragment, so that its onRequestPermissionsResult starts the download.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
                }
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
            lp.width = (int) (screenWidth * 0.75);//窗口的宽
            window.setAttributes(lp);
        }



        return dialog;
    }

    /**
     * This shares the value 1000 with the storage permission request but is used only for the
     * settings activity.
     */
    private static final int REQUEST_CODE_APP_INSTALL = 1000;

    /**
     * A null context counts as not granted; startInstallPermissionSettingActivity then returns at
     * once for the same null.
     */
    private boolean isHasInstallPermissionWithO(Context context) {
        if (context == null) {
            return false;
        }
        return context.getPackageManager().canRequestPackageInstalls();
    }
    private void startInstallPermissionSettingActivity(Context context) {
        if (context == null) {
            return;
        }
        // The package: URI scopes the unknown-sources screen to this app rather than the full
        // list.
        Uri packageURI = Uri.parse("package:" + getContext().getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, REQUEST_CODE_APP_INSTALL);
    }


    private OnUpdateAppListener onUpdateAppListener;

    public void setOnUpdateAppListener(OnUpdateAppListener onUpdateAppListener){
        this.onUpdateAppListener = onUpdateAppListener;
    }

    public interface OnUpdateAppListener {
        /**
         * 升级
         */
        void onUpdateClick(String path);

        /**
         * 取消升级
         */
        void onCancelUpdateClick(boolean isMust);
    }


    File apkFile;

    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * constructs the dialog. The download callback runs on an OkHttp thread and reaches the views
     * only through this handler.
     */
    Handler handler = new Handler(){

        @Override
        public void handleMessage(@NonNull Message msg) {
            // A what of 1 carries a percentage in arg1 and only relabels the still-disabled
            // button. Any other what is taken as completion, with the saved File in obj.
            if (msg.what == 1){
                bind.agreeUpdate.setText(msg.arg1 + "%");
            } else {
                bind.agreeUpdate.setText("安装");
                bind.agreeUpdate.setEnabled(true);
                apkFile = (File) msg.obj;
            }
        }
    };



    // 下载更新安装包
    public void downloadFile(String downPath) {

        // The button stays disabled for the whole download, so repeated presses cannot start a
        // second request. Success or failure re-enables it.
        bind.agreeUpdate.setEnabled(false);
        Log.i("DOWNLOAD", "startTime=" + System.currentTimeMillis());

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(downPath)
                .build();
        // 异步执行请求
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 请求失败的回调
                e.printStackTrace();
                // 界面更新需回到主线程
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        bind.agreeUpdate.setEnabled(true);
                        bind.agreeUpdate.setText("更新");
                    }
                });
                Log.e("DOWNLOAD", "download failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //请求成功的回调
                InputStream is = null;
                // The body is copied in 2048-byte chunks, and each chunk is followed by one
                // progress message.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // An error page is no package: it fails the download like a lost connection.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length; in that case progress
                    // stays at 0 until completion.
                    long total = response.body().contentLength();
                    Log.e("UpdateDialog", "onResponse: " + total);


                    // Saved in the app's external cache directory, named after the version's
                    // system value plus _mj. Any earlier file with that name is overwritten.
                    File file = new File(getContext().getExternalCacheDir(),mBean.getVersion().getVSystem()+"_mj");
                    fos = new FileOutputStream(file);

                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Computed in float and then truncated, for example 512000 of 1024000
                        // bytes gives 50. Many chunks can report the same percentage.
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;

                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = progress;
                        handler.sendMessage(message);

                    }
                    fos.flush();


                    // Sent only after every chunk is written and flushed. The handler processes
                    // messages in order, so the button turns to 安装 after the last progress update.
                    Message message = new Message();
                    message.what = 2;
                    message.obj = file;
                    handler.sendMessage(message);

                } catch (Exception e) {
                    e.printStackTrace();
                    // 更新 is offered again, as after a failed request.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            bind.agreeUpdate.setEnabled(true);
                            bind.agreeUpdate.setText("更新");
                        }
                    });
                    Log.e("DOWNLOAD", "download failed");
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Starts the download only when every requested permission was granted. A denial leaves
        // the dialog unchanged for another press.
        if (requestCode == 1000) {
            if (AppUtil.INSTANCE.hasAllPermissionsGranted(grantResults)) {
                downloadFile(mBean.getVersion().getVUrl());
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Resolves a content URI to a file path by reading the DATA column of its first row. It
     * returns null when the query yields no cursor or no rows, closing the cursor on both of those
     * paths. getColumnIndexOrThrow throws IllegalArgumentException when the column is absent.
     */
    public static String getFilePathFromUri(Context context, Uri fileUri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(fileUri, projection, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            String filePath = cursor.getString(column_index);
            cursor.close();
            return filePath;
        } else {
            if (cursor != null) cursor.close();
            return null;
        }
    }

}
