/*
 * Lists demand records fetched from ServiceApi.get_demand in pages of 30. Each row offers delete,
 * edit and call actions through QiuGouMessageRecordAdapter's callbacks. messageBeans is the very
 * list the adapter displays, so every load changes it in place and then notifies the adapter. The
 * first initData, a successful delete and a return from the editor with MESSAGE_RECORD_UPDATE all
 * reload from page 0.
 */
package app1.fengchengcaigang.com.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app1.fengchengcaigang.com.adapter.QiuGouMessageRecordAdapter;
import app1.fengchengcaigang.com.api.ServiceApi;
import app1.fengchengcaigang.com.bean.BaseBean;
import app1.fengchengcaigang.com.bean.DemandBean;
import app1.fengchengcaigang.com.myapplication.ui.EditMessageActivity;
import app1.fengchengcaigang.com.utils.CallPhoneUtils;
import app1.fengchengcaigang.com.utils.RxUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zr.addressselector.util.ListUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:求购信息记录
 */
public class MessageRecordActivity extends BaseActivity {

    @BindView(R.id.top_img)
    ImageView tvRecordBack;
    @BindView(R.id.title_context)
    TextView titleContent;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.swipyrefreshlayout)
    SmartRefreshLayout swipyrefreshlayout;

    private QiuGouMessageRecordAdapter adapter;
    /**
     * Shared with the adapter by reference; it is cleared and appended in place rather than
     * replaced, so notifyDataSetChanged sees the new rows.
     */
    private List<DemandBean.Demand> messageBeans = new ArrayList<>();
    /**
     * Zero-based page index of the latest request; refreshData sets it before sending.
     */
    private int currentPage = 0;
    /**
     * Extra key under which the selected Demand is passed to EditMessageActivity.
     */
    public static final String MESSAGE_RECORD_BEAN = "message_record_bean";
    /**
     * Request code for the edit screen; onActivityResult does not check it.
     */
    public static final int MESSAGE_RECORDACTIVITY_TAG = 2;
    /**
     * Result code that triggers a reload; onActivityResult compares only resultCode against this
     * value.
     */
    public static final int MESSAGE_RECORD_UPDATE = 3;

    @Override
    public int initLayout() {
        return R.layout.activity_message_record;
    }

    @Override
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titleContent.setText("信息记录");
        // The adapter is given messageBeans itself, so once notified it reflects every later
        // change to that list.
        adapter = new QiuGouMessageRecordAdapter(this, messageBeans, new QiuGouMessageRecordAdapter.MessageItemClickListener() {
            @Override
            public void onDeleteClick(String id) {
                //删除回调
                deleteMessage(id);
            }

            @Override
            public void onEditClick(DemandBean.Demand bean) {
                //修改回调
                Intent intent = new Intent(MessageRecordActivity.this, EditMessageActivity.class);
                // putExtra accepts the Demand here, so Demand is Serializable or Parcelable, and
                // the editor reads it back under MESSAGE_RECORD_BEAN.
                intent.putExtra(MESSAGE_RECORD_BEAN, bean);
                startActivityForResult(intent, MESSAGE_RECORDACTIVITY_TAG);
            }

            @Override
            public void onPhoneClick(String phone) {
                //拨打电话回调
                new CallPhoneUtils(MessageRecordActivity.this, phone).show();
            }
        });
        listview.setAdapter(adapter);
        // Disables load-more on the layout. No refresh or load-more listener is attached here, and
        // every call to refreshData in this class passes true.
        swipyrefreshlayout.setEnableLoadMore(false);

    }

    @OnClick(R.id.top_img)
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.top_img:
                finish();
                break;
        }
    }


    /**
     * A null body or a non-200 code counts as failure. Every outcome, including the error path,
     * finishes both refresh indicators.
     */
    private void deleteMessage(String id) {
        ServiceApi
                .del_demand(id)
                .compose(RxUtil.mainSync())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        if (baseBean != null && baseBean.getCode() == 200) {
                            ToastUtils.showShort(baseBean.getMessage());
                            // Instead of removing the row locally, a successful delete reloads
                            // page 0, so the list matches what the server returns.
                            refreshData(true);
                        } else {
                            ToastUtils.showShort("删除失败");
                        }
                        swipyrefreshlayout.finishLoadMore();
                        swipyrefreshlayout.finishRefresh();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort("删除失败");
                        swipyrefreshlayout.finishLoadMore();
                        swipyrefreshlayout.finishRefresh();
                    }
                });
    }

    @Override
    public void initData() {
        refreshData(true);
    }

    public void refreshData(boolean refresh) {
        // Example: refresh true sets page 0. refresh false after page 0 requests page 1, and its
        // rows are appended to those already shown.
        currentPage = refresh ? 0 : currentPage + 1;
        ServiceApi
                .get_demand(30, currentPage)
                .compose(RxUtil.mainSync())
                .subscribe(new Consumer<BaseBean<DemandBean>>() {
                    @Override
                    public void accept(BaseBean<DemandBean> demandBeanBaseBean) throws Exception {
                        // A null response, any code other than 200, or a missing body leaves the
                        // current list untouched.
                        if (null != demandBeanBaseBean
                                && 200 == demandBeanBaseBean.getCode()
                                && null != demandBeanBaseBean.getBody()) {
                            // 首页刷新时即使结果为空也要清空旧数据
                            if (currentPage == 0) {
                                messageBeans.clear();
                            }
                            // A null or empty list adds nothing, so after a page-0 response the
                            // list stays empty.
                            if (!ListUtils.isEmpty(demandBeanBaseBean.getBody().list)) {
                                messageBeans.addAll(demandBeanBaseBean.getBody().list);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        // Both indicators are finished on every response, including ones the check
                        // above ignores.
                        swipyrefreshlayout.finishLoadMore();
                        swipyrefreshlayout.finishRefresh();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the list is kept as it is and only the indicators stop.
                        swipyrefreshlayout.finishLoadMore();
                        swipyrefreshlayout.finishRefresh();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate, filling the @BindView fields and installing the top_img
        // click handler.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keys on resultCode alone, so any returning activity that sets 3 causes a page-0 reload.
        if (resultCode == MESSAGE_RECORD_UPDATE) {
            //刷新列表
            refreshData(true);
        }
    }
}
