/*
 * Defines attribute arrays for the NavBar and RoundImageView custom views, with index constants
 * naming each array slot. A TypedArray obtained with one of these arrays is read at those indexes.
 */
package com.galmevo.base;

public final class R$styleable {
  /**
   * Each NavBar_ index is a position in the NavBar array: NavBar_title is 11, and slot 11 holds
   * 0x7f04043e, the same value as R$attr.title.
   */
  public static final int NavBar_autoHeight = 0;

  public static final int NavBar_leftBackground = 1;

  public static final int NavBar_leftIcon = 2;

  public static final int NavBar_leftIconColor = 3;

  public static final int NavBar_leftTitle = 4;

  public static final int NavBar_navBackground = 5;

  public static final int NavBar_rightIcon = 6;

  public static final int NavBar_rightTitle = 7;

  public static final int NavBar_rightTitleColor = 8;

  public static final int NavBar_showBack = 9;

  public static final int NavBar_subTitle = 10;

  public static final int NavBar_title = 11;

  public static final int NavBar_titleColor = 12;

  public static final int RoundImageView_border_color = 0;

  public static final int RoundImageView_border_width = 1;

  public static final int RoundImageView_leftBottom_corner_radius = 2;

  public static final int RoundImageView_leftTop_corner_radius = 3;

  public static final int RoundImageView_radius = 4;

  public static final int RoundImageView_rightBottom_corner_radius = 5;

  public static final int RoundImageView_rightTop_corner_radius = 6;

  /**
   * RoundImageView_type is 7, the last slot, which holds 0x7f04046b, equal to R$attr.type.
   * Inserting an entry into an array shifts every later index.
   */
  public static final int RoundImageView_type = 7;

  public static final int[] NavBar = {
    0x7f04003c, 0x7f04026f, 0x7f040271, 0x7f040272, 0x7f040273, 0x7f0402e0, 0x7f04033a, 0x7f04033b, 0x7f04033c, 0x7f04035a, 0x7f0403c3, 0x7f04043e, 0x7f040441
  };

  public static final int[] RoundImageView = {
    0x7f04007b, 0x7f04007c, 0x7f040270, 0x7f040274, 0x7f04032a, 0x7f040339, 0x7f04033d, 0x7f04046b
  };

  private R$styleable() {
  }
}
