/*
 * Change-password screen: on start it fetches the user's phone number, because the old and new
 * passwords are each derived from that number with CommonUtils.generatePass before sending. Submit
 * checks both inputs, fetches the number again if it has not arrived yet, and then calls
 * ServiceApi.modifyPass. On a 200 reply it opens LoginActivity, closes itself and posts a sticky
 * ModifyPassEvent, while any other reply or error only shows a toast. The phone field is the state
 * shared between the fetch and the submit.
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
import app1.fengchengcaigang.com.bean.GetInfo;
import app1.fengchengcaigang.com.bean.ModifyPassBean;
import app1.fengchengcaigang.com.event.ModifyPassEvent;
import app1.fengchengcaigang.com.myapplication.BaseActivity;
import app1.fengchengcaigang.com.myapplication.R;
import app1.fengchengcaigang.com.utils.CommonUtils;
import app1.fengchengcaigang.com.utils.RxUtil;
import app1.fengchengcaigang.com.utils.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改密码
 */

public class ModifyPassActivity extends BaseActivity {

    @BindView(R.id.et_old_pass)
    EditText etOldPass;
    @BindView(R.id.et_new_pass)
    EditText etNewPass;
    @BindView(R.id.im_old_pass)
    ImageView imOldPass;
    @BindView(R.id.im_new_pass)
    ImageView imNewPass;

    /**
     * This stays null until getUserInfo answers with code 200, and modifyPass will not send while
     * it is empty.
     */
    private String phone;

    @Override
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_modify_pass;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        TextUtils.cleanTv(etOldPass, imOldPass);
        TextUtils.cleanTv(etNewPass, imNewPass);
    }

    @Override
    public void initData() {
        // Fetching at start lets the number arrive while the user is still typing.
        getPhoneNumber();
    }

    /**
     * Asks the server for the phone number used to derive the passwords. A non-200 reply shows its
     * message and a failed request asks to retry; both leave phone unchanged.
     */
    private void getPhoneNumber() {
        ServiceApi.getUserInfo().compose(RxUtil.<BaseBean<GetInfo>>mainSync()).subscribe(new Consumer<BaseBean<GetInfo>>() {
            @Override
            public void accept(BaseBean<GetInfo> getInfoBaseBean) throws Exception {
                if (getInfoBaseBean.getCode() == 200) {
                    // Only a 200 reply writes the field, and a later successful fetch overwrites
                    // it.
                    phone = getInfoBaseBean.getBody().getPhone();
                } else {
                    ToastUtils.showLong(getInfoBaseBean.getMessage());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showLong("请稍后重试");
            }
        });
    }

    @OnClick({R.id.tv_submit, R.id.top_img})
    public void setOnClick(View view) {
        // Only tv_submit and top_img are wired here, and any other id does nothing.
        switch (view.getId()) {
            case R.id.top_img:
                finish();
                break;
            case R.id.tv_submit:
                // 提交
                modifyPass();
                break;
        }

    }

    /**
     * 修改密码
     */
    private void modifyPass() {

        // Trimming rejects a password of only spaces, and it matches how LoginActivity trims, so
        // the same typed password gives the same derived value on both screens.
        String oldPass = etOldPass.getText().toString().trim();

        if (android.text.TextUtils.isEmpty(oldPass)) {
            ToastUtils.showLong("请填写旧密码");
            return;
        }

        String newPass = etNewPass.getText().toString().trim();

        if (android.text.TextUtils.isEmpty(newPass)) {
            ToastUtils.showLong("请填写新密码");
            return;
        }

        // Without the phone number the passwords can't be derived, so it is asked for again and
        // nothing is sent this time.
        if (android.text.TextUtils.isEmpty(phone)) {
            // The fetch runs asynchronously, so this tap sends nothing and the user must tap
            // submit again once the number has arrived.
            getPhoneNumber();
            ToastUtils.showLong("请稍后重试");
            return;
        }

        // Both values use the same phone as the input to generatePass, the same pairing
        // LoginActivity uses for the login password.
        ServiceApi.modifyPass(CommonUtils.generatePass(phone, oldPass), CommonUtils.generatePass(phone, newPass)).
                compose(RxUtil.<BaseBean<ModifyPassBean>>mainSync()).
                subscribe(new Consumer<BaseBean<ModifyPassBean>>() {
                    @Override
                    public void accept(BaseBean<ModifyPassBean> modifyPassBeanBaseBean) throws Exception {
                        if (modifyPassBeanBaseBean.getCode() == 200) {
                            // Login opens before this screen finishes, so the user goes straight
                            // to signing in.
                            Intent intent = new Intent(ModifyPassActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ModifyPassActivity.this.finish();
                            // Because the event is sticky, a subscriber that registers after this
                            // point still receives it.
                            EventBus.getDefault().postSticky(new ModifyPassEvent());
                        } else {
                            // On failure both inputs keep their text, so the user can correct them
                            // and submit again.
                            ToastUtils.showLong(modifyPassBeanBaseBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showLong("请稍后重试");
                    }
                });
    }
}
