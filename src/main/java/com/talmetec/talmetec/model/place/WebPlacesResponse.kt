package com.talmetec.talmetec.model.place

/** The places web service's autocomplete reply: its predictions. */
class WebPlacesResponse(
    val predictions: List<WebPrediction>? = null
)

/** One predicted place: its id and its name in two parts. */
class WebPrediction(
    val place_id: String? = null,
    val structured_formatting: WebStructuredFormatting? = null
)
