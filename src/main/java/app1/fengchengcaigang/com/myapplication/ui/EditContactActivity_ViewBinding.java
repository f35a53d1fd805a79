/*
 * Connects EditContactActivity to its layout. Seven fields are looked up by id, and four views
 * (top_img, bt_edit_save, iv_edit_default and ll_4) get debouncing click listeners that all call
 * setOnclick, which branches on the view id. unbind nulls the fields, removes each listener, and
 * may run only once. The one-argument constructor searches from the window's decor view.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app1.fengchengcaigang.com.myapplication.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditContactActivity_ViewBinding implements Unbinder {
  private EditContactActivity target;

  /**
   * The four stored views are the click targets, kept so unbind can detach their listeners; ll_4
   * has no matching field and is held only here.
   */
  private View view2131231026;

  private View view2131230766;

  private View view2131230866;

  private View view2131230885;

  @UiThread
  public EditContactActivity_ViewBinding(EditContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditContactActivity_ViewBinding(final EditContactActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click target, one lookup serves both: findRequiredView
    // fetches the view and castView checks its type before it is assigned.
    view = Utils.findRequiredView(source, R.id.top_img, "field 'topImg' and method 'setOnclick'");
    target.topImg = Utils.castView(view, R.id.top_img, "field 'topImg'", ImageView.class);
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.etEditName = Utils.findRequiredViewAsType(source, R.id.et_edit_name, "field 'etEditName'", EditText.class);
    target.etEditPhone = Utils.findRequiredViewAsType(source, R.id.et_edit_phone, "field 'etEditPhone'", EditText.class);
    target.etEditCompany = Utils.findRequiredViewAsType(source, R.id.et_edit_company, "field 'etEditCompany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_edit_save, "field 'btEditSave' and method 'setOnclick'");
    target.btEditSave = Utils.castView(view, R.id.bt_edit_save, "field 'btEditSave'", Button.class);
    view2131230766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_default, "field 'ivEditDefault' and method 'setOnclick'");
    target.ivEditDefault = Utils.castView(view, R.id.iv_edit_default, "field 'ivEditDefault'", ImageView.class);
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    // ll_4 is looked up only for its click, which toggles the default flag just as iv_edit_default
    // does.
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'setOnclick'");
    view2131230885 = view;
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
    EditContactActivity target = this.target;
    // Calling unbind again throws, since target is set to null here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topImg = null;
    target.titleContext = null;
    target.etEditName = null;
    target.etEditPhone = null;
    target.etEditCompany = null;
    target.btEditSave = null;
    target.ivEditDefault = null;

    // Listeners are removed from the stored views so they no longer call back into the released
    // activity.
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
  }
}
