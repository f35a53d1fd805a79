/*
 * Asks whether to share the app. The share button starts NativeShare from the given activity, and
 * cancel just closes the dialog.
 */
package app1.fengchengcaigang.com.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import app1.fengchengcaigang.com.myapplication.ui.NativeShare;

/**
 * Offers to share the app; yes opens the share screen.
 */
public class ShareDialog {

    /**
     * One shared instance. It holds no state, and the activity is passed to each show call rather
     * than kept.
     */
    private static final ShareDialog INSTANCE = new ShareDialog();

    public static ShareDialog getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the dialog over the given activity.
     */
    public void show(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("分享")
                .setMessage("把应用分享给好友？")
                .setPositiveButton("分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Started from the same activity the dialog sits on, so no new-task flag
                        // is needed.
                        activity.startActivity(new Intent(activity, NativeShare.class));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
