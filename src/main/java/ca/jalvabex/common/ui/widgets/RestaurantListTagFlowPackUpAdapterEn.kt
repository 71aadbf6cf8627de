/*
 * Adapter for MaterialTagFlowLayout that turns a list of TagsBean into tag views using three
 * layouts: super-coupon, VIP and normal. onCreateView picks the layout from the tag's styleType.
 * onBindView repeats the same classification to fill in the title, so the two when-blocks must
 * stay in step or the TextView cast can fail. Unlike RestaurantTagFlowPackUpAdapter, ARROW tags
 * get no layout of their own and fall into the normal case.
 */
package ca.jalvabex.common.ui.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.common.ui.R

import com.ca.jalvabex.model.common.TagsBean
import com.ca.jalvabex.model.common.TagsStyleType

class RestaurantListTagFlowPackUpAdapterEn(private val data:List<TagsBean>) : MaterialTagFlowLayout.TagFlowAdapter(){
    override fun onCreateView(
        context: Context, tagFlow: MaterialTagFlowLayout?, position: Int
    ): View {
        val tagsBean = data[position]
        val styleType = tagsBean.styleType

        return when {

            styleType == TagsStyleType.SUPER_COUPON_ARROW.tag -> LayoutInflater.from(context).inflate(
                R.layout.ui_restaurant_list_tag_flow_super_coupon_en, tagFlow, false
            )

            // Three VIP style types share one layout.
            styleType == TagsStyleType.VIP_USER.tag || styleType == TagsStyleType.VIP_USER_ICON.tag
                    || styleType == TagsStyleType.ARROW_VIP.tag -> LayoutInflater.from(context).inflate(
                R.layout.ui_restaurant_list_tag_flow_vip_en, tagFlow, false
            )

            else -> LayoutInflater.from(context).inflate(
                R.layout.ui_restaurant_list_tag_flow_normal_en, tagFlow, false
            )
        }
    }

    override fun onBindView(view: View?, position: Int) {

        // A null view is returned from without binding anything.
        if (null == view) return

        val tagsBean = data[position]
        val styleType = tagsBean.styleType

        when {

            styleType == TagsStyleType.SUPER_COUPON_ARROW.tag -> {
                initSuperCouponTag(view, tagsBean)
            }
            styleType == TagsStyleType.VIP_USER.tag
                    || styleType == TagsStyleType.VIP_USER_ICON.tag || styleType == TagsStyleType.ARROW_VIP.tag -> {
                initVipUserTag(view, tagsBean)
            }
            else -> {
                initNormalTag(view, tagsBean)
            }
        }
    }

    /**
     * Requires the normal layout's root to be a TextView itself; the unchecked cast throws
     * ClassCastException if it is not.
     */
    private fun initNormalTag(view: View, tagsBean: TagsBean) {
        (view as TextView).setText(tagsBean.title)
    }

    private fun initVipUserTag(view: View, tagsBean: TagsBean) {
        (view as TextView).setText(tagsBean.title)
    }

    /**
     * The super-coupon layout nests its title inside the root, so the title is looked up by the id
     * tv_coupon_name.
     */
    private fun initSuperCouponTag(view: View, tagsBean: TagsBean) {
        val tvCouponName = view.findViewById<TextView>(R.id.tv_coupon_name)
        tvCouponName.setText(tagsBean.title)
    }

    override fun getCount(): Int {
        return data.size
    }

}
