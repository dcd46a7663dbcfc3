package onemap.peldavio.com.gjonemap.model;

/**
 * The user's unit for 安全隐患 ("aqjbdw" in the user info JSON). Plain strings, as in ModelYhJbdw.
 */
public class ModelYhSafeJbdw {
    private String id;
    private String name;
    private String parent_id;
    private String area_id;
    private String sn;
}
