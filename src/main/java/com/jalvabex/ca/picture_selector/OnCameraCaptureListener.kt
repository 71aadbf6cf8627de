package com.jalvabex.ca.picture_selector

/**
 * 相机拍摄（拍照/录像）结果的回调接口。
 * @param T - [Uri] 或 [File]
 */
interface OnCameraCaptureListener<T> {
    /**
     * 拍摄成功（和可选裁剪）完成时调用。
     *
     * @param media 拍摄或裁剪后的媒体文件。
     */
    fun onCameraCaptureSuccess(media: T)

    /**
     * 因权限被拒绝而无法启动相机时调用。
     */
    fun noCameraPermission() {}

    /**
     * 用户取消拍摄时调用。
     */
    fun onCameraCaptureCancel() {}
}
