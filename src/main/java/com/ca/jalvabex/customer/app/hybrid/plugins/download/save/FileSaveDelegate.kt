/*
 * Base class for file-saving delegates. The public save stores the caller's callback and hands the
 * work to the subclass's protected save, which later reports a FileCacheConstants status through
 * fileCallback. Subclasses add their asynchronous work to the shared disposables, and a lifecycle
 * observer disposes that container when the owner is destroyed, so pending saves stop reporting
 * after that point. Subclasses call saveImageToMedia after a successful write to register the file
 * as an image in MediaStore. That helper sends its failures to HybridCatchExceptionHandler instead
 * of throwing them.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.download.save

import android.content.Context
import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.hybrid.core.HybridCatchExceptionHandler

import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

/**
 * 存储业务代理人
 * 由外部调用存储业务并声明对外接口为保存外部回调
 */
abstract class FileSaveDelegate(owner: LifecycleOwner) {

    // 存储完毕监听回调
    protected var callback: FileSaveCallback? = null

    // 事件订阅容器
    protected var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Once onDestroy has disposed the CompositeDisposable, any later add to it disposes the new
     * subscription at once, so a save started after destruction never calls back.
     */
    init {
        // 生命周期销毁时释放订阅
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (!disposables.isDisposed) {
                    disposables.dispose()
                }
            }
        })
    }

    val fileCallback: FileSaveCallback?
        get() = callback

    /**
     * 保存文件，此方法不用用在FileSaveDelegate实例化后createFile，需要用在save(...)中创建file
     */
    fun save(
        path: String,
        fileName: String,
        displayPhotoAlbum: Boolean,
        data: ByteArray?,
        callback: FileSaveCallback?
    ) {
        // The callback is stored before delegating because subclasses read it back through
        // fileCallback when their asynchronous work finishes; a later call replaces it, so a
        // still-pending earlier save reports to the newest callback.
        this.callback = callback
        save(path, fileName, displayPhotoAlbum, data)
    }

    /**
     * 子类必须实现具体的保存文件功能
     */
    protected abstract fun save(
        path: String,
        fileName: String,
        displayPhotoAlbum: Boolean,
        data: ByteArray?
    )

    /**
     * 外层保存回调，由于是运行在子线程中，所以需要切换到主线程调用
     * @param data:FileCacheConstants 保存存储返回的状态码
     * @param filePath:String 当前文件所在地址
     */
    interface FileSaveCallback {
        fun onFileSaved(data: FileCacheConstants, filePath: String)
    }

    /**
     * 将图片添加到媒体库 MediaStore ，方便相册等应用访问到
     */
    protected fun saveImageToMedia(context: Context, file: File) {
        // Below Android Q, the legacy insertImage call copies the file into the media library;
        // from Q on, a MediaStore row is inserted under DCIM and the bytes are copied into it
        // through the returned uri.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    file.absolutePath,
                    file.name,
                    null
                )
            } catch (e: FileNotFoundException) {
                HybridCatchExceptionHandler.handleException(SaveFileToMediaErrorException.of("未找到file：${file.absolutePath}"))
                e.printStackTrace()
            }
        } else {
            val name = file.name
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
            // The MIME type follows an image file's extension, falling back to JPEG otherwise.
            values.put(
                MediaStore.Images.Media.MIME_TYPE,
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
                    ?.takeIf { it.startsWith("image/") } ?: "image/jpeg"
            )
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)

            val contentResolver = context.applicationContext.contentResolver
            // A null uri means the insert produced no row; the error is reported and nothing is
            // copied.
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: run {
                    HybridCatchExceptionHandler.handleException(SaveFileToMediaErrorException.of("uri为空：${file.absolutePath}"))
                    return
                }
            try {
                // Both streams are closed even when the copy throws.
                contentResolver.openOutputStream(uri).use { out ->
                    FileInputStream(file).use { input ->
                        FileUtils.copy(input, out!!)
                    }
                }
            } catch (e: IOException) {
                HybridCatchExceptionHandler.handleException(SaveFileToMediaErrorException.of("io异常：${file.absolutePath}"))
                e.printStackTrace()
            }
        }
    }


}
