package com.talmetec.talmetec.model.restaurant;

/**
 * A restaurant name of the list bundled with the app (res/raw/name), offered as a search suggestion.
 */
public class Name {

    private String name;

    public String getName() {
        return name;
    }
}
