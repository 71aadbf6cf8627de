/*
 * Enumerates widget types; the value of TYPE_PURSUIT_REST is what isPursuit matches.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.model

enum class PursuitType(val type: String) {
    TYPE_PURSUIT_REST("pursuit_rest"), // 想念的店铺

    TYPE_AGAIN_RECOMMEND_REST("again_recommend_rest") // 再推荐的店铺
}
