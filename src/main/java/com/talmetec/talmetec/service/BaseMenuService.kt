package com.talmetec.talmetec.service

/**
 * The menu services' base, as the checkout screens name it.
 */
typealias BaseMenuService = MenuService
