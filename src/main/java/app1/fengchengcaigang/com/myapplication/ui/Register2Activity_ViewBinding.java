/*
 * Wires Register2Activity to its layout. Seven views are found by id and stored in the activity's
 * fields. The location row, the submit button and the back image each get a click listener that
 * calls setOnclick with the clicked view, where the id picks the action. unbind clears the fields,
 * detaches the three listeners and then rejects any further call.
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

public class Register2Activity_ViewBinding implements Unbinder {
  private Register2Activity target;

  /**
   * Kept so unbind can remove the listeners; these views have no matching activity field.
   */
  private View llLocationView;
  private View tvSubmitView;
  private View topImgView;

  @UiThread
  public Register2Activity_ViewBinding(Register2Activity target) {
    // Searches from the decor view, the root of the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register2Activity_ViewBinding(final Register2Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type. A
    // layout edit that drops one of these views therefore fails here at bind time instead of
    // later.
    target.tvSheng = Utils.findRequiredViewAsType(source, R.id.sheng, "field 'tvSheng'", TextView.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.shi, "field 'tvShi'", TextView.class);
    target.tvQu = Utils.findRequiredViewAsType(source, R.id.qu, "field 'tvQu'", TextView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.ivNickname = Utils.findRequiredViewAsType(source, R.id.iv_nickname, "field 'ivNickname'", ImageView.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivCompany'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'setOnclick'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'setOnclick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_img, "method 'setOnclick'");
    topImgView = view;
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
    Register2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent; the views are released after.
    this.target = null;

    target.tvSheng = null;
    target.tvShi = null;
    target.tvQu = null;
    target.etNickname = null;
    target.ivNickname = null;
    target.etCompany = null;
    target.ivCompany = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    topImgView.setOnClickListener(null);
    topImgView = null;
  }
}
