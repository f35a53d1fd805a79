/*
 * Receives WeChat's reply after a payment. onCreate hands the incoming intent to the WeChat API,
 * which calls back onResp. onResp posts a WeChatPayStatus on the event bus: 1 when errCode is 0,
 * and 0 otherwise.
 */
package app1.fengchengcaigang.com.myapplication.wxapi;

import android.app.Activity;
import android.os.Bundle;

import app1.fengchengcaigang.com.event.WeChatPayStatus;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Where WeChat returns after a payment: posts WeChatPayStatus (1 paid, 0 not) and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent parses the intent and calls onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WeChatPayStatus(resp.errCode == 0 ? 1 : 0));
        }
        // Finishes for any reply type, not only for pay replies.
        finish();
    }
}
