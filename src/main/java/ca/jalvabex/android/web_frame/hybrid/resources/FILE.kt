/*
 * Maps the cached resource suffixes to the MIME types served for them.
 */
package ca.jalvabex.android.web_frame.hybrid.resources

internal enum class FILE(val value: String, val mineType: String) {
    JS(".js", "text/javascript"),
    CSS(".css", "text/css")
}
