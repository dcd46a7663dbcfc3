/*
 * Binds mail group members into rows with name, phone and duty text. A tap on the phone text is
 * reported to a MailMemberListener. The package-private constructor is called from the group
 * adapter, which gives each group row its own instance.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback7.MailMemberListener;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMailMember;

import tools.guojiao.com.gjtools.StringUtils;

public class MaintainSafeMainMailMemberAdapter extends BaseQuickAdapter<ModelMailMember, BaseViewHolder> {
    MailMemberListener listener;
    MaintainSafeMainMailMemberAdapter(List<ModelMailMember> data, MailMemberListener listener) {
        super(R.layout.item_maintain_safe_main_mail_member, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelMailMember item) {
        // Empty fields are cleared, so a recycled row does not keep the text it held before.
        if (!StringUtils.isEmpty(item.getName())) {
            // Only non-empty values are trimmed; empty ones take the else branch and clear the
            // field.
            helper.setText(R.id.tv_item_maintain_safe_main_mail_member_name, item.getName().trim());
        } else {
            helper.setText(R.id.tv_item_maintain_safe_main_mail_member_name, "");
        }
        if (!StringUtils.isEmpty(item.getPhone())) {
            helper.setText(R.id.tv_item_maintain_safe_main_mail_member_phone, item.getPhone().trim());// 电话
        } else {
            helper.setText(R.id.tv_item_maintain_safe_main_mail_member_phone, "");
        }
        if (!StringUtils.isEmpty(item.getZhiwu())) {
            // Line breaks are removed before trimming, e.g. a duty of " Team\nlead " is shown as
            // "Teamlead".
            helper.setText(R.id.tv_item_maintain_safe_main_mail_member_duty, item.getZhiwu().replace("\n", "").trim());// 职务
        } else {
            helper.setText(R.id.tv_item_maintain_safe_main_mail_member_duty, "");
        }
        TextView tvPhone = helper.getView(R.id.tv_item_maintain_safe_main_mail_member_phone);
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is dropped when no listener was given.
                if (listener != null) {
                    listener.onMemberSelected(item);
                }
            }
        });
    }
}
