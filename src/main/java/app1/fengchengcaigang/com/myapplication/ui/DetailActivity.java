/*
 * Shows a paged list of search results filtered by a classify value and a create-user value from
 * the launching intent, with the company name as the title. initView builds the list and adapter,
 * initData loads page 0, and onRefresh moves pageNumber before each further getData call: a top
 * pull restarts at 0, a bottom pull asks for the next page. getData appends each page to mData,
 * and the size of that page decides whether bottom pulls stay enabled.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app1.fengchengcaigang.com.adapter.SearchLeftResultAdapter;
import app1.fengchengcaigang.com.api.ServiceApi;
import app1.fengchengcaigang.com.bean.BaseBean;
import app1.fengchengcaigang.com.bean.SearchResultBean;
import app1.fengchengcaigang.com.myapplication.BaseActivity;
import app1.fengchengcaigang.com.myapplication.R;
import app1.fengchengcaigang.com.myapplication.SearchFragment;
import app1.fengchengcaigang.com.utils.RxUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {

    /**
     * Filters read from the intent in initView and passed to every search request; both keep these
     * defaults if reading the extras throws.
     */
    private int classifyValue = 0;
    private String createUserValue = "";
    public static final String CLASSIFY_FLAG = "classify_flag";
    public static final String CREATE_USER_FLAG = "create_user_flag";
    public static final String COMPANY_FLAG = "company_flag";

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.loading)
    ProgressBar loading;
    private List<SearchResultBean.SteelBean> mData;
    private SearchLeftResultAdapter adapter;
    /**
     * Zero-based page being requested. getData reads it, and a value of 0 also clears the list
     * before the new items are added.
     */
    private int pageNumber = 0;
    @BindView(R.id.title_context)
    TextView title;
    @BindView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyRefreshLayout;


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Any exception while reading the extras is printed and swallowed, so values assigned
        // before it stay and the rest keep their defaults.
        try {
            Intent intent = getIntent();
            classifyValue = intent.getIntExtra(CLASSIFY_FLAG, 0);
            createUserValue = intent.getStringExtra(CREATE_USER_FLAG);
            title.setText(intent.getStringExtra(COMPANY_FLAG));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter is built over mData, which getData later fills in place and then signals
        // with notifyDataSetChanged.
        mData = new ArrayList<>();
        mSwipyRefreshLayout.setOnRefreshListener(this);
        adapter = new SearchLeftResultAdapter(this, mData);
        listview.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The first load asks for page 0, since pageNumber starts at 0.
        getData();
    }

    private void getData() {
        loading.setVisibility(View.VISIBLE);
        // The three empty strings leave the other search filters blank, so only the page, classify
        // value and create-user value narrow the query.
        ServiceApi
                .getSearch(pageNumber, classifyValue, "", "", "", createUserValue)
                .compose(RxUtil.<BaseBean<SearchResultBean>>mainSync())
                .subscribe(new Consumer<BaseBean<SearchResultBean>>() {
                    @Override
                    public void accept(BaseBean<SearchResultBean> searchResultBeanBaseBean) throws Exception {
                        if (searchResultBeanBaseBean.getCode() == 200) {
                            List<SearchResultBean.SteelBean> steel = searchResultBeanBaseBean.getBody().getSteel();
                            mSwipyRefreshLayout.setRefreshing(false);
                            // Page 0 replaces the list and re-enables both pull directions. This
                            // must come before the short-page check, so a short first page still
                            // ends up top-only.
                            if (pageNumber == 0) {
                                mData.clear();
                                mSwipyRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                            }
                            // A missing or short page means there is nothing more to load, so
                            // bottom pulls are turned off. For example, if page 2 returns fewer
                            // items than SearchFragment.pageSize, the direction becomes TOP until
                            // a top pull reloads page 0.
                            if (steel == null || steel.size() < SearchFragment.pageSize) {
                                mSwipyRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                            }
                            if (steel != null) {
                                mData.addAll(steel);
                            }
                            adapter.notifyDataSetChanged();
                            loading.setVisibility(View.GONE);
                        } else {
                            // A non-200 code shows the server message and then takes the same path
                            // as a network error.
                            ToastUtils.showLong(searchResultBeanBaseBean.getMessage());
                            failed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showLong("请稍后重试");
                        failed();
                    }
                });
    }

    /**
     * A failed or refused page stops the indicator and the progress bar. A later page also steps
     * the page number back, so the next bottom pull asks for it again.
     */
    private void failed() {
        mSwipyRefreshLayout.setRefreshing(false);
        loading.setVisibility(View.GONE);
        if (pageNumber > 0) {
            pageNumber--;
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_detail;
    }

    @Override
    protected boolean registerEventBus() {
        return false;
    }

    @OnClick(R.id.top_img)
    public void setOnClick(View view) {
        finish();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Any direction other than TOP is treated as a bottom pull for the next page.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            pageNumber = 0;
        } else {
            pageNumber++;
        }
        getData();
    }
}
