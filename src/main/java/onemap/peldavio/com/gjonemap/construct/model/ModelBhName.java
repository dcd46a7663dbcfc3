package onemap.peldavio.com.gjonemap.construct.model;

/**
 * One 病害名称 (disease name) option, as the server lists it: id and name.
 */
public class ModelBhName {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
