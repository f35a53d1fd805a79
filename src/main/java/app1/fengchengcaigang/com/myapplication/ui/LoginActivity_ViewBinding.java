/*
 * Ties LoginActivity's annotated fields and click handler to views in its layout. The constructor
 * finds each view by id, fills the five fields, and gives the four clickable views debouncing
 * listeners that all forward to setClick. unbind undoes this once by clearing fields and
 * listeners, and a second call throws.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app1.fengchengcaigang.com.myapplication.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which also marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * Holds the top_img view so unbind can detach its listener, and the next three fields do the
   * same for tv_submit, reset_tv and tv_register.
   */
  private View view2131231026;

  private View view2131231055;

  private View view2131230948;

  private View view2131231052;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the root, so lookups search the whole activity layout, and the
    // content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.imPass = Utils.findRequiredViewAsType(source, R.id.im_pass, "field 'imPass'", ImageView.class);
    // top_img is both a field and a click target, so it is found once as a plain View and then
    // cast, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.top_img, "field 'imBack' and method 'setClick'");
    target.imBack = Utils.castView(view, R.id.top_img, "field 'imBack'", ImageView.class);
    view2131231026 = view;
    // The debouncing listener ignores a second click that lands right after the first, so a double
    // tap does not reach setClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'setClick'");
    view2131231055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_tv, "method 'setClick'");
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'setClick'");
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The field is copied to a local and nulled before anything else, so a second unbind fails
    // here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPass = null;
    target.ivPhone = null;
    target.imPass = null;
    target.imBack = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners captured.
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
  }
}
