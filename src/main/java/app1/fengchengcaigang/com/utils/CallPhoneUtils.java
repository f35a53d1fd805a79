/*
 * Asks the user to confirm a phone number, then opens the dialler with that number filled in. show
 * does both steps, and the context and number are fixed at construction.
 */
package app1.fengchengcaigang.com.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Asks whether to call a number and, on yes, opens the dialler with it.
 */
public class CallPhoneUtils {

    private final Context context;
    private final String phone;

    /**
     * context must be able to show a dialog, such as an activity.
     */
    public CallPhoneUtils(Context context, String phone) {
        this.context = context;
        this.phone = phone;
    }

    /**
     * An empty number gets a toast instead of the question.
     */
    public void show() {
        if (android.text.TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("没有电话号码");
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("拨打电话")
                .setMessage("是否拨打 " + phone + "？")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only fills the number into the dialler and the user still
                        // places the call there, so no call permission is needed.
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .show();
    }
}
