/*
 * Binds BuyActivity's two payment check images and its price text. It then attaches debouncing
 * click listeners to the Alipay item, the WeChat item, the submit button and the top image, and
 * all of them forward to setOnClick, which switches on the view id. The four view fields keep
 * those clickable views so unbind can detach their listeners. unbind then clears the bound fields
 * and throws if it is called a second time.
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

public class BuyActivity_ViewBinding implements Unbinder {
  private BuyActivity target;

  private View view2131231083;

  private View view2131231077;

  private View view2131230995;

  private View view2131231026;

  @UiThread
  public BuyActivity_ViewBinding(BuyActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyActivity_ViewBinding(final BuyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, so the layout and the fields must stay in step.
    target.imZhifubao = Utils.findRequiredViewAsType(source, R.id.zhifubao_img, "field 'imZhifubao'", ImageView.class);
    target.imWeChat = Utils.findRequiredViewAsType(source, R.id.wechat_img, "field 'imWeChat'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhifubao_item, "method 'setOnClick'");
    view2131231083 = view;
    // The debouncing listener ignores clicks that arrive before the re-enable posted after the
    // previous click has run, so a rapid double tap on an item fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_item, "method 'setOnClick'");
    view2131231077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'setOnClick'");
    view2131230995 = view;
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
    BuyActivity target = this.target;
    // A second call finds target null and throws, so unbind must run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imZhifubao = null;
    target.imWeChat = null;
    target.tvPrice = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the released activity.
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
    view2131231077.setOnClickListener(null);
    view2131231077 = null;
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
  }
}
