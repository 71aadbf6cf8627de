package com.talmetec.talmetec.fragment.base

import androidx.fragment.app.DialogFragment
import com.talmetec.talmetec.R

/**
 * The app's dialog fragments. A dialog given an [animationDirection] slides its window in and out that way.
 */
open class BaseDialogFragment : DialogFragment() {

    enum class AnimationDirection { RIGHT_LEFT }

    @JvmField
    var animationDirection: AnimationDirection? = null

    override fun onStart() {
        super.onStart()
        if (animationDirection == AnimationDirection.RIGHT_LEFT) {
            dialog?.window?.setWindowAnimations(R.style.SlideFromRightAnimation)
        }
    }
}
