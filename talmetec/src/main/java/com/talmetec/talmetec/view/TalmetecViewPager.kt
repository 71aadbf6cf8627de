package com.talmetec.talmetec.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The menus' category pager (the lunch and base menu layouts' `lunch_view_pager`, `view_pager`): the menu fragments use
 * only ViewPager's own members (adapter, page limit, page listener, current page).
 */
class TalmetecViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
