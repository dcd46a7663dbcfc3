/*
 * Receives the single ModelMailMember value passed when a selection is reported.
 */
package onemap.peldavio.com.gjonemap.callback2;

import onemap.peldavio.com.gjonemap.assess.model.ModelMailMember;

public interface MailMemberSelectListener {
    void onMailMemberSelected(ModelMailMember member);
}
