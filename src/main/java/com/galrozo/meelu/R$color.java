/*
 * Int handles for color resources, read wherever code needs a color by id; all values share the
 * 0x7f06 high part and rise in the order the names sort.
 */
package com.galrozo.meelu;

public final class R$color {

    public static final int black = 0x7f060021;

    public static final int common_bg_color = 0x7f06003a;

    public static final int common_color = 0x7f06003b;

    public static final int ic_launcher_background = 0x7f060077;

    public static final int indicator_normal = 0x7f060078;

    public static final int indicator_selected = 0x7f060079;

    public static final int link_color = 0x7f06007a;

    public static final int purple_200 = 0x7f06025a;

    public static final int purple_500 = 0x7f06025b;

    public static final int purple_700 = 0x7f06025c;

    public static final int tab_bg_color = 0x7f06026a;

    public static final int tab_nor_color = 0x7f06026b;

    public static final int tab_sel_color = 0x7f06026c;

    public static final int teal_200 = 0x7f06026d;

    public static final int teal_700 = 0x7f06026e;

    public static final int white = 0x7f060277;

    /**
     * The private constructor leaves the class as a constant holder only; nothing can create an
     * instance.
     */
    private R$color() {}

}
