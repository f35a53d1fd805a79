/*
 * Supplies demand rows to an AdapterView. setDemands replaces the backing list and addDemands
 * appends a further page to it, and each calls notifyDataSetChanged so the widget redraws. getView
 * reuses a row through the ViewHolder stored as the view's tag. It fills in company, content,
 * contact name and formatted creation time, and makes the name tappable to open a PhoneDialog for
 * that row's contact. The hosting AppCompatActivity provides both the inflater and the fragment
 * manager the dialog is shown through.
 */
package app1.fengchengcaigang.com.adapter;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app1.fengchengcaigang.com.bean.DemandBean;
import app1.fengchengcaigang.com.bean.LinkManBean;
import app1.fengchengcaigang.com.myapplication.ui.PhoneDialog;
import app1.fengchengcaigang.com.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fengchengcaigang.app1.R;
import com.zr.addressselector.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeDemandAdapter extends BaseAdapter {

    private AppCompatActivity mContext;
    private final LayoutInflater inflater;

    /**
     * Starts as an empty list, so getCount and addDemands work before any setDemands. setDemands
     * swaps in bean.list itself, and later addDemands appends into that same list.
     */
    private List<DemandBean.Demand> demands = new ArrayList<>();

    public HomeDemandAdapter(AppCompatActivity mContext) {
        inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    public void setDemands(DemandBean bean) {
        // A null bean or an empty page is ignored, so an empty result leaves the current rows on
        // screen instead of clearing them.
        if (bean == null || ListUtils.isEmpty(bean.list)) {
            return;
        }
        demands = bean.list;
        notifyDataSetChanged();
    }

    public void addDemands(DemandBean bean) {
        if (bean == null || ListUtils.isEmpty(bean.list)) {
            return;
        }
        demands.addAll(bean.list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ListUtils.isEmpty(demands) ? 0 : demands.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the Demand; code that needs the data must index into
        // the list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.item_home_adapter, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        DemandBean.Demand demand = demands.get(position);
        holder.company.setText(demand.company);
        holder.marker.setText(demand.content);
        holder.linkMan.setText(demand.name);
        holder.data.setText(CommonUtils.timeSplit(demand.create_time));
        // The listener captures position and reads demands when tapped, so it uses whatever list
        // is current at click time. A blank phone makes the tap do nothing.
        holder.linkMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(demands.get(position).phone)) {
                    return;
                }
                LinkManBean linkManBean = new LinkManBean();
                linkManBean.setName(demands.get(position).name);
                linkManBean.setPhone(demands.get(position).phone);
                ArrayList<LinkManBean> linkManBeans = new ArrayList<>();
                linkManBeans.add(linkManBean);
                // Wraps the single contact in a one-element list, which is the form
                // PhoneDialog.newInstance takes here; the fragment tag is empty.
                PhoneDialog.newInstance(linkManBeans).show(mContext.getSupportFragmentManager(), "");
            }
        });
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.marker)
        TextView marker;
        @BindView(R.id.linkMan)
        TextView linkMan;
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.data)
        TextView data;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
