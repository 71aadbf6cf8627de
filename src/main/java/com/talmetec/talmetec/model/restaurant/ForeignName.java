package com.talmetec.talmetec.model.restaurant;

/**
 * A restaurant's foreign name of the list bundled with the app (res/raw/foreign_name), offered as a search suggestion.
 */
public class ForeignName {

    private String foreign_name;

    public String getForeignName() {
        return foreign_name;
    }
}
