/*
 * Drops a full-width list of strings below an anchor view and reports the tapped string to a
 * listener. The constructor sizes the window once from the anchor passed to it. showPopup then
 * either opens the popup with a new list and a caller-chosen type, or closes it if it is already
 * showing. A tap on an item reports the type and the string, then dismisses; the cancel view only
 * dismisses.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import app1.fengchengcaigang.com.adapter.PopupAdapter;
import app1.fengchengcaigang.com.myapplication.R;

import java.util.List;

/**
 * @name 搜索的筛选弹出框
 * @describe ListView
 */

public class FilterDialog extends PopupWindow implements AdapterView.OnItemClickListener, View.OnClickListener {

    private View cancel;
    private ListView mListView;
    private PopupAdapter adapter;
    private static final String TAG = "FilterDialog";
    /**
     * Type given to showPopup and echoed unchanged to the listener with the selection.
     */
    private int mResultType;
    private SelectedListener listener;
    private List<String> mData;

    public FilterDialog(View parent, Activity activity) {
        super();
        adapter = new PopupAdapter(activity);
        View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.filter_layout, null);
        mListView = view.findViewById(R.id.listview);
        cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);

        // Fill the screen below the anchor view
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // Height is the space left under the anchor. On a 1920-pixel-high screen with the anchor's
        // top at 200 and a height of 100, the popup is 1920 - 200 - 100 = 1620 pixels tall.
        int dialogHeight = activity.getWindowManager().getDefaultDisplay().getHeight() - location[1] - parent.getHeight();
        int dialogWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(view);
        setWidth(dialogWidth);
        setHeight(dialogHeight);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(false);
        update();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            String s = mData.get(position);
            // The chosen string is passed as both the id and the name.
            listener.onValueSelected(mResultType, s, s);
        }
        dismiss();
    }

    public void showPopup(View parent, List<String> data, int type) {
        // Calling this while the popup is showing acts as a toggle and closes it without using the
        // new data.
        if (!this.isShowing()) {
            this.mResultType = type;
            this.mData = data;
            showAsDropDown(parent);
            adapter.notifyDataSetChanged(data);
        } else {
            dismiss();
        }
    }

    public void setListener(SelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public interface SelectedListener {
        void onValueSelected(int type, String id, String name);
    }
}
