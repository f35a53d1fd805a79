/*
 * Drives a password-reset screen: the user enters a phone number, asks for a verification code,
 * then submits the phone, the code and a new password. Asking for a code checks the phone length,
 * swaps the get-code text for a 30-second countdown, and restores the text when the countdown
 * ends. Submitting checks each field in turn and sends the password through
 * CommonUtils.generatePass. On a 200 reply it stores the returned token under "caigang_token" and
 * closes the screen. The view fields and click routing come from the matching binding class.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app1.fengchengcaigang.com.api.ServiceApi;
import app1.fengchengcaigang.com.bean.BaseBean;
import app1.fengchengcaigang.com.bean.CodeBean;
import app1.fengchengcaigang.com.bean.RegisterBean;
import app1.fengchengcaigang.com.myapplication.BaseActivity;
import app1.fengchengcaigang.com.myapplication.R;
import app1.fengchengcaigang.com.utils.CommonUtils;
import app1.fengchengcaigang.com.utils.RxUtil;
import app1.fengchengcaigang.com.utils.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

public class ResetPassActivity extends BaseActivity {
    private static final String TAG = "RegisterActivity";


    @Override
    protected boolean registerEventBus() {
        // Returns false; this class has no @Subscribe method, unlike SettingActivity, which
        // returns true.
        return false;
    }

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_getcode)
    TextView tvCode;

    @BindView(R.id.cv_time)
    CountdownView countdownView;

    @BindView(R.id.et_pass)
    EditText etPass;

    @BindView(R.id.im_pass)
    ImageView imPass;

    @BindView(R.id.et_validation)
    EditText etValidation;

    @Override
    public int initLayout() {
        return R.layout.activity_reset_pass;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        TextUtils.cleanTv(etPhone, ivPhone);
        TextUtils.cleanTv(etPass, imPass);
    }

    @OnClick({R.id.top_img, R.id.tv_getcode, R.id.tv_submit})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.top_img:
                finish();
                break;
            case R.id.tv_getcode:
                // The text is INVISIBLE only while a countdown runs, because getCode hides it, so
                // taps during those 30 seconds are ignored.
                if (tvCode.getVisibility() == View.INVISIBLE) {
                    return;
                }
                // Set on every accepted tap before getCode starts the countdown, replacing any
                // earlier listener; when the countdown ends it swaps the two views back.
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        tvCode.setVisibility(View.VISIBLE);
                        countdownView.setVisibility(View.INVISIBLE);
                    }
                });
                getCode();
                break;
            case R.id.tv_submit:
                resetPass();
                break;
        }
    }

    private void getCode() {
        String phone = etPhone.getText().toString();
        // Only the length is checked and the text is not trimmed: a 10-character entry is
        // rejected, while 12 characters or 11 with spaces pass.
        if (phone.length() < 11) {
            ToastUtils.showLong("请输入正确的手机号码");
            return;
        }

        // The swap and the 30000 ms countdown start before the request is sent, so a failed
        // request still locks the button for 30 seconds.
        tvCode.setVisibility(View.INVISIBLE);
        countdownView.setVisibility(View.VISIBLE);
        countdownView.start(30000);

        ServiceApi.getCode(phone).compose(RxUtil.<BaseBean<CodeBean>>mainSync())
                .subscribe(new Consumer<BaseBean<CodeBean>>() {
                    @Override
                    public void accept(BaseBean<CodeBean> bean) throws Exception {
                        // Success is silent; only a non-200 code shows the server message.
                        if (bean.getCode() != 200) {
                            ToastUtils.showLong(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The countdown is not stopped on error, so the user waits it out before
                        // retrying.
                        ToastUtils.showLong("请稍后重试");
                    }
                });
    }

    private void resetPass() {
        // Fields are trimmed and checked in the order phone, code, password; the first empty one
        // shows its toast and nothing is sent.
        String phone = etPhone.getText().toString().trim();
        if (android.text.TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("手机号为空");
        } else {
            String code = etValidation.getText().toString().trim();
            if (android.text.TextUtils.isEmpty(code)) {
                ToastUtils.showLong("验证码为空");
            } else {
                String pass = etPass.getText().toString().trim();
                if (android.text.TextUtils.isEmpty(pass)) {
                    ToastUtils.showLong("密码为空");
                } else {
                    // The password is sent as CommonUtils.generatePass(phone, pass), not as typed,
                    // so it depends on the phone value too.
                    ServiceApi.resetPass(phone, code, CommonUtils.generatePass(phone, pass)).compose(RxUtil.<BaseBean<RegisterBean>>mainSync())
                            .subscribe(new Consumer<BaseBean<RegisterBean>>() {
                                @Override
                                public void accept(BaseBean<RegisterBean> bean) throws Exception {
                                    // The server message is shown whether the reset succeeded or
                                    // not.
                                    ToastUtils.showLong(bean.getMessage());
                                    if (bean.getCode() == 200) {
                                        // The token is saved before finish(); SettingActivity's
                                        // logout later overwrites this same key with an empty
                                        // string.
                                        SPUtils.getInstance().put("caigang_token", bean.getBody().getToken());
                                        finish();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    ToastUtils.showLong("出现错误，请稍后重试");
                                }
                            });
                }
            }
        }
    }

    /**
     * Left empty; all setup happens in initView.
     */
    @Override
    public void initData() {

    }

}
