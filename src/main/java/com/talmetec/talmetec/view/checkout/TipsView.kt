/*
 * Lets the user pick a tip at checkout from a row of radio buttons built from a percentage array,
 * plus an optional free-entry amount field, and reports each resulting tip to a callback supplied
 * by the caller. setTipOptions must run first: it stores the menu type and callback, builds the
 * buttons and checks one of them based on the menu type. setTotal then relabels the buttons and
 * reports the checked tip again for the new total. For lunch and dine-in, or for a total of 20 or
 * more, a button means a percentage of the total; otherwise the first three buttons mean fixed
 * amounts of 2, 3 and 5. Every path that produces an amount ends in notifyTipAmount, which caches
 * the value and forwards it.
 */
package com.talmetec.talmetec.view.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import com.talmetec.talmetec.R
import com.talmetec.talmetec.api.promise.Callback
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.util.MoneyTextWatcher
import unnamed.TipsBinding
import java.util.Locale

class TipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Order total last passed to setTotal; percentage tips multiply it, and the threshold of 20 is
     * compared against it.
     */
    private var total = 0f
    private val binding = TipsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Percentages the current buttons were built from, in the same order as the button children,
     * so index i here matches child i.
     */
    private var tipPercentages = FloatArray(5)
    private var amount = 0f
    private var menuType = MenuType.ON_DEMAND
    /**
     * Set by buildTipButtons and null until setTipOptions runs; notifyTipAmount dereferences it
     * with !!, so no tip may be reported before then.
     */
    private var onAmount: Callback<Float, Void>? = null

    init {
        setBackgroundResource(R.drawable.bg_rect_0ef1f0f0_stroke_floralwhite_f2f1f0_radius_5)
        orientation = VERTICAL
        binding.amountInput.typeface = TalmetecApplication.getInstance().regularTypeface
        // Amounts typed into the Other field are reported directly as the tip, skipping the
        // percentage and fixed-amount rules.
        binding.amountInput.addTextChangedListener(MoneyTextWatcher(binding.amountInput, object : ThrowableCallback<Float, Void> {
            override fun apply(t: Float): Void? {
                notifyTipAmount(t)
                return null
            }
        }))
    }

    private val isDeliveryMenu: Boolean
        get() = menuType == MenuType.ON_DEMAND || menuType == MenuType.GROCERY

    /**
     * For example, a total of 50 and a percentage of 0.15 reports 7.5.
     */
    private fun applyPercentOfTotal(percentage: Float) {
        notifyTipAmount(total * percentage)
    }

    /**
     * Removes all existing buttons first, so calling it again replaces the earlier buttons instead
     * of adding to them.
     */
    private fun buildTipButtons(tipsPercentage: FloatArray, onAmount: Callback<Float, Void>) {
        this.onAmount = onAmount
        tipPercentages = tipsPercentage
        binding.tipsOptions.removeAllViews()

        for (percentage in tipsPercentage) {
            val button = RadioButton(context).apply {
                setTextColor(ResourcesCompat.getColor(resources, R.color.color_057863, context.theme))
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, 1f
                )
                setOnClickListener {
                    // Choosing a preset hides the free-entry field that the Other button reveals.
                    binding.inputTips.visibility = GONE

                    if (menuType == MenuType.LUNCH || menuType == MenuType.DINE_IN) {
                        applyPercentOfTotal(percentage)
                    } else if (total >= 20) {
                        applyPercentOfTotal(percentage)
                    } else {
                        // Below 20 for delivery or pickup, the tip comes from the button's
                        // position: with a total of 15, the second button reports 3.
                        notifyTipAmount(tipAmountForIndex(binding.tipsOptions.indexOfChild(it)).toFloat())
                    }
                    val analyticParams: MutableMap<String, String> = HashMap()
                    if (text != null)
                        analyticParams["button title"] = text.toString()
                    if (analyticParams.isNotEmpty()) {
                        AnalyticsManager.logEvent("user pressed a tip button", analyticParams)
                    }
                }
            }
            // The id is the whole percent (0.15 gives 15), and setTipOptions and setTotal use it
            // to find the checked button; two percentages with the same whole percent would share
            // an id.
            val percent = (percentage * 100).toInt()
            button.id = percent
            if (percentage == 0f) {
                button.setText(resources.getString(R.string.no_tip))
            } else {
                button.text = String.format(Locale.getDefault(), "%d%%", percent)
            }

            button.typeface = TalmetecApplication.getInstance().semiboldTypeface

            binding.tipsOptions.addView(button)
        }

        if (menuType != MenuType.DINE_IN) {
            val otherButton = RadioButton(context).apply {
                // Int.MAX_VALUE keeps this id apart from the percent ids of the preset buttons.
                id = Int.MAX_VALUE
                setTextColor(ResourcesCompat.getColor(resources, R.color.color_057863, context.theme))
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, 1f
                )
                setText(R.string.other)
                setOnClickListener {
                    binding.inputTips.visibility = VISIBLE
                    if (isDeliveryMenu) {
                        // Setting the text fires the MoneyTextWatcher, so this default is reported
                        // through notifyTipAmount just like typed input.
                        binding.amountInput.setText("200")
                    } else {
                        binding.amountInput.setText("0")
                    }
                }
            }
            binding.tipsOptions.addView(otherButton)
        }
    }

    private fun notifyTipAmount(amount: Float) {
        this.amount = amount
        onAmount!!.apply(amount)
    }

    fun hide() {
        visibility = GONE
    }

    fun setTipOptions(tipsPercentage: FloatArray, type: MenuType, onAmount: Callback<Float, Void>) {
        this.menuType = type
        buildTipButtons(tipsPercentage, onAmount)
        // Picks the percentage whose button starts checked; the array must hold enough entries for
        // the index used, which is four for pickup.
        val checkIdx = when (type) {
            MenuType.ON_DEMAND, MenuType.GROCERY -> tipsPercentage[1]
            MenuType.LUNCH -> tipsPercentage[0]
            MenuType.DINE_IN -> tipsPercentage[2]
            MenuType.PICKUP -> tipsPercentage[3]
            else -> 0f
        }
        // For unlisted menu types this checks id 0, which is the no-tip button if the array
        // contains 0.
        binding.tipsOptions.check((checkIdx * 100).toInt())
    }

    fun setTotal(total: Float) {
        this.total = total

        // The last child is "Other" except for dine-in, which has none, so only percentage
        // buttons are visited here.
        val otherIndex = if (menuType != MenuType.DINE_IN) binding.tipsOptions.childCount - 1 else binding.tipsOptions.childCount

        for (i in 0 until otherIndex) {
            val button = binding.tipsOptions.getChildAt(i) as RadioButton
            if (tipPercentages[i] == 0f) {
                button.setText(resources.getString(R.string.no_tip))
            } else {
                if (menuType == MenuType.LUNCH || menuType == MenuType.DINE_IN) {
                    button.text = String.format(Locale.getDefault(), "%d%%", (tipPercentages[i] * 100).toInt())
                } else if (total >= 20) {
                    button.text = String.format(Locale.getDefault(), "%d%%", (tipPercentages[i] * 100).toInt())
                } else {
                    // Below the threshold the label shows the fixed amount instead, for example
                    // "$5" for the third button.
                    val amount = tipAmountForIndex(i)
                    button.text = String.format(Locale.US, "$%d", amount)
                }
            }

            // Only the checked preset is reported again, so its tip follows the new total; if
            // Other is checked, its typed amount stays as it is.
            if (binding.tipsOptions.checkedRadioButtonId == (tipPercentages[i] * 100).toInt()) {
                if (menuType == MenuType.LUNCH || menuType == MenuType.DINE_IN) {
                    applyPercentOfTotal(tipPercentages[i])
                } else if (total >= 20) {
                    applyPercentOfTotal(tipPercentages[i])
                } else {
                    notifyTipAmount(tipAmountForIndex(i).toFloat())
                }
            }
        }
    }

    // Fixed dollar tip offered by the button at the given position when percentages are not used.
    private fun tipAmountForIndex(i: Int): Int {
        if (i == 0) return 2
        // Positions after the third yield 0.
        return if (i == 1) 3 else (if (i == 2) 5 else 0)
    }

    companion object
}
