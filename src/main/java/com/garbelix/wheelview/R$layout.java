/*
 * Integer layout resource IDs for the date, double, single and item selection layouts. The private
 * constructor blocks instances.
 */
package com.garbelix.wheelview;

public final class R$layout {
  public static final int layout_select_date = 0x7f0b0294;

  public static final int layout_select_double = 0x7f0b0295;

  public static final int layout_select_item = 0x7f0b0296;

  public static final int layout_select_single = 0x7f0b0297;

  private R$layout() {}
}
