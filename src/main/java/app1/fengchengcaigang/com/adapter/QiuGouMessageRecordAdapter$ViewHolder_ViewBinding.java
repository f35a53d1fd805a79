/*
 * Resolves the nine views of a QiuGouMessageRecordAdapter row by id and stores them in its
 * ViewHolder. unbind nulls the same nine fields and the target reference, so the holder must not
 * be used after that.
 */
package app1.fengchengcaigang.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengchengcaigang.app1.R;

public class QiuGouMessageRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QiuGouMessageRecordAdapter.ViewHolder target;

  @UiThread
  public QiuGouMessageRecordAdapter$ViewHolder_ViewBinding(QiuGouMessageRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has a different
    // type.
    target.tvContactDesc = Utils.findRequiredViewAsType(source, R.id.tv_contact_desc, "field 'tvContactDesc'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    // tvContactPhone must be an ImageView despite its name, matching its field type in the
    // ViewHolder; a TextView at this id would fail the type check.
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", ImageView.class);
    target.llContact1 = Utils.findRequiredViewAsType(source, R.id.ll_contact_1, "field 'llContact1'", LinearLayout.class);
    target.tvContactCompany = Utils.findRequiredViewAsType(source, R.id.tv_contact_company, "field 'tvContactCompany'", TextView.class);
    target.tvContactData = Utils.findRequiredViewAsType(source, R.id.tv_contact_data, "field 'tvContactData'", TextView.class);
    target.llContact2 = Utils.findRequiredViewAsType(source, R.id.ll_contact_2, "field 'llContact2'", LinearLayout.class);
    target.tvContactDelete = Utils.findRequiredViewAsType(source, R.id.tv_contact_delete, "field 'tvContactDelete'", TextView.class);
    target.tvContactEdit = Utils.findRequiredViewAsType(source, R.id.tv_contact_edit, "field 'tvContactEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QiuGouMessageRecordAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactDesc = null;
    target.tvContactName = null;
    target.tvContactPhone = null;
    target.llContact1 = null;
    target.tvContactCompany = null;
    target.tvContactData = null;
    target.llContact2 = null;
    target.tvContactDelete = null;
    target.tvContactEdit = null;
  }
}
