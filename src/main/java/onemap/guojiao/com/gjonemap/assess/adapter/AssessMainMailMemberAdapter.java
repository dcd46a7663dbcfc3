/*
 * Rows for one mail group's members, created only from this package because the constructor is
 * package-private. Each row shows trimmed name, phone and duty text. Tapping the phone number
 * passes the member to the listener when one is set.
 */
package onemap.guojiao.com.gjonemap.assess.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.assess.model.ModelMailMember;
import onemap.peldavio.com.gjonemap.callback2.MailMemberSelectListener;

import tools.guojiao.com.gjtools.StringUtils;

/***
 * 邮件分组的成员信息
 */
public class AssessMainMailMemberAdapter extends BaseQuickAdapter<ModelMailMember, BaseViewHolder> {

    MailMemberSelectListener listener;

    AssessMainMailMemberAdapter(List<ModelMailMember> datas, MailMemberSelectListener listener) {
        super(R.layout.item_mail_member, datas);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ModelMailMember item) {
        // An empty name, phone or duty clears that view's text.
        if (!StringUtils.isEmpty(item.getName())) {
            helper.setText(R.id.mail_name, item.getName().trim());
        } else {
            helper.setText(R.id.mail_name, "");
        }
        if (!StringUtils.isEmpty(item.getPhone())) {
            helper.setText(R.id.mail_phone, item.getPhone().trim());
        } else {
            helper.setText(R.id.mail_phone, "");
        }
        if (!StringUtils.isEmpty(item.getZhiwu())) {
            // Line breaks are removed before trimming, so a duty of "Head\nof team " shows as
            // "Headof team".
            helper.setText(R.id.mail_work, item.getZhiwu().replace("\n", "").trim());
        } else {
            helper.setText(R.id.mail_work, "");
        }
        // Only the phone view gets a listener here; tapping the rest of the row does nothing from
        // this adapter.
        TextView mailPhone = helper.getView(R.id.mail_phone);
        mailPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onMailMemberSelected(item);
                }
            }
        });
    }
}
