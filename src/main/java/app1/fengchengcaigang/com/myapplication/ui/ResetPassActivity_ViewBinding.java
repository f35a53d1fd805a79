/*
 * Connects ResetPassActivity to its layout for Butter Knife. The constructor looks up each
 * required view by ID, stores it in the activity's field, and gives tv_getcode, tv_submit and
 * top_img debouncing click listeners that all call setClick. unbind reverses this: it nulls the
 * fields, detaches the three listeners and drops the target. A second call to unbind throws.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app1.fengchengcaigang.com.myapplication.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

public class ResetPassActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  private ResetPassActivity target;

  private View tvCodeView;
  private View submitView;
  private View topImgView;

  @UiThread
  public ResetPassActivity_ViewBinding(ResetPassActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPassActivity_ViewBinding(final ResetPassActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    // tv_getcode is both a field and a click target, so it is looked up once, then cast for the
    // field and kept in tvCodeView for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvCode' and method 'setClick'");
    target.tvCode = Utils.castView(view, R.id.tv_getcode, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // Butter Knife's debouncing listener drops a tap that arrives right after another one, so a
    // double tap calls setClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.cv_time, "field 'countdownView'", CountdownView.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.imPass = Utils.findRequiredViewAsType(source, R.id.im_pass, "field 'imPass'", ImageView.class);
    target.etValidation = Utils.findRequiredViewAsType(source, R.id.et_validation, "field 'etValidation'", EditText.class);
    // tv_submit and top_img have no fields; they are bound only to route clicks.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'setClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_img, "method 'setClick'");
    topImgView = view;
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
    ResetPassActivity target = this.target;
    // Guards against a second unbind; target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ivPhone = null;
    target.tvCode = null;
    target.countdownView = null;
    target.etPass = null;
    target.imPass = null;
    target.etValidation = null;

    // Detaching each listener stops the views from keeping the unbound activity reachable.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    topImgView.setOnClickListener(null);
    topImgView = null;
  }
}
