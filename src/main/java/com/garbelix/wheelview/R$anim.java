/*
 * Integer resource IDs for animations, used as constants. The private constructor blocks
 * instances.
 */
package com.garbelix.wheelview;

public final class R$anim {
  public static final int scale_in_anim = 0x7f010017;

  public static final int scale_out_anim = 0x7f010018;

  public static final int statistical_popup_close = 0x7f01001a;

  public static final int statistical_popup_show = 0x7f01001b;

  private R$anim() {}
}
