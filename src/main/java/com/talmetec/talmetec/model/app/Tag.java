package com.talmetec.talmetec.model.app;

import android.text.TextUtils;

import com.talmetec.talmetec.model.base.BaseNameModel;

import com.github.jasminb.jsonapi.annotations.Type;

import java.util.Locale;

/**
 * A label of restaurants and meals (a cuisine, a country...), in English and Chinese, within its group
 * ("Cuisines", "Country"...).
 */
@Type("tag")
public class Tag extends BaseNameModel {
    public String group_name;
    public String image_url;

    /**
     * Whether the search term is part of either name, ignoring case.
     */
    public boolean containsName(String term) {
        if (TextUtils.isEmpty(term)) {
            return false;
        }
        String t = term.toLowerCase(Locale.ROOT);
        return (getName() != null && getName().toLowerCase(Locale.ROOT).contains(t))
                || (getForeignName() != null && getForeignName().toLowerCase(Locale.ROOT).contains(t));
    }
}
