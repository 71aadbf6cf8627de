/*
 * Supplies the host and bucket for release builds to the base transformation. The host is picked
 * from three hosts by an index that ImageHostRandomLoadBalancerDelegate returns for the URL and
 * the list size. The bucket is matched by source domain, and an empty bucket leaves the URL
 * unchanged.
 */
package ca.jalvabex.android.widgets.image.thumbnail.transform;

import android.util.Log;

import ca.jalvabex.android.widgets.image.glide.loader.ImageLoader;
import ca.jalvabex.android.widgets.image.thumbnail.host.ImageHostRandomLoadBalancerDelegate;

import java.util.Arrays;
import java.util.List;

/**
 * desc    : 图片缩略图图片地址转换
 */
public class GlideUrlReleaseTransformation extends GlideUrlBaseTransformation {

    private final static String IMG_URL = "image.cdn-host.example";
    private final static String IMG_S3_URL = "https://apis3.cdn-host.example";
    private final static String IMG_S3_URL_ALI = "https://aliapis3.cdn-host.example";
    private final static String IMG_S3_BUCKET = "@example.api";
    private final static String IMG_STORAGE_URL = "https://storage.cdn-host.example";
    private final static String IMG_STORAGE_URL_ALI = "https://alistorage.cdn-host.example";
    private final static String IMG_STORAGE_BUCKET = "@us-west2-prod-common-public-cdn";

    /**
     * 用于路由切换机制下的主机列表配置
     */
    private static final List<String> hostList = Arrays.asList(
            IMG_URL,
            "image01.cdn-host.example",
            "image02.cdn-host.example");

    @Override
    protected String imageUrlHost(String url) {
        // The returned index goes straight into hostList.get, so it must lie in the range 0 to 2
        // for this three-entry list.
        final int selectedIndex = ImageHostRandomLoadBalancerDelegate.INSTANCE.selectPrimary(
                url,
                hostList.size());

        final String imgUrlHost = hostList.get(selectedIndex);

        // Logging here depends on ImageLoader.isDebug, not on GlideLoaderCompat's log switch.
        if (ImageLoader.isDebug) {
            Log.v("glide", "uri:" + url + "\nhost:" + imgUrlHost);
        }

        return imgUrlHost;
    }

    @Override
    protected String imageUrlBucketName(String url) {
        // This is a substring test on the whole URL, with S3 domains checked before storage
        // domains.
        if (url.contains(IMG_S3_URL) || url.contains(IMG_S3_URL_ALI)) {
            return IMG_S3_BUCKET;
        } else if (url.contains(IMG_STORAGE_URL) || url.contains(IMG_STORAGE_URL_ALI)) {
            return IMG_STORAGE_BUCKET;
        }
        // An empty result makes the base transformation return the original URL.
        return "";
    }
}
