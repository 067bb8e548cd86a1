/*
 * Holds integer IDs for views in the module's layouts, suitable for lookups such as findViewById.
 * The private constructor keeps the class from being instantiated.
 */
package com.galmevo.base;

public final class R$id {
  public static final int base_tv_sub_title = 0x7f090066;

  public static final int base_tv_title = 0x7f090067;

  public static final int circle = 0x7f090083;

  public static final int iv_left = 0x7f090102;

  public static final int iv_right = 0x7f090103;

  public static final int oval = 0x7f090176;

  public static final int rl_root = 0x7f0901a2;

  public static final int round = 0x7f0901a3;

  public static final int statusbarutil_fake_status_bar_view = 0x7f0901ee;

  public static final int statusbarutil_translucent_view = 0x7f0901ef;

  public static final int tv_left = 0x7f090239;

  public static final int tv_right = 0x7f09023a;

  private R$id() {
  }
}
