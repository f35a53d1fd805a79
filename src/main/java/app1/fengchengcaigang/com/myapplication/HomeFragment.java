/*
 * Home screen that shows a paged list of demand entries under up to two image carousels. initData,
 * run from onActivityCreated, requests the banners and the first page. Each banner list that comes
 * back non-empty becomes a carousel added as a list header. Pull-to-refresh resets to page 1 and
 * replaces the list, while load-more advances currentPageNum and appends; both requests deliver on
 * the main thread through RxUtil.mainSync. On each resume the fragment reloads an empty list and
 * shows or hides two tip strips using text that MainActivity stores.
 */
package app1.fengchengcaigang.com.myapplication;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app1.fengchengcaigang.com.adapter.HomeDemandAdapter;
import app1.fengchengcaigang.com.api.ServiceApi;
import app1.fengchengcaigang.com.bean.BannerBean;
import app1.fengchengcaigang.com.bean.BaseBean;
import app1.fengchengcaigang.com.bean.DemandBean;
import app1.fengchengcaigang.com.myapplication.ui.SubscribeActivity;
import app1.fengchengcaigang.com.utils.CommonUtils;
import app1.fengchengcaigang.com.utils.RxUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zr.addressselector.util.ListUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 *
 * @Package: app1.fengchengcaigang.com.myapplication
 */

public class HomeFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.swipyrefreshlayout)
    SmartRefreshLayout mSwipyRefreshLayout;
    @BindView(R.id.rl_mask)
    RelativeLayout rlMask;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_mask)
    TextView tvMask;
    @BindView(R.id.rl_subscribe)
    RelativeLayout rlSubscribe;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    /**
     * Created in init, before any request is sent, so the response callbacks can always write to
     * it.
     */
    private HomeDemandAdapter demandAdapter;
    /**
     * 1-based page index shared by refreshDemand, onLoadMore and onRefresh. Page 1 replaces the
     * adapter contents; higher pages append to them.
     */
    private int currentPageNum = 1;

    public static Fragment getInstance() {
        return new HomeFragment();
    }

    @Override
    protected void init(View view) {
        demandAdapter = new HomeDemandAdapter(mActivity);
        listView.setAdapter(demandAdapter);
        mSwipyRefreshLayout.setOnRefreshListener(this);
        mSwipyRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshHeader();
        refreshDemand();
    }

    /**
     * 刷新头部信息
     */
    private void refreshHeader() {
        // Carousels are added only once: after a banner response has added a header, later
        // refreshes skip the request, so pull-to-refresh never stacks duplicate banners. If the
        // response carried no banners, no header is added and the next refresh tries again.
        if (listView.getHeaderViewsCount() != 0) {
            return;
        }
        ServiceApi.getBanner()
                .compose(RxUtil.mainSync())
                .subscribe(new Consumer<BaseBean<BannerBean>>() {
                    @Override
                    public void accept(BaseBean<BannerBean> bannerBeanBaseBean) throws Exception {
                        // A null response or body leaves the list without headers. banner1 is
                        // handled before banner2, so its carousel sits above.
                        if (bannerBeanBaseBean == null || bannerBeanBaseBean.getBody() == null) return;
                        if (!ListUtils.isEmpty(bannerBeanBaseBean.getBody().getBanner1())) {
                            createBanner(bannerBeanBaseBean.getBody().getBanner1(), 1);
                        }
                        if (!ListUtils.isEmpty(bannerBeanBaseBean.getBody().getBanner2())) {
                            createBanner(bannerBeanBaseBean.getBody().getBanner2(), 2);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Banner errors are ignored. With no header added, the next pull-to-refresh
                    // requests the banners again.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * 请求供需列表
     */
    public void refreshDemand() {
        // Fetches 10 entries of page currentPageNum; for example, after two load-more gestures it
        // asks for page 3.
        ServiceApi.getDemand(10, currentPageNum)
                .compose(RxUtil.mainSync())
                .subscribe(new Consumer<BaseBean<DemandBean>>() {
                    @Override
                    public void accept(BaseBean<DemandBean> demandBean) throws Exception {
                        if (demandBean != null && demandBean.getBody() != null) {
                            if (currentPageNum == 1) {
                                demandAdapter.setDemands(demandBean.getBody());
                            } else {
                                demandAdapter.addDemands(demandBean.getBody());
                            }
                        }
                        // Both indicators are stopped on every outcome, because this one method
                        // serves both refresh and load-more and either may be running.
                        mSwipyRefreshLayout.finishLoadMore();
                        mSwipyRefreshLayout.finishRefresh();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // For example, a failed load of page 3 leaves currentPageNum at 2, so the
                        // next load-more asks for page 3 again. Page 1 stays at 1.
                        if (currentPageNum > 1) {
                            currentPageNum--;
                        }
                        mSwipyRefreshLayout.finishLoadMore();
                        mSwipyRefreshLayout.finishRefresh();
                    }
                });

    }

    /**
     * Builds one carousel header from a banner list. bannerType only selects the padding: type 1
     * gets 10dp above and 6dp below, and type 2 the reverse, so two stacked carousels end up 12dp
     * apart.
     */
    private void createBanner(List<BannerBean.Banner1Bean> banner1, int bannerType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.home_banner, listView, false);
        Banner bannerView = view.findViewById(R.id.home_banner);
        bannerView.setBannerStyle(5);
        //设置指示器位置（当banner模式中有指示器时）
        bannerView.setIndicatorGravity(6);
        //设置图片加载器
        bannerView.setImageLoader(new GlideImageLoader());
        bannerView.setBannerTitles(formatTitle(banner1));
        //设置是否自动轮播（不设置则默认自动）
        bannerView.isAutoPlay(true);
        // The bean objects themselves are passed as images. GlideImageLoader casts each one back
        // to Banner1Bean to read its URL.
        bannerView.setImages(banner1);
        if (bannerType == 1) {
            bannerView.setPadding(0
                    , (int) CommonUtils.dp2px(mActivity, 10)
                    , 0
                    , (int) CommonUtils.dp2px(mActivity, 6));
        } else {
            bannerView.setPadding(0
                    , (int) CommonUtils.dp2px(mActivity, 6)
                    , 0
                    , (int) CommonUtils.dp2px(mActivity, 10));
        }
        //轮播
        bannerView.start();
        listView.addHeaderView(bannerView);
    }

    /**
     * Returns an empty list for null or empty input. Titles keep the same positions as their
     * images.
     */
    private List<String> formatTitle(List<BannerBean.Banner1Bean> banner1) {
        List<String> titles = new ArrayList<>();
        if (ListUtils.isEmpty(banner1)) return titles;
        for (int i = 0; i < banner1.size(); i++) {
            titles.add(banner1.get(i).getTitle());
        }
        return titles;
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page number is advanced before the response arrives; a failed request steps it back.
        currentPageNum++;
        refreshDemand();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Going back to page 1 makes the response replace the list instead of appending to it.
        currentPageNum = 1;
        refreshDemand();
        // Requests banners only if no header was added yet, as the guard in refreshHeader decides.
        refreshHeader();
    }


    /**
     * The mask and the subscribe strip both open the same subscription screen.
     */
    @OnClick({R.id.rl_mask, R.id.rl_subscribe})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_mask:
                startActivity(new Intent(mActivity, SubscribeActivity.class));
                break;
            case R.id.rl_subscribe:
                startActivity(new Intent(mActivity, SubscribeActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list on resume whenever the adapter holds no items, for example after the
        // first page failed. It reuses currentPageNum instead of resetting it.
        if (demandAdapter != null && demandAdapter.getCount() == 0) {
            refreshDemand();
        }
        // Runs on every resume, so the tip strips follow the latest text that MainActivity holds.
        checkLogin();
    }

    /**
     * Shows each strip only when MainActivity's matching text is non-empty: userInfoTips2 drives
     * the mask and userInfoTips drives the subscribe strip. MainActivity fills those fields from
     * an asynchronous request, so a strip appears only on a resume that comes after that response.
     * Under any other host activity nothing changes.
     */
    private void checkLogin() {
        if(getActivity() instanceof MainActivity){
            if(!TextUtils.isEmpty(((MainActivity) getActivity()).userInfoTips2)){
                rlMask.setVisibility(View.VISIBLE);
                tvMask.setText(((MainActivity) getActivity()).userInfoTips2);
            }else {
                rlMask.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(((MainActivity) getActivity()).userInfoTips)){
                rlSubscribe.setVisibility(View.VISIBLE);
                tvSubscribe.setText(((MainActivity) getActivity()).userInfoTips);
            }else {
                rlSubscribe.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Loads each carousel image with Glide. path is the element passed to setImages, so it must be
     * a Banner1Bean or the cast throws.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            BannerBean.Banner1Bean bean = (BannerBean.Banner1Bean) path;
            Glide.with(context).load(bean.getUrl()).listener(new RequestListener<Drawable>() {
                // Returning false in both callbacks lets Glide continue its normal handling, which
                // sets the image or the error state on the target.
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(imageView);
        }
    }
}
