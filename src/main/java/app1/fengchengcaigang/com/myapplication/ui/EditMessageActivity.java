/*
 * Lets the user edit the text of one published demand passed in the intent as
 * "message_record_bean". initData fills the text box from the bean, and the save button calls
 * saveData. saveData sends the new text with the bean's id and, on a 200 reply, returns
 * MESSAGE_RECORD_UPDATE to the caller and closes. The back icon closes without setting a result.
 */
package app1.fengchengcaigang.com.myapplication.ui;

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
import app1.fengchengcaigang.com.bean.DemandBean;
import app1.fengchengcaigang.com.myapplication.BaseActivity;
import app1.fengchengcaigang.com.myapplication.MessageRecordActivity;
import app1.fengchengcaigang.com.myapplication.R;
import app1.fengchengcaigang.com.utils.RxUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

public class EditMessageActivity extends BaseActivity {

    @BindView(R.id.top_img)
    ImageView tvRecordBack;
    @BindView(R.id.title_context)
    TextView titleContent;
    @BindView(R.id.et_edit_message)
    EditText etEditMessage;
    @BindView(R.id.bt_edit_save)
    Button btEditSave;

    /**
     * Demand being edited. It stays null if the intent carries none, and saveData then refuses to
     * send.
     */
    private DemandBean.Demand messageBean;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The title is fixed for this screen; the content comes only from initData.
        titleContent.setText("编辑发布信息");
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            messageBean = (DemandBean.Demand) getIntent().getSerializableExtra("message_record_bean");
            if (messageBean != null) {
                etEditMessage.setText(messageBean.content);
            }
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_edit_message;
    }

    @Override
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.top_img, R.id.bt_edit_save})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.top_img:
                // Leaving this way sets no result, so the caller receives the platform's default
                // cancelled result.
                finish();
                break;
            case R.id.bt_edit_save:
                saveData();
                break;
        }
    }

    /**
     * 编辑发布信息
     */
    private void saveData() {
        // Both an empty text and a missing bean stop the save with a toast, since the request
        // needs the bean's id.
        if (TextUtils.isEmpty(etEditMessage.getText()) || messageBean == null) {
            ToastUtils.showShort("信息有误，请返回重试");
            return;
        }
        ServiceApi
                .update_demand(messageBean.id, etEditMessage.getText().toString(), messageBean.id)
                .compose(RxUtil.<BaseBean>mainSync())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        // A null reply or a non-200 code counts as failure and keeps the screen
                        // open with the edited text.
                        if (baseBean != null && baseBean.getCode() == 200) {
                            ToastUtils.showShort(baseBean.getMessage());
                            setResult(MessageRecordActivity.MESSAGE_RECORD_UPDATE);
                            finish();
                        } else {
                            ToastUtils.showShort("更新失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort("更新失败");
                    }
                });
    }
}
