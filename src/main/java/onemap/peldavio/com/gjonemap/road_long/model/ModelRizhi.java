/*
 * Bean for an entry made of content text, an imgs string, three voice fields and a create_time
 * Date, tied to the user_id string. Unlike ModelDynamic it stores only user_id and no ModelUser
 * object, and unlike ModelRoadLongRecord it keeps its time as a Date rather than a String.
 * Accessors read and write fields directly.
 */
package onemap.peldavio.com.gjonemap.road_long.model;

import java.util.Date;

public class ModelRizhi {
    private String user_id;
    private String id;
    private String imgs;
    private String voice_name;
    private String voice_path;
    /**
     * voice_name, voice_path and voice_length are set one by one, so a partly filled trio, such as
     * a path with no length, is possible.
     */
    private String voice_length;
    private String content;
    /**
     * The Date is held by reference, and getCreate_time returns that same mutable object.
     */
    private Date create_time;

    public String getContent() {
        return content;
    }

    public Date getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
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

    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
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
