// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. A style property's transition timing.
package com.mapbox.maps.extension.style.types

class StyleTransition private constructor(val duration: Long, val delay: Long) {
    class Builder {
        private var duration = 0L
        private var delay = 0L

        fun duration(duration: Long) = apply { this.duration = duration }
        fun delay(delay: Long) = apply { this.delay = delay }
        fun build() = StyleTransition(duration, delay)
    }
}
