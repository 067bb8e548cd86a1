/*
 * Int handles for animation resources; as static final ints they are copied into each reading
 * class, so a changed value reaches callers only when they are recompiled.
 */
package com.galrozo.meelu;

public final class R$anim {

    public static final int ac_in_from_bottom = 0x7f01000c;

    public static final int ac_in_from_left = 0x7f01000d;

    public static final int ac_in_from_right = 0x7f01000e;

    public static final int ac_out_no_move = 0x7f01000f;

    public static final int ac_out_to_bottom = 0x7f010010;

    public static final int ac_out_to_left = 0x7f010011;

    public static final int ac_out_to_right = 0x7f010012;

    private R$anim() {}

}
