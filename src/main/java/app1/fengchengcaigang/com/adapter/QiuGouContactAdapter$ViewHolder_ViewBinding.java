/*
 * Binds the seven views of a QiuGouContactAdapter contact row into its ViewHolder by id and drops
 * them on unbind. The holder's fields are usable only between these two calls.
 */
package app1.fengchengcaigang.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengchengcaigang.app1.R;

public class QiuGouContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QiuGouContactAdapter.ViewHolder target;

  @UiThread
  public QiuGouContactAdapter$ViewHolder_ViewBinding(QiuGouContactAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tvPeopleName'", TextView.class);
    target.tvPeoplePhone = Utils.findRequiredViewAsType(source, R.id.tv_people_phone, "field 'tvPeoplePhone'", TextView.class);
    target.tvPeopleCompany = Utils.findRequiredViewAsType(source, R.id.tv_people_company, "field 'tvPeopleCompany'", TextView.class);
    // vPeopleLine is looked up as a plain View with no type check. The other fields must match
    // TextView or ImageView, or the lookup throws.
    target.vPeopleLine = Utils.findRequiredView(source, R.id.v_people_line, "field 'vPeopleLine'");
    target.tvPeopleEdit = Utils.findRequiredViewAsType(source, R.id.tv_people_edit, "field 'tvPeopleEdit'", TextView.class);
    target.tvPeopleDelete = Utils.findRequiredViewAsType(source, R.id.tv_people_delete, "field 'tvPeopleDelete'", TextView.class);
    // ivEditDefault has to be an ImageView in the layout, because the adapter sets its check
    // image.
    target.ivEditDefault = Utils.findRequiredViewAsType(source, R.id.iv_edit_default, "field 'ivEditDefault'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QiuGouContactAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes any second unbind fail with this exception rather
    // than repeat silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPeopleName = null;
    target.tvPeoplePhone = null;
    target.tvPeopleCompany = null;
    target.vPeopleLine = null;
    target.tvPeopleEdit = null;
    target.tvPeopleDelete = null;
    target.ivEditDefault = null;
  }
}
