/*
 * Holds the merged result of the cart list and the recommendation module for one load.
 */
package com.ca.jalvabex.domain.restaurant.maxshoppingcart

import com.ca.jalvabex.domain.restaurant.search.RecommendDiversionUIModuleBean
import com.ca.jalvabex.model.restaurant.maxshoppingcart.MaxShoppingCartItemBean

data class RecommendDiversionListAndMaxShoppingCartModule(
    val maxShoppingCartList: List<MaxShoppingCartItemBean>? = null,
    val recommendDiversionUIModuleData: RecommendDiversionUIModuleBean? = null,
) {
    /**
     * True when the cart list has at least one non-null item or the module's uiList is non-empty;
     * both null gives false.
     */
    fun isHaveData(): Boolean = maxShoppingCartList?.filterNotNull().isNullOrEmpty().not() ||
            recommendDiversionUIModuleData?.uiList.isNullOrEmpty().not()

}
