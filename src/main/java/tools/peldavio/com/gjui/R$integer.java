/*
 * Holds int identifiers of integer resources under prefix 0x7f0a. Each identifier only names the
 * resource; the integer it stands for is fetched with Resources.getInteger.
 */
package tools.peldavio.com.gjui;

public final class R$integer {

	public final static int abc_config_activityDefaultDur = 0x7f0a0000;

	public final static int abc_config_activityShortDur = 0x7f0a0001;

	public final static int anim_duration = 0x7f0a0002;

	public final static int cancel_button_image_alpha = 0x7f0a0005;

	public final static int config_tooltipAnimTime = 0x7f0a0006;

	public final static int heart_anim_bezier_factor = 0x7f0a0008;

	public final static int status_bar_notification_info_maxnum = 0x7f0a000b;

	private R$integer() {}

}
