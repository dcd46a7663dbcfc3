/*
 * Integer resource IDs for drawables, with no instances allowed.
 */
package com.garbelix.wheelview;

public final class R$drawable {
  public static final int wheel_bg = 0x7f0801ac;

  public static final int wheel_val = 0x7f0801ae;

  private R$drawable() {}
}
