/*
 * ButterKnife binding for HomeFragment: the constructor looks up each annotated view in the
 * inflated layout, stores it in the fragment's fields, and routes clicks on the mask and subscribe
 * layouts to setOnClick. unbind reverses this by nulling the fragment's view fields and removing
 * both listeners, and it can succeed only once.
 */
package app1.fengchengcaigang.com.myapplication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @Package: app1.fengchengcaigang.com.myapplication
 */

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Kept so unbind can detach the click listeners after the fragment's fields are cleared.
     */
    private View rlMaskView;
    private View rlSubscribeView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // The findRequired variants throw IllegalStateException, naming the field, when the id is
        // missing from the layout. The AsType and castView forms also fail when the view has the
        // wrong type.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayout, "field 'mSwipyRefreshLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_mask, "field 'rlMask' and method 'setOnClick'");
        target.rlMask = Utils.castView(view, R.id.rl_mask, "field 'rlMask'", RelativeLayout.class);
        rlMaskView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click's
        // handling has been posted, so a double tap opens the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setOnClick(clicked);
            }
        });
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        target.tvMask = Utils.findRequiredViewAsType(source, R.id.tv_mask, "field 'tvMask'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_subscribe, "field 'rlSubscribe' and method 'setOnClick'");
        target.rlSubscribe = Utils.castView(view, R.id.rl_subscribe, "field 'rlSubscribe'", RelativeLayout.class);
        rlSubscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setOnClick(clicked);
            }
        });
        target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // Clearing target first makes a second unbind fail with this exception instead of acting
        // on a binding that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.mSwipyRefreshLayout = null;
        target.rlMask = null;
        target.tvBuy = null;
        target.tvMask = null;
        target.rlSubscribe = null;
        target.tvSubscribe = null;

        rlMaskView.setOnClickListener(null);
        rlMaskView = null;
        rlSubscribeView.setOnClickListener(null);
        rlSubscribeView = null;
    }
}
