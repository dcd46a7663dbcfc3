/*
 * Bean for a named group of ModelMailMember entries plus an isOpen flag that starts false; the
 * members list is stored and returned by reference, never copied.
 */
package onemap.peldavio.com.gjonemap.maintain.model;

import java.util.List;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMailMember;

public class ModelMailGroup {
    private String                      id;
    private String                      name;
    private List<ModelMailMember>       members;
    /**
     * Named isOpen, with accessors isOpen() and setOpen(), which follows the JavaBeans pattern for
     * a boolean property called open.
     */
    private boolean                     isOpen;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ModelMailMember> getMembers() {
        return members;
    }

    public void setMembers(List<ModelMailMember> members) {
        this.members = members;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
