/*
 * Holds integer resource IDs for the module's color resources, one constant per color name, with a
 * private constructor so the class is never instantiated. Code must resolve these IDs through the
 * Android resource APIs rather than use them as color values. An ID passed where an ARGB int is
 * expected would be drawn as that raw number.
 */
package com.galmevo.base;

public final class R$color {
  public static final int black = 0x7f060021;

  public static final int black_a10 = 0x7f060023;

  public static final int black_a20 = 0x7f060024;

  public static final int black_a30 = 0x7f060025;

  public static final int black_a40 = 0x7f060026;

  public static final int black_a50 = 0x7f060027;

  public static final int black_a60 = 0x7f060028;

  public static final int black_a70 = 0x7f060029;

  public static final int black_a80 = 0x7f06002a;

  public static final int black_a90 = 0x7f06002b;

  public static final int purple_200 = 0x7f06025a;

  public static final int purple_500 = 0x7f06025b;

  public static final int purple_700 = 0x7f06025c;

  public static final int teal_200 = 0x7f06026d;

  public static final int teal_700 = 0x7f06026e;

  public static final int transparent = 0x7f060274;

  public static final int white = 0x7f060277;

  public static final int white_a10 = 0x7f060278;

  public static final int white_a20 = 0x7f060279;

  public static final int white_a30 = 0x7f06027a;

  public static final int white_a40 = 0x7f06027b;

  public static final int white_a50 = 0x7f06027c;

  public static final int white_a60 = 0x7f06027d;

  public static final int white_a70 = 0x7f06027e;

  public static final int white_a80 = 0x7f06027f;

  public static final int white_a90 = 0x7f060280;

  private R$color() {
  }
}
