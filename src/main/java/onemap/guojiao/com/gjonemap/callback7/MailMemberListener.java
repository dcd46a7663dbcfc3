package onemap.guojiao.com.gjonemap.callback7;

import onemap.guojiao.com.gjonemap.maintain_safe.model.ModelMailMember;

/**
 * Called with the selected ModelMailMember.
 */
public interface MailMemberListener {
    void onMemberSelected(ModelMailMember member);

}
