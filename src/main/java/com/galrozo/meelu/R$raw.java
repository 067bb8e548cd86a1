/*
 * Int handles for three raw resources, opened as unprocessed files by id.
 */
package com.galrozo.meelu;

public final class R$raw {

    public static final int female = 0x7f0f0000;

    public static final int male = 0x7f0f0001;

    public static final int sdk_config = 0x7f0f0002;

    private R$raw() {}

}
