package onemap.peldavio.com.gjonemap.outside_road_nx.model;

/**
 * One option of a fixed code list whose code is text (for example "G" for 国道) and the shown
 * text (name).
 */
public class BaseModelStringKey {
    private final String id;
    private final String name;

    public BaseModelStringKey(String id, String name) {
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
