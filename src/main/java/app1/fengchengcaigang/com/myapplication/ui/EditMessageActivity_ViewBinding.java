/*
 * Connects EditMessageActivity to its layout. Four fields are looked up by id, and top_img and
 * bt_edit_save get debouncing click listeners that both call setOnClick, which switches on the
 * view id. unbind nulls the fields, detaches both listeners, and may run only once. The
 * one-argument constructor searches from the window's decor view.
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

public class EditMessageActivity_ViewBinding implements Unbinder {
  private EditMessageActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131231026;

  private View view2131230766;

  @UiThread
  public EditMessageActivity_ViewBinding(EditMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMessageActivity_ViewBinding(final EditMessageActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click: castView checks that the view is an
    // ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.top_img, "field 'tvRecordBack' and method 'setOnClick'");
    target.tvRecordBack = Utils.castView(view, R.id.top_img, "field 'tvRecordBack'", ImageView.class);
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // Views without a click handler are fetched and type-checked in one call.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContent'", TextView.class);
    target.etEditMessage = Utils.findRequiredViewAsType(source, R.id.et_edit_message, "field 'etEditMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_edit_save, "field 'btEditSave' and method 'setOnClick'");
    target.btEditSave = Utils.castView(view, R.id.bt_edit_save, "field 'btEditSave'", Button.class);
    view2131230766 = view;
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
    EditMessageActivity target = this.target;
    // A repeated unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecordBack = null;
    target.titleContent = null;
    target.etEditMessage = null;
    target.btEditSave = null;

    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
  }
}
