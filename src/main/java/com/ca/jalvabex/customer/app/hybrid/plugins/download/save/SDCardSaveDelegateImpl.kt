/*
 * Saves bytes into a directory named after the app's package under external storage, with the
 * delivered status arriving on the main thread. save builds the target file with createFile and
 * gets the write Observable from the subclass through getSaveObserver. After a successful write it
 * can also register the file in the media library, then it reports the status to fileCallback; any
 * error in the chain is reported as ERROR_1. executeSaveDataObserver is the shared write step that
 * subclasses reuse or wrap.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.download.save

import android.os.Environment

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * SDCard保存内容代理实现
 */
abstract class SDCardSaveDelegateImpl(owner: LifecycleOwner, private val activity: FragmentActivity) : FileSaveDelegate(owner) {

    override fun save(path: String, fileName: String, displayPhotoAlbum: Boolean, data: ByteArray?) {
        // 当前保存的文件路径
        val file = createFile(path, fileName)

        // 执行保存
        disposables.add(
            getSaveObserver(file, displayPhotoAlbum, data)
                .map {
                    // Only a successful write is added to the media library; this runs on the
                    // thread the write emitted on, before the switch to the main thread.
                    if (displayPhotoAlbum && it == FileCacheConstants.ERROR_0) {
                        saveImageToMedia(activity, file)
                    }
                    return@map it
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { fileCallback?.onFileSaved(it, file.absolutePath) },
                    { fileCallback?.onFileSaved(FileCacheConstants.ERROR_1, file.absolutePath) }
                )
        )
    }

    /**
     * For example, path "download" and fileName "a.png" give <external storage>/<package
     * name>/download/a.png; path is appended as given, so any separators or ".." in it pass
     * through unchanged.
     */
    protected fun createFile(path:String, fileName: String):File {
        // 外部目录：  /sdcard
        val externalDir = StringBuffer()
            .append(Environment.getExternalStorageDirectory())
            .append(File.separator).append(activity.packageName).append(File.separator)
            .append(path)
        return File(externalDir.toString(), fileName)
    }

    /**
     * 创建SD卡存储数据任务，子类可以变换策略执行
     * @param file 文件对象
     * @param data 数据内容
     * @return Observable<FileCacheConstants> 存储执行状态
     */
    protected fun executeSaveDataObserver(file: File, data: ByteArray?):Observable<FileCacheConstants> {
        return Observable.create<FileCacheConstants> { emitter ->
            if (!isInsideBaseDir(file)) {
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

                // Only success is emitted; a failing write throws out of create and arrives as
                // onError instead.
                emitter.onNext(FileCacheConstants.ERROR_0)
            } finally {
                try {
                    fos?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun isInsideBaseDir(file: File): Boolean {
        val baseDir = File(Environment.getExternalStorageDirectory(), activity.packageName)
        // Appending the separator keeps a sibling directory whose name merely starts with the
        // package name from passing the check, and excludes the base directory itself.
        return file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)
    }

    /**
     * 获取不同版本的存储SD卡任务
     */
    protected abstract fun getSaveObserver(file: File, displayPhotoAlbum: Boolean, data: ByteArray?): Observable<FileCacheConstants>

}
