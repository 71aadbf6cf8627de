/*
 * Holds one restaurant's point balance and picks which restaurant name to show. The foreign name
 * is used only in a foreign locale and only when isCanShowForeignName accepts it; otherwise the
 * regular name is returned.
 */
package com.talmetec.talmetec.model.reward;

import com.talmetec.talmetec.service.LocaleManager;

public class RewardBalance {
    private String restaurant_name;
    private String restaurant_foreign_name;
    private int point_balance;

    public String getDisplayName() {
        return LocaleManager.isForeignLocale() && isCanShowForeignName() ? restaurant_foreign_name : restaurant_name;
    }

    public int getPoint_balance() {
        return point_balance;
    }

    public String getRestaurant_foreign_name() {
        return restaurant_foreign_name;
    }

    public String getRestaurant_name() {
        return restaurant_name;
    }

    /**
     * A foreign name counts only when it is non-null, non-empty and not exactly "-". For example,
     * "-" in a foreign locale makes getDisplayName return restaurant_name.
     */
    public boolean isCanShowForeignName() {
        return restaurant_foreign_name != null && !restaurant_foreign_name.isEmpty() && !restaurant_foreign_name.equals("-");
    }

    public void setPoint_balance(int point_balance) {
        this.point_balance = point_balance;
    }

    public void setRestaurant_foreign_name(String restaurant_foreign_name) {
        this.restaurant_foreign_name = restaurant_foreign_name;
    }

    public void setRestaurant_name(String restaurant_name) {
        this.restaurant_name = restaurant_name;
    }
}
