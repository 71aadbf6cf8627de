/*
 * An immutable header for a group in the address list: a title, the link of its subtitle and
 * whether the group is enabled, all fixed by the constructor.
 */
package com.ca.jalvabex.customer.app.address_v2.module;

/**
 * 地址列表分组标题：标题、可点击副标题的链接、该组是否可用
 */
public class AddressGroupTitleBean {

    private final String title;
    private final String url;
    private final boolean enable;

    public AddressGroupTitleBean(String title, String url, boolean enable) {
        this.title = title;
        this.url = url;
        this.enable = enable;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEnable() {
        return enable;
    }
}
