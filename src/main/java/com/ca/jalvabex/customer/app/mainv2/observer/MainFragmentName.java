/*
 * Names the main screen's selectable tabs; each constant's string equals its own identifier.
 */
package com.ca.jalvabex.customer.app.mainv2.observer;

public enum MainFragmentName {
    SELECTED_HOME("SELECTED_HOME"),
    SELECTED_FRESH("SELECTED_FRESH"),
    SELECTED_ORDER("SELECTED_ORDER"),
    SELECTED_MINE("SELECTED_MINE");

    private final String name;

    MainFragmentName(String name) {
        this.name = name;
    }

    public String getFragmentName() {
        return name;
    }
}
