/*
 * A full-screen empty-state view that stacks a fixed-size icon, a centred description and an
 * optional button inside a ConstraintLayout. Instances come only from the nested Builder, whose
 * defaults (TYPE_COMMON icon, 14sp text and button text, default colour resources, empty button
 * text) stand in for any value not set. The init block sets match-parent size and 10dp side
 * padding. It then creates the children with generated ids and adds them, and after that links
 * them with a ConstraintSet. That order is required because the constraints refer to those ids.
 * The button appears only when buttonText is not blank, and a tap on it runs the optional
 * callback.
 */
package ca.jalvabex.common.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.R
import ca.jalvabex.common.ktx.shapeDrawable
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import org.jetbrains.anko.textColor

/**
 * Every setting is a private val fixed at construction, so nothing can be changed after build().
 */
class CommonBlankPlaceHolderView private constructor(
    context: Context,
    private val icon: BlankPlaceIconType,
    private val text: String,
    @ColorRes private val textColorRes: Int,
    private val textSizeSp: Float,
    private val buttonText: String,
    @ColorRes private val buttonTextColorRes: Int,
    private val buttonTextSizeSp: Float,
    private val buttonDrawable: Drawable?,
    private val topMarginDp: Int?,
    private val onButtonClick: (() -> Unit)?
) : ConstraintLayout(context) {
    /**
     * These initializers run before the init block below, so the children exist when setupViews
     * configures them.
     */
    private val iconView = ImageView(context)
    private val describeTextView = AppCompatTextView(context)
    private val btnTextView = AppCompatTextView(context)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setPadding(10.dp2px(), 0, 10.dp2px(), 0)
        setupViews()
        setupConstraints()
    }

    private fun setupViews() {
        iconView.apply {
            id = generateViewId()
            setImageResource(icon.drawableRes)
            // The icon is a fixed 162dp square, converted to pixels for the current screen
            // density.
            val size = 162f.dp2px().toInt()
            LayoutParams(size, size).also {
                layoutParams = it
            }
        }

        describeTextView.apply {
            id = generateViewId()
            text = this@CommonBlankPlaceHolderView.text
            setTextStyleCompat(TextStyleCompatEnum.NORMAL)
            setTextColor(ContextCompat.getColor(context, textColorRes))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
            gravity = Gravity.CENTER
        }

        btnTextView.apply {
            id = generateViewId()
            // Empty or blank button text makes the button GONE, so it takes no space, and skips
            // all of the styling and the click listener below.
            visibility = if(buttonText.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            if (buttonText.isNotNullOrEmptyOrBlank()) {
                text = this@CommonBlankPlaceHolderView.buttonText
                setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, this@CommonBlankPlaceHolderView.buttonTextSizeSp)
                textColor = ContextCompat.getColor(context, buttonTextColorRes)
                setPadding(24.dp2px(), 6.dp2px(), 24.dp2px(), 6.dp2px())
                // A drawable supplied by the caller takes precedence. Otherwise a rectangle with
                // 6dp rounded corners is filled with the common_color_13C2C2 resource.
                background = buttonDrawable ?: shapeDrawable {
                    setColor(ContextCompat.getColor(context, R.color.common_color_13C2C2))
                    cornerRadius = 6f.dp2px()
                }
                // The tap goes through onNoDoubleClickListener. If no callback was set, the tap
                // does nothing.
                onNoDoubleClickListener {
                    onButtonClick?.invoke()
                }
            }
        }

        addView(iconView)
        addView(describeTextView)
        addView(btnTextView)
    }

    private fun setupConstraints() {
        ConstraintSet().apply {
            // clone copies the children already added, so this must run after the addView calls in
            // setupViews.
            clone(this@CommonBlankPlaceHolderView)
            // With no top margin, the icon is pinned to both parent edges with bias 0.5, which
            // centres it vertically. Otherwise it hangs from the parent top: setTopMarginDp(40),
            // for example, gives a 40dp gap converted to pixels.
            if (topMarginDp == null) {
                connect(iconView.id, TOP, PARENT_ID, TOP)
                connect(iconView.id, BOTTOM, PARENT_ID, BOTTOM)
                setVerticalBias(iconView.id, 0.5f)
            } else {
                connect(iconView.id, ConstraintSet.TOP, PARENT_ID, TOP, topMarginDp.dp2px())
            }
            centerHorizontally(iconView.id, PARENT_ID)

            // The text and button hang below the icon with gaps of 4dp and 16dp, so the whole
            // stack moves with the icon.
            connect(describeTextView.id, TOP, iconView.id, BOTTOM, 4.dp2px())
            centerHorizontally(describeTextView.id, PARENT_ID)


            connect(btnTextView.id, TOP, describeTextView.id, BOTTOM, 16.dp2px())
            centerHorizontally(btnTextView.id, PARENT_ID)

        }.applyTo(this)
    }

    /**
     * Each constant maps to one placeholder drawable, and TYPE_COMMON is the Builder's default.
     */
    enum class BlankPlaceIconType(@DrawableRes val drawableRes: Int) {
        TYPE_COMMON(R.drawable.common_icon_place_holder_common),
        TYPE_BANK_CARD(R.drawable.common_icon_place_holder_bank_card),
        TYPE_COUPON_RELATED(R.drawable.common_icon_place_holder_coupon_related),
        TYPE_EVALUATE(R.drawable.common_icon_place_holder_evaluate),
        TYPE_GROUP_DELIVERY(R.drawable.common_icon_place_holder_group_delivery),
        TYPE_LOCATION_FAILED(R.drawable.common_icon_place_holder_location_failed),
        TYPE_LOCATION_NO_OPEN(R.drawable.common_icon_place_holder_location_no_open),
        TYPE_LOGIN(R.drawable.common_icon_place_holder_login),
        TYPE_NO_COLLECT(R.drawable.common_icon_place_holder_no_collect),
        TYPE_NO_MESSAGE(R.drawable.common_icon_place_holder_no_message),
        TYPE_NO_NETWORK(R.drawable.common_icon_place_holder_no_network),
        TYPE_NO_ORDERS(R.drawable.common_icon_place_holder_no_orders),
        TYPE_NO_RESTAURANT(R.drawable.common_icon_place_holder_no_restaurant),
        TYPE_OPERATION_FAILED(R.drawable.common_icon_place_holder_operation_failed),
        TYPE_OPERATION_SUCCESS(R.drawable.common_icon_place_holder_operation_success),
        TYPE_POINTS(R.drawable.common_icon_place_holder_points),
        TYPE_SEARCH_NO_RESULT(R.drawable.common_icon_place_holder_search_no_result),
        TYPE_SHOPPING_CART(R.drawable.common_icon_place_holder_shopping_cart),
    }

    /**
     * Each setter returns the builder through apply so that calls can be chained. Every build()
     * call creates a new view from the values held at that moment.
     */
    class Builder(private val context: Context) {
        private var iconType: BlankPlaceIconType = BlankPlaceIconType.TYPE_COMMON
        private var text: String = ""
        private var textColorRes: Int = R.color.common_color_666666
        private var textSizeSp: Float = 14f
        private var buttonText: String = ""
        private var buttonTextColorRes: Int = R.color.common_color_FFFFFF
        private var buttonTextSizeSp: Float = 14f
        private var buttonDrawable: Drawable? = null
        private var topMarginDp: Int? = null
        private var onButtonClick: (() -> Unit)? = null

        fun setIconType(type: BlankPlaceIconType) = apply {
            this.iconType = type
        }

        fun setText(text: String) = apply {
            this.text = text
        }

        fun setTextColorRes(@ColorRes resId: Int) = apply {
            this.textColorRes = resId
        }

        fun setTextSizeSp(size: Float) = apply {
            this.textSizeSp = size
        }

        fun setButtonText(text: String) = apply {
            this.buttonText = text
        }

        fun setButtonTextColorRes(@ColorRes resId: Int) = apply {
            this.buttonTextColorRes = resId
        }

        fun setButtonTextSizeSp(size: Float) = apply {
            this.buttonTextSizeSp = size
        }

        /**
         * Takes a Drawable; passing null restores the default rounded background.
         */
        fun setButtonBackgroundRes(buttonDrawable: Drawable?) = apply {
            this.buttonDrawable = buttonDrawable
        }

        /**
         * Null keeps the icon vertically centred, while a number places the icon that many dp
         * below the top.
         */
        fun setTopMarginDp(dp: Int?) = apply {
            this.topMarginDp = dp
        }

        /**
         * The callback can only fire if buttonText is also non-blank, because the listener is
         * attached only in that case.
         */
        fun setOnButtonClick(block: () -> Unit) = apply {
            this.onButtonClick = block
        }

        fun build(): CommonBlankPlaceHolderView {
            return CommonBlankPlaceHolderView(
                context,
                iconType,
                text,
                textColorRes,
                textSizeSp,
                buttonText,
                buttonTextColorRes,
                buttonTextSizeSp,
                buttonDrawable,
                topMarginDp,
                onButtonClick
            )
        }
    }
}
