/*
 * Holds one group's id, name, member list and open flag, each read and written through plain
 * accessors with no checks.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.model;

import java.util.List;

/**
 * 这是应急通讯录的组数据模型
 */
public class ModelMailGroup {
    private String id;
    private String name;
    /**
     * Defaults to false; its accessors are named isOpen and setOpen rather than after the field.
     */
    private boolean isOpen;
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
