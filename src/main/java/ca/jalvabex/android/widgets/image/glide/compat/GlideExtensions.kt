/*
 * Byte sizes for the memory and disk caches, the cache directory name, and thumbnail quality.
 */
package ca.jalvabex.android.widgets.image.glide.compat

const val DEFAULT_MEMORY_CACHE_SIZE = 30 * 1024 * 1024L       //30M
const val DEFAULT_DISK_CACHE_SIZE = 100 * 1024 * 1024L      //100M
const val DEFAULT_DISK_CACHE_DIR = "glide"
const val THUMBNAIL_QUALITY = 85             //图片压缩默认质量:85%
