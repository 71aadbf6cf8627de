/*
 * Error raised when adding a saved file to the media library fails, carrying the
 * SAVE_IMAGE_TO_MEDIA_ERROR code and message. of fills only the extra message, leaving the
 * protocol empty and the cause null.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.download.save

import ca.jalvabex.android.hybrid.core.exception.HybridException

import com.ca.jalvabex.customer.app.hybrid.CustomerHybridErrorCode

/**
 * @description 保存文件到系统相册异常
 */
class SaveFileToMediaErrorException(protocol:String, e:Exception?, extraMsg: String?):
    HybridException(CustomerHybridErrorCode.SAVE_IMAGE_TO_MEDIA_ERROR.code,
        CustomerHybridErrorCode.SAVE_IMAGE_TO_MEDIA_ERROR.msg, protocol, e, extraMsg){

    companion object{
        fun of(extraMsg: String?): SaveFileToMediaErrorException {
            return SaveFileToMediaErrorException("", null, extraMsg)
        }
    }

}
