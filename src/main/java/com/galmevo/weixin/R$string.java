/*
 * Static resource IDs for five error-code strings; the private constructor keeps the class from
 * being instantiated.
 */
package com.galmevo.weixin;

public final class R$string {
  public static final int errcode_cancel = 0x7f10003e;

  public static final int errcode_deny = 0x7f10003f;

  public static final int errcode_success = 0x7f100040;

  public static final int errcode_unknown = 0x7f100041;

  public static final int errcode_unsupported = 0x7f100042;

  private R$string() {}
}
