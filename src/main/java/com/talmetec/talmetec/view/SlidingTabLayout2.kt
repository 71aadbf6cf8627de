/*
 * Binds a tab strip to a ViewPager2 instead of the base layout's own pager. setupWithViewPager
 * checks that the titles match the adapter's page count, copies them, registers a page-change
 * callback and has the base class rebuild the tabs. Page scrolls feed the current tab and offset
 * back into the base state, so it can redraw the indicator and keep the active tab in view. Tab
 * clicks move the pager and report a select or a reselect to mListener. The current item, page
 * count and tab changes all go through the bound pager, so before binding they fall back to -1, 0
 * or doing nothing.
 */
package com.talmetec.talmetec.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.talmetec.talmetec.R

import io.embrace.android.embracesdk.ViewSwazzledHooks

class SlidingTabLayout2 @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SlidingTabLayout(context, attrs, defStyleAttr) {

    private var pager: ViewPager2? = null

    /**
     * A single callback instance is kept so that rebindPager can unregister exactly the object it
     * registered earlier.
     */
    private val pageListener: PageChangeListener = PageChangeListener()

    /**
     * Receives each scroll step before the strip redraws; while it is null the step is ignored.
     */
    private var transformer: ITabScaleTransformer? = null

    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            updateTabSelection(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // ViewPager2 reports the leftmost visible page and an offset from 0 to just under 1.
            // For example, halfway from tab 2 to tab 3 gives mCurrentTab 2 and offset 0.5, which
            // the base drawing uses to place the indicator between those two tabs.
            mCurrentTab = position
            mCurrentPositionOffset = positionOffset
            transformer?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            scrollToCurrentTab()
            invalidate()
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    private fun rebindPager(vp: ViewPager2?) {
        // The old pager is unregistered first, so rebinding never leaves two pagers driving the
        // same tabs.
        pager?.unregisterOnPageChangeCallback(pageListener)
        pager = vp
        pager?.registerOnPageChangeCallback(pageListener)
    }

    fun setupWithViewPager(vp: ViewPager2?, titles: List<String>?) {
        if (vp?.adapter == null) {
            throw java.lang.IllegalStateException("ViewPager or ViewPager adapter can not be NULL !")
        }
        if (titles == null || titles.isEmpty()) {
            throw java.lang.IllegalStateException("Titles can not be EMPTY !")
        }
        val size = titles.size
        val adapter = vp.adapter
        // The title count must equal the page count; for example, three titles for a four-page
        // adapter throws.
        if (adapter == null || size != adapter.itemCount) {
            throw java.lang.IllegalStateException("Titles length must be the same as the page count !")
        }
        mTitles = ArrayList(titles)
        rebindPager(vp)
        // Rebuilds the tabs from the new titles now that the pager is bound.
        notifyDataSetChanged()
    }

    override fun addTab(position: Int, title: String?, tabView: View) {
        val tv_tab_title = tabView.findViewById<View>(R.id.tv_tab_title) as? TextView
        if (tv_tab_title != null) {
            if (title != null) {
                tv_tab_title.text = title
            }
        }
        tabView.requestLayout()
        tabView.setOnClickListener(object : View.OnClickListener {
            private fun notifyListener(
                v: View?
            ) {
                // The tab index is read from the container at click time; -1 means the clicked
                // view is no longer in it, and the click is ignored.
                val position: Int = mTabsContainer.indexOfChild(v)
                if (position != -1) {
                    if (getCurrentItem() != position) {
                        // With snapping on, the pager jumps without animation; otherwise
                        // setCurrentItem uses ViewPager2's default, which animates.
                        if (mSnapOnTabClick) {
                            setCurrentItemSmooth(position, false)
                        } else {
                            setCurrentItem(position)
                        }
                        if (mListener != null) {
                            mListener?.onTabSelect(position)
                        }
                    } else {
                        if (mListener != null) {
                            mListener?.onTabReselect(position)
                        }
                    }
                }
            }

            // While clickHookId keeps its initial value, the click is first passed to Embrace's
            // pre-click hook; any other value goes straight to the listener logic.
            var clickHookId = 3133926269L
            override fun onClick(v: View?) {
                if (clickHookId != 3133926269L) {
                    notifyListener(v)
                    return
                }
                ViewSwazzledHooks.OnClickListener._preOnClick(this, v)
                notifyListener(v)
            }
        })
        val lp_tab: LinearLayout.LayoutParams
        // Equal spacing gives each tab zero width and weight 1, so the tabs share the row evenly;
        // a positive mTabWidth below overrides either choice with a fixed width.
        lp_tab =
            if (mTabSpaceEqual) LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f) else LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        val p: LinearLayout.LayoutParams
        p = if (mTabWidth > 0) {
            LinearLayout.LayoutParams(mTabWidth.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        } else lp_tab
        mTabsContainer.addView(tabView, position, p)
    }

    /**
     * With no pager bound this returns -1, so every tab click counts as a new selection.
     */
    override fun getCurrentItem(): Int = pager?.currentItem ?: -1

    override fun getPageCount(): Int = pager?.adapter?.itemCount ?: 0

    override fun setCurrentItem(position: Int) {
        pager?.setCurrentItem(position)
    }

    /**
     * The tab is recorded before the pager moves, so mCurrentTab changes even when no pager is
     * bound.
     */
    override fun setCurrentTab(currentTab: Int) {
        mCurrentTab = currentTab
        pager?.setCurrentItem(currentTab)
    }

    override fun setCurrentTab(currentTab: Int, smoothScroll: Boolean) {
        this.mCurrentTab = currentTab
        pager?.setCurrentItem(currentTab, smoothScroll)
    }

    fun setCurrentItemSmooth(position: Int, smooth: Boolean) {
        pager?.setCurrentItem(position, smooth)
    }

    interface ITabScaleTransformer {
        fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    }
}
