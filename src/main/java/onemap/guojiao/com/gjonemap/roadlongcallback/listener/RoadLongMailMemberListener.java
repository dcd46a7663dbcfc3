package onemap.guojiao.com.gjonemap.roadlongcallback.listener;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMailMember;

/**
 * A member's phone of the road-chief address book was tapped.
 */
public interface RoadLongMailMemberListener {
    void onPhoneClick(ModelMailMember member);
}
