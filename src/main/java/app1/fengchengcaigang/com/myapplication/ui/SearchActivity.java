/*
 * Shows a search over steel listings with a keyword box, three filter pickers and a paged list.
 * Enter in the query box, a filter choice or a pull-to-refresh restarts at page 0. Load-more asks
 * for the next page, and a failed page steps the counter back. Every request sends the shared key,
 * nameValue, typeValue and makerValue fields. Results go into mData, which the adapter reads
 * directly. The filter choices come from getFilterData, which runs on each resume and again when a
 * filter is tapped before any lists have arrived.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app1.fengchengcaigang.com.adapter.SearchLeftResultAdapter;
import app1.fengchengcaigang.com.api.ServiceApi;
import app1.fengchengcaigang.com.bean.BaseBean;
import app1.fengchengcaigang.com.bean.FilterBean;
import app1.fengchengcaigang.com.bean.SearchResultBean;
import app1.fengchengcaigang.com.myapplication.BaseActivity;
import app1.fengchengcaigang.com.myapplication.R;
import app1.fengchengcaigang.com.utils.RxUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for keys, list taps, filter choices, refresh and load-more, so
 * all of these change one set of paging and filter fields.
 */
public class SearchActivity extends BaseActivity implements View.OnKeyListener, AdapterView.OnItemClickListener, FilterDialog.SelectedListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.swipyrefreshlayout)
    SmartRefreshLayout mSwipyRefreshLayout;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.ll_maker)
    LinearLayout llMaker;
    @BindView(R.id.maker)
    TextView mMaker;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.loading)
    ProgressBar progressBar;

    /**
     * Rows asked for per request; also the starting capacity of mData.
     */
    private final int pageSize = 30;
    /**
     * Zero-based; page 0 replaces the list and later pages are appended.
     */
    private int pageNumber = 0;
    /**
     * Start empty; all four values are sent as they are with every search.
     */
    private String key = "";
    private String nameValue = "";
    private String typeValue = "";
    private String makerValue = "";
    private List<SearchResultBean.SteelBean> mData = new ArrayList<SearchResultBean.SteelBean>(pageSize);
    private SearchLeftResultAdapter adapter;
    /**
     * Stay null until a filter request answers with code 200; setOnClick treats a null or empty
     * listName as not loaded yet.
     */
    private List<String> listName;
    private List<String> listType;
    private List<String> listMaker;
    private FilterDialog filterDialog;
    /**
     * Lets the progress bar appear only for the first search; later searches rely on the refresh
     * layout's own indicators.
     */
    private boolean firstInit = true;

    @Override
    public int initLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        query.setOnKeyListener(this);
        mSwipyRefreshLayout.setOnRefreshListener(this);
        mSwipyRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // The adapter is given mData itself, so goSearch changes that list in place and then calls
        // notifyDataSetChanged.
        adapter = new SearchLeftResultAdapter(this, mData);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        query.setFocusable(true);
        query.setFocusableInTouchMode(true);
        query.requestFocus();
        showKeyboard();
    }

    @OnClick({R.id.ll_name, R.id.ll_type, R.id.ll_maker, R.id.query})
    public void setOnClick(View view) {
        // Only listName is tested; until it is filled, a tap on any of the four views just
        // requests the filters and does nothing else.
        if (listName == null || listName.size() == 0) {
            getFilterData();
            return;
        }
        // A new dialog is made on every click, anchored at llName for all three filters. The flag
        // 0/1/2 comes back in onValueSelected to pick the filter.
        filterDialog = new FilterDialog(llName, this);
        filterDialog.setListener(this);
        switch (view.getId()) {
            case R.id.ll_name:
                hideKeyboard();
                filterDialog.showPopup(llName, listName, 0);
                break;
            case R.id.ll_type:
                hideKeyboard();
                filterDialog.showPopup(llName, listType, 1);
                break;
            case R.id.ll_maker:
                hideKeyboard();
                filterDialog.showPopup(llName, listMaker, 2);
                break;
            // Reached only once filter data is loaded; tapping the query box then just shows the
            // keyboard.
            case R.id.query:
                showKeyboard();
                break;
        }
    }

    // 软键盘监听回车键 1.无关键字搜索全部
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on ACTION_DOWN searches once per Enter press; returning true consumes it,
        // while other keys return false so the EditText still handles them.
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The text is not trimmed, so a lone space is searched as the key " ".
            if (query.getText().toString().length() <= 0) {
                key = "";
                hideKeyboard();
                pageNumber = 0;
                goSearch(0);
                return true;
            }
            key = query.getText().toString();
            pageNumber = 0;
            goSearch(0);
            hideKeyboard();
            return true;
        }
        return false;
    }

    /**
     * If nothing has focus, the keyboard is left as it is.
     */
    private void hideKeyboard() {
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    private void showKeyboard() {
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(focusedView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The parameter hides the field; the callbacks use this captured value, so each response knows
     * which page it asked for even if the field changed meanwhile.
     */
    private void goSearch(final int pageNumber) {
        if (firstInit) {
            firstInit = false;
            progressBar.setVisibility(View.VISIBLE);
        }
        ServiceApi.getSearch2(key, pageNumber, pageSize, nameValue, typeValue, makerValue).compose(RxUtil.<BaseBean<SearchResultBean>>mainSync())
                .subscribe(new Consumer<BaseBean<SearchResultBean>>() {
                    @Override
                    public void accept(BaseBean<SearchResultBean> searchResultBean) throws Exception {
                        if (searchResultBean.getCode() == 200) {
                            List<SearchResultBean.SteelBean> steel = searchResultBean.getBody().getSteel();
                            // Page 0 clears the list and shows the no-data label when empty; later
                            // pages only append, and an empty later page adds nothing and leaves
                            // the label unchanged.
                            if (pageNumber == 0) {
                                if (steel == null || steel.size() == 0) {
                                    mData.clear();
                                    tvNoData.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoData.setVisibility(View.GONE);
                                    mData.clear();
                                }
                            }
                            // Both indicators are stopped whichever gesture started the request.
                            mSwipyRefreshLayout.finishLoadMore();
                            mSwipyRefreshLayout.finishRefresh();
                            if (steel != null) {
                                mData.addAll(steel);
                            }
                            adapter.notifyDataSetChanged();
                            progressBar.setVisibility(View.GONE);
                        } else {
                            ToastUtils.showLong(searchResultBean.getMessage());
                            // Passes the page this request asked for, not the current field value.
                            failed(pageNumber);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showLong("请稍后重试");
                        failed(pageNumber);
                    }
                });
    }

    /**
     * A failed or refused page stops both indicators and the progress bar. A later page also steps
     * the page number back, so the next load-more asks for it again.
     */
    private void failed(int failedPage) {
        mSwipyRefreshLayout.finishLoadMore();
        mSwipyRefreshLayout.finishRefresh();
        progressBar.setVisibility(View.GONE);
        // Example: load-more moves the field from 2 to 3; if page 3 fails, the field goes back to
        // 2, so the next load-more asks for 3 again. If a refresh has reset the field to 0 in the
        // meantime, nothing changes.
        if (failedPage > 0 && pageNumber == failedPage) {
            pageNumber--;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Filters are fetched again every time the screen resumes, replacing the lists on success.
        getFilterData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mData directly, and classify is parsed with Integer.parseInt, which
        // throws NumberFormatException for non-numeric text.
        SearchResultBean.SteelBean steelBean = mData.get(position);
        String classify = steelBean.getClassify();
        String create_user = steelBean.getCreate_user();
        String company = steelBean.getCompany();

        Intent intent = new Intent(this,DetailActivity.class);
        intent.putExtra("classify_flag",Integer.parseInt(classify));
        intent.putExtra("create_user_flag",create_user);
        intent.putExtra("company_flag",company);
        startActivity(intent);
    }


    private void getFilterData() {
        ServiceApi.getFilter().compose(RxUtil.<BaseBean<FilterBean>>mainSync())
                .subscribe(new Consumer<BaseBean<FilterBean>>() {
                    @Override
                    public void accept(BaseBean<FilterBean> filterBean) throws Exception {
                        // Any other code, or an error, leaves the three lists as they were, with
                        // no message shown.
                        if (filterBean.getCode() == 200) {
                            listName = filterBean.getBody().getName();
                            listType = filterBean.getBody().getType();
                            listMaker = filterBean.getBody().getMaker();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void onValueSelected(int flag, String value, String id) {
        // The flag is the one setOnClick passed to showPopup; any other value changes no filter
        // but still runs a new search.
        switch (flag) {
            case 0:
                mName.setText(value);
                nameValue = value;
                break;
            case 1:
                mType.setText(value);
                typeValue = value;
                break;
            case 2:
                mMaker.setText(value);
                makerValue = value;
                break;
        }
        // Any filter choice restarts the list from page 0 with the updated filter fields.
        pageNumber = 0;
        goSearch(0);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resets the shared counter so a later load-more continues from page 1.
        pageNumber = 0;
        goSearch(pageNumber);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Incremented before the request; a failed page steps it back.
        pageNumber++;
        goSearch(pageNumber);
    }
}
