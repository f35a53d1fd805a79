/*
 * Adds or edits one backup contact (name, phone, company and a default flag). initData reads the
 * jump type to choose the title and, when a contact bean is passed, fills the form from it and
 * keeps its id. setOnclick validates the form before saveContact sends it, toggles the default
 * flag, or backs out. saveContact sends id "0" for a new contact and returns QIUGOU_RESULT_OK to
 * the caller only on a 200 reply.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app1.fengchengcaigang.com.api.ServiceApi;
import app1.fengchengcaigang.com.bean.BaseBean;
import app1.fengchengcaigang.com.bean.ContactListBean;
import app1.fengchengcaigang.com.myapplication.BaseActivity;
import app1.fengchengcaigang.com.myapplication.QiuGouFragment;
import app1.fengchengcaigang.com.myapplication.R;
import app1.fengchengcaigang.com.utils.RxUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

public class EditContactActivity extends BaseActivity {

    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.et_edit_name)
    EditText etEditName;
    @BindView(R.id.et_edit_phone)
    EditText etEditPhone;
    @BindView(R.id.et_edit_company)
    EditText etEditCompany;
    @BindView(R.id.bt_edit_save)
    Button btEditSave;
    @BindView(R.id.iv_edit_default)
    ImageView ivEditDefault;

    /**
     * Contact passed in for editing. It is null when the intent carries none, in which case the
     * form starts empty and contactId stays empty.
     */
    private ContactListBean.ContactBean contactBean;

    private String title = "添加备留联系信息";
    /**
     * Stays empty until an existing contact is loaded; saveContact turns empty into "0".
     */
    private String contactId = "";
    private int isCheckDefault = 0;//是否默认备留联系人 1 默认 0 否

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing jump type counts as the add case, because ADD_CONTACT_TAG is also the
            // default.
            if (intent.getIntExtra("qiugou_jump_type", QiuGouFragment.ADD_CONTACT_TAG) == QiuGouFragment.ADD_CONTACT_TAG) {
                title = "添加备留联系方式";
            } else {
                title = "编辑备留联系方式";
            }
            contactBean = (ContactListBean.ContactBean) intent.getSerializableExtra("qiugou_contact_linkman");
            if (contactBean != null) {
                contactId = contactBean.getId();
                etEditCompany.setText(contactBean.getCompany());
                etEditName.setText(contactBean.getName());
                etEditPhone.setText(contactBean.getPhone());
                // The bean's def string maps to the flag: "1" gives 1, any other value gives 0,
                // and the check icon follows it.
                isCheckDefault = contactBean.getDef().equals("1") ? 1 : 0;
                ivEditDefault.setImageResource(isCheckDefault == 1 ? R.mipmap.ic_check : R.mipmap.ic_un_check);
            }
        }

        // Runs even without an intent, leaving the title at its field default.
        titleContext.setText(title);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_edit_contact;
    }

    @Override
    protected boolean registerEventBus() {
        return false;
    }

    @OnClick({R.id.top_img, R.id.bt_edit_save, R.id.iv_edit_default, R.id.ll_4})
    public void setOnclick(View view) {
        if (view.getId() == R.id.bt_edit_save) {//保存
            if (TextUtils.isEmpty(etEditName.getText()) || TextUtils.isEmpty(etEditCompany.getText()) || TextUtils.isEmpty(etEditPhone.getText())) {
                ToastUtils.showShort("信息不完整，请重新输入");
                return;
            }
            // The phone must be exactly 11 characters. For example, a 10-character entry gets the
            // toast and no request is sent.
            if (etEditPhone.getText().toString().length() != 11) {
                ToastUtils.showShort("手机号输入不正确，请重新输入");
                return;
            }
            saveContact(etEditName.getText().toString(), etEditPhone.getText().toString(), etEditCompany.getText().toString());
        } else if (view.getId() == R.id.iv_edit_default || view.getId() == R.id.ll_4) {
            // Tapping the icon or the row ll_4 flips the flag between 0 and 1 and updates the
            // icon; the value is sent only on save.
            isCheckDefault = isCheckDefault == 0 ? 1 : 0;
            ivEditDefault.setImageResource(isCheckDefault == 1 ? R.mipmap.ic_check : R.mipmap.ic_un_check);
        } else if (view.getId() == R.id.top_img) {
            // Sets the failed result before finishing, so the caller can tell a back-out from a
            // save.
            setResult(QiuGouFragment.QIUGOU_RESULT_FAILED);
            finish();
        }
    }


    /**
     * 保存联系人
     *
     * @param name
     * @param phone
     * @param company
     */
    private void saveContact(String name, String phone, String company) {
        // On a non-200 reply or an error the screen stays open with the form intact, so the user
        // can save again.
        ServiceApi
                .update_linkman(TextUtils.isEmpty(contactId) ? "0" : contactId, name, phone, company, isCheckDefault)
                .compose(RxUtil.<BaseBean>mainSync())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        if (baseBean.getCode() == 200) {
                            ToastUtils.showShort("保存成功");
                            setResult(QiuGouFragment.QIUGOU_RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.showShort("保存失败，请重试");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort("保存失败，请重试");
                    }
                });
    }
}
