/*
 * Binds MainActivity's four bottom-menu entries (home, me, qiugou, search) to its fields. Each
 * entry has a clickable RelativeLayout plus its ImageView and TextView. All four roots send clicks
 * to MainActivity.setClick. The constructor looks up every view and installs the listeners. unbind
 * later nulls the activity's fields and detaches the listeners, and may run only once per binding.
 */
package app1.fengchengcaigang.com.myapplication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Description:主框架界面绑定
 */

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a null value here marks the binding as already released.
     */
    private MainActivity target;
    /**
     * These menu roots are kept only so unbind can remove their listeners: view7f0801f9 holds
     * menu_home, view7f0801f7 menu_me, view7f0801f5 menu_qiugou and view7f0801f6 menu_search, as
     * assigned in the constructor.
     */
    private View view7f0801f9;
    private View view7f0801f7;
    private View view7f0801f6;
    private View view7f0801f5;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Searches the window's decor view, so any view anywhere in the activity's window
        // hierarchy can be matched by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, and the quoted text names the
        // field and method in that error. The same view is then cast for the field and kept for
        // the listener, so it is looked up once.
        view = Utils.findRequiredView(source, R.id.menu_home, "field 'menuHome' and method 'setClick'");
        target.menuHome = Utils.castView(view, R.id.menu_home, "field 'menuHome'", RelativeLayout.class);
        view7f0801f9 = view;
        // ButterKnife's debouncing listener shares one enabled flag across all such listeners and
        // re-enables it through a posted step. A second tap on any bound view before that step
        // runs is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler receives the tapped view as p0, so one method can serve all four
                // tabs.
                target.setClick(p0);
            }
        });
        // findRequiredViewAsType also throws when the found view is not an ImageView, so a layout
        // change shows up at bind time.
        target.menuHomeImage = Utils.findRequiredViewAsType(source, R.id.menu_home_image, "field 'menuHomeImage'", ImageView.class);
        target.menuHomeText = Utils.findRequiredViewAsType(source, R.id.menu_home_text, "field 'menuHomeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.menu_me, "field 'menuMe' and method 'setClick'");
        target.menuMe = Utils.castView(view, R.id.menu_me, "field 'menuMe'", RelativeLayout.class);
        view7f0801f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        target.menuMeImage = Utils.findRequiredViewAsType(source, R.id.menu_me_image, "field 'menuMeImage'", ImageView.class);
        target.menuMeText = Utils.findRequiredViewAsType(source, R.id.menu_me_text, "field 'menuMeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.menu_qiugou, "field 'menuQiugou' and method 'setClick'");
        target.menuQiugou = Utils.castView(view, R.id.menu_qiugou, "field 'menuQiugou'", RelativeLayout.class);
        view7f0801f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        target.menuQiuGouImage = Utils.findRequiredViewAsType(source, R.id.menu_qiugou_image, "field 'menuQiuGouImage'", ImageView.class);
        target.menuQiuGouText = Utils.findRequiredViewAsType(source, R.id.menu_qiugou_text, "field 'menuQiuGouText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.menu_search, "field 'menuSearch' and method 'setClick'");
        target.menuSearch = Utils.castView(view, R.id.menu_search, "field 'menuSearch'", RelativeLayout.class);
        view7f0801f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        target.menuSearchImage = Utils.findRequiredViewAsType(source, R.id.menu_search_image, "field 'menuSearchImage'", ImageView.class);
        target.menuSearchText = Utils.findRequiredViewAsType(source, R.id.menu_search_text, "field 'menuSearchText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second call to unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields means it keeps no references to these views after unbind.
        target.menuHome = null;
        target.menuHomeImage = null;
        target.menuHomeText = null;
        target.menuMe = null;
        target.menuMeImage = null;
        target.menuMeText = null;
        target.menuQiugou = null;
        target.menuQiuGouImage = null;
        target.menuQiuGouText = null;
        target.menuSearch = null;
        target.menuSearchImage = null;
        target.menuSearchText = null;

        // Removing each listener detaches the anonymous listener, which captures target, from its
        // view.
        view7f0801f9.setOnClickListener(null);
        view7f0801f9 = null;
        view7f0801f7.setOnClickListener(null);
        view7f0801f7 = null;
        view7f0801f5.setOnClickListener(null);
        view7f0801f5 = null;
        view7f0801f6.setOnClickListener(null);
        view7f0801f6 = null;
    }
}
