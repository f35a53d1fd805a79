package app1.fengchengcaigang.com.adapter;

import android.content.Context;

import app1.fengchengcaigang.com.bean.SearchResultBean;

import com.fengchengcaigang.app1.R;

import java.util.List;

/**
 * Lists promotion steel listings: the same fields as the spot list, in the promotion row layout.
 */
public class SearchRightResultAdapter extends SearchLeftResultAdapter {

    public SearchRightResultAdapter(Context context, List<SearchResultBean.SteelBean> steelBeans) {
        super(context, steelBeans);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_search_promotion;
    }
}
