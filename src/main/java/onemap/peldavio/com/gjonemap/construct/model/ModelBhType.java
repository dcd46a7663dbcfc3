package onemap.peldavio.com.gjonemap.construct.model;

/**
 * One 病害类型 (disease type) option, as the server lists it: id and name.
 */
public class ModelBhType {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
