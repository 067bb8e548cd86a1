/*
 * Holds integer resource IDs for three drawables; constants only, never instantiated.
 */
package com.galmevo.base;

public final class R$drawable {
  public static final int back = 0x7f08005c;

  public static final int ic_launcher_background = 0x7f08007d;

  public static final int ic_launcher_foreground = 0x7f08007e;

  private R$drawable() {
  }
}
