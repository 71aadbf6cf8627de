/*
 * Turns a DownLoadImageData into a saved JPEG on an IO thread. downloadFileObserver picks one byte
 * source, then writes the bytes through MediaStore on Android 10+ or into a Pictures folder on
 * external storage below that. It stores the resulting path back into filePath. Save failures
 * become an empty Optional rather than an error. multiDownloadFileObserver runs this for each item
 * and gathers the results into one list.
 */
package com.jalvabex.ca.share.core.download

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.jalvabex.ca.share.extensions.toByteArray
import com.jalvabex.ca.share.utils.Optional
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Description: 下载
 */

@Throws(IOException::class)
fun getSaveFullPath(data: DownLoadImageData): File {
    val directory: File = Environment.getExternalStorageDirectory()
    // An empty savePath is treated like null, so both fall back to the jalvabex folder.
    val path: String = data.savePath?.takeIf { it.isNotEmpty() } ?: "jalvabex"
    val file = File(directory, Environment.DIRECTORY_PICTURES + File.separator + path)
    file.mkdirs()
    // Without a saveName the name is time-based, e.g. IMG_123.jpg when the clock reads 123 ms.
    val fileName = data.saveName?.takeIf { it.isNotEmpty() } ?: "IMG_${System.currentTimeMillis()}.jpg"
    val mediaFile = File(file, fileName)
    if (!mediaFile.exists()) {
        mediaFile.createNewFile()
    }
    return mediaFile
}

private fun createBitmapObserver(bitmap: Bitmap): Observable<ByteArray> {
    return Observable.just(bitmap).map { it.toByteArray() }
}

private fun createBytesObserver(bytes: ByteArray): Observable<ByteArray> {
    return Observable.just(bytes)
}

private fun createUriObserver(activity: FragmentActivity, url: String): Observable<ByteArray> {
    // Glide's submit().get() blocks until the image is decoded, so this relies on the IO scheduler
    // set below; a load failure throws and the emitter turns it into an error.
    return Observable.create<Bitmap> {
        val image = Glide.with(activity)
            .asBitmap()
            .load(url)
            .submit()
            .get()
        it.onNext(image)
    }.flatMap { createBitmapObserver(it) }
}

private fun createLocalPathObserver(activity: FragmentActivity, imagePath: String): Observable<ByteArray> {
    return Observable.create<Bitmap> {
        val image = Glide.with(activity)
            .asBitmap()
            .load(imagePath)
            .submit()
            .get()
        it.onNext(image)
    }.flatMap { createBitmapObserver(it) }
}

internal fun downloadFileObserver(activity: FragmentActivity, data: DownLoadImageData): Observable<Optional<File>> {
    return Observable.just(data)
        .flatMap {
            // Sources are tried in order: bitmap, bytes, non-empty URL, non-empty local path; with
            // none, an empty array flows on and becomes an empty Optional below.
            val bitmap = it.imageBitmap
            val bytes = it.imageBytes
            if (bitmap != null) {
                createBitmapObserver(bitmap)
            } else if (bytes != null) {
                createBytesObserver(bytes)
            } else {
                if (!it.imageUrl.isNullOrEmpty())
                    createUriObserver(activity, it.imageUrl!!)
                else if (!it.imagePath.isNullOrEmpty())
                    createLocalPathObserver(activity, it.imagePath!!)
                else
                    Observable.just(ByteArray(0))
            }
        }
        .subscribeOn(Schedulers.io())
        .map {
            if (it.isEmpty())
                return@map Optional.of<File>(null)
            var file1: FileOutputStream? = null
            try {
                // Android 10+ 使用 MediaStore，Android 9 及以下使用传统方式
                val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The MediaStore name defaults to jalvabex_<millis>.jpg only when saveName is
                    // null.
                    saveImageToMediaStore(activity, it, data.saveName ?: "jalvabex_${System.currentTimeMillis()}.jpg")
                } else {
                    saveImageToExternalLegacy(it, data)
                }
                // A null from either save path makes file!! throw, which the catch turns into an
                // empty Optional; otherwise the bytes are also written to the returned File, which
                // on Android 10+ is a cache-directory path.
                file1 = FileOutputStream(file!!)
                file1.write(it)
                file1.flush()
                Optional.of(file)
            } catch (e: Exception) {
                Optional.of<File>(null)
            } finally {
                try {
                    file1?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        .doOnNext {
            (it.data)?.let { file ->
                data.filePath = file.absolutePath
                // 通知媒体库更新（仅 Android 10 以下）
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Below Android 10 the file sits outside MediaStore, so a media scan is
                    // requested to make it visible.
                    MediaScannerConnection.scanFile(activity, arrayOf(file.absolutePath), arrayOf("image/jpg"), null)
                }
            }
        }
}

private fun saveImageToMediaStore(context: Context, bytes: ByteArray, fileName: String): File? {
    val contentValues = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // 使用相对路径保存到 Pictures/Jalvabex 目录
        put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/Jalvabex")
        // IS_PENDING=1 hides the entry from other apps until the update below sets it to 0.
        put(MediaStore.Images.Media.IS_PENDING, 1)
    }
    val contentResolver = context.contentResolver
    val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
    
    return uri?.let {
        // 写入图片数据
        return try {
            // A null output stream skips the write, yet the entry is still marked complete.
            contentResolver.openOutputStream(it)?.use { outputStream ->
                outputStream.write(bytes)
            }
            // 标记为完成
            contentValues.clear()
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
            contentResolver.update(it, contentValues, null, null)

            // 返回缓存目录下的同名文件
            File(context.cacheDir, fileName)
        } catch (e: Exception) {
            // On failure the half-created MediaStore entry is deleted and null is returned.
            contentResolver.delete(it, null, null)
            return null
        }
    }
}

/**
 * Any exception, including the IOException from getSaveFullPath, becomes null.
 */
private fun saveImageToExternalLegacy(bytes: ByteArray, data: DownLoadImageData): File? {
    return try {
        val mediaFile = getSaveFullPath(data)
        FileOutputStream(mediaFile).use { outputStream ->
            outputStream.write(bytes)
        }
        mediaFile
    } catch (e: Exception) {
        null
    }
}

internal fun multiDownloadFileObserver(
    activity: FragmentActivity,
    imageList: List<DownLoadImageData>
): Observable<List<Optional<File>>> {
    // Per-item errors become an empty Optional so one failure cannot end the stream; buffer(size)
    // emits one list once every item has a result, in completion order. An empty list makes
    // buffer(0) throw, since RxJava requires a positive count.
    return Observable.fromIterable(imageList)
        .flatMap { downloadFileObserver(activity, it).onErrorReturnItem(Optional.of<File>(null)) }
        .buffer(imageList.size)
}
