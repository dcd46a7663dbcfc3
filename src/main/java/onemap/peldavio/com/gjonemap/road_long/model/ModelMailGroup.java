/*
 * Holds a named group with an id and a list of ModelMailMember entries, plus an isOpen flag that
 * starts false.
 */
package onemap.peldavio.com.gjonemap.road_long.model;

import java.util.List;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMailMember;

public class ModelMailGroup {
    private String id;

    private String name;

    private List<ModelMailMember> members;

    /**
     * With the accessors isOpen() and setOpen(boolean), JavaBeans introspection sees this field as
     * a property named open, not isOpen.
     */
    private boolean isOpen;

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
