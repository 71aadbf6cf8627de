package com.talmetec.talmetec.service;

import com.talmetec.talmetec.home.enums.MenuType;

/**
 * The request code a menu opens sign-in under, so its screen knows the result: the lunch menu's is 4 (LunchMenuFragment),
 * the others' 17 (GroceryMenuFragment's, whose result GroceryMenuActivity reads under the dine-in code).
 */
public final class MenuRequestCodes {
    public static int getRequestCode(MenuType menuType) {
        return menuType == MenuType.LUNCH ? 4 : 17;
    }
}
