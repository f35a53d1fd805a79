/*
 * Wires RegisterActivity to its layout. Eight views go into activity fields, and five clickable
 * views pass their clicks to setClick, which switches on the view id. The get-code text and the
 * agreement icon are both a field and a click target, so one lookup serves both and castView
 * checks the type. unbind nulls the fields, detaches all five listeners and throws if run twice.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * References kept for listener removal in unbind. Two of them point at the same views as tvCode
   * and ivAgreed.
   */
  private View tvGetcodeView;
  private View ivAgreedView;
  private View tvSubmitView;
  private View topImgView;
  private View agreementView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    // The description names both uses, so an error about a missing view reports the field and the
    // method together.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvCode' and method 'setClick'");
    // castView reuses the view found above rather than searching again, and fails if it is not a
    // TextView.
    target.tvCode = Utils.castView(view, R.id.tv_getcode, "field 'tvCode'", TextView.class);
    tvGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // The countdown view gets no click listener; RegisterActivity only shows it, hides it and
    // starts it.
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.cv_time, "field 'countdownView'", CountdownView.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.imPass = Utils.findRequiredViewAsType(source, R.id.im_pass, "field 'imPass'", ImageView.class);
    target.etValidation = Utils.findRequiredViewAsType(source, R.id.et_validation, "field 'etValidation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_agreed, "field 'ivAgreed' and method 'setClick'");
    target.ivAgreed = Utils.castView(view, R.id.iv_agreed, "field 'ivAgreed'", ImageView.class);
    ivAgreedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'setClick'");
    tvSubmitView = view;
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
    view = Utils.findRequiredView(source, R.id.agreement, "method 'setClick'");
    agreementView = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest means a second unbind throws at the check above.
    this.target = null;

    target.etPhone = null;
    target.ivPhone = null;
    target.tvCode = null;
    target.countdownView = null;
    target.etPass = null;
    target.imPass = null;
    target.etValidation = null;
    target.ivAgreed = null;

    // Removing the listeners stops these views from calling setClick on an activity whose fields
    // are now null.
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    ivAgreedView.setOnClickListener(null);
    ivAgreedView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    topImgView.setOnClickListener(null);
    topImgView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
