/*
 * One int handle for the network_security_config XML resource.
 */
package com.galrozo.meelu;

public final class R$xml {

    public static final int network_security_config = 0x7f130002;

    private R$xml() {}

}
