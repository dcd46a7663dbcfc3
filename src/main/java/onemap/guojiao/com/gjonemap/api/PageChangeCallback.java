package onemap.guojiao.com.gjonemap.api;

/**
 * Page changes of the upload-record pager: ViewPagerChangeListener reports them through
 * TabSwitchListener, so this is that listener under the name its host uses.
 */
public interface PageChangeCallback extends TabSwitchListener {
}
