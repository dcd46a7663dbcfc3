/*
 * Holds one progress entry as plain fields with getters and setters and no logic, and values, null
 * included, are stored and returned unchanged. jbjl_id and user_id are loose string references
 * with no linked objects, so any lookup of what they point to happens elsewhere.
 */
package onemap.peldavio.com.gjonemap.construct.model;

public class ModelConstructTaskJindu {

    private String content;
    private String create_time;
    private Integer id;
    private String imgs;
    private String jbjl_id;
    /**
     * rate is a String, so no range is enforced here. A caller reading it as a number must parse
     * it and handle bad text.
     */
    private String rate;
    private String user_id;
    private String voice_length;
    private String voice_name;
    /**
     * voice_path, voice_name and voice_length are three independent fields. Nothing keeps them
     * consistent when only one of them is set.
     */
    private String voice_path;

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
