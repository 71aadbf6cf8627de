package ca.jalvabex.android.widgets.image.thumbnail.transform;

import android.net.Uri;
import android.text.TextUtils;

import ca.jalvabex.android.widgets.image.SizeUtils;
import ca.jalvabex.android.widgets.image.glide.compat.GlideLoaderCompat;
import ca.jalvabex.android.widgets.image.thumbnail.GlideUrlTransformation;

/**
 * desc    : 图片缩略图图片地址转换
 */
public abstract class GlideUrlBaseTransformation implements GlideUrlTransformation {

    @Override
    public String transform(String url, int width, int height, int quality) {
        // Non-HTTP URLs, empty URLs and non-positive sizes are returned unchanged.
        if (!TextUtils.isEmpty(url) && isNetWorkImageUrl(url) && width > 0 && height > 0) {
            final Uri uri = Uri.parse(url);
            final String host = imageUrlHost(url);
            final String bucketName = imageUrlBucketName(url);
            // URLs from an unrecognised origin have an empty bucket, so they are not rewritten.
            if (TextUtils.isEmpty(host) || TextUtils.isEmpty(bucketName)) {
                return url;
            }

            final String sizeInfo = sizeInfo(width, height);

            return transformInner(uri, host, bucketName, sizeInfo, quality);
        }

        return url;
    }

    /**
     * 判断URL是否是网络图片
     */
    protected boolean isNetWorkImageUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * 实现对URL的转换
     *
     * @param uri        待转换的URL
     * @param host       访问的域名
     * @param bucketName 标签名
     * @param sizeInfo   图片的尺寸
     * @return 转换后的URL
     */
    protected String transformInner(Uri uri, String host, String bucketName, String sizeInfo, int quality) {
        String realPath;
        Uri.Builder uriBuild;
        String url;

        realPath = uri.getEncodedPath();
        // Scheme, query and fragment come from the original URI; only the authority and path are
        // replaced.
        uriBuild = uri.buildUpon();
        uriBuild.authority(host);
        // The path is set as already encoded so that the '@' markers added to it are not percent-encoded.
        uriBuild.encodedPath(formatPath(realPath, bucketName, sizeInfo, quality));
        url = uriBuild.build().toString();

        return url;
    }

    /**
     * 拼接缩略图地址的path
     *
     * @param realPath   图片原始的path
     * @param bucketName 存储库名称
     * @param sizeInfo   缩略图尺寸信息
     * @param quality    原图片质量
     * @return 缩略图的path
     */
    private String formatPath(String realPath, String bucketName, String sizeInfo, int quality) {
        if (TextUtils.isEmpty(realPath)) {
            return realPath;
        }

        // Uses the last dot in the full path, so a dot in a directory name with no extension would
        // split there.
        int extFirstIndex = realPath.lastIndexOf(".");
        String fileName = extFirstIndex == -1 ? realPath : realPath.substring(0, extFirstIndex);
        String fileExt = extFirstIndex == -1 ? "" : realPath.substring(extFirstIndex);

        StringBuilder builder = new StringBuilder(fileName);
        builder.append(sizeInfo);
        builder.append(bucketName);

        // The WebP suffix replaces the quality suffix; the two are never both appended.
        if (GlideLoaderCompat.INSTANCE.isSupportWebpThumbnail()) {
            builder.append("@@@webp");
        } else {
            if (quality > 0) {
                builder.append("@");
                builder.append(quality);
            }
        }

        builder.append(fileExt);

        return builder.toString();
    }

    /**
     * 获取图片的地址
     *
     * @param url 原始图片的URL
     * @return 可以访问的图片地址
     */
    protected abstract String imageUrlHost(String url);

    /**
     * 获取图片的原始的标签名称
     *
     * @param url 原始图片的URL
     * @return 标签名称
     */
    protected abstract String imageUrlBucketName(String url);

    /**
     * 获取需要显示的大小信息
     *
     * @param width  缩略图的宽度
     * @param height 缩略图的高度
     */
    protected String sizeInfo(int width, int height) {
        // Each dimension is rounded by SizeUtils before being formatted as "@WxH".
        return "@" + SizeUtils.INSTANCE.roundSize(width) + "x" + SizeUtils.INSTANCE.roundSize(height);
    }

}
