/*
 * Runs the first registration step. It requests a verification code for the phone and locks the
 * request button for 30 seconds. On submit it checks the agreement toggle, phone, code and
 * password, then opens Register2Activity with the phone, the code and a value that
 * CommonUtils.generatePass makes from phone and password. This screen stays open underneath and
 * closes when a sticky RegisterFinsh event arrives, which Register2Activity posts after a
 * successful registration.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app1.fengchengcaigang.com.api.ServiceApi;
import app1.fengchengcaigang.com.bean.BaseBean;
import app1.fengchengcaigang.com.bean.CodeBean;
import app1.fengchengcaigang.com.event.RegisterFinsh;
import app1.fengchengcaigang.com.myapplication.BaseActivity;
import app1.fengchengcaigang.com.myapplication.R;
import app1.fengchengcaigang.com.utils.CommonUtils;
import app1.fengchengcaigang.com.utils.RxUtil;
import app1.fengchengcaigang.com.utils.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity {
    /**
     * Starts true, so submitting is allowed until the user taps the icon. Each tap flips the value
     * and swaps the icon.
     */
    private boolean defaultAgreed = true;
    private static final String TAG = "RegisterActivity";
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
    @BindView(R.id.iv_agreed)
    ImageView ivAgreed;

    @Override
    public int initLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        TextUtils.cleanTv(etPhone, ivPhone);
        TextUtils.cleanTv(etPass, imPass);

    }

    /**
     * sticky = true lets the event reach this subscriber even if it was posted before the
     * subscriber registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(RegisterFinsh registerFinsh) {
        // The sticky event is removed at once. Left in place, it would be delivered to the next
        // subscriber for it and close that screen too.
        EventBus.getDefault().removeAllStickyEvents();
        finish();
    }


    @OnClick({R.id.tv_getcode, R.id.tv_submit, R.id.top_img, R.id.iv_agreed, R.id.agreement})
    public void setClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_agreed:
                // On the first tap defaultAgreed is true, so the unchecked icon is shown and the
                // value becomes false; a second tap restores both.
                if (defaultAgreed) {
                    ivAgreed.setImageResource(R.mipmap.ic_un_check);
                } else {
                    ivAgreed.setImageResource(R.mipmap.ic_check);
                }
                defaultAgreed = !defaultAgreed;
                break;
            case R.id.top_img:
                finish();
                break;
            case R.id.tv_submit:
                register();
                break;
            case R.id.tv_getcode:
                // Blocks a second request while the countdown is showing. onEnd below makes the
                // button visible again.
                if (tvCode.getVisibility() == View.INVISIBLE) return;
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        tvCode.setVisibility(View.VISIBLE);
                        countdownView.setVisibility(View.INVISIBLE);
                    }
                });
                getCode();
                break;
            case R.id.agreement:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("web_url", "file:///android_asset/index.html");
                startActivity(intent);
                break;
        }
    }

    private void getCode() {
        String phone = etPhone.getText().toString();
        // Only the length is checked: a 10-character entry is refused, while any 11 or more
        // characters pass, digits or not.
        if (phone.length() < 11) {
            ToastUtils.showLong("请输入正确的手机号码");
            return;
        }
        // The button is swapped for the countdown before the request is sent. It stays locked for
        // the full 30000 ms (1000 * 30), whether the request succeeds or fails.
        tvCode.setVisibility(View.INVISIBLE);
        countdownView.setVisibility(View.VISIBLE);
        countdownView.start(1000 * 30);
        ServiceApi.getCode(phone)
                .compose(RxUtil.mainSync())
                .subscribe(new Consumer<BaseBean<CodeBean>>() {
                    @Override
                    public void accept(BaseBean<CodeBean> codeBeanBaseBean) throws Exception {
                        // A 200 reply shows nothing; any other code shows the server's message.
                        if (codeBeanBaseBean.getCode() != 200) {
                            ToastUtils.showLong(codeBeanBaseBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showLong("请稍后重试");
                    }
                });
    }

    private void register() {
        // Checks run in this order and stop at the first failure. The phone here only has to be
        // non-empty, unlike the length check in getCode.
        if (!defaultAgreed) {
            ToastUtils.showLong("请接受《服务声明》");
            return;
        }
        String phoneNumber = etPhone.getText().toString().trim();
        if (android.text.TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showLong("手机号为空");
            return;
        }
        String validationCode = etValidation.getText().toString().trim();
        if (android.text.TextUtils.isEmpty(validationCode)) {
            ToastUtils.showLong("验证码为空");
            return;
        }
        String pass = etPass.getText().toString().trim();
        if (android.text.TextUtils.isEmpty(pass)) {
            ToastUtils.showLong("密码为空");
            return;
        }
        // The length is measured after trim, so a typed "  12345 " counts as 5 characters and is
        // refused.
        if (pass.length() < 6) {
            ToastUtils.showLong("密码位数最少为6");
            return;
        }

        Intent intent = new Intent(this, Register2Activity.class);
        intent.putExtra(Register2Activity.PHONENUMBER_FLAG, phoneNumber);
        intent.putExtra(Register2Activity.VALIDATIONCODE_FLAG, validationCode);
        // The typed password is not passed on; Register2Activity receives and sends whatever
        // generatePass returns for this phone and password.
        intent.putExtra(Register2Activity.PASS_FLAG, CommonUtils.generatePass(phoneNumber, pass));
        startActivity(intent);
    }


    @Override
    public void initData() {

    }
}
