/*
 * Single-method callback that hands over the ModelMailMember chosen by the user.
 */
package onemap.guojiao.com.gjonemap.callback7;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMailMember;

public interface MailMemberListener {
    void onMemberSelected(ModelMailMember member);

}
