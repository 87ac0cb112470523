package com.valvatec.album.googlepay.base;

/**
 * What a purchase asks the store for: the product id (sku) and whether it is a subscription.
 */
public class PayBean {
    public String sku;
    public boolean isDy;
}
