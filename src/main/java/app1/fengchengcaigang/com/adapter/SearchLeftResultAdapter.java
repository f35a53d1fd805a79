/*
 * Turns a list of steel listings into ListView rows of five text fields. The row layout comes from
 * getLayoutId, so SearchRightResultAdapter swaps in its own layout while reusing the holder and
 * the filling code here. Recycled rows keep their holder in the view tag, so view lookups run once
 * per inflated row.
 */
package app1.fengchengcaigang.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app1.fengchengcaigang.com.bean.SearchResultBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fengchengcaigang.app1.R;

import java.util.List;

/**
 * Lists spot steel listings: name, type, maker, price and company a row. The list is held by
 * reference, so the caller's changes show after notifyDataSetChanged.
 */
public class SearchLeftResultAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Must not be null, since getCount reads its size.
     */
    private List<SearchResultBean.SteelBean> steelBeans;

    public SearchLeftResultAdapter(Context context, List<SearchResultBean.SteelBean> steelBeans) {
        inflater = LayoutInflater.from(context);
        this.steelBeans = steelBeans;
    }

    /**
     * The row layout; it must hold the ids the ViewHolder binds.
     */
    protected int getLayoutId() {
        return R.layout.item_search_result;
    }

    @Override
    public int getCount() {
        return steelBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return steelBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is the id, so an item's id changes when earlier items are inserted or
        // removed.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            // With the constant layouts returned here, every recycled row carries a ViewHolder in
            // its tag.
            view = inflater.inflate(getLayoutId(), viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        SearchResultBean.SteelBean steel = steelBeans.get(position);
        holder.name.setText(steel.getName());
        holder.type.setText(steel.getType());
        holder.maker.setText(steel.getMaker());
        // The price string is set as sent, without the currency sign that the plan list adds.
        holder.price.setText(steel.getPrice());
        holder.company.setText(steel.getCompany());
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_type)
        TextView type;
        @BindView(R.id.tv_maker)
        TextView maker;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_company)
        TextView company;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
