/*
 * Pairs a name with a list of ModelMailMember entries and an open flag, as plain fields and
 * accessors with no logic.
 */
package onemap.peldavio.com.gjonemap.construct.model;

import java.util.List;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMailMember;

/**
 * 邮件组
 */
public class ModelMailGroup {

    private String id;
    /**
     * A primitive boolean, so a new group starts as false and the flag can never be null.
     */
    private boolean isOpen;//是否展开
    private String name;
    private List<ModelMailMember> members;

    public String getId() {
        return id;
    }

    public List<ModelMailMember> getMembers() {
        return members;
    }

    public String getName() {
        return name;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up through
     * getMembers. members stays null until this is called.
     */
    public void setMembers(List<ModelMailMember> members) {
        this.members = members;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

}
