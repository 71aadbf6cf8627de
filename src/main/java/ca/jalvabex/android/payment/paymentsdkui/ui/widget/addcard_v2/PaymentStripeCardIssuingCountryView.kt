/*
 * A form row that shows the card issuing country as an icon and a name. Tapping it hides the
 * keyboard and opens the country picker popup. A pick is reported through onCountrySelected as the
 * enum name and localized name, and the row does not redraw itself. The caller must push a new
 * IssuingCountryFieldState through initData, which also decides visibility.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import ca.jalvabex.android.common.inflater
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.payment.databinding.PaymentViewStripeCardIssuingCountryBinding
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.hideSoftKeyboard
import ca.jalvabex.android.payment.paymentsdkui.base.widget.PaymentKTXConstraintLayoutSupportLayout
import ca.jalvabex.android.payment.vm.bind.addcard_v2.IssuingCountryFieldState

class PaymentStripeCardIssuingCountryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PaymentKTXConstraintLayoutSupportLayout<PaymentViewStripeCardIssuingCountryBinding, IssuingCountryFieldState>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * countryId is the CardIssuingCountry enum name, which is the same form that fromCountryId
     * reads back in initData and showCountryPicker.
     */
    var onCountrySelected: ((countryId: String, countryDisplayName: String) -> Unit)? = null

    /**
     * The popup is built on first tap; if the context is not an Activity, lazy caches null and the
     * picker never opens.
     */
    private val issuingCountryPopupWindow: PaymentStripeCardIssuingCountryPopupWindow? by lazy {
        val activity = context as? Activity ?: return@lazy null
        PaymentStripeCardIssuingCountryPopupWindow(activity).apply {
            setCountryList(CardIssuingCountry.entries)
            setSelectedListener { country ->
                onCountrySelected?.invoke(
                    country.name,
                    context.getString(country.country)
                )
            }
        }
    }

    override fun createViewBinding(): PaymentViewStripeCardIssuingCountryBinding {
        return PaymentViewStripeCardIssuingCountryBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // The row stays hidden until initData receives a state with isVisible set.
        visibility = GONE
        viewBinding.clCountrySelector.onNoDoubleClickListener {
            hideSoftKeyboard()
            showCountryPicker()
        }
    }

    private fun showCountryPicker() {
        val popup = issuingCountryPopupWindow ?: return
        popup.showPopuwindow(this)
        // The selection is set after the popup is shown, using the last bound state's countryId;
        // an id with no match leaves the wheel where it was.
        val country = CardIssuingCountry.fromCountryId(viewData?.countryId)
        popup.setCurrentSelectItem(country)
    }

    override fun initData(data: IssuingCountryFieldState?) {
        // Null data is replaced by a default state instead of returning early, so it goes through
        // the same visibility check.
        val countryState = data ?: IssuingCountryFieldState()
        if (!countryState.isVisible) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        // The display falls back in order: a known country shows its own icon and name; otherwise
        // a non-blank countryDisplayName is shown beside the UNKNOWN icon; otherwise UNKNOWN's
        // icon and name are shown.
        val fromCountryId = CardIssuingCountry.fromCountryId(countryState.countryId)
        if (fromCountryId != CardIssuingCountry.UNKNOWN) {
            val iconRes = fromCountryId.icon
            val countryName = fromCountryId.country
            bindCountryDisplay(iconRes, countryName)
            return
        }

        val name = countryState.countryDisplayName
        if (!name.isNullOrBlank()) {
            bindCountryDisplay(CardIssuingCountry.UNKNOWN.icon, name)
        } else {
            bindCountryDisplay(
                CardIssuingCountry.UNKNOWN.icon,
                CardIssuingCountry.UNKNOWN.country
            )
        }
    }

    /**
     * The two overloads differ only in the text source: a string resource id here, a plain string
     * below. A null icon hides the image instead of leaving the previous one.
     */
    private fun bindCountryDisplay(iconRes: Int?, nameRes: Int) {
        if (iconRes == null) {
            viewBinding.ivCountryIcon.isVisible = false
        } else {
            viewBinding.ivCountryIcon.isVisible = true
            viewBinding.ivCountryIcon.setImageResource(iconRes)
        }
        viewBinding.tvCountryName.setText(nameRes)
    }

    private fun bindCountryDisplay(iconRes: Int?, name: String) {
        if (iconRes == null) {
            viewBinding.ivCountryIcon.isVisible = false
        } else {
            viewBinding.ivCountryIcon.isVisible = true
            viewBinding.ivCountryIcon.setImageResource(iconRes)
        }
        viewBinding.tvCountryName.text = name
    }
}
