/*
 * Feeds a ListView one row per membership plan, showing the plan's name and its price between a
 * currency sign and a unit. A row is inflated and given a ViewHolder in its tag only when no
 * recycled row is offered; otherwise the holder already in the tag is reused.
 */
package app1.fengchengcaigang.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app1.fengchengcaigang.com.bean.BuyListBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fengchengcaigang.app1.R;

import java.util.List;

/**
 * Lists the membership plans, name and price a row.
 */
public class BuyListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Held by reference and never copied; it must not be null, because getCount reads its size.
     */
    private List<BuyListBean.BuysBean> buys;

    public BuyListAdapter(Context context, List<BuyListBean.BuysBean> buys) {
        inflater = LayoutInflater.from(context);
        this.buys = buys;
    }

    @Override
    public int getCount() {
        return buys.size();
    }

    @Override
    public Object getItem(int i) {
        return buys.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is the id, so ids follow the list order.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.item_buy_list, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        BuyListBean.BuysBean buy = buys.get(position);
        holder.name.setText(buy.getName());
        // A price of "99" shows as ￥99元.
        holder.price.setText("￥" + buy.getPrice() + "元");
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_price)
        TextView price;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
