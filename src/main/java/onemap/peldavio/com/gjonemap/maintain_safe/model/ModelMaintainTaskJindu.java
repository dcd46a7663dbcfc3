/*
 * Holds one progress entry as a mutable bean: an Integer id, the jbjl_id it refers to, the user, a
 * rate, text content, images, a voice clip's name, path and length, and a creation time. There is
 * no logic; each setter just replaces the stored value and each getter returns it.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.model;

public class ModelMaintainTaskJindu  {

    private Integer id;
    private String jbjl_id;
    private String user_id;
    /**
     * A String, so no numeric range is enforced; a value such as "150" or "abc" is stored as
     * given.
     */
    private String rate;
    private String content;
    /**
     * All images share one String field; splitting it into items is left to its readers.
     */
    private String imgs;
    private String voice_name;
    private String voice_path;
    private String create_time;
    /**
     * The voice length is text and is not tied to voice_name or voice_path; nothing checks that
     * the three agree.
     */
    private String voice_length;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getJbjl_id() {
        return jbjl_id;
    }

    public void setJbjl_id(String jbjl_id) {
        this.jbjl_id = jbjl_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getVoice_name() {
        return voice_name;
    }

    public void setVoice_name(String voice_name) {
        this.voice_name = voice_name;
    }

    public String getVoice_path() {
        return voice_path;
    }

    public void setVoice_path(String voice_path) {
        this.voice_path = voice_path;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getVoice_length() {
        return voice_length;
    }

    public void setVoice_length(String voice_length) {
        this.voice_length = voice_length;
    }
}
