package onemap.guojiao.com.gjonemap.common.listener;

/**
 * A record list's check box: the record at the position was ticked or unticked.
 */
public interface RecordActionListener {
    void onCheckChanged(int position, Boolean checked);
}
