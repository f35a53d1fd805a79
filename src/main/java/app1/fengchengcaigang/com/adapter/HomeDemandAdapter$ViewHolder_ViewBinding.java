/*
 * Looks up the four TextViews of a HomeDemandAdapter row by id, stores them in its ViewHolder, and
 * nulls them again on unbind. The constructor must run before the holder's fields are read, and
 * unbind can succeed only once.
 */
package app1.fengchengcaigang.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengchengcaigang.app1.R;

public class HomeDemandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeDemandAdapter.ViewHolder target;

  @UiThread
  public HomeDemandAdapter$ViewHolder_ViewBinding(HomeDemandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from the row
    // layout or the view found is not a TextView.
    target.marker = Utils.findRequiredViewAsType(source, R.id.marker, "field 'marker'", TextView.class);
    target.linkMan = Utils.findRequiredViewAsType(source, R.id.linkMan, "field 'linkMan'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDemandAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call ends here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marker = null;
    target.linkMan = null;
    target.company = null;
    target.data = null;
  }
}
