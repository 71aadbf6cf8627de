/*
 * Plain data holder with an in-range list and an out-of-range list of shipping addresses, plus a
 * title, bottom text and a check-address-nickname string. The two lists are set once through the
 * constructor and returned as the same references, so changes made through a getter's result show
 * in the model.
 */
package com.ca.jalvabex.customer.app.address.model;

import com.ca.jalvabex.customer.dao.address.ShippingAddress;

import java.util.List;

public class DeliveryAddressListModel {

    private List<ShippingAddress> inRangeList;
    private List<ShippingAddress> outRangeList;
    private String title;
    private String bottomText;

    private String checkAddressNickNameNeedEn;

    public String getCheckAddressNickNameNeedEn() {
        return checkAddressNickNameNeedEn;
    }

    public void setCheckAddressNickNameNeedEn(String checkAddressNickNameNeedEn) {
        this.checkAddressNickNameNeedEn = checkAddressNickNameNeedEn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public String getTitle() {
        return title;
    }

    public String getBottomText() {
        return bottomText;
    }

    /**
     * Either list may be null; they are stored without checks.
     */
    public DeliveryAddressListModel(List<ShippingAddress> inRangeList, List<ShippingAddress> outRangeList) {
        this.inRangeList = inRangeList;
        this.outRangeList = outRangeList;
    }

    public List<ShippingAddress> getInRangeList() {
        return inRangeList;
    }

    public List<ShippingAddress> getOutRangeList() {
        return outRangeList;
    }
}
