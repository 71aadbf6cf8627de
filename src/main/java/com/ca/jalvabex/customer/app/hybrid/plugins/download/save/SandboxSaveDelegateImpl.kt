/*
 * Saves bytes under the app's cache directory, writing on the io scheduler and reporting the
 * status to fileCallback on the main thread. The write mirrors executeSaveDataObserver of the
 * external-storage delegate, but checks containment against the cache directory. Any error in the
 * chain is reported as ERROR_1. After a successful write with displayPhotoAlbum set, the file is
 * also added to the media library.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.download.save

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 沙盒保存代理实现类
 */
class SandboxSaveDelegateImpl(owner: LifecycleOwner, private val context: Context) : FileSaveDelegate(owner) {


    override fun save(path: String, fileName: String, displayPhotoAlbum: Boolean, data: ByteArray?) {
        // 内部私有目录：如 /data/user/0/pkg/cache
        val internalDir = StringBuilder().append(context.cacheDir).append(File.separator).append(path)
        // 创建文件
        val file = File(internalDir.toString(), fileName)

        // 执行保存
        disposables.add(
                Observable.create<FileCacheConstants>{ emitter ->
                    if (!isInsideDir(context.cacheDir, file)) {
                        // A path whose canonical form leaves the cache directory, such as
                        // "../files", is rejected here and reaches the subscriber as ERROR_1.
                        throw IOException("invalid file path: ${file.path}")
                    }
                    // 创建文件
                    val dirFile = file.parentFile
                    if (dirFile != null && !dirFile.exists()) dirFile.mkdirs()

                    if (!file.exists()) file.createNewFile()

                    var fos: FileOutputStream? = null
                    try {
                        fos = FileOutputStream(file)

                        fos.write(data)
                        fos.flush()

                        emitter.onNext(FileCacheConstants.ERROR_0)
                    } finally {
                        try {
                            fos?.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                    .doOnNext{
                        if (displayPhotoAlbum && it == FileCacheConstants.ERROR_0) {
                            saveImageToMedia(context, file)
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { fileCallback?.onFileSaved(it, file.absolutePath) },
                            { fileCallback?.onFileSaved(FileCacheConstants.ERROR_1, file.absolutePath) }
                    )
        )
    }

    private fun isInsideDir(baseDir: File, file: File): Boolean {
        val basePath = baseDir.canonicalPath
        // Both paths are canonicalised so ".." segments and links are resolved before the prefix
        // comparison; the trailing separator means the cache directory itself does not count as
        // inside.
        return file.canonicalPath.startsWith(basePath + File.separator)
    }

}
