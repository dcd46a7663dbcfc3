package onemap.peldavio.com.gjonemap.dialog.model;

/**
 * One option of a select dialog: the code that is stored or sent (id) and the text shown (name).
 * Models that serve as options themselves extend it and return their own fields.
 */
public class BaseModel {
    private String id;
    private String name;

    public BaseModel() {
    }

    public BaseModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
