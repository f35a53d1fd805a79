/*
 * Shows the user's name, phone, head image and service text, reloading them from
 * ServiceApi.getUserInfo each time the fragment resumes and storing the returned token in SPUtils.
 * Six tappable items go through setClickItem. They open the settings, purchase list, profile and
 * about screens, a share dialog, or a call dialog. The call dialog reads serviceString, which only
 * a successful load fills in, so it holds null until the first 200 response.
 */
package app1.fengchengcaigang.com.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app1.fengchengcaigang.com.api.ServiceApi;
import app1.fengchengcaigang.com.bean.BaseBean;
import app1.fengchengcaigang.com.bean.GetInfo;
import app1.fengchengcaigang.com.myapplication.ui.AboutActivity;
import app1.fengchengcaigang.com.myapplication.ui.BuyListActivity;
import app1.fengchengcaigang.com.myapplication.ui.PersonDetailActivity;
import app1.fengchengcaigang.com.myapplication.ui.SettingActivity;
import app1.fengchengcaigang.com.utils.CallPhoneUtils;
import app1.fengchengcaigang.com.utils.ImageUtil;
import app1.fengchengcaigang.com.utils.RxUtil;
import app1.fengchengcaigang.com.utils.ShareDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * Desc:“我的”模块入口Fragment
 */

public class MeFragment extends BaseFragment {

    /**
     * Bound by MeFragment_ViewBinding; the fragment writes them only in updateData's success
     * branch and in setView.
     */
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.iv_head_img)
    ImageView headImg;
    @BindView(R.id.tv_service)
    TextView tvService;

    /**
     * Service text from the last successful load, displayed in tvService and handed to
     * CallPhoneUtils when item_call is tapped.
     */
    private String serviceString;
    private String shareString;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_me;
    }

    /**
     * Returns a new instance on each call, with no arguments bundle set.
     */
    public static BaseFragment getInstance() {
        return new MeFragment();
    }

    /**
     * This runs on every onResume. Only code 200 updates the screen and the stored token. Any
     * other code keeps the previous values and shows nothing; a failed request asks to retry.
     */
    private void updateData() {
        ServiceApi
                .getUserInfo()
                .compose(RxUtil.mainSync())
                .subscribe(new Consumer<BaseBean<GetInfo>>() {
                    @Override
                    public void accept(BaseBean<GetInfo> getInfoBaseBean) throws Exception {
                        if (getInfoBaseBean.getCode() == 200) {
                            // The token is stored before any view is touched, so it is saved even
                            // if a later step in this block throws.
                            SPUtils.getInstance().put("caigang_token",getInfoBaseBean.getBody().getToken());
                            setView(getInfoBaseBean.getBody());
                            serviceString = getInfoBaseBean.getBody().getService();
                            tvService.setText(serviceString);
                            shareString = getInfoBaseBean.getBody().getShare();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showLong("请稍后重试");
                    }
                });
    }

    /**
     * Name and phone are written directly. head_img is passed through ImageUtil.convert and then
     * ImageUtil.convertCircleBitmap, and the resulting bitmap is set on headImg.
     */
    private void setView(GetInfo bean) {
        name.setText(bean.getName());
        phone.setText(bean.getPhone());
        headImg.setImageBitmap(ImageUtil.convertCircleBitmap(ImageUtil.convert(bean.getHead_img())));
    }

    /**
     * The switch covers exactly the six ids listed here, so each tap opens one screen or dialog.
     */
    @OnClick({R.id.item_subscribe, R.id.item_share, R.id.item_call, R.id.item_about,R.id.rl_header
    ,R.id.im_setting})
    public void setClickItem(View view) {
        switch (view.getId()) {
            case R.id.rl_header:
                goPersonDetail();
                break;
            case R.id.item_subscribe:
                goSubscribe();
                break;
            case R.id.item_share:
                goShare();
                break;
            case R.id.item_call:
                onCallBtnClick();
                break;
            case R.id.item_about:
                goAbout();
                break;
            case R.id.im_setting:
                goSetting();
                break;
        }
    }

    private void goSetting() {
        startActivity(new Intent(mActivity, SettingActivity.class));
    }

    private void goSubscribe() {
        startActivity(new Intent(mActivity, BuyListActivity.class));
    }

    private void goPersonDetail() {
        startActivity(new Intent(mActivity, PersonDetailActivity.class));
    }

    private void goAbout() {
        startActivity(new Intent(mActivity, AboutActivity.class));
    }

    /**
     * Passes whatever serviceString the last successful updateData stored, which is null before
     * any such load.
     */
    private void onCallBtnClick() {
        new CallPhoneUtils(mActivity, serviceString).show();
    }

    /**
     * Shows the dialog returned by ShareDialog.getInstance over the host activity mActivity.
     */
    public void goShare() {
        ShareDialog.getInstance().show(mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload runs on every resume, including after returning from any screen this fragment
        // opened.
        updateData();
    }

    /**
     * Left empty; all loading happens in onResume through updateData.
     */
    @Override
    protected void init(View view) {

    }

    @Override
    protected void initData(Bundle bundle) {

    }
}
