/*
 * Connects SubscribeActivity to its layout: it fills the title and list fields from the window's
 * views and sends taps on the top image to setOnClick. unbind clears those fields and the
 * listener, so the views stop pointing at the activity.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app1.fengchengcaigang.com.myapplication.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubscribeActivity_ViewBinding implements Unbinder {
  private SubscribeActivity target;

  private View view2131231026;

  @UiThread
  public SubscribeActivity_ViewBinding(SubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source) {
    this.target = target;

    View view;
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'centerTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // Kept in a field only so that unbind can remove this listener. The debouncing listener lets a
    // quick double tap through only once.
    view = Utils.findRequiredView(source, R.id.top_img, "method 'setOnClick'");
    view2131231026 = view;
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
    SubscribeActivity target = this.target;
    // Unbinding twice is an error, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.listView = null;

    view2131231026.setOnClickListener(null);
    view2131231026 = null;
  }
}
