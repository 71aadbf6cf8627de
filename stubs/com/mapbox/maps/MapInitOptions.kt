// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. The options a MapView is made with.
package com.mapbox.maps

import android.content.Context

class MapInitOptions(val context: Context) {
    private var textureView: Boolean = false

    fun setTextureView(textureView: Boolean) {
        this.textureView = textureView
    }
}
