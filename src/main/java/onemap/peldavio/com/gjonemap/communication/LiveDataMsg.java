package onemap.peldavio.com.gjonemap.communication;

/**
 * Message carried by LiveDataBus and LiveDataBus2: a text and a count. Senders put a description
 * in msg and the number of changed records in count; receivers mostly read the count.
 */
public class LiveDataMsg {
    private String msg;
    private int count;

    public LiveDataMsg() {
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "LiveDataMsg{msg='" + msg + "', count=" + count + "}";
    }
}
