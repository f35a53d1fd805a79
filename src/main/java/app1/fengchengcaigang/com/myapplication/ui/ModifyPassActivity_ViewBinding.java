/*
 * Wires ModifyPassActivity to its layout: the two inputs and two images are found by id, and
 * tv_submit and top_img get debouncing listeners that forward to setOnClick. unbind clears the
 * fields and listeners once and throws if called again.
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

public class ModifyPassActivity_ViewBinding implements Unbinder {
  private ModifyPassActivity target;

  /**
   * This is kept only so unbind can remove the submit listener, and the next field does the same
   * for top_img.
   */
  private View view2131231055;

  private View view2131231026;

  @UiThread
  public ModifyPassActivity_ViewBinding(ModifyPassActivity target) {
    // With the decor view as root the lookups see the whole window, so the content view must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPassActivity_ViewBinding(final ModifyPassActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // type.
    target.etOldPass = Utils.findRequiredViewAsType(source, R.id.et_old_pass, "field 'etOldPass'", EditText.class);
    target.etNewPass = Utils.findRequiredViewAsType(source, R.id.et_new_pass, "field 'etNewPass'", EditText.class);
    target.imOldPass = Utils.findRequiredViewAsType(source, R.id.im_old_pass, "field 'imOldPass'", ImageView.class);
    target.imNewPass = Utils.findRequiredViewAsType(source, R.id.im_new_pass, "field 'imNewPass'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'setOnClick'");
    view2131231055 = view;
    // The debouncing listener stops a double tap from calling setOnClick twice, which would send
    // two modifyPass requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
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
    ModifyPassActivity target = this.target;
    // A repeated unbind fails here because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPass = null;
    target.etNewPass = null;
    target.imOldPass = null;
    target.imNewPass = null;

    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
  }
}
