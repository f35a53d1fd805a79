/*
 * Runs a settings screen with three actions: back, change password and log out. Log out asks for
 * confirmation first. On yes it opens the login screen, clears the stored "caigang_token", signs
 * the user off in Umeng analytics and closes. A sticky ModifyPassEvent received on the main thread
 * also closes this screen after the event is removed.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import app1.fengchengcaigang.com.event.ModifyPassEvent;
import app1.fengchengcaigang.com.myapplication.BaseActivity;
import app1.fengchengcaigang.com.myapplication.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类名：SettingActivity
 * 功能：设置
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected boolean registerEventBus() {
        // Returns true, matching the @Subscribe method below; ResetPassActivity and SearchActivity
        // return false and have none.
        return true;
    }

    @BindView(R.id.title_context)
    TextView textView;

    @Override
    public int initLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        textView.setText("设置");
    }

    @OnClick({R.id.top_img, R.id.tv_modify, R.id.tv_un_login})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.top_img:
                finish();
                break;
            case R.id.tv_modify:
                startActivity(new Intent(SettingActivity.this,ModifyPassActivity.class));
                break;
            case R.id.tv_un_login:
                AlertDialog.Builder builder;
                // The Material alert theme exists from API 21 (Lollipop); older devices get the
                // default dialog theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
                } else {
                    builder = new AlertDialog.Builder(this);
                }
                builder.setTitle("退出登录")
                        .setMessage("是否退出登录")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The login screen is started before this activity finishes, so it
                                // appears as this screen closes.
                                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                startActivity(intent);

                                // The token is overwritten with an empty string rather than
                                // removed; this is the key ResetPassActivity writes after a
                                // successful reset.
                                SPUtils.getInstance().put("caigang_token", "");
                                //  友盟 用户注销
                                MobclickAgent.onProfileSignOff();

                                finish();
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            // Does nothing else; pressing no just dismisses the dialog and the
                            // user stays logged in.
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

                break;
        }
    }

    /**
     * Being sticky, the event is delivered even if it was posted before this subscriber
     * registered; removing it keeps it from being redelivered later.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyPassEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    /**
     * Left empty; the title is set in initView.
     */
    @Override
    public void initData() {

    }

}
