package com.talmetec.talmetec.service;

import android.content.Context;

import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.home.enums.MenuType;

/**
 * The carts of all menus: each menu type's cart is its menu service's ({@link MenuService}); the current cart is the
 * dinner menu's while a dinner menu is open; clearing (on sign-out) empties every menu's cart.
 */
public class CartService extends BaseService {

    public CartService(Context context) {
        super(context);
    }

    public static MenuService forMenuType(MenuType menuType) {
        return MenuService.getMenuService(menuType);
    }

    public MenuService getCurrentCart() {
        DinnerMenuService dinnerMenuService = TalmetecApplication.getInstance().getServiceManager().getDinnerMenuService();
        return dinnerMenuService.getCurrentDinnerMenu() == null ? null : dinnerMenuService;
    }

    public void clearCart() {
        for (MenuType menuType : MenuType.values()) {
            MenuService menuService = MenuService.getMenuService(menuType);
            if (menuService != null) menuService.clearCart();
        }
    }

    public void clear() {
        clearCart();
    }
}
