// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. Label localisation: there are no base-map labels here to
// rewrite, so it changes nothing.
package com.mapbox.maps.extension.localization

import com.mapbox.maps.Style
import java.util.Locale

fun Style.localizeLabels(locale: Locale, layerIds: List<String>? = null) {
}
