/*
 * Shows one TextView row per string, starting from an empty list that the list-taking
 * notifyDataSetChanged overload replaces wholesale. Rows are recycled through the holder cached in
 * each view's tag.
 */
package app1.fengchengcaigang.com.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fengchengcaigang.app1.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the values of one search filter, one a row.
 */
public class PopupAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Empty rather than null, so getCount returns 0 until values arrive.
     */
    private List<String> values = new ArrayList<>();

    public PopupAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Shows the given values instead of the current ones.
     */
    public void notifyDataSetChanged(List<String> values) {
        // Kept by reference, not copied; a null list would make the next getCount throw.
        this.values = values;
        // The inherited no-argument overload makes the list view read the count and the rows
        // again.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public Object getItem(int i) {
        return values.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row index serves as the id.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.item_popup, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        holder.value.setText(values.get(position));
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_value)
        TextView value;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
