/*
 * Runs the second registration step. It takes the phone, verification code and password value
 * handed over in the intent, collects a nickname and a company name, and gets an area from a
 * three-level province, city and county dialog. It then posts all six values to
 * ServiceApi.postRegister. Each dialog level is filled by its own getAddress request: provinces
 * are fetched when the dialog opens, and each selection fetches the next level by the chosen id.
 * Picking a county closes the dialog and sets cityCode, which register requires. On a 200 reply
 * the returned token is saved.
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
import app1.fengchengcaigang.com.bean.AddressBean;
import app1.fengchengcaigang.com.bean.BaseBean;
import app1.fengchengcaigang.com.bean.RegisterBean;
import app1.fengchengcaigang.com.event.RegisterFinsh;
import app1.fengchengcaigang.com.myapplication.BaseActivity;
import app1.fengchengcaigang.com.myapplication.R;
import app1.fengchengcaigang.com.utils.RxUtil;
import app1.fengchengcaigang.com.utils.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zr.addressselector.BottomSelectorDialog;
import com.zr.addressselector.listener.OnAddressSelectedListener;
import com.zr.addressselector.model.City;
import com.zr.addressselector.model.County;
import com.zr.addressselector.model.Province;
import com.zr.addressselector.model.Street;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Register2Activity extends BaseActivity implements OnAddressSelectedListener {
    /**
     * These three hold the intent extras read in initView, and register sends them unchanged. A
     * missing extra leaves its field null.
     */
    private String phoneNumber;
    private String validationCode;
    private String pass;
    /**
     * The address callbacks read this field when their reply arrives and fill that dialog's lists.
     */
    private BottomSelectorDialog bottomSelectorDialog;
    /**
     * Display names of the last province, city and county tapped. They are copied to the text
     * views only once a county is chosen.
     */
    private String shengStr;
    private String shiStr;
    private String quStr;
    /**
     * Keys shared with RegisterActivity, which writes the extras under these names before starting
     * this screen.
     */
    public static final String PHONENUMBER_FLAG = "PHONENUMBER_FLAG";
    public static final String VALIDATIONCODE_FLAG = "VALIDATIONCODE_FLAG";
    public static final String PASS_FLAG = "PASS_FLAG";
    @BindView(R.id.sheng)
    TextView tvSheng;
    @BindView(R.id.shi)
    TextView tvShi;
    @BindView(R.id.qu)
    TextView tvQu;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.iv_nickname)
    ImageView ivNickname;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.iv_company)
    ImageView ivCompany;
    /**
     * Holds the chosen county's id as a string and stays null until the first county pick. If a
     * later dialog is closed early, it keeps the last full pick.
     */
    private String cityCode;

    @Override
    public int initLayout() {
        return R.layout.activity_register2;
    }

    @Override
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        TextUtils.cleanTv(etNickname, ivNickname);
        TextUtils.cleanTv(etCompany, ivCompany);

        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra(PHONENUMBER_FLAG);
        validationCode = intent.getStringExtra(VALIDATIONCODE_FLAG);
        pass = intent.getStringExtra(PASS_FLAG);
    }

    @OnClick({R.id.ll_location, R.id.tv_submit, R.id.top_img})
    public void setOnclick(View view) {
        // Every bound click lands here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.ll_location:
                showPickerView();
                break;
            case R.id.top_img:
                finish();
                break;
            case R.id.tv_submit:
                register();
                break;
        }
    }

    private void register() {
        // Checks run in the order nickname, company, area and stop at the first empty one, each
        // with its own toast. The texts are trimmed, so input of only spaces counts as empty.
        String nickname = etNickname.getText().toString().trim();
        if (android.text.TextUtils.isEmpty(nickname)) {
            ToastUtils.showLong("昵称为空");
            return;
        }
        String company = etCompany.getText().toString().trim();
        if (android.text.TextUtils.isEmpty(company)) {
            ToastUtils.showLong("公司名称为空");
            return;
        }
        if (android.text.TextUtils.isEmpty(cityCode)) {
            ToastUtils.showLong("所在地区为空");
            return;
        }
        ServiceApi.postRegister(phoneNumber, validationCode, pass, nickname,cityCode,company)
                .compose(RxUtil.mainSync())
                .subscribe(new Consumer<BaseBean<RegisterBean>>() {
                    @Override
                    public void accept(BaseBean<RegisterBean> registerBeanBaseBean) throws Exception {
                        // The server's message is shown for every reply, whether it succeeded or
                        // not.
                        ToastUtils.showLong(registerBeanBaseBean.getMessage());
                        if (registerBeanBaseBean.getCode() == 200) {
                            // The token from the reply body is stored under the key caigang_token
                            // in the default SPUtils preferences.
                            SPUtils.getInstance().put("caigang_token", registerBeanBaseBean.getBody().getToken());
                            // Only a registration that went through closes this screen and,
                            // through the sticky event, RegisterActivity.
                            finish();
                            EventBus.getDefault().postSticky(new RegisterFinsh());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request only shows a toast. The form keeps its input, so the
                        // user can submit again.
                        ToastUtils.showLong("出现错误，请稍后重试");
                    }
                });
    }

    /**
     * 获取地址信息
     **/
    private void showPickerView() {
        bottomSelectorDialog = new BottomSelectorDialog(this);
        bottomSelectorDialog.setOnAddressSelectedListener(this);
        bottomSelectorDialog.show();

        // The dialog is shown first and stays empty until the province list arrives.
        getSheng();
    }

    private void getSheng() {
        // The fixed code "100000" requests the first level. The lower levels reuse getAddress with
        // the id of the chosen entry.
        ServiceApi.getAddress("100000").compose(RxUtil.mainSync())
                .subscribe(new Consumer<BaseBean<AddressBean>>() {
                    @Override
                    public void accept(BaseBean<AddressBean> addressBeanBaseBean) throws Exception {
                        List<Province> list = new ArrayList<>();
                        AddressBean body = addressBeanBaseBean.getBody();
                        // Each child's code becomes the entry id and its name the label. The id
                        // comes back later through onProvinceSelected.
                        for (AddressBean.ChildBean childBean : body.getChild()) {
                            Province mProvince = new Province();
                            // A code that parseLong cannot read throws here. RxJava routes that to
                            // the error consumer, so no list is set.
                            mProvince.id = Long.parseLong(childBean.getCode());
                            mProvince.name = childBean.getName();
                            list.add(mProvince);

                        }
                        bottomSelectorDialog.getSelector().setProvinces(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showLong("请稍后重试");
                    }
                });
    }

    private void getShi(String code) {
        // Works like getSheng one level down; the reply fills the dialog's city list.
        ServiceApi.getAddress(code).compose(RxUtil.mainSync())
                .subscribe(new Consumer<BaseBean<AddressBean>>() {
                    @Override
                    public void accept(BaseBean<AddressBean> addressBeanBaseBean) throws Exception {
                        List<City> list = new ArrayList<>();
                        AddressBean body = addressBeanBaseBean.getBody();
                        for (AddressBean.ChildBean childBean : body.getChild()) {
                            City mCity = new City();
                            mCity.id = Long.parseLong(childBean.getCode());
                            mCity.name = childBean.getName();
                            list.add(mCity);

                        }
                        bottomSelectorDialog.getSelector().setCities(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showLong("请稍后重试");
                    }
                });
    }

    private void getQu(String code) {
        // One more level down: the reply fills the county list, the last level this screen uses.
        ServiceApi.getAddress(code).compose(RxUtil.mainSync())
                .subscribe(new Consumer<BaseBean<AddressBean>>() {
                    @Override
                    public void accept(BaseBean<AddressBean> addressBeanBaseBean) throws Exception {
                        List<County> list = new ArrayList<>();
                        AddressBean body = addressBeanBaseBean.getBody();
                        for (AddressBean.ChildBean childBean : body.getChild()) {
                            County mCounty = new County();
                            mCounty.id = Long.parseLong(childBean.getCode());
                            mCounty.name = childBean.getName();
                            list.add(mCounty);
                        }
                        bottomSelectorDialog.getSelector().setCountries(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showLong("请稍后重试");
                    }
                });
    }

    @Override
    public void initData() {

    }


    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {

    }

    @Override
    public void onProvinceSelected(Province province) {
        // The long id is turned back into text for the request; an id of 42 is sent as "42".
        getShi(province.id + "");
        shengStr = province.name;
    }

    @Override
    public void onCitySelected(City city) {
        // Selecting a city asks for its counties, and shiStr keeps the city name for the text
        // view.
        getQu(city.id + "");
        shiStr = city.name;
    }

    @Override
    public void onCountySelected(County county) {
        quStr = county.name;
        // The county's id, not the city's, becomes cityCode, the area value that register sends.
        cityCode = county.id + "";
        // The dialog is dismissed, and the next showPickerView builds a new one.
        bottomSelectorDialog.dismiss();
        setLocationView();
    }

    private void setLocationView() {
        // The labels change only here, after a county pick, so earlier taps in the dialog are not
        // shown until then.
        tvSheng.setText(shengStr);
        tvShi.setText(shiStr);
        tvQu.setText(quStr);
    }
}
