/*
 * Attaches MessageRecordActivity's back image, title text, list and refresh layout to its fields.
 * The back image also sends its clicks to setOnClick. unbind clears those fields and the one
 * stored listener, and throws on a second call.
 */
package app1.fengchengcaigang.com.myapplication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageRecordActivity_ViewBinding implements Unbinder {
    private MessageRecordActivity target;
    /**
     * Holds the top_img view so unbind can remove its click listener.
     */
    private View view7f080189;

    @UiThread
    public MessageRecordActivity_ViewBinding(MessageRecordActivity target) {
        // Uses the window's decor view as the search root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageRecordActivity_ViewBinding(final MessageRecordActivity target, View source) {
        this.target = target;

        View view;
        // top_img serves as both the tvRecordBack field and the click source, so it is found once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.top_img, "field 'tvRecordBack' and method 'setOnClick'");
        target.tvRecordBack = Utils.castView(view, R.id.top_img, "field 'tvRecordBack'", ImageView.class);
        view7f080189 = view;
        // Debounced like the other bindings; the handler finishes the activity when top_img is
        // tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContent'", TextView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.swipyrefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayout, "field 'swipyrefreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRecordBack = null;
        target.titleContent = null;
        target.listview = null;
        target.swipyrefreshlayout = null;

        // Detaching the listener drops its captured reference to the activity.
        view7f080189.setOnClickListener(null);
        view7f080189 = null;
    }
}
