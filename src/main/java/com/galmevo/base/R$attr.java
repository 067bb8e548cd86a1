/*
 * Holds integer resource IDs for the module's custom view attributes as constants with no
 * behavior; the private constructor blocks instantiation. Several of these values recur inside the
 * NavBar and RoundImageView arrays of R$styleable, for example title 0x7f04043e at NavBar index
 * 11. A value here and its copy there must stay equal.
 */
package com.galmevo.base;

public final class R$attr {
  public static final int autoHeight = 0x7f04003c;

  public static final int border_color = 0x7f04007b;

  public static final int border_width = 0x7f04007c;

  public static final int leftBackground = 0x7f04026f;

  public static final int leftBottom_corner_radius = 0x7f040270;

  public static final int leftIcon = 0x7f040271;

  public static final int leftIconColor = 0x7f040272;

  public static final int leftTitle = 0x7f040273;

  public static final int leftTop_corner_radius = 0x7f040274;

  public static final int navBackground = 0x7f0402e0;

  public static final int radius = 0x7f04032a;

  public static final int rightBottom_corner_radius = 0x7f040339;

  public static final int rightIcon = 0x7f04033a;

  public static final int rightTitle = 0x7f04033b;

  public static final int rightTitleColor = 0x7f04033c;

  public static final int rightTop_corner_radius = 0x7f04033d;

  public static final int showBack = 0x7f04035a;

  public static final int subTitle = 0x7f0403c3;

  public static final int title = 0x7f04043e;

  public static final int titleColor = 0x7f040441;

  public static final int type = 0x7f04046b;

  private R$attr() {
  }
}
