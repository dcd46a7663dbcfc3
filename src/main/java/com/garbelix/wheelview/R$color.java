/*
 * Integer resource IDs for colours, used as constants. The private constructor prevents
 * instantiation.
 */
package com.garbelix.wheelview;

public final class R$color {
  public static final int app_whilecolor = 0x7f060026;

  public static final int colorAccent = 0x7f06005b;

  public static final int colorPrimary = 0x7f06005d;

  public static final int colorPrimaryDark = 0x7f06005e;

  public static final int province_line_border = 0x7f060139;

  private R$color() {}
}
