/*
 * One int handle, model_desc, for an array resource; R$id has a different model_desc.
 */
package com.galrozo.meelu;

public final class R$array {

    public static final int model_desc = 0x7f030000;

    private R$array() {}

}
