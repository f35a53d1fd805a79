/*
 * Main screen with a four-tab bottom menu that swaps fragments in one container and checks the
 * login state on every resume. setClick hides every existing tab fragment and marks the chosen
 * menu item. In one transaction it then adds that tab's fragment under its tag the first time, or
 * shows the existing one; initView calls it with null to open the home tab. checkLoginStatus sends
 * the user to LoginActivity when the stored token is empty or the server answers 401. Otherwise it
 * records login_status and copies the tip texts that HomeFragment displays.
 */
package app1.fengchengcaigang.com.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app1.fengchengcaigang.com.api.ServiceApi;
import app1.fengchengcaigang.com.bean.BaseBean;
import app1.fengchengcaigang.com.bean.GetInfo;
import app1.fengchengcaigang.com.myapplication.ui.LoginActivity;
import app1.fengchengcaigang.com.utils.RxUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

/**
 * 主界面
 *
 * @Package: app1.fengchengcaigang.com.myapplication
 */

public class MainActivity extends BaseActivity {

    /**
     * Extra sent to LoginActivity with the value "1" whenever login is forced by a missing or
     * rejected token.
     */
    public static final String HIDDEN_BACK = "hidden_back";
    /**
     * Fragment tags. setClick finds existing tab fragments by these and adds a new one only when
     * none is found.
     */
    public static final String SEARCH_FRAGMENT_TAG = "search";
    public static final String HOME_FRAGMENT_TAG = "home";
    public static final String QIUGOU_FRAGMENT_TAG = "qiugou";
    public static final String ME_FRAGMENT_TAG = "me";
    @BindView(R.id.menu_home_image)
    ImageView menuHomeImage;
    @BindView(R.id.menu_home_text)
    TextView menuHomeText;
    @BindView(R.id.menu_home)
    RelativeLayout menuHome;
    @BindView(R.id.menu_search_image)
    ImageView menuSearchImage;
    @BindView(R.id.menu_search_text)
    TextView menuSearchText;
    @BindView(R.id.menu_search)
    RelativeLayout menuSearch;
    @BindView(R.id.menu_qiugou_image)
    ImageView menuQiuGouImage;
    @BindView(R.id.menu_qiugou_text)
    TextView menuQiuGouText;
    @BindView(R.id.menu_qiugou)
    RelativeLayout menuQiugou;
    @BindView(R.id.menu_me_image)
    ImageView menuMeImage;
    @BindView(R.id.menu_me_text)
    TextView menuMeText;
    @BindView(R.id.menu_me)
    RelativeLayout menuMe;

    /**
     * Read by HomeFragment.checkLogin, where an empty string hides the related strip. Each field
     * is assigned only when the user-info response flags it for display; otherwise it keeps its
     * earlier value.
     */
    public String userInfoTips = "";
    public String userInfoTips2 = "";

    @Override
    public int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean registerEventBus() {
        // This activity takes no part in EventBus, so BaseActivity never registers it.
        return false;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // A null view selects the home tab through the startup branch instead of the menu switch.
        setClick(null);
    }


    @Override
    public void initData() {

    }


    @OnClick({R.id.menu_home, R.id.menu_search, R.id.menu_qiugou, R.id.menu_me})
    public void setClick(View view) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Fragments are looked up by tag instead of kept in fields, so fragments the fragment
        // manager restores after recreation are reused.
        Fragment searchFragment = fragmentManager.findFragmentByTag(SEARCH_FRAGMENT_TAG);
        Fragment meFragment = fragmentManager.findFragmentByTag(ME_FRAGMENT_TAG);
        Fragment homeFragment = fragmentManager.findFragmentByTag(HOME_FRAGMENT_TAG);
        Fragment qiugouFragment = fragmentManager.findFragmentByTag(QIUGOU_FRAGMENT_TAG);
        // Hiding all four first leaves only the chosen fragment visible after the show or add.
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (qiugouFragment != null) {
            fragmentTransaction.hide(qiugouFragment);
        }
        if (searchFragment != null) {
            fragmentTransaction.hide(searchFragment);
        }
        if (meFragment != null) {
            fragmentTransaction.hide(meFragment);
        }

        // Startup path: it matches the home case but does not reload the list, because a newly
        // added HomeFragment loads its list in its own initData.
        if (view == null) {
            selectHome();
            if (homeFragment == null) {
                fragmentTransaction.add(R.id.fragment_container, HomeFragment.getInstance(), HOME_FRAGMENT_TAG);
            } else {
                fragmentTransaction.show(homeFragment);
            }
            fragmentTransaction.commit();
            return;
        }

        switch (view.getId()) {
            case R.id.menu_home:
                selectHome();
                if (homeFragment == null) {
                    fragmentTransaction.add(R.id.fragment_container, HomeFragment.getInstance(), HOME_FRAGMENT_TAG);
                } else {
                    // Selecting the home tab again, once it exists, reloads the list using the
                    // fragment's current page number.
                    fragmentTransaction.show(homeFragment);
                    ((HomeFragment) homeFragment).refreshDemand();
                }
                break;
            case R.id.menu_qiugou:
                selectQiugou();
                if (qiugouFragment == null) {
                    fragmentTransaction.add(R.id.fragment_container, QiuGouFragment.getInstance(), QIUGOU_FRAGMENT_TAG);
                } else {
                    fragmentTransaction.show(qiugouFragment);
                }
                break;
            case R.id.menu_search:
                selectSearch();
                if (searchFragment == null) {
                    fragmentTransaction.add(R.id.fragment_container, SearchFragment.getInstance(), SEARCH_FRAGMENT_TAG);
                } else {
                    fragmentTransaction.show(searchFragment);
                }
                break;
            case R.id.menu_me:
                selectMe();
                // Without the stored login flag the login screen opens on top, but the Me fragment
                // is still added or shown underneath it, the same as in the logged-in branch.
                if (!SPUtils.getInstance().getBoolean("login_status")) {
                    startActivity(new Intent(this, LoginActivity.class));
                    if (meFragment == null) {
                        fragmentTransaction.add(R.id.fragment_container, MeFragment.getInstance(), ME_FRAGMENT_TAG);
                    } else {
                        fragmentTransaction.show(meFragment);
                    }
                } else {
                    if (meFragment == null) {
                        fragmentTransaction.add(R.id.fragment_container, MeFragment.getInstance(), ME_FRAGMENT_TAG);
                    } else {
                        fragmentTransaction.show(meFragment);
                    }
                }
                break;
        }
        // Commits the hides and the add or show together.
        fragmentTransaction.commit();
    }


    /**
     * Each select method clears all eight menu views through noSelect and then marks its own icon
     * and label, so exactly one tab ends up selected.
     */
    public void selectHome() {
        noSelect();
        menuHomeImage.setSelected(true);
        menuHomeText.setSelected(true);
    }

    private void selectQiugou() {
        noSelect();
        menuQiuGouImage.setSelected(true);
        menuQiuGouText.setSelected(true);
    }

    private void selectSearch() {
        noSelect();
        menuSearchImage.setSelected(true);
        menuSearchText.setSelected(true);
    }

    public void selectMe() {
        noSelect();
        menuMeImage.setSelected(true);
        menuMeText.setSelected(true);
    }

    private void noSelect() {
        menuHomeImage.setSelected(false);
        menuHomeText.setSelected(false);
        menuQiuGouImage.setSelected(false);
        menuQiuGouText.setSelected(false);
        menuSearchImage.setSelected(false);
        menuSearchText.setSelected(false);
        menuMeImage.setSelected(false);
        menuMeText.setSelected(false);
    }

    /**
     * Runs after BaseActivity's onResume, so the check repeats whenever the user returns,
     * including from LoginActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkLoginStatus();
    }

    /**
     * 检测登录状态
     */
    private void checkLoginStatus() {
        // With no stored token, the user is marked logged out and the login screen is forced with
        // HIDDEN_BACK set.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("caigang_token", ""))) {
            SPUtils.getInstance().put("login_status", false);
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra(HIDDEN_BACK, "1");
            startActivity(intent);
        } else {
            ServiceApi.getUserInfo()
                    .compose(RxUtil.mainSync())
                    .subscribe(new Consumer<BaseBean<GetInfo>>() {
                        @Override
                        public void accept(BaseBean<GetInfo> baseBean) throws Exception {
                            // On code 200 the returned token replaces the stored one and the
                            // user's name is reported to analytics. The tip texts are copied only
                            // when the response flags them for display.
                            if (baseBean.getCode() == 200) {
                                SPUtils.getInstance().put("caigang_token", baseBean.getBody().getToken());
                                MobclickAgent.onProfileSignIn(baseBean.getBody().getName());
                                GetInfo infoBody = baseBean.getBody();
                                if(infoBody.showTips2()){
                                    userInfoTips2 = infoBody.getTips2();
                                }
                                if(infoBody.showTip()){
                                    userInfoTips = infoBody.getTips();
                                }
                            }
                            // Every code other than 401 stores login_status as true, including
                            // non-200 codes that skipped the block above. Only 401 forces the
                            // login screen.
                            if (baseBean.getCode() == 401) {
                                SPUtils.getInstance().put("login_status", false);
                                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                intent.putExtra(HIDDEN_BACK, "1");
                                startActivity(intent);
                            } else {
                                SPUtils.getInstance().put("login_status", true);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed request marks the user logged out but opens no login
                            // screen. The Me tab then opens LoginActivity the next time it is
                            // selected.
                            SPUtils.getInstance().put("login_status", false);
                        }
                    });
        }
    }

}
