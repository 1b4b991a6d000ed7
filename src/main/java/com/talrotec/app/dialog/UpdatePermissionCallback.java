/*
 * Receives the result of the storage and install permission request made by VersionUpdateDialog.
 * When every requested permission is granted it checks that external storage is mounted and then
 * starts the dialog's APK download. When permissions are permanently denied it shows a two-button
 * prompt built with CommonDialog, whose right button gets a BoundClickListener holding this
 * callback, the prompt and the denied permissions. openPermissionSettings dismisses a prompt and
 * opens the system permission page for the given permissions.
 */
package com.talrotec.app.dialog;

import android.os.Environment;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.cy.dialog.BaseDialog;
import com.talrotec.app.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

class UpdatePermissionCallback implements OnPermissionCallback {
   final VersionUpdateDialog versionUpdateDialog;
   public UpdatePermissionCallback(VersionUpdateDialog session) {
      this.versionUpdateDialog = session;
   }

   public static void dismissDialog(BaseDialog baseDialog, View view) {
      dismissDialogAction(baseDialog, view);
   }
   private static void dismissDialogAction(BaseDialog baseDialog, View view) {
      baseDialog.dismiss();
   }

   /**
    * Static entry point to the private action, so a listener holding this callback can reach it.
    */
   public static void openPermissionSettings(UpdatePermissionCallback permissionCallback, BaseDialog baseDialog, List permissions, View view) {
      permissionCallback.openPermissionSettingsAction(baseDialog, permissions, view);
   }
   private void openPermissionSettingsAction(BaseDialog baseDialog, List permissions, View view) {
      // The prompt is dismissed before the settings page is opened from the update dialog's
      // activity.
      baseDialog.dismiss();
      XXPermissions.startPermissionActivity(this.versionUpdateDialog.getActivity(), permissions);
   }

   @Override
   public void onGranted(List<String> permissions, boolean all) {
      // all is false when only some permissions were granted; then nothing happens, so the
      // download starts only with every permission in hand.
      if (all) {
         String sdStatus = Environment.getExternalStorageState();
         // The APK is saved under Constant.SD_DIR, so an unmounted card gets a toast instead of a
         // download.
         if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.showShort("SD卡不可用，请插入SD卡");
         } else {
            VersionUpdateDialog.startDownloadApk(this.versionUpdateDialog);
         }
      }
   }

   @Override
   public void onDenied(List<String> permissions, boolean never) {
      // never is true when the user asked not to be prompted again, so only the settings page can
      // grant the permissions; an ordinary denial shows nothing.
      if (never) {
         BaseDialog baseDialog = new BaseDialog(this.versionUpdateDialog.getActivity());
         // Left button: cancel label with CommonDialogClickListener code 0; right button:
         // go-to-settings label with BoundClickListener; touch-outside cancelling is on.
         CommonDialog.getInstance().showNoTitle(this.versionUpdateDialog.getActivity(), baseDialog, this.versionUpdateDialog.getString(R.string.common_permission_manual_fail_hint), this.versionUpdateDialog.getString(R.string.app_cancel), this.versionUpdateDialog.getString(R.string.common_permission_goto_setting_page), new CommonDialogClickListener(baseDialog, 0), new BoundClickListener(this, baseDialog, permissions, 0), true);
      }
   }
}
