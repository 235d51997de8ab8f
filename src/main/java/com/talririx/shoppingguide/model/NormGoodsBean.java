/*
 * Goods record that Gson fills by reflection from list responses; id is the key for selection and
 * deletion in the favorites list.
 */
package com.talririx.shoppingguide.model;

public class NormGoodsBean {
    private String id;
    private String title;
    private double price;
    private String cid;
    private String round;
    private boolean invalid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public boolean isInvalid() {
        return invalid;
    }
}
