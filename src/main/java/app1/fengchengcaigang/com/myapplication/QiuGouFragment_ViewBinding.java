/*
 * Connects a QiuGouFragment to its inflated layout through ButterKnife. The constructor finds each
 * required view by id, casts it to the field's type and stores it on the target. It also gives the
 * four clickable views a debouncing listener that forwards to setOnClick. unbind reverses this by
 * nulling the target's view fields and detaching those listeners, and it may run only once for
 * each binding.
 */
package app1.fengchengcaigang.com.myapplication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QiuGouFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private QiuGouFragment target;

    /**
     * The clickable views are kept here as well as on the target, so unbind can still remove their
     * listeners after it has nulled the target's fields.
     */
    private View viewMessageRecord;
    private View viewQiugouAdd;
    private View viewEditSave;
    private View viewIvQiugouAdd;


    @UiThread
    public QiuGouFragment_ViewBinding(final QiuGouFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is not in the layout, so a
        // missing view fails at bind time rather than at first use.
        view = Utils.findRequiredView(source, R.id.tv_message_record, "field 'tvMessageRecord' and method 'setOnClick'");
        target.tvMessageRecord = Utils.castView(view, R.id.tv_message_record, "field 'tvMessageRecord'", TextView.class);
        viewMessageRecord = view;
        // DebouncingOnClickListener drops a click that comes too soon after one it has just
        // handled, so a double tap on publish or add reaches setOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        // Views without a click handler are found and cast in one step.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.swipyrefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayout, "field 'swipyrefreshlayout'", SmartRefreshLayout.class);
        target.etQiugouMessage = Utils.findRequiredViewAsType(source, R.id.et_qiugou_message, "field 'etQiugouMessage'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_qiugou_add, "field 'tvQiugouAdd' and method 'setOnClick'");
        target.tvQiugouAdd = Utils.castView(view, R.id.tv_qiugou_add, "field 'tvQiugouAdd'", TextView.class);
        viewQiugouAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        target.rlQiugouLy = Utils.findRequiredViewAsType(source, R.id.rl_qiugou_ly, "field 'rlQiugouLy'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_edit_save, "field 'editSave' and method 'setOnClick'");
        target.editSave = Utils.castView(view, R.id.bt_edit_save, "field 'editSave'", Button.class);
        viewEditSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_qiugou_add, "field 'ivQiugouAdd' and method 'setOnClick'");
        target.ivQiugouAdd = Utils.castView(view, R.id.iv_qiugou_add, "field 'ivQiugouAdd'", ImageView.class);
        viewIvQiugouAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QiuGouFragment target = this.target;
        // A second unbind fails here instead of touching views from a layout that is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessageRecord = null;
        target.listview = null;
        target.swipyrefreshlayout = null;
        target.etQiugouMessage = null;
        target.tvQiugouAdd = null;
        target.rlQiugouLy = null;
        target.editSave = null;
        target.tvEmpty = null;
        target.ivQiugouAdd = null;


        // Clearing the listeners drops the reference the anonymous listeners hold to the target
        // fragment.
        viewMessageRecord.setOnClickListener(null);
        viewMessageRecord = null;
        viewQiugouAdd.setOnClickListener(null);
        viewQiugouAdd = null;
        viewEditSave.setOnClickListener(null);
        viewEditSave = null;
        viewIvQiugouAdd.setOnClickListener(null);
        viewIvQiugouAdd = null;
    }
}
