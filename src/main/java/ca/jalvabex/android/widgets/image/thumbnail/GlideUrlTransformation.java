package ca.jalvabex.android.widgets.image.thumbnail;

/**
 * desc    : 图片缩略图路径转换
 */
public interface GlideUrlTransformation {

    /**
     * 实现对URL的转换
     *
     * @param url     待转换的URL
     * @param width   需要获取的缩略图的宽
     * @param height  需要获取的缩略图的高
     * @param quality 图片的质量
     * @return 转换后的URL
     */
    String transform(String url, int width, int height, int quality);

}
