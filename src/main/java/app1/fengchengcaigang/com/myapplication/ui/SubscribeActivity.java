/*
 * Fetches the membership plans from the server, shows them in a list and starts BuyActivity with
 * the chosen plan's id and price. initData fills buys and the adapter together, and onItemClick
 * reads buys by the tapped row, so the two must stay the same list. A sticky PaySuccessFinish
 * closes the screen after a payment.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app1.fengchengcaigang.com.adapter.BuyListAdapter;
import app1.fengchengcaigang.com.api.ServiceApi;
import app1.fengchengcaigang.com.bean.BaseBean;
import app1.fengchengcaigang.com.bean.BuyListBean;
import app1.fengchengcaigang.com.event.PaySuccessFinish;
import app1.fengchengcaigang.com.myapplication.BaseActivity;
import app1.fengchengcaigang.com.myapplication.R;
import app1.fengchengcaigang.com.utils.RxUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Lists the membership plans; tapping one opens BuyActivity to pay for it. A successful payment
 * closes this screen too.
 */
public class SubscribeActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.title_context)
    TextView centerTitle;
    @BindView(R.id.listview)
    ListView listView;

    /**
     * Null until the list request returns code 200. List rows exist only after that, so
     * onItemClick never sees it null.
     */
    private List<BuyListBean.BuysBean> buys;

    @Override
    public int initLayout() {
        return R.layout.activity_subscribe;
    }

    @Override
    protected boolean registerEventBus() {
        // True because this screen has an @Subscribe method, onEvent.
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        centerTitle.setText("选择套餐");
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The request runs on the io scheduler and the reply arrives on the main thread, where
        // listView may be touched. A reply other than 200 shows the server's message, and a
        // failure such as no network shows a short network-error toast. In both cases the list
        // stays empty.
        ServiceApi.getBuyList().compose(RxUtil.<BaseBean<BuyListBean>>mainSync())
                .subscribe(new Consumer<BaseBean<BuyListBean>>() {
                    @Override
                    public void accept(BaseBean<BuyListBean> bean) throws Exception {
                        if (bean.getCode() == 200) {
                            buys = bean.getBody().getBuys();
                            listView.setAdapter(new BuyListAdapter(SubscribeActivity.this, buys));
                        } else {
                            ToastUtils.showLong(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort("网络请求失败");
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes buys directly because the adapter was built from that same list.
        BuyListBean.BuysBean buy = buys.get(position);
        Intent intent = new Intent(this, BuyActivity.class);
        // The plan id travels under the key constant from BuyListActivity and the price under
        // "pay_price".
        intent.putExtra(BuyListActivity.VIP_SYS, buy.getId());
        intent.putExtra("pay_price", buy.getPrice());
        startActivity(intent);
    }

    /**
     * BuyActivity posts this sticky on a successful payment; it is removed here so it is handled
     * once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(PaySuccessFinish event) {
        // Without this removal the sticky event would stay posted, and a later sticky subscriber
        // for it would finish straight away.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @OnClick(R.id.top_img)
    public void setOnClick(View v) {
        finish();
    }
}
