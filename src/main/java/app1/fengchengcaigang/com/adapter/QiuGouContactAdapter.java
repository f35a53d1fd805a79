/*
 * Shows a list of contacts, each with name, phone and company, a check image marking the default
 * contact, and edit and delete controls. The caller supplies the list and the
 * QiuGouItemClickListener that receives every tap. Delete passes the contact id, while edit and
 * the check image pass the whole contact. As rows are drawn, getView records in defaultBean the
 * last rendered contact whose def is "1". getDefaultBean exposes that contact and clearDefaultData
 * resets it.
 */
package app1.fengchengcaigang.com.adapter;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app1.fengchengcaigang.com.bean.ContactListBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fengchengcaigang.app1.R;
import com.zr.addressselector.util.ListUtils;

import java.util.List;

public class QiuGouContactAdapter extends BaseAdapter {

    private AppCompatActivity mContext;
    private final LayoutInflater inflater;

    /**
     * Held by reference as the caller's list, so changes to it appear once notifyDataSetChanged is
     * called.
     */
    private List<ContactListBean.ContactBean> contactBeans;
    private QiuGouItemClickListener listener;
    /**
     * Set only as a side effect of getView. It stays null until a row with def "1" has been drawn,
     * and it reflects the rows rendered so far, not the whole list.
     */
    private ContactListBean.ContactBean defaultBean;

    public QiuGouContactAdapter(AppCompatActivity mContext,List<ContactListBean.ContactBean> contactBeans,
                                QiuGouItemClickListener listener) {
        inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.contactBeans = contactBeans;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return ListUtils.isEmpty(contactBeans) ? 0 : contactBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Resets to null. defaultBean is set again only when getView next draws a row whose def is
     * "1".
     */
    public void clearDefaultData(){
        defaultBean = null;
    }

    public ContactListBean.ContactBean getDefaultBean(){
        return defaultBean;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.item_contact_adapter, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        if (!ListUtils.isEmpty(contactBeans)) {
            final ContactListBean.ContactBean contactBean = contactBeans.get(position);
            holder.tvPeopleName.setText(contactBean.getName());
            holder.tvPeoplePhone.setText(contactBean.getPhone());
            holder.tvPeopleCompany.setText(contactBean.getCompany());
            if ("1".equals(contactBean.getDef())){
                defaultBean = contactBean;
            }
            // The image is set both ways on every bind because rows are reused; a recycled view
            // that showed a checked contact has to be reset to the unchecked image.
            holder.ivEditDefault.setImageResource("1".equals(contactBean.getDef()) ? R.mipmap.ic_check : R.mipmap.ic_un_check);
            // Listeners are replaced on each bind and capture the final contactBean, so a recycled
            // row reports the contact it now shows. listener is called with no null check, so it
            // must be non-null.
            holder.tvPeopleDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDeleteClick(contactBean.getId());
                }
            });
            holder.tvPeopleEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onEditClick(contactBean);
                }
            });
            holder.ivEditDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDefaultClick(contactBean);
                }
            });
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_people_name)
        TextView tvPeopleName;
        @BindView(R.id.tv_people_phone)
        TextView tvPeoplePhone;
        @BindView(R.id.tv_people_company)
        TextView tvPeopleCompany;
        @BindView(R.id.v_people_line)
        View vPeopleLine;
        @BindView(R.id.tv_people_edit)
        TextView tvPeopleEdit;
        @BindView(R.id.tv_people_delete)
        TextView tvPeopleDelete;
        @BindView(R.id.iv_edit_default)
        ImageView ivEditDefault;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface QiuGouItemClickListener {
        void onDeleteClick(String id);

        void onEditClick(ContactListBean.ContactBean contactBean);

        void onDefaultClick(ContactListBean.ContactBean contactBean);
    }
}
