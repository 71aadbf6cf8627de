// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android, com.mapbox.common:common), which no registry
// here serves and whose renderer, tiles and servers can't be had here. A value handed to the native core: it
// only holds its contents (a string, number, boolean, list or map of Values).
package com.mapbox.bindgen

class Value(val contents: Any?) {
    override fun toString(): String = contents.toString()
}
