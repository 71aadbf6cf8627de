/*
 * Playback callbacks with empty defaults, so implementers override only the events they need.
 */
package com.jalvabex.ca.video

interface OnVideoPlayingListener {
    fun onPrepare() {}
    fun onPlaying() {}
    fun onPaused() {}
    fun onPlayError() {}
    fun onComplete() {}
}
