package onemap.guojiao.com.gjonemap.view.listener;

/**
 * The record check-box listener of the plan-project lists; the same listener as
 * common.listener.RecordActionListener.
 */
public interface RecordActionListener extends onemap.guojiao.com.gjonemap.common.listener.RecordActionListener {
}
