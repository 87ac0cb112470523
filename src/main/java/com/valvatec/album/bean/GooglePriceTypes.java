package com.valvatec.album.bean;

/**
 * A membership plan of the membership page: its name, its price and the crossed-out price.
 */
public class GooglePriceTypes {
    public String displayName;
    public String price;
    public String originalPrice;

    public GooglePriceTypes(String displayName, String price, String originalPrice) {
        this.displayName = displayName;
        this.price = price;
        this.originalPrice = originalPrice;
    }
}
