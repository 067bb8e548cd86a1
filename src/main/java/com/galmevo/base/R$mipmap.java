/*
 * Holds integer resource IDs for the two launcher icon mipmaps.
 */
package com.galmevo.base;

public final class R$mipmap {
  public static final int ic_launcher = 0x7f0d0000;

  public static final int ic_launcher_round = 0x7f0d0002;

  private R$mipmap() {
  }
}
