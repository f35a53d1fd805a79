/*
 * Wires BuyListActivity's title, list, avatar, vip image, expiry and vip type views from the
 * layout. It also gives the top image and the renewal text debouncing click listeners that forward
 * to setOnClick, which switches on the view id. The two view fields keep the clickable views so
 * unbind can remove their listeners before clearing them. unbind then sets every bound field on
 * the activity to null, and a second call throws IllegalStateException.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app1.fengchengcaigang.com.myapplication.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuyListActivity_ViewBinding implements Unbinder {
  private BuyListActivity target;

  private View view2131231026;

  private View view2131230947;

  @UiThread
  public BuyListActivity_ViewBinding(BuyListActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyListActivity_ViewBinding(final BuyListActivity target, View source) {
    this.target = target;

    View view;
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'centerTitle'", TextView.class);
    // Each required lookup throws if the id is absent or the view is not of the requested type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.imHeader = Utils.findRequiredViewAsType(source, R.id.header_img, "field 'imHeader'", ImageView.class);
    target.imVip = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'imVip'", ImageView.class);
    target.tvExpiry = Utils.findRequiredViewAsType(source, R.id.expiry_tv, "field 'tvExpiry'", TextView.class);
    target.tvVipType = Utils.findRequiredViewAsType(source, R.id.vip_type_tv, "field 'tvVipType'", TextView.class);
    // The top image is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.top_img, "method 'setOnClick'");
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renewal_tv, "method 'setOnClick'");
    view2131230947 = view;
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
    BuyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.listView = null;
    target.imHeader = null;
    target.imVip = null;
    target.tvExpiry = null;
    target.tvVipType = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity after unbind.
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
  }
}
