/*
 * Fills itself with a full-size placeholder for either a network error or empty content, chosen by
 * the bean's type. getPlaceHolderView inflates the matching layout into this ConstraintLayout and
 * fills its image, texts and button from the bean. Fields that are null or empty leave the
 * layout's defaults in place. The bean is read when the view is built, except btnClick, which is
 * read only when the button is tapped.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ca.jalvabex.android.payment.R

/**
 * view manager
 */
class PaymentPlaceHolderViewManager(
    context: Context, private var placeHolderBean: PaymentPlaceHolderBean
) : ConstraintLayout(context) {

    /**
     * Both enum values have their own branch; the else branch falls back to the empty view.
     */
    fun getPlaceHolderView(): View {
        return when (placeHolderBean.type) {
            PaymentPlaceHolderType.NET_ERROR -> {
                ofNetErrorView()
            }

            PaymentPlaceHolderType.CONTENT_EMPTY -> {
                ofEmptyView()
            }

            else -> {
                this.ofEmptyView()
            }
        }
    }

    private fun ofEmptyView(): View {
        // With attachToRoot true, inflate returns this container itself, so the layout params and
        // findViewById calls below act on the manager.
        val stateEmptyView = LayoutInflater.from(context)
            .inflate(R.layout.payment_view_placeholder_empty, this, true)

        stateEmptyView.layoutParams = LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        // backgroundColor is passed to setBackgroundResource, so it must be a resource id rather
        // than a color value.
        setBackgroundResource(placeHolderBean.backgroundColor ?: R.color.payment_color_F7F7FA)

        placeHolderBean.icon?.let {
            stateEmptyView.findViewById<ImageView>(R.id.state_empty_image).setImageResource(it)
        }
        if (!placeHolderBean.title.isNullOrEmpty()) {
            stateEmptyView.findViewById<TextView>(R.id.state_empty_title).text =
                placeHolderBean.title
        }
        if (!placeHolderBean.desc.isNullOrEmpty()) {
            stateEmptyView.findViewById<TextView>(R.id.state_empty_desc).text = placeHolderBean.desc
        }
        stateEmptyView.findViewById<Button>(R.id.state_empty_option_nav).apply {
            // The button appears only with non-empty text. Its click reads btnClick when tapped,
            // so a lambda set on the bean later still runs.
            if (!placeHolderBean.btnContent.isNullOrEmpty()) {
                visibility = View.VISIBLE
                text = placeHolderBean.btnContent
                setOnClickListener {
                    placeHolderBean.btnClick?.invoke()
                }
            } else {
                visibility = View.GONE
            }
        }
        return stateEmptyView

    }

    /**
     * Follows the same steps as ofEmptyView, using the error layout and its view ids.
     */
    private fun ofNetErrorView(): View {
        val stateErrorView = LayoutInflater.from(context)
            .inflate(R.layout.payment_view_placeholder_error, this, true)

        stateErrorView.layoutParams = LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        setBackgroundResource(placeHolderBean.backgroundColor ?: R.color.payment_color_F7F7FA)

        placeHolderBean.icon?.let {
            stateErrorView.findViewById<ImageView>(R.id.state_error_image).setImageResource(it)
        }
        if (!placeHolderBean.title.isNullOrEmpty()) {
            stateErrorView.findViewById<TextView>(R.id.state_error_title).text =
                placeHolderBean.title
        }
        if (!placeHolderBean.desc.isNullOrEmpty()) {
            stateErrorView.findViewById<TextView>(R.id.state_error_desc).text = placeHolderBean.desc
        }
        stateErrorView.findViewById<Button>(R.id.state_error_option_nav).apply {
            if (!placeHolderBean.btnContent.isNullOrEmpty()) {
                text = placeHolderBean.btnContent
                visibility = View.VISIBLE
                setOnClickListener {
                    placeHolderBean.btnClick?.invoke()
                }
            } else {
                visibility = View.GONE
            }
        }
        return stateErrorView
    }

}
