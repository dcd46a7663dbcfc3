package onemap.peldavio.com.gjonemap.engineering_supervise.model;

/**
 * One 工程类型 (project type), as the server lists it: id and name.
 */
public class ModelGclx {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
