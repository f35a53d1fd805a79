/*
 * Lists the caller's demand records, each showing content, company, contact name and formatted
 * creation time, with delete, edit and phone controls. The list and the MessageItemClickListener
 * come from the constructor and are kept by reference. Taps go to the listener as the record id,
 * the whole record, or its phone number. Rows are recycled through a ViewHolder stored as the view
 * tag, so getView rebinds text and listeners on every call.
 */
package app1.fengchengcaigang.com.adapter;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app1.fengchengcaigang.com.bean.DemandBean;
import app1.fengchengcaigang.com.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fengchengcaigang.app1.R;
import com.zr.addressselector.util.ListUtils;

import java.util.List;

public class QiuGouMessageRecordAdapter extends BaseAdapter {

    private AppCompatActivity mContext;
    private final LayoutInflater inflater;
    /**
     * This is the caller's own list; getCount and getView read it directly, so edits to it appear
     * once the widget is told the data changed.
     */
    private List<DemandBean.Demand> messageBeans;
    private MessageItemClickListener messageItemClickListener;

    public QiuGouMessageRecordAdapter(AppCompatActivity mContext, List<DemandBean.Demand> messageBeans,
                                      MessageItemClickListener messageItemClickListener) {
        inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.messageBeans = messageBeans;
        this.messageItemClickListener = messageItemClickListener;
    }

    @Override
    public int getCount() {
        // When ListUtils.isEmpty reports the list empty, the count is 0 and no rows are requested.
        return ListUtils.isEmpty(messageBeans) ? 0 : messageBeans.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the record. getItemId does the same, so ids stay tied to a
        // record only while the list order stays the same.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.item_message_record, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        if (!ListUtils.isEmpty(messageBeans)) {
            final DemandBean.Demand messageBean = messageBeans.get(i);
            holder.tvContactDesc.setText(messageBean.content);
            holder.tvContactCompany.setText(messageBean.company);
            holder.tvContactData.setText(CommonUtils.timeSplit(messageBean.create_time));
            holder.tvContactName.setText(messageBean.name);
            // Each listener captures messageBean from this bind, so a recycled row reports the
            // record it now shows. The null check lets the adapter be built with no listener, in
            // which case taps do nothing.
            holder.tvContactDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (messageItemClickListener != null)
                        messageItemClickListener.onDeleteClick(messageBean.id);
                }
            });
            holder.tvContactEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (messageItemClickListener != null)
                        messageItemClickListener.onEditClick(messageBean);
                }
            });
            // There is no emptiness check on phone here, unlike the name tap in HomeDemandAdapter;
            // the listener gets the value as stored.
            holder.tvContactPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (messageItemClickListener != null)
                        messageItemClickListener.onPhoneClick(messageBean.phone);
                }
            });

        }
        return view;
    }


    static class ViewHolder {
        @BindView(R.id.tv_contact_desc)
        TextView tvContactDesc;
        @BindView(R.id.tv_contact_name)
        TextView tvContactName;
        @BindView(R.id.tv_contact_phone)
        ImageView tvContactPhone;
        @BindView(R.id.ll_contact_1)
        LinearLayout llContact1;
        @BindView(R.id.tv_contact_company)
        TextView tvContactCompany;
        @BindView(R.id.tv_contact_data)
        TextView tvContactData;
        @BindView(R.id.ll_contact_2)
        LinearLayout llContact2;
        @BindView(R.id.tv_contact_delete)
        TextView tvContactDelete;
        @BindView(R.id.tv_contact_edit)
        TextView tvContactEdit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface MessageItemClickListener {

        void onDeleteClick(String id);

        void onEditClick(DemandBean.Demand demand);

        void onPhoneClick(String phone);
    }
}
