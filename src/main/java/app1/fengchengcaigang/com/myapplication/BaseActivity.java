/*
 * Base for the app's screens: onCreate runs a fixed sequence that can register the activity with
 * the default EventBus, then sets the subclass's layout, styles the status bar, binds views with
 * ButterKnife and finally calls initView and initData. Subclasses supply the layout id, the two
 * init hooks and whether they want EventBus. That answer is cached once and reused by onStart,
 * onResume and onDestroy to keep registration balanced. Analytics pause and resume are reported
 * through MobclickAgent.
 */
package app1.fengchengcaigang.com.myapplication;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * @Package: app1.fengchengcaigang.com.myapplication
 */

public abstract class BaseActivity extends AppCompatActivity {

    private ImmersionBar immersionBar;
    private EventBus mEventBus;
    private boolean regEventBus;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here. mEventBus is assigned only when this is true, so later lifecycle methods
        // check this flag before touching mEventBus.
        regEventBus = registerEventBus();
        if (regEventBus) {
            mEventBus = EventBus.getDefault();
            // EventBus throws if the same subscriber is registered twice, hence the guard. A
            // subclass returning true also needs at least one @Subscribe method, or register
            // throws.
            if (!mEventBus.isRegistered(this)) {
                mEventBus.register(this);
            }
        }
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // the content view, and before initView uses them.
        setContentView(initLayout());
        immersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_white);
        immersionBar.init();
        ButterKnife.bind(this);
        initView(savedInstanceState);
        initData();
    }

    protected void myToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 加载布局
     * @return
     */
    public abstract int initLayout();

    /**
     * 初始化视图
     *  @param savedInstanceState Bundle
     */
    public abstract void initView(@Nullable Bundle savedInstanceState);

    /**
     * 初始化data
     */
    public abstract void initData();

    /**
     * 是否注册 EventBus
     * @return
     */
    protected abstract boolean registerEventBus();


    @Override
    public void onStart() {
        super.onStart();
        // Registers again if the activity was unregistered in between. The guard makes the
        // repeated check in onResume harmless.
        if (regEventBus) {
            if (!mEventBus.isRegistered(this)) {
                mEventBus.register(this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (regEventBus) {
            if (!mEventBus.isRegistered(this)) {
                mEventBus.register(this);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        if (regEventBus) {
            if (mEventBus.isRegistered(this)) {
                mEventBus.unregister(this);
            }
        }
        //状态栏设置
        if (immersionBar != null) {
            immersionBar.destroy();
        }
        super.onDestroy();
    }
}
