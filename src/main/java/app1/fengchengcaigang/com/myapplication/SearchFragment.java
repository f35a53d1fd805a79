/*
 * Shows paged search results in one ListView with two tabs, each owning a list and adapter that
 * are swapped in on tab click; classifyValue (0 left, 1 right) picks the tab and is sent with
 * every search. The name, type and maker filters chosen in FilterDialog are kept in fields and
 * passed to each getSearch call, and their choices come from getFilter, fetched again on every
 * resume. Refresh, a tab switch or a new filter reset pageNumber to 0, load-more raises it, and
 * failed steps it back. A row click opens DetailActivity with three values read from that row.
 */
package app1.fengchengcaigang.com.myapplication;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app1.fengchengcaigang.com.adapter.SearchLeftResultAdapter;
import app1.fengchengcaigang.com.adapter.SearchRightResultAdapter;
import app1.fengchengcaigang.com.api.ServiceApi;
import app1.fengchengcaigang.com.bean.BaseBean;
import app1.fengchengcaigang.com.bean.FilterBean;
import app1.fengchengcaigang.com.bean.SearchResultBean;
import app1.fengchengcaigang.com.myapplication.ui.DetailActivity;
import app1.fengchengcaigang.com.myapplication.ui.FilterDialog;
import app1.fengchengcaigang.com.myapplication.ui.SearchActivity;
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

public class SearchFragment extends BaseFragment implements FilterDialog.SelectedListener, AdapterView.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "SearchFragment";
    private List<SearchResultBean.SteelBean> mLeftData;
    private List<SearchResultBean.SteelBean> mRightData;
    public static final int pageSize = 30;
    /**
     * Page index for load-more: set to 0 on refresh, tab switch and filter choice, raised by
     * onLoadMore and lowered by failed when that page does not arrive.
     */
    private int pageNumber = 0;
    /**
     * 0 selects the left list and adapter, any other value the right; goSearch and onItemClick
     * both branch on it.
     */
    private int classifyValue = 0;
    /**
     * Empty until a value is picked in the filter dialog, and cleared again on every tab switch.
     */
    private String nameValue = "";
    private String typeValue = "";
    private String makerValue = "";
    private int selectedColor, noColor;

    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.swipyrefreshlayout)
    SmartRefreshLayout mSwipyRefreshLayout;
    private SearchLeftResultAdapter leftAdapter;
    private SearchRightResultAdapter rightAdapter;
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
    @BindView(R.id.tv_now_search)
    TextView tvNowSearch;
    @BindView(R.id.left_marker)
    View leftMarker;
    @BindView(R.id.tv_promotion_search)
    TextView tvPromotionSearch;
    @BindView(R.id.right_marker)
    View rightMarker;
    @BindView(R.id.ll_filter)
    View llFilter;
    @BindView(R.id.loading)
    ProgressBar progressBar;
    /**
     * Null until getFilterData first gets code 200; setOnClick checks only listName to decide
     * whether the choices are loaded.
     */
    private List<String> listName;
    private List<String> listMaker;
    private List<String> listType;
    private FilterDialog filterDialog;
    /**
     * Each flag lets the centred progress bar appear only on the first search of its tab; later
     * searches rely on the refresh layout's own indicators.
     */
    private boolean leftFirstInit = true;
    private boolean rightFirstInit = true;

    public static SearchFragment getInstance() {
        return new SearchFragment();
    }

    /**
     * The first request is page 0 of the left tab, since classifyValue starts at 0; it needs the
     * lists and adapters that init creates.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        goSearch(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Filter choices are fetched on every resume, so a failed fetch is retried the next time
        // the fragment is shown.
        getFilterData();
    }

    private void getFilterData() {
        // On code 200 the three choice lists are replaced; on any other code they keep their old
        // values. Success and error both stop the refresh indicators and show the list.
        ServiceApi.getFilter().compose(RxUtil.mainSync()).subscribe(new Consumer<BaseBean<FilterBean>>() {
            @Override
            public void accept(BaseBean<FilterBean> bean) throws Exception {
                if (bean.getCode() == 200) {
                    listName = bean.getBody().getName();
                    listType = bean.getBody().getType();
                    listMaker = bean.getBody().getMaker();
                }
                mSwipyRefreshLayout.finishLoadMore();
                mSwipyRefreshLayout.finishRefresh();
                progressBar.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mSwipyRefreshLayout.finishLoadMore();
                mSwipyRefreshLayout.finishRefresh();
                progressBar.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void init(View view) {
        //左右 数据源
        mLeftData = new ArrayList<SearchResultBean.SteelBean>();
        mRightData = new ArrayList<SearchResultBean.SteelBean>();
        mSwipyRefreshLayout.setOnRefreshListener(this);
        mSwipyRefreshLayout.setOnLoadMoreListener(this);
        // The adapters wrap the two lists themselves, so goSearch changes the lists in place and
        // then only calls notifyDataSetChanged.
        leftAdapter = new SearchLeftResultAdapter(mActivity, mLeftData);
        rightAdapter = new SearchRightResultAdapter(mActivity, mRightData);
        // The left adapter goes in first, matching the starting classifyValue of 0.
        listView.setAdapter(leftAdapter);
        listView.setOnItemClickListener(this);
        selectedColor = Color.parseColor("#ff3e1e");
        noColor = Color.parseColor("#262626");
    }

    @OnClick(R.id.query)
    public void setClick(View view) {
        if (view.getId() == R.id.query) {
            startActivity(new Intent(mActivity, SearchActivity.class));
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        View v = mActivity.getCurrentFocus();
        // With no focused view there is no window token, so the keyboard is left as it is.
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     */
    private void showKeyboard() {
        View v = mActivity.getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    /**
     * The tab is taken when the request is sent, so a reply that arrives after a tab switch still
     * lands in its own tab. The captured pageNumber parameter, not the field, decides whether the
     * list is cleared.
     */
    private void goSearch(final int pageNumber) {
        // The progress bar is shown before the request and hidden only when a page arrives or
        // failed runs.
        if (classifyValue == 0) {
            if (leftFirstInit) {
                progressBar.setVisibility(View.VISIBLE);
                leftFirstInit = false;
            }
        } else {
            if (rightFirstInit) {
                progressBar.setVisibility(View.VISIBLE);
                rightFirstInit = false;
            }
        }

        final int classify = classifyValue;
        ServiceApi.getSearch(pageNumber, classifyValue, nameValue, typeValue, makerValue, "")
                .compose(RxUtil.<BaseBean<SearchResultBean>>mainSync())
                .subscribe(new Consumer<BaseBean<SearchResultBean>>() {
                    @Override
                    public void accept(BaseBean<SearchResultBean> bean) throws Exception {
                        if (bean.getCode() == 200) {
                            List<SearchResultBean.SteelBean> steel = bean.getBody().getSteel();
                            mSwipyRefreshLayout.finishRefresh();
                            mSwipyRefreshLayout.finishLoadMore();
                            // Page 0 replaces the tab's rows, any later page appends. For example,
                            // load-more from page 0 sets pageNumber to 1 and the reply is added
                            // after the rows already shown.
                            if (pageNumber == 0) {
                                if (classify == 0) {
                                    mLeftData.clear();
                                } else {
                                    mRightData.clear();
                                }
                            }
                            if (classify == 0) {
                                mLeftData.addAll(steel);
                                leftAdapter.notifyDataSetChanged();
                            } else {
                                mRightData.addAll(steel);
                                rightAdapter.notifyDataSetChanged();
                            }
                            progressBar.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showLong(bean.getMessage());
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
        // Example: a load-more for page 2 fails while pageNumber is still 2, so it drops to 1 and
        // the next load-more asks for 2 again. If a refresh has set pageNumber to 0 in the
        // meantime, the values differ and nothing changes.
        if (failedPage > 0 && pageNumber == failedPage) {
            pageNumber--;
        }
    }

    @OnClick({R.id.ll_name, R.id.ll_type, R.id.ll_maker, R.id.left_tab, R.id.right_tab})
    public void setOnClick(View view) {
        // Until the choices are loaded, every click routed here, tab clicks included, only starts
        // a new fetch and does nothing else.
        if (listName == null || listName.size() == 0) {
            getFilterData();
            return;
        }
        // A new dialog is built on each click and always anchored to llName; the third showPopup
        // argument (0, 1 or 2) is the type later passed back to onValueSelected.
        filterDialog = new FilterDialog(llName, mActivity);
        filterDialog.setListener(this);
        switch (view.getId()) {
            case R.id.ll_name:
                filterDialog.showPopup(llName, listName, 0);
                break;

            case R.id.ll_type:
                filterDialog.showPopup(llName, listType, 1);
                break;

            case R.id.ll_maker:
                filterDialog.showPopup(llName, listMaker, 2);
                break;
            // Switching tabs highlights the left title, clears all three filters and swaps the
            // adapter before searching, so the page 0 reply fills the list now on screen.
            case R.id.left_tab:
                tvNowSearch.setTextColor(selectedColor);
                tvNowSearch.setTextSize(16);
                leftMarker.setVisibility(View.VISIBLE);
                tvPromotionSearch.setTextSize(14);
                tvPromotionSearch.setTextColor(noColor);
                rightMarker.setVisibility(View.INVISIBLE);
                nameValue = "";
                typeValue = "";
                makerValue = "";
                classifyValue = 0;
                pageNumber = 0;
                listView.setAdapter(leftAdapter);
                goSearch(0);
                llFilter.setVisibility(View.GONE);
                break;
            // Mirror of the left tab: classifyValue becomes 1, so goSearch and onItemClick use
            // mRightData and rightAdapter.
            case R.id.right_tab:
                tvPromotionSearch.setTextColor(selectedColor);
                tvPromotionSearch.setTextSize(16);
                rightMarker.setVisibility(View.VISIBLE);
                tvNowSearch.setTextSize(14);
                tvNowSearch.setTextColor(noColor);
                leftMarker.setVisibility(View.INVISIBLE);
                nameValue = "";
                typeValue = "";
                makerValue = "";
                classifyValue = 1;
                pageNumber = 0;
                listView.setAdapter(rightAdapter);
                goSearch(0);
                llFilter.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onValueSelected(int type, String value, String extra) {
        switch (type) {
            case 0:
                mName.setText(value);
                this.nameValue = value;
                break;

            case 1:
                mType.setText(value);
                this.typeValue = value;
                break;

            case 2:
                mMaker.setText(value);
                this.makerValue = value;
                break;
        }
        pageNumber = 0;
        goSearch(0);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String classify_flag;
        String create_user_flag;
        String company_flag;
        if (classifyValue == 0) {
            classify_flag = mLeftData.get(i).getClassify();
            create_user_flag = mLeftData.get(i).getCreate_user();
            company_flag = mLeftData.get(i).getCompany();
        } else {
            classify_flag = mRightData.get(i).getClassify();
            create_user_flag = mRightData.get(i).getCreate_user();
            company_flag = mRightData.get(i).getCompany();
        }
        Intent intent = new Intent(mActivity, DetailActivity.class);
        intent.putExtra("classify_flag", Integer.parseInt(classify_flag));
        intent.putExtra("create_user_flag", create_user_flag);
        intent.putExtra("company_flag", company_flag);
        mActivity.startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always reloads page 0 of the current tab with the current filters.
        pageNumber = 0;
        goSearch(pageNumber);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is raised before the request; if that page fails, failed lowers it
        // again.
        pageNumber++;
        goSearch(pageNumber);
    }
}
