/*
 * File helpers that map an extension to a MIME type, total a directory's size recursively, split a
 * URL's last path segment into name and extension, and unpack a zip archive into a directory.
 * unzipFile reads the archive one entry at a time and passes the stream, positioned at the current
 * entry, to extractFile, which copies only that entry's bytes.
 */
@file:JvmName("FileExtensionKt")

package ca.jalvabex.android.common

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/**
 * The extension is matched exactly and case-sensitively without a leading dot, so "PDF" or ".pdf"
 * return null, as does any extension not listed.
 */
fun String?.getMIMEType(): String? {
  return when (this) {
   null -> null
    "xla" -> "application/vnd.ms-excel"
    "xlc" -> "application/vnd.ms-excel"
    "xlm" -> "application/vnd.ms-excel"
    "xls" -> "application/vnd.ms-excel"
    "xlt" -> "application/vnd.ms-excel"
    "xlw" -> "application/vnd.ms-excel"
    "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    "pot" -> "application/vnd.ms-powerpoint"
    "ppt" -> "application/vnd.ms-powerpoint"
    "pps" -> "application/vnd.ms-powerpoint"
    "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
    "doc" -> "application/msword"
    "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    "pdf" -> "application/pdf"
    "3gp" -> "video/3gpp"
    "apk" -> "application/vnd.android.package-archive"
    "asc" -> "text/plain"
    "bmp" -> "image/bmp"
    "css" -> "text/css"
    "exe" -> "application/octet-stream"
    "gif" -> "image/gif"
    "htm" -> "text/html"
    "dhtml" -> "text/html"
    "html" -> "text/html"
    "hts" -> "text/html"
    "ifm" -> "image/gif"
    "jpe" -> "image/jpeg"
    "jpg" -> "image/jpeg"
    "jpeg" -> "image/jpeg"
    "jpz" -> "image/jpeg"
    "js" -> "application/x-javascript"
    "json" -> "application/json"
    "log" -> "text/plain"
    "mid" -> "audio/midi"
    "midi" -> "audio/midi"
    "mov" -> "video/quicktime"
    "qt" -> "video/quicktime"
    "mp2" -> "audio/x-mpeg"
    "mp3" -> "audio/x-mpeg"
    "mp4" -> "video/mp4"
    "mpg4" -> "video/mp4"
    "mpe" -> "video/mpeg"
    "mpg" -> "video/mpeg"
    "mpeg" -> "video/mpeg"
    "mpga" -> "audio/mpeg"
    "nar" -> "application/zip"
    "ogg" -> "audio/ogg"
    "png" -> "image/png"
    "pnz" -> "image/png"
    "tar" -> "application/x-tar"
    "tgz" -> "application/x-compressed"
    "txt" -> "text/plain"
    "wav" -> "audio/x-wav"
    "xml" -> "text/xml"
    "xsit" -> "text/xml"
    "zip" -> "application/zip"
    else -> null
  }
}

fun File.getFolderSize(): Long {
  var size:Long = 0
  try {
    // listFiles returns null when the receiver is not a directory or cannot be read, so a plain
    // file gives 0 rather than its own length.
    val files = listFiles()
    if (files != null) {
      for (i in files.indices) {
        // Recursive call if it's a directory
        if (files[i].isDirectory) {
          // Sizes of nested directories are added by recursion, so the result covers the whole
          // tree.
          size += files[i].getFolderSize()
        } else {
          // Sum the file size in bytes
          size += files[i].length()
        }
      }
    }
    return size
  } catch (ex:Exception) {
  }
  // If any listing or length call throws, the bytes summed so far are returned.
  return size
}


/**
 * return [FileExtension] get from [URL]
 */
fun URL.getFileNameAndExtensionFromUrl(): FileExtension {
  var fileName: String? = null
  var fileExtension: String? = null
  val urlPath = this.path
  if (urlPath.isNotEmpty()) {
    // For "/files/report.final.pdf" the last segment is "report.final.pdf", giving name
    // "report.final" and extension "pdf"; with no dot both become "", and an empty path leaves
    // both null.
    val lastSegment = urlPath.substring(urlPath.lastIndexOf('/') + 1)
    fileName = lastSegment.substringBeforeLast('.', "")
    fileExtension = lastSegment.substringAfterLast('.', "")
  }
  return FileExtension(fileName,fileExtension)
}

@Throws(IOException::class)
fun File.unzipFile(destDirectory:String) {
  FileInputStream(this).use { fis ->
    ZipInputStream(fis).use { zis ->
      val destPath = File(destDirectory).canonicalPath
      var zipEntry: ZipEntry? = zis.nextEntry
      while (zipEntry != null) {
        val filePath = "$destDirectory${File.separator}${zipEntry.name}"
        // reject entries that would resolve outside the destination directory
        val entryPath = File(filePath).canonicalPath
        // Appending the separator stops a sibling such as "/data/out2" from passing as being
        // inside "/data/out".
        if (entryPath != destPath && !entryPath.startsWith(destPath + File.separator)) {
          throw IOException("Zip entry is outside of the target directory: ${zipEntry.name}")
        }
        // Parent folders of file entries are created as needed, whether or not the archive
        // holds separate directory entries for them.
        if (!zipEntry.isDirectory) {
          // if the entry is a file, extracts it
          File(filePath).parentFile?.mkdirs()
          // extractFile reads from zis until the current entry ends, so it must run before
          // nextEntry advances.
          extractFile(zis, filePath)
        } else {
          // if the entry is a directory, make the directory
          val dir = File(filePath)
          dir.mkdirs()
        }
        zipEntry = zis.nextEntry
      }
      zis.closeEntry()
    }
  }
}

@Throws(IOException::class)
private fun extractFile(zis:ZipInputStream, filePath:String) {
  val bufferSize = 4096
  // FileOutputStream replaces any existing file at this path.
  BufferedOutputStream(FileOutputStream(filePath)).use { out ->
    var bytesIn: Int
    val buffer = ByteArray(bufferSize)
    // read returns -1 at the end of the current zip entry, not the whole archive.
    while (zis.read(buffer).also { bytesIn = it } != -1) {
      out.write(buffer, 0, bytesIn)
    }
  }
}
