/*
 * Connects SettingActivity to its layout: the constructor looks up the title text view and three
 * tappable views in the window's decor view, and a tap on any of them goes to setOnClick. unbind
 * undoes all of this. The three views are kept in fields only so that unbind can detach their
 * listeners.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131231026;

  private View view2131231061;

  private View view2131231064;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the whole window, so the layout must already be set on the activity when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'textView'", TextView.class);
    // All three taps go to the one setOnClick, which gets the tapped view as its argument. If an
    // id is missing, findRequiredView throws rather than leaving a null.
    view = Utils.findRequiredView(source, R.id.top_img, "method 'setOnClick'");
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'setOnClick'");
    view2131231061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_un_login, "method 'setOnClick'");
    view2131231064 = view;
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
    SettingActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131231061.setOnClickListener(null);
    view2131231061 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
  }
}
