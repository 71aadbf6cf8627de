/*
 * Drives which stage the ID-card upload page shows by posting IdCardUploadModel values into a
 * single LiveData. Each change method replaces the current value, and observers registered through
 * registerChangePageLiveDataObserver receive every new stage.
 */
package com.ca.jalvabex.customer.app.userinfo.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class UserIdCardUploadViewModel : ViewModel() {
    private var liveData = MutableLiveData<IdCardUploadModel>()

    companion object {
        // 选择上传图片阶段
        const val CHANGE_TO_UPLOAD = "1"
        //上传图片成功阶段
        const val CHANGE_TO_SUBMIT = "2"

        //编辑图片阶段
        const val CHANGE_TO_EDIT = "3"
    }

    /**
     * 改变页面到上传图片阶段
     */
    fun changeToUploadPage() {
        // LiveData value assignment must happen on the main thread.
        liveData.value = IdCardUploadModel(type = CHANGE_TO_UPLOAD)
    }

    /**
     * 改变到上传成功阶段
     */
    fun changeToSubmitPage(idCardPath: String?) {
        // Only the submit stage carries an ID-card path; the other stages leave it null.
        liveData.value = IdCardUploadModel(type = CHANGE_TO_SUBMIT, idCard = idCardPath)
    }

    /**
     * 改变页面到编辑页面
     */
    fun changeToEditPage() {
        liveData.value = IdCardUploadModel(type = CHANGE_TO_EDIT)
    }

    fun registerChangePageLiveDataObserver(
            owner: LifecycleOwner,
            observer: (model: IdCardUploadModel) -> Unit
    ) {
        // The observer follows the owner's lifecycle and receives the current stage on
        // registration if one was already posted.
        liveData.observe(owner, Observer {
            observer.invoke(it)
        })
    }
}
