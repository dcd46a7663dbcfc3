package onemap.peldavio.com.gjonemap.dialog.model;

/**
 * One option of a multiple-select dialog: id, shown name and whether it is ticked.
 */
public class BaseMultipleModel {
    private String id;
    private String name;
    private boolean check;

    public BaseMultipleModel(String id, String name, boolean check) {
        this.id = id;
        this.name = name;
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
