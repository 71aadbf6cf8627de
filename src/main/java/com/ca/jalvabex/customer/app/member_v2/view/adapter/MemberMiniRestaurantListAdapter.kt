/*
 * Shows mini restaurant items through one provider. Every item reports the normal-restaurant view
 * type. Before it is registered, the provider gets a listener, so its remove and undo-dislike
 * callbacks change this adapter's own data list.
 */
package com.ca.jalvabex.customer.app.member_v2.view.adapter

import android.view.View

import com.ca.jalvabex.customer.app.member_v2.view.adapter.provider.MemberRestaurantListNormalProvider
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.SimilarMerchantAdapterListener
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper

class MemberMiniRestaurantListAdapter(data: MutableList<MiniRestaurantItemBean>) : MultipleItemRvAdapterWrapper<MiniRestaurantItemBean>(data) {

    private var restaurantNormalProvider = MemberRestaurantListNormalProvider()

    /**
     * Every bean, null included, maps to the one code the provider registers, so no other row type
     * can appear.
     */
    override fun getViewType(typeBean: MiniRestaurantItemBean?): Int {
        return MemberMiniRestaurantListViewTag.NORMAL_RESTAURANT.code
    }

    override fun registerItemProvider() {
        restaurantNormalProvider.setSimilarMerchantAdapterListener2(ISimilarMerchantAdapterListener())
        mProviderDelegate.registerProvider(restaurantNormalProvider)
    }


    private inner class ISimilarMerchantAdapterListener : SimilarMerchantAdapterListener<MiniRestaurantItemBean> {

        override fun removeRestaurantItem(view: View?, position: Int) {
            //删除商家
            position.takeIf { it in this@MemberMiniRestaurantListAdapter.data.indices }?.let {
                // A position outside the data list is ignored; a valid removal refreshes the whole
                // list rather than one row.
                this@MemberMiniRestaurantListAdapter.data.removeAt(position)
                notifyDataSetChanged()
            }
        }

        override fun cancelRestaurantDislike(
            data: MiniRestaurantItemBean?,
            position: Int
        ) {
            //撤销删除当前商家
            data?.showMarkInfo?.userUnlikeReason = ""
            // The position counts within the data list, so the header count is added to reach the
            // adapter row; for example, item 2 with one header refreshes row 3.
            notifyItemChanged(position + headerLayoutCount)
        }
    }
}
