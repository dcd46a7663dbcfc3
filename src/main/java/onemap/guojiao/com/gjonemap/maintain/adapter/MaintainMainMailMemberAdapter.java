/*
 * Fills a member row with trimmed name, phone and zhiwu text, and forwards a tap on the phone text
 * to MailMemberClickListener.onMemberClick. The constructor is package-private, so rows are
 * created from within this package, as MaintainMainMailGroupAdapter does.
 */
package onemap.guojiao.com.gjonemap.maintain.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.listener.adapter.MailMemberClickListener;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMailMember;

import static tools.guojiao.com.gjtools.StringUtils.isEmpty;

public class MaintainMainMailMemberAdapter extends BaseQuickAdapter<ModelMailMember, BaseViewHolder> {
    MailMemberClickListener listener;

    MaintainMainMailMemberAdapter(List<ModelMailMember> data, MailMemberClickListener listener) {
        super(R.layout.layout_adapter_maintain_main_mail_member, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ModelMailMember item) {
        // A null or empty field clears its TextView.
        if (!isEmpty(item.getName())) {
            helper.setText(R.id.name_tv, item.getName().trim());
        } else {
            helper.setText(R.id.name_tv, "");
        }
        if (!isEmpty(item.getPhone())) {
            helper.setText(R.id.phone_tv, item.getPhone().trim());
        } else {
            helper.setText(R.id.phone_tv, "");
        }
        if (!isEmpty(item.getZhiwu())) {
            // Line breaks are removed before trimming, so " Lead\nEngineer " becomes
            // "LeadEngineer".
            helper.setText(R.id.zhiwu_tv, item.getZhiwu().replace("\n", "").trim());
        } else {
            helper.setText(R.id.zhiwu_tv, "");
        }
        TextView phoneTv = helper.getView(R.id.phone_tv);
        phoneTv.setOnClickListener(view -> {
            // The listener may be null; the tap then does nothing.
            if (listener != null) {
                listener.onMemberClick(item);
            }
        });
    }
}
