/*
 * Holds the base name and extension split out of a URL path.
 */
package ca.jalvabex.android.common

data class FileExtension(
  val fileName:String?,
  val fileExtension:String?
)
