/*
 * Holds the data for one tab: title, type key, icon as a drawable or URL, optional corner-mark
 * URL, badge count and status. Instances come from Builder, which hands its fields to the private
 * constructor. Text, count, icon and subscript URL stay mutable through setters, so the adapter
 * can change them and rebind. The class is Serializable, but the drawable and colour list are
 * transient, so a deserialized Tab has neither.
 */
package ca.jalvabex.android.widgets.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.io.Serializable;

public class Tab implements Serializable {
    private String iconUrl;      //可为空
    private String subscriptUrl; //可为空 为空时按count显示红点
    /**
     * Not serialized and null after deserialization, in which case onBindView uses iconUrl or
     * leaves the icon view unchanged.
     */
    private transient Drawable icon;
    private String text;
    private String type;
    private transient ColorStateList textColor;
    private int count;
    /**
     * The Builder doesn't set this; only setStatus fills it, so built tabs start with null.
     */
    private String status;

    /**
     * Builds a two-state icon: the selected drawable applies while the view is selected, otherwise
     * the default one. The selected entry is added first because StateListDrawable uses the first
     * matching state set, and the empty set matches every state.
     */
    public static StateListDrawable create(Context context, int defaultDrawableID, int selectedDrawableID) {
        StateListDrawable stateDrawable = new StateListDrawable();
        Drawable defaultDrawable = context.getDrawable(defaultDrawableID);
        Drawable selectedDrawable = context.getDrawable(selectedDrawableID);

        stateDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        stateDrawable.addState(new int[]{}, defaultDrawable);
        return stateDrawable;
    }

    public String getSubscriptUrl() {
        return subscriptUrl;
    }

    public void setSubscriptUrl(String subscriptUrl) {
        this.subscriptUrl = subscriptUrl;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Drawable getIcon() {
        return icon;
    }

    public ColorStateList getTextColor() {
        return textColor;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    /**
     * Copies every builder field except status; later changes to the Builder do not affect this
     * Tab.
     */
    private Tab(Builder builder) {
        this.icon = builder.icon;
        this.text = builder.text;
        this.type = builder.type;
        this.textColor = builder.textColor;
        this.count = builder.count;
        this.iconUrl = builder.iconUrl;
        this.subscriptUrl = builder.subscriptUrl;
    }

    /**
     * Each setter returns the same builder for chaining. build can be called more than once,
     * giving separate Tab objects that share the same drawable and colour objects.
     */
    public static class Builder {

        private String iconUrl;      //可为空
        private String subscriptUrl; //可为空 优先取他
        private Drawable icon;
        private String text;
        private String type;
        private ColorStateList textColor;
        /**
         * Zero by default, which shows no red point.
         */
        private int count;

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setTextColor(ColorStateList textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setSubscriptUrl(String subscriptUrl) {
            this.subscriptUrl = subscriptUrl;
            return this;
        }

        public Tab build() {
            return new Tab(this);
        }
    }
}
