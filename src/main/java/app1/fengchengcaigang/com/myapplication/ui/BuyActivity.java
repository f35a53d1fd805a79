/*
 * Runs a single membership purchase. The caller passes a vip id and a price as intent extras, the
 * user picks Alipay (payType 1) or WeChat (payType 2), and submit posts the order through
 * ServiceApi.postBuyInfo. A 200 reply carries either an Alipay order string or WeChat order
 * fields. The Alipay string is paid on a background thread and the result comes back through
 * mHandler; the WeChat fields are sent as a PayReq through the IWXAPI set up in initView. WeChat's
 * outcome arrives later as a WeChatPayStatus event, and both success paths post a sticky
 * PaySuccessFinish and close the screen.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app1.fengchengcaigang.com.api.ServiceApi;
import app1.fengchengcaigang.com.bean.BaseBean;
import app1.fengchengcaigang.com.bean.BuyInfoBean;
import app1.fengchengcaigang.com.bean.Result;
import app1.fengchengcaigang.com.event.PaySuccessFinish;
import app1.fengchengcaigang.com.event.WeChatPayStatus;
import app1.fengchengcaigang.com.myapplication.BaseActivity;
import app1.fengchengcaigang.com.myapplication.R;
import app1.fengchengcaigang.com.utils.RxUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyActivity extends BaseActivity {

    @BindView(R.id.zhifubao_img)
    ImageView imZhifubao;
    @BindView(R.id.wechat_img)
    ImageView imWeChat;
    @BindView(R.id.price_tv)
    TextView tvPrice;

    /**
     * The what value that tags the Alipay result message, matched in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private String vipID = "";
    /**
     * 1 selects Alipay and 2 selects WeChat. It starts at 1, so Alipay is used unless the WeChat
     * item is tapped.
     */
    private int payType = 1;
    private IWXAPI api;
    private String payPrice = "";


    @Override
    public int initLayout() {
        return R.layout.activity_buy;

    }

    @Override
    protected boolean registerEventBus() {
        // Returns true; the onEvent subscriber below depends on this activity being registered
        // with EventBus to receive WeChat results.
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // pay() sends through api, so the WeChat API has to be created here before submit can be
        // tapped.
        preparePay();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        vipID = intent.getStringExtra("vipid");
        payPrice = intent.getStringExtra("pay_price");
        // For example, a pay_price extra of "98" displays ￥98元.
        tvPrice.setText("￥" + payPrice + "元");
    }

    /**
     * 获取buy api
     */
    private void getBuyApi() {

        ServiceApi.postBuyInfo(vipID, payType).compose(RxUtil.mainSync()).subscribe(new Consumer<BaseBean<BuyInfoBean>>() {
            @Override
            public void accept(BaseBean<BuyInfoBean> bean) throws Exception {
                if (bean.getCode() != 200) {
                    ToastUtils.showLong(bean.getMessage());
                    return;
                }
                // payType is read when the reply arrives, so it reflects the selection at that
                // moment. Any value other than 1 or 2 does nothing.
                if (payType == 1) {

                    buy2zhifubao(bean);
                } else if (payType == 2) {
                    buy2wechat(bean);

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

    }

    @OnClick({R.id.submit, R.id.top_img, R.id.wechat_item, R.id.zhifubao_item})
    public void setOnClick(View v) {
        switch (v.getId()) {

            case R.id.zhifubao_item:
                selectZhifubao();
                break;
            case R.id.wechat_item:
                selectWechat();
                break;
            case R.id.submit:
                getBuyApi();

                break;
            case R.id.top_img:
                finish();
        }
    }

    /**
     * 选择支付宝支付
     */
    private void selectZhifubao() {
        imZhifubao.setImageResource(R.mipmap.ic_check);
        imWeChat.setImageResource(R.mipmap.ic_un_check);
        payType = 1;

    }

    /**
     * 选择微信支付
     */
    public void selectWechat() {
        imZhifubao.setImageResource(R.mipmap.ic_un_check);
        imWeChat.setImageResource(R.mipmap.ic_check);
        payType = 2;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeChatPayStatus status) {
        // Only status 1 counts as success. Any other value shows the failure toast and leaves the
        // screen open so the user can try again.
        if (1 == status.getStatus()) {
            ToastUtils.showLong("支付成功");
            // Posted sticky so that a subscriber registering after this screen has finished still
            // receives the event.
            EventBus.getDefault().postSticky(new PaySuccessFinish());
            finish();
        } else {
            ToastUtils.showLong("支付失败，请稍后重试");
        }
    }

    /**
     * 调用微信支付
     */
    private void buy2wechat(BaseBean<BuyInfoBean> bean) {
        // The fixed "Sign=WXPay" package value is passed along with the fields the server
        // supplied.
        BuyInfoBean.WxpayBean wxpay = bean.getBody().getWxpay();
        pay(wxpay.getAppid(), wxpay.getPartnerid(), wxpay.getPrepayid(), "Sign=WXPay",
                wxpay.getNoncestr(), wxpay.getTimestamp(), wxpay.getSign());
    }

    /**
     * 调用支付宝支付
     */
    private void buy2zhifubao(BaseBean<BuyInfoBean> bean) {
        final String alipayString = bean.getBody().getAlipay();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyActivity.this);
                // An empty order string returns before pay is called, so no message is sent and
                // the screen stays open.
                if (TextUtils.isEmpty(alipayString)) {
                    return;
                }
                String result = alipay.pay(alipayString, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The SDK's result string is handed back to the main thread through mHandler, so
                // the toast and finish run there.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        new Thread(payRunnable).start();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Result parses the raw string the SDK returned and exposes its resultStatus
                    // field.
                    String resultStatus = new Result((String) msg.obj).resultStatus;

                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showLong("支付成功");
                        //支付成功回调
                        EventBus.getDefault().postSticky(new PaySuccessFinish());
                        finish();

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showLong("支付结果确认中");
                        // Like the failure branch, this closes the screen without posting
                        // PaySuccessFinish; only the 9000 branch posts it.
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showLong("支付失败");
                        finish();
                    }
                    break;
                }
            }
        }
    };


    /**
     * Creates the IWXAPI for this activity and registers the app id with WeChat; sendReq in pay()
     * uses this object.
     */
    private void preparePay() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 微信支付调取
     */
    private void pay(String appid, String partnerid, String prepayid,
                     String wxPackage, String nonceStr, String timeStamp, String sign) {

        // Copies each order field into a PayReq. sendReq hands it to the WeChat app, and the
        // outcome arrives later through onEvent rather than as a return value.
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.packageValue = wxPackage;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);
    }

}
