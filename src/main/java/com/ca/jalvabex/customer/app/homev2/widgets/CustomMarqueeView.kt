/*
 * Shows the names from a list of HomeMarqueeBean items in a rotating marquee and reports taps on
 * an item back to the caller. bindData stores the list and gives MarqueeView a private adapter
 * that supplies the count, one inflated row per position and the name text. getOnDisplayInfo and
 * the click listener read the list from the last bind. Lifecycle events pause and resume the
 * flipping.
 */
package com.ca.jalvabex.customer.app.homev2.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.android.widgets.marqueen.MarqueeView

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.common.HomeMarqueeBean

class CustomMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MarqueeView(context, attrs), LifecycleEventObserver {
    /**
     * Holds the list from the last bindData call, which getOnDisplayInfo indexes with
     * displayedChild.
     */
    private var marqueeBeanList: List<HomeMarqueeBean>? = null

    fun bindData(
        marqueeBeanList: List<HomeMarqueeBean>?,
        onClickListener: ((name: String, url: String) -> Unit)?
    ) {
        this.marqueeBeanList = marqueeBeanList
        // A null or empty list hides the view entirely.
        this.visibility = if (marqueeBeanList.isNullOrEmpty()) View.GONE else View.VISIBLE
        // An empty but non-null list still gets an adapter, a click listener and a flipping start,
        // though the view stays hidden.
        if (marqueeBeanList != null) {
            // Yields null when the view has no lifecycle owner in its tree yet, and then no
            // observer is added.
            val lifecycleOwner = findViewTreeLifecycleOwner()
            lifecycleOwner?.lifecycle?.addObserver(this)
            setMarqueeAdapter(CustomMarqueeAdapter(marqueeBeanList))
            startFlipping()
            setOnItemClickListener {
                // The clicked position is checked before indexing, and null elements are skipped.
                if (CollectionUtils.checkPositionInCollection(marqueeBeanList, it)) {
                    marqueeBeanList[it]?.let() { item ->
                        if (item.name.isNotNullOrEmptyOrBlank()
                            && item.source.isNotNullOrEmptyOrBlank()
                        ) {
                            // Fires only when both name and source pass isNotNullOrEmptyOrBlank,
                            // so the non-null assertions hold; source is passed as the url
                            // argument.
                            onClickListener?.invoke(item.name!!, item.source!!)
                        }
                    }
                }
            }
        }
    }

    fun getOnDisplayInfo(): HomeMarqueeBean? {
        // Returns null when there is no list or the displayed child index fails the position
        // check.
        return if (CollectionUtils.checkPositionInCollection(
                this.marqueeBeanList,
                this.displayedChild
            )
        ) {
            this.marqueeBeanList?.get(this.displayedChild)
        } else {
            null
        }
    }

    /**
     * Flipping resumes on ON_START and pauses on ON_STOP. Every other event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            startFlipping()
        } else if (event == Lifecycle.Event.ON_STOP) {
            stopFlipping()
        }
    }

    private class CustomMarqueeAdapter(val marqueeBeanList: List<HomeMarqueeBean>?) :
        MarqueeAdapter() {
        override fun getCount(): Int {
            // A null list reports zero items.
            return marqueeBeanList?.size ?: 0
        }

        override fun onCreateView(context: Context, mParent: MarqueeView, position: Int): View {
            return LayoutInflater.from(context).inflate(R.layout.item_restaurant_marquee, null)
        }

        override fun onBindView(view: View, i: Int) {
            if (CollectionUtils.checkPositionInCollection(marqueeBeanList, i)) {
                marqueeBeanList?.let {
                    it[i]?.let { item ->
                        val cTextView =
                            view.findViewById<TextView>(R.id.tv_restaurant_marquee)
                        // Only the name is shown; source is used only on click.
                        cTextView.text = item.name
                    }
                }
            }
        }
    }

}
