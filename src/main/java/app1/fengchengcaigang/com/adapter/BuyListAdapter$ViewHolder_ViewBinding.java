/*
 * Copies the plan row's name and price TextViews into BuyListAdapter.ViewHolder when the holder's
 * ButterKnife.bind call creates this binding, and nulls them on unbind.
 */
package app1.fengchengcaigang.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengchengcaigang.app1.R;

/**
 * Fills the plan row holder's fields from the row view, and unbind releases them again.
 */
public class BuyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuyListAdapter.ViewHolder target;

  @UiThread
  public BuyListAdapter$ViewHolder_ViewBinding(BuyListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the row lacks this id or the view there is
    // not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyListAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.price = null;
  }
}
