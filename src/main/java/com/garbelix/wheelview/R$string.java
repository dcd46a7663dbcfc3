/*
 * Integer string resource IDs, textView01 to textView09, used as constants. The private
 * constructor means the class is never instantiated.
 */
package com.garbelix.wheelview;

public final class R$string {
  public static final int textView01 = 0x7f0f0140;

  public static final int textView02 = 0x7f0f0141;

  public static final int textView03 = 0x7f0f0142;

  public static final int textView04 = 0x7f0f0143;

  public static final int textView05 = 0x7f0f0144;

  public static final int textView06 = 0x7f0f0145;

  public static final int textView07 = 0x7f0f0146;

  public static final int textView08 = 0x7f0f0147;

  public static final int textView09 = 0x7f0f0148;

  private R$string() {}
}
