/*
 * Binds group members as rows of name, phone and zhiwu text, and reports a member to the
 * MailMemberListener when its phone number is tapped. The constructor is package-private; in this
 * package the group adapter builds one for each group.
 */
package onemap.peldavio.com.gjonemap.construct.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMailMember;
import onemap.peldavio.com.gjonemap.callback4.MailMemberListener;

import tools.guojiao.com.gjtools.StringUtils;

public class ConstructMainMailMemberAdapter extends BaseQuickAdapter<ModelMailMember, BaseViewHolder> {
    MailMemberListener listener;

    ConstructMainMailMemberAdapter(List<ModelMailMember> data, MailMemberListener listener) {
        super(R.layout.adapter_construct_main_mail_member, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ModelMailMember item) {
        // Each field is set to "" when empty, so a recycled row never keeps the previous member's
        // text. Non-empty values are trimmed.
        if (!StringUtils.isEmpty(item.getName())) {
            holder.setText(R.id.tv_name, item.getName().trim());
        } else {
            holder.setText(R.id.tv_name, "");
        }
        if (!StringUtils.isEmpty(item.getPhone())) {
            holder.setText(R.id.tv_phone, item.getPhone().trim());
        } else {
            holder.setText(R.id.tv_phone, "");
        }
        if (!StringUtils.isEmpty(item.getZhiwu())) {
            // Line breaks are removed before trimming, so a multi-line zhiwu value shows on one
            // line.
            holder.setText(R.id.tv_zhiwu, item.getZhiwu().replace("\n", "").trim());
        } else {
            holder.setText(R.id.tv_zhiwu, "");
        }
        TextView tv_phone = holder.getView(R.id.tv_phone);
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MailMemberListener listener = ConstructMainMailMemberAdapter.this.listener;
                // Clicks are ignored when no listener was given.
                if (listener != null) {
                    listener.onMemberSelected(item);
                }
            }
        });
    }
}
