/*
 * Lazily created singleton that fills a BaseDialog supplied by the caller with one of two prompt
 * layouts and shows it centered, full width and dimmed by half. dialog_base1 carries a title,
 * message and one button, and dialog_base2 adds a left and a right button. Most show overloads
 * fill in the default title, confirm and cancel strings from resources and pass everything to one
 * of two full-argument methods, while the showNoTitle methods hide or never touch the title. Each
 * method that builds a dialog does nothing if the activity is finishing or that BaseDialog is
 * already showing, so repeated calls with the same dialog do not stack. The static helpers at the
 * end dismiss a given dialog.
 */
package com.talrotec.app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cy.dialog.BaseDialog;
import com.talrotec.app.R;

/***
 * 公共提示弹框
 */
public class CommonDialog {
    /**
     * 公共dialog提示框
     */
    private static volatile CommonDialog mInstance = null;

    private CommonDialog() {
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second null check inside the lock stops two threads that both passed the
     * first check from each creating one.
     */
    public static CommonDialog getInstance() {
        if (mInstance == null) {
            synchronized (CommonDialog.class) {
                if (mInstance == null) {
                    mInstance = new CommonDialog();
                }
            }
        }
        return mInstance;
    }

    /**
     * Single-button prompt without a title; touch-outside cancelling is always on here.
     */
    public void showNoTitle(Activity activity, BaseDialog baseDialog, String contentStr, String submitStr, View.OnClickListener submitListener) {
        if (!activity.isFinishing() && !baseDialog.isShowing()) {
            // The layout is set before the findViewById calls below, which look up views in it; -1
            // and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            baseDialog.contentView(R.layout.dialog_base1)
                    .layoutParams(new ViewGroup.LayoutParams(-1, -2))
                    .animType(BaseDialog.AnimInType.CENTER).canceledOnTouchOutside(true).gravity(Gravity.CENTER)
                    .dimAmount(0.5f)
                    .show();
            TextView tv_title = baseDialog.findViewById(R.id.prompt_tv_title);
            // GONE rather than empty text, so the title takes no space above the message.
            tv_title.setVisibility(View.GONE);
            TextView tv_cotent = baseDialog.findViewById(R.id.prompt_tv_content);
            tv_cotent.setText(contentStr);
            TextView btn_text = baseDialog.findViewById(R.id.prompt_btn_text);
            btn_text.setText(submitStr);
            btn_text.setOnClickListener(submitListener);
        }
    }

    /**
     * Supplies the default prompt title and confirm label while keeping the caller's listener.
     */
    public void show(Activity activity, BaseDialog baseDialog, String contentStr, View.OnClickListener submitListener) {
        String title = activity.getResources().getString(R.string.app_prompt);
        String submit = activity.getResources().getString(R.string.app_confirm);
        show(activity, baseDialog, title, contentStr, submit, submitListener);
    }

    /**
     * With no listener given, the button gets CommonDialogClickListener with code 2; the overload
     * taking a custom label uses code 1 instead.
     */
    public void show(Activity activity, BaseDialog baseDialog, String contentStr) {
        String title = activity.getResources().getString(R.string.app_prompt);
        String submit = activity.getResources().getString(R.string.app_confirm);
        show(activity, baseDialog, title, contentStr, submit, new CommonDialogClickListener(baseDialog, 2));
    }

    public void show(Activity activity, BaseDialog baseDialog, String contentStr, String submitStr) {
        String title = activity.getResources().getString(R.string.app_prompt);
        show(activity, baseDialog, title, contentStr, submitStr, new CommonDialogClickListener(baseDialog, 1));
    }

    public void show(Activity activity, BaseDialog baseDialog, String contentStr, String submitStr, View.OnClickListener submitListener) {
        String title = activity.getResources().getString(R.string.app_prompt);
        show(activity, baseDialog, title, contentStr, submitStr, submitListener);
    }

    /**
     * Passes true, so this form always allows cancelling by touching outside.
     */
    public void show(Activity activity, BaseDialog baseDialog, String title, String contentStr, String submitStr, View.OnClickListener submitListener) {
        show(activity, baseDialog, title, contentStr, submitStr, submitListener, true);
    }

    /**
     * Full single-button form that the other single-button show overloads end in; isCancel is
     * passed only to canceledOnTouchOutside.
     */
    public void show(Activity activity, BaseDialog baseDialog, String title, String contentStr, String submitStr, View.OnClickListener submitListener, boolean isCancel) {
        if (!activity.isFinishing() && !baseDialog.isShowing()) {
            baseDialog.contentView(R.layout.dialog_base1)
                    .layoutParams(new ViewGroup.LayoutParams(-1, -2))
                    .animType(BaseDialog.AnimInType.CENTER).canceledOnTouchOutside(isCancel).gravity(Gravity.CENTER)
                    .dimAmount(0.5f)
                    .show();
            TextView tv_title = baseDialog.findViewById(R.id.prompt_tv_title);
            tv_title.setText(title);
            TextView tv_cotent = baseDialog.findViewById(R.id.prompt_tv_content);
            tv_cotent.setText(contentStr);
            TextView btn_text = baseDialog.findViewById(R.id.prompt_btn_text);
            btn_text.setText(submitStr);
            btn_text.setOnClickListener(submitListener);
        }
    }

    /**
     * 带标题双按钮
     */
    public void show(Activity activity, BaseDialog baseDialog, String contentStr, View.OnClickListener cancelListener, View.OnClickListener submitListener) {
        // Two-button form taking all three labels from resources: prompt title, cancel and
        // confirm.
        String title = activity.getResources().getString(R.string.app_prompt);
        String cancel = activity.getResources().getString(R.string.app_cancel);
        String submit = activity.getResources().getString(R.string.app_confirm);
        show(activity, baseDialog, title, contentStr, cancel, submit, cancelListener, submitListener, true);
    }

    /**
     * 带标题双按钮
     */
    public void show(Activity activity, BaseDialog baseDialog, String title, String contentStr, View.OnClickListener cancelListener, View.OnClickListener submitListener) {
        // Same as the overload above but with a caller-supplied title.
        String cancel = activity.getResources().getString(R.string.app_cancel);
        String submit = activity.getResources().getString(R.string.app_confirm);
        show(activity, baseDialog, title, contentStr, cancel, submit, cancelListener, submitListener, true);
    }

    /**
     * 不带标题双按钮
     */
    public void showNoTitle(Activity activity, BaseDialog baseDialog, String contentStr, String cancelBtn, String submitBtn, View.OnClickListener cancelListener, View.OnClickListener submitListener, boolean isCancel) {
        // Uses dialog_base2 but never looks up its title view, so the title is left as the layout
        // defines it.
        if (!activity.isFinishing() && !baseDialog.isShowing()) {
            baseDialog.contentView(R.layout.dialog_base2)
                    .layoutParams(new ViewGroup.LayoutParams(-1, -2))
                    .animType(BaseDialog.AnimInType.CENTER).canceledOnTouchOutside(isCancel).gravity(Gravity.CENTER)
                    .dimAmount(0.5f)
                    .show();
            TextView tv_cotent = baseDialog.findViewById(R.id.prompt_tv_content);
            tv_cotent.setText(contentStr);
            // The left view takes the cancel label and listener, the right view the submit ones.
            TextView btn_cannel = baseDialog.findViewById(R.id.prompt_tv_leftbtn);
            btn_cannel.setText(cancelBtn);
            TextView btn_submit = baseDialog.findViewById(R.id.prompt_tv_rigftbtn);
            btn_submit.setText(submitBtn);
            btn_cannel.setOnClickListener(cancelListener);
            btn_submit.setOnClickListener(submitListener);
        }
    }

    /**
     * 带标题双按钮
     */
    public void show(Activity activity, BaseDialog baseDialog, String contentStr, String cancelBtn, String submitBtn, View.OnClickListener cancelListener, View.OnClickListener submitListener) {
        // Default title with caller-supplied button labels; outside-touch cancelling stays on.
        String title = activity.getResources().getString(R.string.app_prompt);
        show(activity, baseDialog, title, contentStr, cancelBtn, submitBtn, cancelListener, submitListener, true);
    }

    /**
     * 带标题双按钮
     */
    public void show(Activity activity, BaseDialog baseDialog, String title, String contentStr, String cancelBtn, String submitBtn, View.OnClickListener cancelListener, View.OnClickListener submitListener, boolean isCancel) {
        // Full two-button form that every titled two-button overload ends in.
        if (!activity.isFinishing() && !baseDialog.isShowing()) {
            baseDialog.contentView(R.layout.dialog_base2)
                    .layoutParams(new ViewGroup.LayoutParams(-1, -2))
                    .animType(BaseDialog.AnimInType.CENTER).canceledOnTouchOutside(isCancel).gravity(Gravity.CENTER)
                    .dimAmount(0.5f)
                    .show();
            TextView tv_title = baseDialog.findViewById(R.id.prompt_tv_title);
            // Made visible explicitly instead of relying on the layout's default.
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
            TextView tv_cotent = baseDialog.findViewById(R.id.prompt_tv_content);
            tv_cotent.setText(contentStr);
            TextView btn_cannel = baseDialog.findViewById(R.id.prompt_tv_leftbtn);
            btn_cannel.setText(cancelBtn);
            TextView btn_submit = baseDialog.findViewById(R.id.prompt_tv_rigftbtn);
            btn_submit.setText(submitBtn);
            btn_cannel.setOnClickListener(cancelListener);
            btn_submit.setOnClickListener(submitListener);
        }
    }

    /**
     * Both dismiss helpers only call dismiss on the given dialog; the view parameter lets them be
     * invoked directly from a click callback.
     */
    public static void dismissDialog(BaseDialog baseDialog, View view) {
        dismissDialogAction(baseDialog, view);
    }

    private static void dismissDialogAction(BaseDialog baseDialog, View view) {
        baseDialog.dismiss();
    }
    public static void dismissDialogOnClick(BaseDialog baseDialog, View view) {
        dismissDialogOnClickAction(baseDialog, view);
    }
    private static void dismissDialogOnClickAction(BaseDialog baseDialog, View view) {
        baseDialog.dismiss();
    }
}
