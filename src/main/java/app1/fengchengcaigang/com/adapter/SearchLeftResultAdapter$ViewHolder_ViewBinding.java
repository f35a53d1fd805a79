/*
 * Fills the five TextViews of a steel listing row into SearchLeftResultAdapter.ViewHolder and
 * nulls them on unbind. The same holder serves both the spot and the promotion layouts, so each
 * layout must carry every one of these ids.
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
 * Fills the steel row holder's fields from the row view, and unbind releases them again.
 */
public class SearchLeftResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchLeftResultAdapter.ViewHolder target;

  @UiThread
  public SearchLeftResultAdapter$ViewHolder_ViewBinding(SearchLeftResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming its field when the id is absent or the view
    // is not a TextView, so the first such id ends the binding.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'type'", TextView.class);
    target.maker = Utils.findRequiredViewAsType(source, R.id.tv_maker, "field 'maker'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'company'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLeftResultAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.type = null;
    target.maker = null;
    target.price = null;
    target.company = null;
  }
}
