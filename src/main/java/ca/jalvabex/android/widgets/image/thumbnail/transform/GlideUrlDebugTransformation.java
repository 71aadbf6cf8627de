/*
 * Supplies the host and bucket for debug builds to the base transformation. The host comes from a
 * load balancer built by ImageHostLoadBalancerFactory over a one-node list. The bucket is chosen
 * by which known source domain appears in the URL. An empty bucket makes the base transformation
 * return the URL unchanged.
 */
package ca.jalvabex.android.widgets.image.thumbnail.transform;

import android.util.Log;

import ca.jalvabex.android.widgets.image.glide.compat.GlideLoaderCompat;
import ca.jalvabex.android.widgets.image.thumbnail.ImageHostLoadBalancer;
import ca.jalvabex.android.widgets.image.thumbnail.LoadBalancerType;
import ca.jalvabex.android.widgets.image.thumbnail.host.ImageHostLoadBalancerFactory;
import ca.jalvabex.android.widgets.image.thumbnail.host.ImageNode;

import java.util.List;

/**
 * desc    : 图片缩略图图片地址转换
 */
public class GlideUrlDebugTransformation extends GlideUrlBaseTransformation {

    private final static String IMG_URL = "imagebeta.cdn-host.example";
    private final static String IMG_S3_URL = "https://apidev.cdn-host.example";
    private final static String IMG_S3_URL_ALI = "https://aliapidev.cdn-host.example";
    private final static String IMG_S3_BUCKET = "@example.development.api";
    private final static String IMG_STORAGE_URL = "https://storagedev.cdn-host.example";
    private final static String IMG_STORAGE_URL_ALI = "https://alistoragedev.cdn-host.example";
    private final static String IMG_STORAGE_BUCKET = "@example-dev";

    /**
     * The list holds a single node.
     */
    private final static List<ImageNode> hostList = List.of(
            new ImageNode("image_node_main", IMG_URL)
    );
    /**
     * This is an instance field, so every transformation, and so every model, creates its own
     * balancer.
     */
    private final ImageHostLoadBalancer loadBalancer =
            ImageHostLoadBalancerFactory.INSTANCE.create(
                    LoadBalancerType.HOST_LOADER_ORIGIN,
                    hostList,
                    IMG_URL);

    @Override
    protected String imageUrlHost(String url) {
        // The selected node's host becomes the authority of the rewritten URL. The source URL is
        // passed so the balancer can use it in choosing.
        final ImageNode imageNode = loadBalancer.selectPrimary(url);
        final String imgUrlHost = imageNode.getHost();
        // Logging follows GlideLoaderCompat's switch, unlike the release class.
        if (GlideLoaderCompat.INSTANCE.isLogEnable()) {
            Log.v("glide", "uri:" + url + "\nhost:" + imgUrlHost);
        }

        return imgUrlHost;
    }

    @Override
    protected String imageUrlBucketName(String url) {
        if (url.contains(IMG_S3_URL) || url.contains(IMG_S3_URL_ALI)) {
            return IMG_S3_BUCKET;
        } else if (url.contains(IMG_STORAGE_URL) || url.contains(IMG_STORAGE_URL_ALI)) {
            return IMG_STORAGE_BUCKET;
        }
        // An unknown domain yields an empty bucket, which leaves the URL unrewritten.
        return "";
    }
}
