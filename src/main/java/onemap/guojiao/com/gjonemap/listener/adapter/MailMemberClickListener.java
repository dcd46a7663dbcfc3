/*
 * Hands the whole ModelMailMember of the tapped address-book entry to the host.
 */
package onemap.guojiao.com.gjonemap.listener.adapter;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMailMember;

/**
 * 通讯录成员的点击（拨打电话）
 */
public interface MailMemberClickListener {
    void onMemberClick(ModelMailMember member);
}
