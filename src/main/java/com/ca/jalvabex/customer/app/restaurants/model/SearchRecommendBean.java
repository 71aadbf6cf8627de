/*
 * Describes one row of a search recommendation list, carrying either a keyword note (text) or a
 * category item (img) plus display flags. Rows are classified in two independent ways. isText,
 * isImg and isTitle look at which field is filled, while isHot, isHistory, isCategory and
 * isAdapterTitle compare type with the second constant group. The two constant groups share the
 * values 1 to 3, so a type of 1 reads as HOT.
 */
package com.ca.jalvabex.customer.app.restaurants.model;

import android.text.TextUtils;

import java.io.Serializable;

public class SearchRecommendBean implements Serializable {
    public final static int TITLE = 1;
    public final static int TEXT = 2;
    public final static int IMG = 3;

    public final static int HOT = 1;
    public final static int HISTORY = 2;
    public final static int CATEGORIES = 3;
    public final static int ADAPTER_TITLE = 4;

    public String name;
    public boolean isShowArrow = false;
    public boolean isShowArrowDown = true;
    public boolean isShowDel = false;
    public int type;
    public  int tag=-1;

    public SearchExpandBean.TopKeywordsBean.NoteBean text;
    public SearchExpandBean.CategoriesBean.ListBean img;

    /**
     * Sets type to -1, which matches no constant, so every type-based check is false until type is
     * assigned.
     */
    public SearchRecommendBean() {
        type=-1;
    }

    public SearchRecommendBean(int type, SearchExpandBean.TopKeywordsBean.NoteBean text) {
        this.type = type;
        this.text = text;
    }

    public SearchRecommendBean(int type, SearchExpandBean.CategoriesBean.ListBean img) {
        this.type = type;
        this.img = img;
    }

    /**
     * Depends only on name being non-empty and ignores type.
     */
    public boolean isTitle() {
        return !TextUtils.isEmpty(name);
    }

    public boolean isText() {
        return text != null;
    }

    public boolean isImg() {
        return img != null;
    }

    public boolean isHot(){
        return type==HOT;
    }

    public boolean isCategory(){
        return type==CATEGORIES;
    }
    public boolean isAdapterTitle() {
        return type == ADAPTER_TITLE;
    }

    public boolean isHistory(){
        return type==HISTORY;
    }
}
