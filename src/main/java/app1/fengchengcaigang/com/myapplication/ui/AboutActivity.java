/*
 * Shows an about screen with a fixed version label and, when the update text is tapped, asks the
 * server whether a newer build exists. The request goes through AllenVersionChecker as a GET with
 * parameters os=2 and v_num=2. The success callback parses the JSON with Gson into UpDateApkBean.
 * It then either returns UIData describing the download or sends a message to the handler, which
 * shows the already-latest toast. Taps on the back image and the update text reach setOnclick
 * through AboutActivity_ViewBinding.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app1.fengchengcaigang.com.api.ServiceApi;
import app1.fengchengcaigang.com.bean.UpDateApkBean;
import app1.fengchengcaigang.com.myapplication.BaseActivity;
import app1.fengchengcaigang.com.myapplication.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.version_name_tv)
    TextView tvVersionName;
    @BindView(R.id.title_context)
    TextView centerTitle;
    @BindView(R.id.tv_update_apk)
    TextView tvUpdate;

    /**
     * Created along with the activity on the main thread, so the toast shows on that thread
     * wherever the version callback runs. The message's what value is ignored, so any message
     * shows the same toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ToastUtils.showLong("已经是最新版本");
        }
    };

    @Override
    public int initLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        tvVersionName.setText("版本号1.1");
        centerTitle.setText("关于我们");
    }

    @Override
    public void initData() {
    }

    /**
     * The local version is hard-coded as 2 both in the v_num parameter and in the comparison
     * below, so both must change together.
     */
    private void getUpdateApkInfo() {
        HttpParams params = new HttpParams();
        params.put("os", 2);
        params.put("v_num", 2);
        AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestMethod(HttpRequestMethod.GET)
                .setRequestParams(params)
                .setRequestUrl(ServiceApi.BASE_URL + "update")
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(String result) {

                        UpDateApkBean bean = new Gson().fromJson(result, UpDateApkBean.class);

                        UpDateApkBean.BodyBean info = bean.getBody();
                        // A missing body or an empty v_num is treated the same as having no newer
                        // version.
                        if (info == null || TextUtils.isEmpty(info.getV_num())) {
                            handler.sendEmptyMessage(0);
                            // Returning null supplies no dialog data, so no update prompt is
                            // built.
                            return null;
                        }
                        // v_num must be a decimal string for parseInt. For example, "3" gives 3 >
                        // 2 and returns dialog data built from url, v_name and info, while "2"
                        // falls to the else branch and shows the toast.
                        if (Integer.parseInt(info.getV_num()) > 2) {
                            return UIData.create()
                                    .setDownloadUrl(info.getUrl())
                                    .setTitle(info.getV_name())
                                    .setContent(info.getInfo());
                        } else {
                            handler.sendEmptyMessage(0);
                            return null;
                        }
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                        ToastUtils.showLong("请稍后重试");

                    }
                })
                .excuteMission(this);
    }


    @OnClick({R.id.top_img, R.id.tv_update_apk})
    public void setOnclick(View v) {
        switch (v.getId()) {
            case R.id.top_img:
                finish();
                break;
            case R.id.tv_update_apk:
                getUpdateApkInfo();
                break;
        }
    }
}
