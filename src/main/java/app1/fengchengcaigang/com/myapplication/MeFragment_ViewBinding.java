/*
 * Connects MeFragment's four display views and six clickable items to the layout found under
 * source. The display views become fragment fields. The clickable items get no fragment field and
 * are kept here only so unbind can detach their listeners. Every click, whichever item, calls
 * MeFragment.setClickItem with the tapped view.
 */
package app1.fengchengcaigang.com.myapplication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind throw.
     */
    private MeFragment target;
    /**
     * view7f080143 holds item_subscribe, view7f080142 item_share, view7f08013b item_call,
     * view7f08013a item_about, view7f08010b rl_header and view7f08009f im_setting, matching the
     * constructor's assignments.
     */
    private View view7f080143;
    private View view7f080142;
    private View view7f08013b;
    private View view7f08013a;
    private View view7f08010b;
    private View view7f08009f;

    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, so a layout
        // change surfaces at bind time rather than on first use.
        target.headImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'headImg'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        // The error text names only the method, because no fragment field receives this view.
        view = Utils.findRequiredView(source, R.id.item_subscribe, "method 'setClickItem'");
        view7f080143 = view;
        // All six listeners share ButterKnife's debouncing, so a second tap before its posted
        // re-enable runs is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_share, "method 'setClickItem'");
        view7f080142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_call, "method 'setClickItem'");
        view7f08013b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_about, "method 'setClickItem'");
        view7f08013a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_header, "method 'setClickItem'");
        view7f08010b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_setting, "method 'setClickItem'");
        view7f08009f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickItem(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fragment fields are cleared so the fragment keeps no view references after unbind.
        target.headImg = null;
        target.name = null;
        target.phone = null;
        target.tvService = null;

        // Listeners are detached because each one captures the fragment as target.
        view7f080143.setOnClickListener(null);
        view7f080143 = null;
        view7f080142.setOnClickListener(null);
        view7f080142 = null;
        view7f08013b.setOnClickListener(null);
        view7f08013b = null;
        view7f08013a.setOnClickListener(null);
        view7f08013a = null;
        view7f08010b.setOnClickListener(null);
        view7f08010b = null;
        view7f08009f.setOnClickListener(null);
        view7f08009f = null;
    }
}
