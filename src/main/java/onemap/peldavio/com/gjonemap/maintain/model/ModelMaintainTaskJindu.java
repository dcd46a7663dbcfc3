/*
 * Plain data holder for one entry linked by the jbjl_id string, carrying text content, images, a
 * voice clip and a rate. It has only the implicit no-arg constructor, and every accessor reads or
 * writes a single field with no checks.
 */
package onemap.peldavio.com.gjonemap.maintain.model;

public class ModelMaintainTaskJindu {
    /**
     * Boxed Integer, null until setId runs; unboxing it earlier throws NullPointerException.
     */
    private Integer id;
    private String jbjl_id;
    private String content;
    /**
     * imgs is one String; nothing here splits it into separate images, and the three voice fields
     * are likewise independent.
     */
    private String imgs;
    private String voice_path;
    private String voice_name;
    private String voice_length;
    private String create_time;
    private String user_id;
    /**
     * rate is a String with no parsing or range check. Numeric comparison needs the caller to
     * convert it and to handle non-numeric or null values.
     */
    private String rate;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public Integer getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getJbjl_id() {
        return jbjl_id;
    }

    public String getRate() {
        return rate;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVoice_length() {
        return voice_length;
    }

    public String getVoice_name() {
        return voice_name;
    }

    public String getVoice_path() {
        return voice_path;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setJbjl_id(String jbjl_id) {
        this.jbjl_id = jbjl_id;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVoice_length(String voice_length) {
        this.voice_length = voice_length;
    }

    public void setVoice_name(String voice_name) {
        this.voice_name = voice_name;
    }

    public void setVoice_path(String voice_path) {
        this.voice_path = voice_path;
    }
}
