package tools.guojiao.com.gjtools.click;

/**
 * 防重复点击的 OnClickListener，见 tools.guojiao.com.gjtools.listener.ClickListener。
 */
public abstract class ClickListener extends tools.guojiao.com.gjtools.listener.ClickListener {
}
