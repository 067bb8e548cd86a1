/*
 * Holds the integer resource ID for one theme style resource.
 */
package com.galmevo.base;

public final class R$style {
  public static final int Theme_AiPaint = 0x7f1101e8;

  private R$style() {
  }
}
