package com.valvatec.album.googlepay.base;

/**
 * A purchase to start: the product id (sku) and whether it is a subscription (isDy).
 */
public class PayBean {
    public String sku;
    public boolean isDy;
}
