package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.start.HomeTab
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Chinese restaurant page's recommended-goods card, as a goods row (GoodsProvider.initRecommendGoods) fills it. */
@RunWith(RobolectricTestRunner::class)
class RecommendGoodsCardViewTest {

    @After
    fun closeAll() {
        HomeTab.closeAll()
    }

    @Test
    fun aClosedShopsRecommendedDishShowsItsAddButtonOff() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // a dish's recommend block as the backend sends it: one plain dish (no options, on sale, not sold out)
        val recommend = Gson().fromJson(
            """{"title":"Goes well with","list":[{"goodsId":"r1g2","name":"Soy Milk","price":"3.00","currency":"CAD"}]}""",
            MiniShopCartBean.RecommendGoodsBean::class.java
        )
        val card = RecommendGoodsCardView(activity)

        card.updateViewWithData(recommend, false, null) // the shop takes no orders now
        activity.setContentView(card)

        assertTrue(HomeTab.idleUntil { card.findViewById<View>(R.id.add_icon)?.isShown == true })
        // AddGoodsView draws the add button selected for a shop taking orders, unselected for one that is not
        assertFalse(card.findViewById<View>(R.id.add_icon).isSelected)
    }
}
