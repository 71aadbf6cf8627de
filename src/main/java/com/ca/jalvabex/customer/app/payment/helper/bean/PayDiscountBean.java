/*
 * Serializable holder for discount display data. It holds a description with its text and
 * background colours as strings, a list of icon URLs, and pay types both as a list of integers and
 * as a single integer. Fields start as null or zero and change only through the setters. The list
 * getters return the stored list references themselves, so changes callers make to them show up in
 * this bean.
 */
package com.ca.jalvabex.customer.app.payment.helper.bean;

import java.io.Serializable;
import java.util.List;

public class PayDiscountBean implements Serializable {
    private String discountDes;
    private String discountDesColor;
    private String discountDesBgColor;
    private List<String> discountIconUrl;
    private List<Integer> discountPayTypeList;
    /**
     * Kept separately from discountPayTypeList; it reads 0 when never set.
     */
    private int discountPayType;

    public String getDiscountDes() {
        return discountDes;
    }

    public void setDiscountDes(String discountDes) {
        this.discountDes = discountDes;
    }

    public String getDiscountDesColor() {
        return discountDesColor;
    }

    public void setDiscountDesColor(String discountDesColor) {
        this.discountDesColor = discountDesColor;
    }

    public String getDiscountDesBgColor() {
        return discountDesBgColor;
    }

    public void setDiscountDesBgColor(String discountDesBgColor) {
        this.discountDesBgColor = discountDesBgColor;
    }

    public List<String> getDiscountIconUrl() {
        return discountIconUrl;
    }

    public void setDiscountIconUrl(List<String> discountIconUrl) {
        this.discountIconUrl = discountIconUrl;
    }

    public List<Integer> getDiscountPayTypeList() {
        return discountPayTypeList;
    }

    public void setDiscountPayTypeList(List<Integer> discountPayTypeList) {
        this.discountPayTypeList = discountPayTypeList;
    }

    public int getDiscountPayType() {
        return discountPayType;
    }

    public void setDiscountPayType(int discountPayType) {
        this.discountPayType = discountPayType;
    }

}
