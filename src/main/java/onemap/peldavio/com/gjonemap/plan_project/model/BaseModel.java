package onemap.peldavio.com.gjonemap.plan_project.model;

/**
 * One option of a fixed code list with a numeric code (id) and the shown text (name).
 */
public class BaseModel {
    private final Integer id;
    private final String name;

    public BaseModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
