/*
 * Holds the integer resource ID for the module's single layout, base_nav_bar.
 */
package com.galmevo.base;

public final class R$layout {
  public static final int base_nav_bar = 0x7f0c0022;

  private R$layout() {
  }
}
