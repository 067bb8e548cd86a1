/*
 * One coin pack on offer: sku id, coin amounts, discount and price text, and a checked flag.
 */
package com.galrozo.meelu.model;

public class CoinBean {
    public String skuId;
    public int oriCoin;
    public int coin;
    public String off;
    public boolean checked;
    public String price;

    /**
     * Takes coin before oriCoin.
     */
    public CoinBean(String skuId, int coin, int oriCoin, String off, String price) {
        this.skuId = skuId;
        this.oriCoin = oriCoin;
        this.coin = coin;
        this.off = off;
        this.price = price;
    }
}
