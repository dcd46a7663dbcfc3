/*
 * Holds an id, a name, a boolean flag and a list of ModelMailMember, with plain accessors and no
 * checks.
 */
package onemap.peldavio.com.gjonemap.assess.model;

import java.util.List;

public class ModelMailGroup {
    private String id;
    private String name;
    /**
     * The flag starts false; its accessors isOpen() and setOpen() give the bean property name
     * open, while the field itself is named isOpen.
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

    /**
     * Keeps the given list reference rather than a copy, so later changes to that list show up
     * here; members stays null until this runs.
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
