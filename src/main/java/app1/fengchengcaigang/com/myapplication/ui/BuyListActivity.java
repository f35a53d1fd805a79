/*
 * Shows the membership subscription screen. initData issues two independent requests: one for the
 * purchasable plans, shown in a ListView through BuyListAdapter, and one for the user's profile,
 * which fills the avatar, the expiry text and the vip type. Each reply is applied only when its
 * code is 200. Tapping the renewal text opens SubscribeActivity, and the top image closes the
 * screen.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app1.fengchengcaigang.com.adapter.BuyListAdapter;
import app1.fengchengcaigang.com.api.ServiceApi;
import app1.fengchengcaigang.com.bean.BaseBean;
import app1.fengchengcaigang.com.bean.BuyListBean;
import app1.fengchengcaigang.com.bean.GetInfo;
import app1.fengchengcaigang.com.myapplication.BaseActivity;
import app1.fengchengcaigang.com.myapplication.R;
import app1.fengchengcaigang.com.utils.ImageUtil;
import app1.fengchengcaigang.com.utils.RxUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

public class BuyListActivity extends BaseActivity {
    @BindView(R.id.title_context)
    TextView centerTitle;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.header_img)
    ImageView imHeader;
    @BindView(R.id.vip_img)
    ImageView imVip;
    @BindView(R.id.expiry_tv)
    TextView tvExpiry;
    @BindView(R.id.vip_type_tv)
    TextView tvVipType;

    private BuyListAdapter adapter;
    /**
     * The same key that BuyActivity reads its vip id extra from.
     */
    public static final String VIP_SYS="vipid";
    @Override
    public int initLayout() {
        return R.layout.activity_buy_list;
    }

    @Override
    protected boolean registerEventBus() {
        // Returns false; this class declares no subscriber methods.
        return false;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        centerTitle.setText("订阅会员");
    }

    @Override
    public void initData() {
        // The two requests do not depend on each other, so their replies may arrive in either
        // order.
        getBuyListData();
        getUserInfoData();

    }

    private void getUserInfoData() {
        ServiceApi.getUserInfo().compose(RxUtil.<BaseBean<GetInfo>>mainSync()).subscribe(new Consumer<BaseBean<GetInfo>>() {
            @Override
            public void accept(BaseBean<GetInfo> bean) throws Exception {
                // A non-200 profile reply leaves the header views unchanged and shows no toast.
                if (bean.getCode()==200){
                    GetInfo body = bean.getBody();
                    // The head image string is turned into a bitmap by ImageUtil.convert, then
                    // cropped to a circle before display.
                    imHeader.setImageBitmap(ImageUtil.convertCircleBitmap(ImageUtil.convert(body.getHead_img())));
                    tvExpiry.setText(body.getExpiry()+"到期");
                    tvVipType.setText(body.getVip_type());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

    }

    private void getBuyListData() {

        ServiceApi.getBuyList().compose(RxUtil.<BaseBean<BuyListBean>>mainSync())

                .subscribe(new Consumer<BaseBean<BuyListBean>>() {
                    @Override
                    public void accept(BaseBean<BuyListBean> buyListBeanBaseBean) throws Exception {
                        if (buyListBeanBaseBean.getCode() == 200) {
                            // Each successful reply builds a new adapter, replacing whatever the
                            // list showed before.
                            adapter = new BuyListAdapter(BuyListActivity.this, buyListBeanBaseBean.getBody().getBuys());
                            listView.setAdapter(adapter);
                        } else {
                            // A non-200 reply shows the server's message instead of a list.
                            ToastUtils.showLong(buyListBeanBaseBean.getMessage());
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @OnClick({R.id.top_img, R.id.renewal_tv})
    public void setOnClick(View v) {
        switch (v.getId()) {
            case R.id.renewal_tv:
                startActivity(new Intent(BuyListActivity.this, SubscribeActivity.class));
                break;
            case R.id.top_img:
                finish();
                break;
        }
    }
}
