/*
 * Launches the system package installer for the APK at the stored path, choosing the route by
 * Android version. install() is the entry point. On Android 8 and up, if the app may not yet
 * request installs, it only shows a dialog leading to the settings screen. Otherwise the file goes
 * out as a FileProvider content URI on Android 7 and up, or as a plain file URI below that.
 */
package com.welnonia.library_base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

public class APKInstallIUtils {
    private Activity mAct;
    private String mPath;
    /**
     * Request code sent with the settings intent, so the activity's onActivityResult can recognise
     * that screen's result.
     */
    private static int UNKNOWN_CODE = 2020;

    public APKInstallIUtils(Activity mAct, String mPath) {
        this.mAct = mAct;
        this.mPath = mPath;
    }

    public void install() {
        if (TextUtils.isEmpty(mPath)) {
            AToastHintUtils.INSTANCE.showToast("未找到文件");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startInstallO();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            startInstallN();
        } else {
            startInstall();
        }
    }

    private void startInstall() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Plain file URIs are used only below Android 7, where handing them to another app is
        // still permitted.
        intent.setDataAndType(Uri.parse("file://" + mPath), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mAct.startActivity(intent);
    }


    private void startInstallN() {
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(mAct, "com.aodaliyadaigou.pos.provider", new File(mPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without this grant, the installer cannot open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mAct.startActivity(intent);
    }

    private void startInstallO() {
        // When permission is missing, nothing in this class resumes the install after the user
        // returns from settings.
        if (mAct.getPackageManager().canRequestPackageInstalls()) {
            startInstallN();
        } else {
            // Ask the user to allow installs from unknown sources first
            new AlertDialog.Builder(mAct)
                    .setCancelable(false)
                    .setTitle("缺少权限")
                    .setPositiveButton("确认", (dialog, which) -> {
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                        mAct.startActivityForResult(intent, UNKNOWN_CODE);
                    })
                    .show();
        }
    }
}
