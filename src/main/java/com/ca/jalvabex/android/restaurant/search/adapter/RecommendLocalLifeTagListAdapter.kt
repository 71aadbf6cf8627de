/*
 * Supplies a tag flow layout with one text tag per string in the list. The layout asks getCount
 * for the number of tags, creates each view from the item layout, then binds the string at that
 * position along with a rounded background.
 */
package com.ca.jalvabex.android.restaurant.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout.TagFlowAdapter
import ca.jalvabex.common.ktx.shapeDrawable
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

/**
 * 推荐本地生活标签列表适配器
 */
class RecommendLocalLifeTagListAdapter(private val data: MutableList<String>) :
    TagFlowAdapter() {

    override fun onCreateView(context: Context, tagFlow: MaterialTagFlowLayout?, position: Int): View {
        // Passing tagFlow with attachToRoot false gives the tag the parent's layout params without
        // adding it, leaving that to the flow layout.
        return LayoutInflater.from(context)
            .inflate(R.layout.recommend_local_life_tag_item_view, tagFlow, false)
    }

    override fun onBindView(view: View, position: Int) {
        (view as AppCompatTextView).let {
            it.text = data[position]

            // A new drawable is built on every bind, filled from the color resource, with a 4 dp
            // corner radius converted to pixels.
            it.background = shapeDrawable {
                setColor(ContextCompat.getColor(it.context, R.color.common_color_F2F4FA))
                cornerRadius = dp2px(4f)
            }
        }
    }

    override fun getCount(): Int {
        return data.count()
    }

}
