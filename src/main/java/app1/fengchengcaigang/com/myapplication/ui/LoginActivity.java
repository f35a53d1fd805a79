/*
 * Login screen: it checks that the phone and password are not empty, then sends the phone and a
 * password derived from both to ServiceApi.postLogin. On a 200 reply it saves the returned token
 * under the preference key "caigang_token" and closes. Clicks on the back image, register, reset
 * and submit views all come into setClick, which opens the matching screen or starts the login. An
 * intent extra "hidden_back" equal to "1", in any letter case, hides the back image.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app1.fengchengcaigang.com.api.ServiceApi;
import app1.fengchengcaigang.com.bean.BaseBean;
import app1.fengchengcaigang.com.bean.RegisterBean;
import app1.fengchengcaigang.com.myapplication.BaseActivity;
import app1.fengchengcaigang.com.myapplication.R;
import app1.fengchengcaigang.com.utils.CommonUtils;
import app1.fengchengcaigang.com.utils.RxUtil;
import app1.fengchengcaigang.com.utils.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity {

    /**
     * ButterKnife binds these five views from activity_login, and each image is paired with the
     * input it sits beside in initView.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.im_pass)
    ImageView imPass;
    @BindView(R.id.top_img)
    ImageView imBack;

    @Override
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // equalsIgnoreCase is called on the literal, so a missing extra (null) gives false
            // instead of throwing.
            if ("1".equalsIgnoreCase(intent.getStringExtra("hidden_back"))) {
                // INVISIBLE rather than GONE keeps the space the image takes, so the rest of the
                // layout does not shift.
                imBack.setVisibility(View.INVISIBLE);
            }
        }

        TextUtils.cleanTv(etPhone, ivPhone);
        TextUtils.cleanTv(etPass, imPass);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_submit, R.id.reset_tv, R.id.tv_register, R.id.top_img})
    public void setClick(View view) {
        // Only the four ids in the annotation are wired to this method, and any other id falls
        // through with no action.
        switch (view.getId()) {
            case R.id.top_img:
                finish();
                break;
            case R.id.tv_register:
                // 注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.reset_tv:
                // 重置密码
                startActivity(new Intent(this, ResetPassActivity.class));
                break;
            case R.id.tv_submit:
                // 登录
                setSubmit();
                break;
        }
    }

    /**
     * 登录
     */
    private void setSubmit() {

        // Trimming makes input of only spaces count as empty at the next check, and spaces at
        // either end are never sent.
        String phone = etPhone.getText().toString().trim();

        // The full package name is written because the app's own TextUtils import takes the short
        // name in this file.
        if (android.text.TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请填写手机号码");
            return;
        }

        String pass = etPass.getText().toString().trim();

        if (android.text.TextUtils.isEmpty(pass)) {
            ToastUtils.showLong("请填写密码");
            return;
        }

        // The password is passed through CommonUtils.generatePass together with the phone number.
        // Any other screen that sends this password must derive it from the same pair.
        ServiceApi.postLogin(phone, CommonUtils.generatePass(phone, pass)).compose(RxUtil.<BaseBean<RegisterBean>>mainSync())
                .subscribe(new Consumer<BaseBean<RegisterBean>>() {
                    @Override
                    public void accept(BaseBean<RegisterBean> registerBeanBaseBean) throws Exception {

                        // The server message is shown for every reply, success or not, before the
                        // code is checked.
                        ToastUtils.showLong(registerBeanBaseBean.getMessage());

                        // Only code 200 counts as success; any other code keeps the user here with
                        // just the message shown.
                        if (registerBeanBaseBean.getCode() == 200) {
                            // 登录成功
                            SPUtils.getInstance().put("caigang_token", registerBeanBaseBean.getBody().getToken());
                            // Closing returns to whichever screen started the login, since no new
                            // screen is opened here.
                            LoginActivity.this.finish();

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors, and exceptions thrown inside the success consumer, end
                        // here with a generic toast, and the inputs keep their text.
                        ToastUtils.showLong("出现错误，请稍后重试");
                    }
                });


    }
}
