/*
 * Plain holder for a cached resource's URL, headers, raw bytes and type string.
 */
package ca.jalvabex.android.web_frame.hybrid.resources.model

class ResResponseModel(val url: String,
                       val header: Map<String, String>?,
                       val resource: ByteArray,
                       val type: String)
