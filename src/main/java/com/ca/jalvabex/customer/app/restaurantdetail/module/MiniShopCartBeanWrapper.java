/*
 * Pairs a cart snapshot with a string key. Instances come only from the static create methods
 * because the constructor is private, and neither field has a setter.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module;

public class MiniShopCartBeanWrapper {
    private String generalKey;
    private MiniShopCartBean miniShopCartBean;

    public String getGeneralKey() {
        return generalKey;
    }

    public MiniShopCartBean getMiniShopCartBean() {
        return miniShopCartBean;
    }

    private MiniShopCartBeanWrapper(String generalKey, MiniShopCartBean miniShopCartBean) {
        this.generalKey = generalKey;
        this.miniShopCartBean = miniShopCartBean;
    }

    public static MiniShopCartBeanWrapper create(String generalKey, MiniShopCartBean miniShopCartBean) {
        return new MiniShopCartBeanWrapper(generalKey, miniShopCartBean);
    }

    /**
     * Uses an empty key rather than null.
     */
    public static MiniShopCartBeanWrapper create(MiniShopCartBean miniShopCartBean) {
        return create("", miniShopCartBean);
    }
}
