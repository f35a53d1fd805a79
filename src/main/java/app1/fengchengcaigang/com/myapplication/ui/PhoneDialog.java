/*
 * Passes the contact list through the fragment arguments, which are kept when the fragment is
 * recreated, then shows an AlertDialog with one name-and-phone row per contact. A tap sends the
 * chosen number to the dialler with ACTION_DIAL, which fills in the dial pad without placing the
 * call.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import app1.fengchengcaigang.com.bean.LinkManBean;

import java.util.ArrayList;

/**
 * Lists contacts by name and phone; tapping one opens the dialler with that number.
 */
public class PhoneDialog extends DialogFragment {

    private static final String LINK_MANS = "link_mans";

    public static PhoneDialog newInstance(ArrayList<LinkManBean> linkManBeans) {
        PhoneDialog dialog = new PhoneDialog();
        Bundle args = new Bundle();
        // putSerializable needs ArrayList and LinkManBean to be Serializable so that the Bundle
        // can be saved.
        args.putSerializable(LINK_MANS, linkManBeans);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ArrayList<LinkManBean> linkManBeans = (ArrayList<LinkManBean>) getArguments().getSerializable(LINK_MANS);
        // An empty list gives a titled dialog with no rows.
        String[] items = new String[linkManBeans.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = linkManBeans.get(i).getName() + "  " + linkManBeans.get(i).getPhone();
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("联系电话")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped row, equal to the list index because
                        // items were built in order.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + linkManBeans.get(which).getPhone())));
                    }
                })
                .create();
    }
}
