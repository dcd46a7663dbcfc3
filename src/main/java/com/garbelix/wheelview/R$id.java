/*
 * Integer view IDs used to look up views in the select layouts. The private constructor prevents
 * instantiation.
 */
package com.garbelix.wheelview;

public final class R$id {
  public static final int layout_select_item_textView = 0x7f0902a0;

  /**
   * Each select_date_ ID names a title, cancel or sure view, or a text view and wheel view pair
   * for y, m, d, h or min.
   */
  public static final int select_date_cancelTextView = 0x7f0904c4;

  public static final int select_date_dTextView = 0x7f0904c5;

  public static final int select_date_dWheelView = 0x7f0904c6;

  public static final int select_date_hTextView = 0x7f0904c7;

  public static final int select_date_hWheelView = 0x7f0904c8;

  public static final int select_date_mTextView = 0x7f0904c9;

  public static final int select_date_mWheelView = 0x7f0904ca;

  public static final int select_date_minTextView = 0x7f0904cb;

  public static final int select_date_minWheelView = 0x7f0904cc;

  public static final int select_date_sureTextView = 0x7f0904cd;

  public static final int select_date_titleTextView = 0x7f0904ce;

  public static final int select_date_yTextView = 0x7f0904cf;

  public static final int select_date_yWheelView = 0x7f0904d0;

  /**
   * The select_double_ IDs give a left and a right text view and wheel view pair, plus title,
   * cancel and sure views.
   */
  public static final int select_double_cancelTextView = 0x7f0904d5;

  public static final int select_double_leftTextView = 0x7f0904d6;

  public static final int select_double_leftWheelView = 0x7f0904d7;

  public static final int select_double_rightTextView = 0x7f0904d8;

  public static final int select_double_rightWheelView = 0x7f0904d9;

  public static final int select_double_sureTextView = 0x7f0904da;

  public static final int select_double_titleTextView = 0x7f0904db;

  /**
   * The select_single_ IDs give one text view and wheel view pair with title, cancel and sure
   * views.
   */
  public static final int select_single_cancelTextView = 0x7f0904e9;

  public static final int select_single_sureTextView = 0x7f0904ea;

  public static final int select_single_textView = 0x7f0904eb;

  public static final int select_single_titleTextView = 0x7f0904ec;

  public static final int select_single_wheelView = 0x7f0904ed;

  private R$id() {}
}
