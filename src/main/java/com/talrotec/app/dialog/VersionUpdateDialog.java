/*
 * Non-cancelable, full-width dialog fragment that offers an app update described by a
 * VersionUpdateEntity given through setVersionUpdateEntity. Confirm dismisses when there is no
 * URL, requests storage and install permissions when the URL ends in "apk"
 * (UpdatePermissionCallback then calls startDownloadApk), and otherwise opens the URL with
 * ACTION_VIEW. The download replaces the buttons with a progress bar, saves to a fixed file name
 * under Constant.SD_DIR/resource, and on success dismisses and hands the file to the system
 * installer; on failure the buttons come back. Static helpers let other classes reach private
 * members.
 */
package com.talrotec.app.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.talrotec.app.R;
import com.talrotec.app.model.VersionUpdateEntity;
import com.talrotec.app.okhttp.CallBackUtil;
import com.talrotec.app.okhttp.OkhttpUtil;
import com.talrotec.app.util.Constant;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;

import okhttp3.Call;

/**
 * 自定义版本更新通知
 *
 */
public class VersionUpdateDialog extends DialogFragment {
    private TextView tvTitle;
    private TextView tvVersion;
    private TextView tvContent;
    private TextView btnConfirm;
    private TextView tvClose;
    private TextView tvProgress;
    LinearLayout llProgress;
    ProgressBar progressBar;
    /**
     * Should be set before confirm is clicked: initView allows null, but confirmUpdate and downApk
     * read it directly.
     */
    private VersionUpdateEntity versionUpdateEntity;


    /**
     * Called from onCreateView, so every view field is set before any click; confirm and close get
     * VersionUpdateClickListener with codes 0 and 1.
     */
    private void initView(View view) {
        tvTitle = view.findViewById(R.id.tvTitle);
        tvVersion = view.findViewById(R.id.tvVersion);
        tvContent = view.findViewById(R.id.tvContent);
        btnConfirm = view.findViewById(R.id.btnConfirm);
        // 使TextView可滚动
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvClose = view.findViewById(R.id.tvClose);
        llProgress = view.findViewById(R.id.llProgress);
        tvProgress = view.findViewById(R.id.tvProgress);
        progressBar = view.findViewById(R.id.progressBar);

        if (versionUpdateEntity!=null){
            // Concatenation with "" turns the version name into a String whatever its type.
            tvVersion.setText(versionUpdateEntity.getVersionName() + "");
        }

        btnConfirm.setOnClickListener(new VersionUpdateClickListener(this, 0));
        tvClose.setOnClickListener(new VersionUpdateClickListener(this, 1));
    }
    public static void onConfirmClicked(VersionUpdateDialog versionUpdateDialog, View view) {
        versionUpdateDialog.confirmUpdate(view);
    }

    public static void onCloseClicked(VersionUpdateDialog versionUpdateDialog, View view) {
        versionUpdateDialog.closeUpdate(view);
    }


    private void confirmUpdate(View view) {
        if (versionUpdateEntity.getDownloadUrl() == null || versionUpdateEntity.getDownloadUrl().isEmpty()) {
            dismiss();
        } else {
            String apkSuffix = versionUpdateEntity.getDownloadUrl().substring(versionUpdateEntity.getDownloadUrl().length() - 3);
            if ("apk".equals(apkSuffix)) {
                //版本更新
                XXPermissions.with(getActivity())
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Permission.REQUEST_INSTALL_PACKAGES)
                        .request(new UpdatePermissionCallback(this));
            } else {
                // Any other URL goes to whatever app handles ACTION_VIEW for that URI.
                Uri uri = Uri.parse(versionUpdateEntity.getDownloadUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                requireActivity().startActivity(intent);
            }
        }
    }

    /**
     * Reached through startDownloadApk only after every permission was granted.
     */
    private void downApk() {
        // 执行权限申请后的逻辑
        if (versionUpdateEntity.getDownloadUrl() == null || versionUpdateEntity.getDownloadUrl().isEmpty()) {
            dismiss();
        }
        // Switches to progress mode: the text and both buttons are hidden, so a second download
        // cannot start while this one runs.
        tvTitle.setText("正在下载更新...");
        tvTitle.setTextColor(Color.BLACK);
        tvContent.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.GONE);
        tvClose.setVisibility(View.GONE);
        llProgress.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);

        tvProgress.setText(0 + "%");
        //progress是从0-100
        tvProgress.setPadding(0, 0, 0, 0);
        String downloadUrl = versionUpdateEntity.getDownloadUrl();
        String saveDir = Constant.SD_DIR + "/resource";
        // The file name is fixed, so every download is written to the same path.
        OkhttpUtil.okHttpDownloadFile(downloadUrl, new CallBackUtil.CallBackFile(saveDir, "newapk.apk") {
            @Override
            public void onResponse(File response) {
                // The dialog is dismissed before the downloaded file is handed to the installer.
                VersionUpdateDialog.this.dismiss();
                //下载完成，安装新版本
                AppUtils.installApp(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String info) {
                // Confirm and close come back so the user can retry or leave; the content text
                // stays hidden.
                ToastUtils.showShort("下载失败");
                llProgress.setVisibility(View.GONE);
                btnConfirm.setVisibility(View.VISIBLE);
                tvClose.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgress(float progress, long total) {
                // progress runs from 0 to 100; for 42.5 the label shows "42.5%", is shifted right
                // by dp2px(42.5) pixels to follow the bar, and the bar gets the truncated value
                // 42.
                getTvProgress(VersionUpdateDialog.this).setText(progress + "%");
                //progress是从0-100
                getTvProgress(VersionUpdateDialog.this).setPadding(ConvertUtils.dp2px(progress), 0, 0, 0);
                progressBar.setProgress((int) progress);
            }
        });
    }

    /**
     * Static accessors let classes outside this one reach the private progress view and download
     * method.
     */
    public static TextView getTvProgress(VersionUpdateDialog versionUpdateDialog) {
        return versionUpdateDialog.tvProgress;
    }

    public static void startDownloadApk(VersionUpdateDialog versionUpdateDialog) {
        versionUpdateDialog.downApk();
    }

    private void closeUpdate(View view) {
        dismiss();
    }

    /**
     * 重写onCreateView
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //去掉dialog默认的title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //点击返回和外部是否可取消
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        // Inflated with no parent; the width is set on the window in onStart.
        View view = inflater.inflate(R.layout.dialog_update, null);
        initView(view);
        return view;
    }

    /**
     * 重写Start方法
     */
    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so it can be centered, given a transparent
        // ColorDrawable(0) background and stretched to MATCH_PARENT width here.
        Window window = getDialog().getWindow();
        //设置窗口显示在中间
        window.setGravity(Gravity.CENTER);
        //设置窗口背景是透明的
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度铺满屏幕
        window.setAttributes(lp);

    }

    /**
     * Returns this so the setter can be chained before the dialog is shown.
     */
    public VersionUpdateDialog setVersionUpdateEntity(VersionUpdateEntity versionUpdateEntity) {
        this.versionUpdateEntity = versionUpdateEntity;
        return this;
    }
}
