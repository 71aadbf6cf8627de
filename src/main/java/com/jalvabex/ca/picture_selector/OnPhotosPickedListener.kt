package com.jalvabex.ca.picture_selector

/**
 * 媒体选择结果的回调接口。
 * @param T - [Uri] 或 [File]
 */
interface OnPhotosPickedListener<T> {
    /**
     * 用户从相册或设备中选择媒体后调用。
     *
     * @param medias 已选中的媒体列表。
     */
    fun onPhotosPicked(medias: List<T>)

    /**
     * 用户取消选择后调用。
     */
    fun onPhotosPickedCancel() {}
}
