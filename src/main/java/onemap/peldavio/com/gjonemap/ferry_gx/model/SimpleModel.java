package onemap.peldavio.com.gjonemap.ferry_gx.model;

/**
 * A fixed option of a single-select list: id and shown name.
 */
public class SimpleModel implements SingleSelectModel {
    private final String id;
    private final String name;

    public SimpleModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getSelectId() {
        return id;
    }

    @Override
    public String getSelectName() {
        return name;
    }
}
