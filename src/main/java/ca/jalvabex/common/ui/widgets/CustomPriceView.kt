/*
 * Shows a currency unit followed by a price, drawing the unit, the integer digits and the rest of
 * the price each at its own absolute text size. The three sizes are read from styled attributes
 * when the view is built. setPrice may replace them, and the new values are kept for later calls.
 * setPrice then either hides the view or builds the spanned text through getSpannableStringPrice.
 * Any size of zero or less, including the -1 default, falls back to the view's current textSize.
 */
package ca.jalvabex.common.ui.widgets

import android.content.Context
import android.content.res.TypedArray
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ui.R
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import kotlin.properties.Delegates

class CustomPriceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Each of these three is assigned in init before any read, and a read before that would throw
     * from Delegates.notNull.
     */
    private var unitSize by Delegates.notNull<Int>()
    private var integerBitSize by Delegates.notNull<Int>()
    private var decimalPlaceSize by Delegates.notNull<Int>()

    init {
        val typeArray = context.obtainStyledAttributes(
            attrs, R.styleable.CustomPriceView, 0, 0
        )
        updateSizeByAttributes(typeArray)
        typeArray.recycle()
    }

    private fun updateSizeByAttributes(typeArray: TypedArray) {
        unitSize = typeArray.getInt(R.styleable.CustomPriceView_size_unit, -1)
        integerBitSize = typeArray.getInt(R.styleable.CustomPriceView_size_integer_bit, -1)
        decimalPlaceSize = typeArray.getInt(R.styleable.CustomPriceView_size_decimal_place, -1)
    }

    fun setPrice(
        unit: String?,
        price: String?,
        unitSize: Int? = null,
        integerBitSize: Int? = null,
        decimalPlaceSize: Int? = null
    ) {
        // If either value fails isHaveValue, the view goes GONE and the sizes passed in this call
        // are not stored.
        if (unit.isHaveValue() && price.isHaveValue()) {
            visibility = VISIBLE
            // A null argument keeps the size from the attributes or from an earlier call.
            if (unitSize != null) {
                this.unitSize = unitSize
            }
            if (integerBitSize != null) {
                this.integerBitSize = integerBitSize
            }
            if (decimalPlaceSize != null) {
                this.decimalPlaceSize = decimalPlaceSize
            }
            text = getSpannableStringPrice(unit!!, price!!)
        } else {
            visibility = GONE
        }
    }

    private fun getSpannableStringPrice(unit: String, price: String): SpannableStringBuilder {
        val priceMix = "$unit$price"
        val ssb = SpannableStringBuilder(priceMix)
        val unitLength = unit.length
        if (unitLength > 0) {
            val absoluteSizeSpan = AbsoluteSizeSpan(
                if (this.unitSize > 0) dp2px(this.unitSize) else textSize.toInt()
            )
            ssb.setSpan(absoluteSizeSpan, 0, unitLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The integer part ends at the first dot, so the decimal span includes the dot itself. For
        // unit "$" and price "12.50", the text "$12.50" gets spans 0..1, 1..3 and 3..6.
        val integerLength: Int = if (price.contains(".")) {
            price.substring(0, price.indexOf(".")).length
        } else {
            price.length
        }

        // A price that starts with a dot, such as ".5", gives integerLength 0, so only the unit
        // and decimal spans are set.
        if (integerLength > 0) {
            val priceSpan = AbsoluteSizeSpan(
                if (this.integerBitSize > 0) dp2px(
                    this.integerBitSize
                ) else textSize.toInt()
            )
            ssb.setSpan(
                priceSpan, unitLength, unitLength + integerLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (priceMix.length > unitLength + integerLength) {
            val decimalSpan = AbsoluteSizeSpan(
                if (this.decimalPlaceSize > 0) dp2px(
                    this.decimalPlaceSize
                ) else textSize.toInt()
            )
            ssb.setSpan(
                decimalSpan, unitLength + integerLength, priceMix.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return ssb
    }
}
