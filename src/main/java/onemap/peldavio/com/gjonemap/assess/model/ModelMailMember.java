package onemap.peldavio.com.gjonemap.assess.model;

/**
 * One person of the address book (通讯录): name, phone and post (职务), as the member list JSON
 * carries them.
 */
public class ModelMailMember {
    private String name;
    private String phone;
    private String zhiwu;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getZhiwu() {
        return zhiwu;
    }
}
