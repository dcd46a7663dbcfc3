/*
 * Callback reporting which ModelMailMember was selected.
 */
package onemap.peldavio.com.gjonemap.callback4;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMailMember;

public interface MailMemberListener {
    public void onMemberSelected(ModelMailMember member);
}
