package ca.jalvabex.android.widgets.image.thumbnail;

import java.util.Map;

/**
 * desc    : 用于对Glide加载图片URL进行拦截转换
 */
public interface ThumbnailSizeModel {

    /**
     * 对要加载的图原URL进行拆分
     *
     * @param width  缩略图的宽
     * @param height 缩略图的高
     * @return 缩略图的URL
     */
    String formatThumbnailImageSizeUrl(int width, int height);

    /**
     * 添加到访问图片的头部
     */
    Map<String, String> getHeaders();

}
