/*
 * Int handles for mipmap resources; ic_launcher_foreground here differs in value from the drawable
 * of the same name.
 */
package com.galrozo.meelu;

public final class R$mipmap {

    public static final int ic_launcher = 0x7f0d0000;

    public static final int ic_launcher_foreground = 0x7f0d0001;

    public static final int ic_launcher_round = 0x7f0d0002;

    public static final int splash_bg = 0x7f0d0003;

    private R$mipmap() {}

}
