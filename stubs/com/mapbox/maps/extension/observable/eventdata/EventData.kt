// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. The data of camera-change and map-loading-error events.
package com.mapbox.maps.extension.observable.eventdata

class CameraChangedEventData(val begin: Long, val end: Long?)

class MapLoadingErrorEventData(val begin: Long, val end: Long?, val type: String, val message: String, val sourceId: String?, val tileId: Any?)
