/*
 * ArcView lists two attribute ids, and the index constants point into it, so ArcView_bgColor, 1,
 * selects 0x7f040079, which is R$attr.bgColor.
 */
package com.galrozo.meelu;

public final class R$styleable {

    public static final int[] ArcView = new int[]{0x7f040035, 0x7f040079};

    public static final int ArcView_arcHeight = 0x00000000;

    public static final int ArcView_bgColor = 0x00000001;

    private R$styleable() {}

}
