/*
 * Shows a paged, pull-to-refresh list of contacts fetched from ServiceApi, lets the user set a
 * default contact, edit or delete contacts, and sends the text in etQiugouMessage with the default
 * contact's id. Each server call is an Rx stream whose success and error consumers update the
 * list, show a toast and stop the SmartRefreshLayout's refresh and load-more spinners. The list,
 * the adapter and currentPageNum are shared state that getLinkman rewrites. Deletes, default
 * changes and an OK result from a launched activity all end in getLinkman(true), which reloads
 * from page one. The adapter created in init must exist before any list response arrives, because
 * the success branch uses it without a null check.
 */
package app1.fengchengcaigang.com.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app1.fengchengcaigang.com.adapter.QiuGouContactAdapter;
import app1.fengchengcaigang.com.api.ServiceApi;
import app1.fengchengcaigang.com.bean.BaseBean;
import app1.fengchengcaigang.com.bean.ContactListBean;
import app1.fengchengcaigang.com.myapplication.ui.EditContactActivity;
import app1.fengchengcaigang.com.utils.RxUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zr.addressselector.util.ListUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class QiuGouFragment extends BaseFragment implements QiuGouContactAdapter.QiuGouItemClickListener, OnLoadMoreListener, OnRefreshListener {


    /**
     * Result code that makes onActivityResult reload the list; any other code, 103 included,
     * leaves the list as it is.
     */
    public static final int QIUGOU_RESULT_OK = 102;
    public static final int QIUGOU_RESULT_FAILED = 103;
    @BindView(R.id.tv_message_record)
    TextView tvMessageRecord;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.swipyrefreshlayout)
    SmartRefreshLayout swipyrefreshlayout;
    @BindView(R.id.et_qiugou_message)
    EditText etQiugouMessage;
    @BindView(R.id.tv_qiugou_add)
    TextView tvQiugouAdd;
    @BindView(R.id.rl_qiugou_ly)
    RelativeLayout rlQiugouLy;
    @BindView(R.id.bt_edit_save)
    Button editSave;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_qiugou_add)
    ImageView ivQiugouAdd;
    /**
     * One-based number of the last requested page; reset to 1 on refresh and rolled back after a
     * failed load-more so the next attempt asks for the same page.
     */
    private int currentPageNum = 1;
    /**
     * Cleared and appended in place and never reassigned, so the reference handed to the adapter
     * in init stays current.
     */
    private List<ContactListBean.ContactBean> contactBeans = new ArrayList<>();
    private QiuGouContactAdapter qiuGouContactAdapter;

    public QiuGouFragment() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_xuqiu;
    }

    public static Fragment getInstance() {
        return new QiuGouFragment();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


        getLinkman(true);

    }

    /**
     * Loads one page of 10 contacts: refresh=true starts over at page 1 and replaces the list,
     * refresh=false appends the next page. Example: after pages 1 and 2 are loaded, a load-more
     * asks for page 3; if the code is not 200 or the call errors, currentPageNum drops back to 2,
     * so the next load-more asks for page 3 again.
     */
    private void getLinkman(final boolean refresh) {
        currentPageNum = refresh ? 1 : currentPageNum + 1;
        ServiceApi.get_linkman(10, currentPageNum)
                .compose(RxUtil.<BaseBean<ContactListBean>>mainSync())
                .subscribe(new Consumer<BaseBean<ContactListBean>>() {
                               @Override
                               public void accept(BaseBean<ContactListBean> contactListBeanBaseBean) throws Exception {
                                   //查询联系人列表
                                   if (contactListBeanBaseBean.getCode() == 200) {
                                       // Clearing only after the new page has arrived keeps the
                                       // old rows on screen while the request runs; the adapter's
                                       // default data is cleared along with them.
                                       if (refresh) {
                                           contactBeans.clear();
                                           qiuGouContactAdapter.clearDefaultData();
                                       }
                                       contactBeans.addAll(contactListBeanBaseBean.getBody().getList());
                                       qiuGouContactAdapter.notifyDataSetChanged();

                                       // Both spinners are finished whichever gesture started the
                                       // load, since this one method serves both refresh and
                                       // load-more.
                                       swipyrefreshlayout.finishLoadMore();
                                       swipyrefreshlayout.finishRefresh();
                                   } else {
                                       if (!refresh)
                                           currentPageNum--;
                                       swipyrefreshlayout.finishLoadMore();
                                       swipyrefreshlayout.finishRefresh();
                                   }
                                   // Runs after both a 200 and a non-200 code, so the empty label
                                   // matches whatever the list holds after this response.
                                   showEmptyView();

                               }
                           }

                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On error the list is left untouched; only the empty label, the
                                // page counter and the spinners change.
                                showEmptyView();
                                if (!refresh)
                                    currentPageNum--;
                                swipyrefreshlayout.finishLoadMore();
                                swipyrefreshlayout.finishRefresh();
                            }
                        });

    }

    /**
     * Reads contactBeans, so call it after the list has been changed; tvEmpty shows only when the
     * list has no entries.
     */
    private void showEmptyView() {
        if (ListUtils.isEmpty(contactBeans)) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);

        }
    }

    @Override
    protected void init(View rootView) {
        editSave.setText("确认发布");
        // The adapter gets this fragment as its QiuGouItemClickListener, so row actions come back
        // through onDeleteClick, onEditClick and onDefaultClick.
        qiuGouContactAdapter = new QiuGouContactAdapter(mActivity, contactBeans, this);
        listview.setAdapter(qiuGouContactAdapter);
        swipyrefreshlayout.setOnLoadMoreListener(this);
        swipyrefreshlayout.setOnRefreshListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler against the view built by the base
        // class; the view fields stay null until this runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.tv_message_record, R.id.iv_qiugou_add, R.id.bt_edit_save, R.id.tv_qiugou_add})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_qiugou_add:
            case R.id.tv_qiugou_add:
                // Both add controls open the edit screen in add mode with no contact.
                goEditContactActivity(ADD_CONTACT_TAG, null);
                break;
            case R.id.bt_edit_save:
                //保存
                saveDemand();
                break;
            case R.id.tv_message_record:
                goMessageRecordActivity();
                break;
        }
    }

    private void saveDemand() {
        // Publishing needs a default contact, whose id is sent with the message; with no adapter
        // or no default, only a toast is shown and nothing is sent.
        if (qiuGouContactAdapter != null && qiuGouContactAdapter.getDefaultBean() != null) {

            // An empty message stops here, before any request is made.
            if (TextUtils.isEmpty(etQiugouMessage.getText())) {
                ToastUtils.showShort("求购信息不完整，请重新输入");
                return;
            }
            ServiceApi.update_demand("0", etQiugouMessage.getText().toString(), qiuGouContactAdapter.getDefaultBean().getId())
                    .compose(RxUtil.mainSync())
                    .subscribe(new Consumer<BaseBean>() {
                                   @Override
                                   public void accept(BaseBean baseBean) throws Exception {
                                       if (baseBean != null && baseBean.getCode() == 200) {
                                           // The input is cleared only after a 200 response, so on
                                           // failure the typed text stays for a retry.
                                           etQiugouMessage.getText().clear();
                                           ToastUtils.showShort(baseBean.getMessage());

                                       } else {
                                           ToastUtils.showShort("发布失败，请重试");
                                       }
                                       swipyrefreshlayout.finishLoadMore();
                                       swipyrefreshlayout.finishRefresh();
                                   }
                               }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    ToastUtils.showShort("发布失败，请重试");
                                    swipyrefreshlayout.finishLoadMore();
                                    swipyrefreshlayout.finishRefresh();
                                }
                            });

        } else {
            ToastUtils.showShort("缺少默认联系人，请添加之后，再重新发布");
        }

    }

    /**
     * 跳转到编辑联系人页面
     *
     * @param qiugouJumpType 跳转类型
     * @param linkmanBean    联系人实体
     */
    private void goEditContactActivity(int qiugouJumpType, ContactListBean.ContactBean linkmanBean) {
        Intent intent = new Intent(mActivity, EditContactActivity.class);
        intent.putExtra(QIUGOU_JUMP_TYPE, qiugouJumpType);
        // linkmanBean is null in add mode, so the extra carries no contact then.
        intent.putExtra(QIUGOU_CONTACT_LINKMAN, linkmanBean);
        // Both launched screens use request code QIUGOU_FRAGMENT_TAG; onActivityResult does not
        // check it and reacts only to the result code.
        startActivityForResult(intent, QIUGOU_FRAGMENT_TAG);
    }

    /**
     * 跳转到消息记录
     */
    private void goMessageRecordActivity() {
        Intent intent = new Intent(mActivity, MessageRecordActivity.class);
        startActivityForResult(intent, QIUGOU_FRAGMENT_TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 删除联系人
     *
     * @param id 联系人id
     */
    @Override
    public void onDeleteClick(String id) {
        //删除联系人
        ServiceApi.del_linkman(id)
                .compose(RxUtil.<BaseBean>mainSync())
                .subscribe(new Consumer<BaseBean>() {
                               @Override
                               public void accept(BaseBean baseBean) throws Exception {
                                   if (baseBean != null && baseBean.getCode() == 200) {
                                       ToastUtils.showShort("删除成功");
                                       // A successful delete reloads the whole list from page 1
                                       // rather than removing the row locally.
                                       getLinkman(true);
                                   } else {
                                       ToastUtils.showShort("删除失败，请重试");
                                   }
                                   swipyrefreshlayout.finishLoadMore();
                                   swipyrefreshlayout.finishRefresh();
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtils.showShort("删除失败，请重试");
                                swipyrefreshlayout.finishLoadMore();
                                swipyrefreshlayout.finishRefresh();
                            }
                        });
    }

    /**
     * 编辑联系人
     *
     * @param contactBean 联系人实体
     */
    @Override
    public void onEditClick(ContactListBean.ContactBean contactBean) {
        goEditContactActivity(EDIT_CONTACT_TAG, contactBean);

    }

    @Override
    public void onDefaultClick(ContactListBean.ContactBean contactBean) {
        if (contactBean == null)
            return;
        // Toggles the default flag: a def of "1" sends 0, and any other value, null included,
        // sends 1, together with the unchanged id, name, phone and company.
        update_linkman(contactBean.getId(), contactBean.getName(), contactBean.getPhone(), contactBean.getCompany(), "1".equals(contactBean.getDef()) ? 0 : 1);

    }


    /**
     * Sends all contact fields with the new default flag; a 200 reloads from page 1, a non-200
     * response shows the server's message, and an error shows a retry toast.
     */
    private void update_linkman(String id, String name, String phone, String company, int aDefault) {

        ServiceApi.update_linkman(id, name, phone, company, aDefault)
                .compose(RxUtil.<BaseBean>mainSync())
                .subscribe(new Consumer<BaseBean>() {
                               @Override
                               public void accept(BaseBean information) throws Exception {
                                   if (information != null && information.getCode() == 200) {

                                       getLinkman(true);
                                       swipyrefreshlayout.finishLoadMore();
                                       swipyrefreshlayout.finishRefresh();

                                   } else if (information != null) {
                                       ToastUtils.showLong(information.getMessage());
                                   }

                               }
                           }

                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtils.showLong("请稍后重试");
                                swipyrefreshlayout.finishLoadMore();
                                swipyrefreshlayout.finishRefresh();
                            }
                        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only QIUGOU_RESULT_OK (102) triggers a reload from page 1.
        if (resultCode == QIUGOU_RESULT_OK) {
            getLinkman(true);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getLinkman(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getLinkman(true);
    }

    /**
     * Jump type values sent as the QIUGOU_JUMP_TYPE extra: ADD_CONTACT_TAG from the add controls,
     * EDIT_CONTACT_TAG from onEditClick.
     */
    public static final int ADD_CONTACT_TAG = 1;
    public static final int EDIT_CONTACT_TAG = 2;
    /**
     * Request code used for every activity started from this fragment.
     */
    public static final int QIUGOU_FRAGMENT_TAG = 101;

    /**
     * Intent extra keys; goEditContactActivity puts the jump type and the contact under the first
     * two.
     */
    public static final String QIUGOU_JUMP_TYPE = "qiugou_jump_type";
    public static final String QIUGOU_CONTACT_LINKMAN = "qiugou_contact_linkman";
    public static final String QIUGOU_CONTACT_ID = "qiugou_contact_id";


}
