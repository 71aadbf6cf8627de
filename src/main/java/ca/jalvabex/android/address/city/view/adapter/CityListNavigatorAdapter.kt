/*
 * Feeds a common navigator from the indicator library with text titles and a line indicator.
 * setData replaces the titles and notifies the navigator, getCount reports their number, and
 * getTitleView builds a colour-transition title for each position. A tapped title passes its
 * position to the block given to setOnTitleClickBlock; the block field is read at click time, so a
 * block set after the views were built still receives clicks.
 */
package ca.jalvabex.android.address.city.view.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import ca.jalvabex.android.address.R
import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.library.kit.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class CityListNavigatorAdapter: CommonNavigatorAdapter() {

    private val titles: MutableList<String> = mutableListOf()
    private var onTitleClickBlock: ((Int) -> Unit)? = null

    fun setOnTitleClickBlock(block: (Int) -> Unit) {
        this.onTitleClickBlock = block
    }

    /**
     * Null or empty input clears all titles.
     */
    fun setData(data: List<String>?) {
        titles.clear()
        if (!data.isNullOrEmpty()){
            titles.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
        val view = ColorTransitionPagerTitleView(context)
        view.normalColor = ContextCompat.getColor(context, R.color.common_color_666666)
        view.selectedColor = ContextCompat.getColor(context, R.color.common_color_333333)
        // The position is bounded by getCount, which the navigator uses to decide how many titles
        // to request.
        view.text = titles[position]
        view.textSize = 16.0f
        view.setOnClickListener {
            // Captures the position the view was built for, not a lookup at click time.
            onTitleClickBlock?.invoke(position)
        }
        return view
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = 1
        indicator.setColors(context.resources.getColor(R.color.common_color_1CB9B6))
        return indicator
    }
}
