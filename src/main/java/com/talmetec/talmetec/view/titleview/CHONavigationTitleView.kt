/*
 * Navigation bar whose middle area holds a title and a subtitle. The init block inflates the title
 * layout into the parent's middle slot and binds it, and the setters write to those views. If
 * there is no middle view, the binding stays null and every setter does nothing.
 */
package com.talmetec.talmetec.view.titleview

import android.content.Context
import android.util.AttributeSet

import com.talmetec.talmetec.R
import com.talmetec.talmetec.util.ktExt.setVisible

import unnamed.NavigationTitleBinding

class CHONavigationTitleView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    CHONavigationView(context, attrs, defStyleAttr) {
    private var binding2: NavigationTitleBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        inflateMiddleLayout(R.layout.navigation_title)
        middleView?.let {
            binding2 = NavigationTitleBinding.bind(it)
        }
    }

    fun setSubTitleVisible(showSubTitle: Boolean) {
        binding2?.tvSubTitle?.setVisible(showSubTitle)
    }

    fun setSubTitle(res: Int) {
        binding2?.tvSubTitle?.setText(res)
    }

    fun setTitle(res: Int) {
        binding2?.tvTitle?.setText(res)
    }

    fun setSubTitle(text: CharSequence) {
        binding2?.tvSubTitle?.text = text
    }

    fun setTitle(text: CharSequence) {
        binding2?.tvTitle?.text = text
    }
}
