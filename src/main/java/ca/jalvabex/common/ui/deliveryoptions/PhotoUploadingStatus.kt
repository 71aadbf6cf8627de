package ca.jalvabex.common.ui.deliveryoptions

/**
 * 上传照片状态
 */
enum class PhotoUploadingStatus(val code: Int) {
    /**
     * code holds the numeric value; entries go 0 to 3 in upload order.
     */
    START(0), // 开始上传照片
    UPLOADING(1), // 照片正在上传中
    SUCCESS(2), // 照片上传成功
    FAILED(3); // 照片上传失败

}
