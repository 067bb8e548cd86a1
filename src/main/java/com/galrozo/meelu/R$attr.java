/*
 * Int handles for the two attributes that R$styleable.ArcView lists, in the same order.
 */
package com.galrozo.meelu;

public final class R$attr {

    public static final int arcHeight = 0x7f040035;

    public static final int bgColor = 0x7f040079;

    private R$attr() {}

}
