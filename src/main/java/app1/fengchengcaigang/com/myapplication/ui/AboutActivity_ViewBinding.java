/*
 * Connects AboutActivity's annotated fields and click method to views in its layout. The
 * constructor looks up each view by id and assigns the version text, title text and update text
 * fields. It also sets debouncing click listeners on the update text and the top image, and both
 * forward to setOnclick. The two view fields keep those clicked views so that unbind can remove
 * their listeners; unbind then clears every field and refuses to run a second time.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app1.fengchengcaigang.com.myapplication.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view2131231058;

  private View view2131231026;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.version_name_tv, "field 'tvVersionName'", TextView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'centerTitle'", TextView.class);
    // The update text is both a field and a click target, so it is looked up once and then cast,
    // and the same view serves both roles.
    view = Utils.findRequiredView(source, R.id.tv_update_apk, "field 'tvUpdate' and method 'setOnclick'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update_apk, "field 'tvUpdate'", TextView.class);
    view2131231058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_img, "method 'setOnclick'");
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionName = null;
    target.centerTitle = null;
    target.tvUpdate = null;

    view2131231058.setOnClickListener(null);
    view2131231058 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
  }
}
