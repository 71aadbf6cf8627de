package com.jalvabex.utils.phone

import android.content.Context
import com.jalvabex.utils.DisplayUtils
import kotlin.math.max

object RecyclerViewUtils {
    /**
     *
     * @param itemWidth item 宽
     * @param marginStart List Margin Start
     * @param marginEnd List Margin End
     * @param itemDecoration List GridDecoration Size
     * @param minColumns minimum column count
     * @return column count
     */
    fun getGridLayoutCount(
        context: Context,
        itemWidth: Int,
        marginStart: Int,
        marginEnd: Int,
        itemDecoration: Int,
        minColumns: Int = 1,
    ): Int {
        // All inputs are in dp and converted to px before the arithmetic.
        val pxItemWidth = DisplayUtils.dp2px(context, itemWidth)
        val pxMarginStart = DisplayUtils.dp2px(context, marginStart)
        val pxMarginEnd = DisplayUtils.dp2px(context, marginEnd)
        val pxItemDecoration = DisplayUtils.dp2px(context, itemDecoration)

        // Adding one decoration to the usable width accounts for n items having only n-1 gaps;
        // e.g. width 1080, margins 0, item 300, gap 20 gives 1100/320 = 3, never below minColumns.
        return max( minColumns,
            (ScreenUtil.getScreenWidthPx(context) - pxMarginStart - pxMarginEnd + pxItemDecoration) / (pxItemWidth + pxItemDecoration)
        )
    }
}
