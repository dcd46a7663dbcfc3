/*
 * Integer style resource ID for AnimBottom, with no instances allowed.
 */
package com.garbelix.wheelview;

public final class R$style {
  public static final int AnimBottom = 0x7f100002;

  private R$style() {}
}
