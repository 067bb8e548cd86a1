/*
 * Holds the integer resource ID for the app_name string resource.
 */
package com.galmevo.base;

public final class R$string {
  public static final int app_name = 0x7f100026;

  private R$string() {
  }
}
