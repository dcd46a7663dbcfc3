package onemap.peldavio.com.gjonemap.jpush;

/**
 * 推送消息: one stored push message of a user, shown in the notice list. Saved by the push
 * receivers through PushMsgBeanDao; Gson also reads it from the "msg" field of a notification.
 */
public class PushMsgBean {
    private Long id;//本地主键
    private String module_type;//模块: 1 路长制, 2 日常养护, 3 路长制通知, 4 日常养护通知
    private String type;//1 记录, 2 任务
    private String rid;//关联记录的id
    private String message;//消息内容
    private String status;//0 未读
    private String user_id;//接收消息的用户
    private String time;//接收时间, 秒

    public PushMsgBean(Long id, String module_type, String type, String rid, String message, String status, String user_id, String time) {
        this.id = id;
        this.module_type = module_type;
        this.type = type;
        this.rid = rid;
        this.message = message;
        this.status = status;
        this.user_id = user_id;
        this.time = time;
    }

    public PushMsgBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
