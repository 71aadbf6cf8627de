/*
 * A base for card screens that switch between their content and an empty state that plays a video
 * with reward text. Subclasses supply the empty view binding, the video Uri, the reward text, the
 * content view, and whether playback should resume. A placeholder covers the video until 350 ms
 * after playback starts. A view lifecycle observer pauses, resumes or stops the video as the
 * screen changes state.
 */
package com.talmetec.talmetec.fragment.base

import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.talmetec.talmetec.util.ktExt.setVisible
import com.talmetec.talmetec.util.ktExt.visible
import unnamed.EmptyViewBinding

abstract class BaseCardsEmptyFragment : BaseFragment {

    constructor() : super()
    constructor(layout: Int) : super(layout)

    abstract fun getEmptyView(): EmptyViewBinding
    abstract fun getVideoUri(): Uri
    abstract fun getRewardText(): CharSequence
    abstract fun getContentView(): View
    abstract fun shouldResumeVideo(): Boolean

    /**
     * The hide runnable is posted on the placeholder view, so it runs on the main thread once the
     * delay has passed.
     */
    fun playVideo() {
        getEmptyView().run {
            videoView.start()
            // Hide the placeholder shortly after playback starts
            viewVideoPlaceHolder.postDelayed(HidePlaceholderRunnable(this), 350L)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val emptyView = getEmptyView()
        with(emptyView) {
            tvEmptyReward.text = getRewardText()
            videoView.setVideoURI(getVideoUri())
            viewVideoPlaceHolder.visible()

            // On API 26 and above, AUDIOFOCUS_NONE lets the video play without requesting audio
            // focus.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
            }
        }

        // The observer is tied to the view lifecycle, so it ends with the view. On pause, the
        // placeholder is shown again only when a resume will follow, and the next playVideo hides
        // it again.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    if (!shouldResumeVideo()) return@LifecycleEventObserver
                    playVideo()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    emptyView.videoView.pause()
                    if (shouldResumeVideo()) {
                        emptyView.viewVideoPlaceHolder.visible()
                    }
                }
                Lifecycle.Event.ON_STOP -> emptyView.videoView.stopPlayback()
                else -> {
                }
            }
        })
    }

    /**
     * true shows the empty view and starts the video, and false shows the content and stops
     * playback.
     */
    open fun setEmptyViewShown(shouldShow: Boolean) {
        getEmptyView().root.setVisible(shouldShow)
        getContentView().setVisible(!shouldShow)

        if (shouldShow) {
            playVideo()
        } else {
            getEmptyView().videoView.stopPlayback()
        }
    }
}
