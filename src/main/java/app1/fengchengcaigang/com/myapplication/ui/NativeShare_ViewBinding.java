/*
 * Binds NativeShare's title and image fields by id and sends top_img clicks to setOnclick. unbind
 * clears them and removes the listener, and it throws if called again.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app1.fengchengcaigang.com.myapplication.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NativeShare_ViewBinding implements Unbinder {
  private NativeShare target;

  /**
   * This is held only so unbind can detach the top_img listener.
   */
  private View view2131231026;

  @UiThread
  public NativeShare_ViewBinding(NativeShare target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NativeShare_ViewBinding(final NativeShare target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // the wrong type.
    target.share = Utils.findRequiredViewAsType(source, R.id.im_share, "field 'share'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_img, "method 'setOnclick'");
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // setOnclick takes no arguments, so the clicked view is dropped here.
        target.setOnclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeShare target = this.target;
    // Because target is set to null right after this check, a second unbind throws instead of
    // acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share = null;
    target.title = null;

    view2131231026.setOnClickListener(null);
    view2131231026 = null;
  }
}
