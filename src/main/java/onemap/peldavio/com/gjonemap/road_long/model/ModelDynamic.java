/*
 * Plain bean that pairs a user_id string with an optional ModelUser object, next to id, imgs,
 * content and a create_time Date, and each setter just stores its argument.
 */
package onemap.peldavio.com.gjonemap.road_long.model;

import java.util.Date;
import onemap.guojiao.com.gjonemap.road_long.model.ModelUser;

public class ModelDynamic {
    private String user_id;
    private String id;
    private String imgs;
    private String content;
    /**
     * create_time holds a mutable java.util.Date by reference, and getCreate_time returns that
     * same object, so changing the returned Date changes this bean's value.
     */
    private Date create_time;
    /**
     * user and user_id are independent, so setting one never fills or checks the other, and either
     * can be null while the other is set.
     */
    private ModelUser user;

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

    public ModelUser getUser() {
        return user;
    }

    public String getUser_id() {
        return user_id;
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

    public void setUser(ModelUser user) {
        this.user = user;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
