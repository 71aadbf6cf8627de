/*
 * Lets Glide load a ThumbnailSizeModel by turning it into a sized URL. When Glide asks for a URL
 * it passes the target width and height, and the model builds the thumbnail URL from them.
 * BaseGlideUrlLoader wraps that string in a GlideUrl, keeps it in the ModelCache, and hands it to
 * the GlideUrl-to-InputStream loader that the Factory obtains from Glide's
 * MultiModelLoaderFactory.
 */
package ca.jalvabex.android.widgets.image.thumbnail;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;

/**
 * desc    : 图片缩略图解释
 */
public class ThumbnailGlideUrlLoader extends BaseGlideUrlLoader<ThumbnailSizeModel> {

    protected ThumbnailGlideUrlLoader(ModelLoader<GlideUrl, InputStream> concreteLoader) {
        super(concreteLoader);
    }

    protected ThumbnailGlideUrlLoader(ModelLoader<GlideUrl, InputStream> concreteLoader, ModelCache<ThumbnailSizeModel, GlideUrl> modelCache) {
        super(concreteLoader, modelCache);
    }

    @Override
    protected String getUrl(ThumbnailSizeModel thumbnailSizeModel, int width, int height, Options options) {
        // The size comes from Glide's target, and the model alone decides the string, which may be
        // the unchanged source URL.
        return thumbnailSizeModel.formatThumbnailImageSizeUrl(width, height);
    }

    @Override
    protected Headers getHeaders(ThumbnailSizeModel thumbnailSizeModel, int width, int height, Options options) {
        // A lambda is returned rather than a copy, so the model's map is read each time Glide asks
        // for headers; a null map falls back to the base class defaults.
        if (thumbnailSizeModel.getHeaders() != null) {
            return thumbnailSizeModel::getHeaders;
        }
        return super.getHeaders(thumbnailSizeModel, width, height, options);
    }

    @Override
    public boolean handles(ThumbnailSizeModel thumbnailSizeModel) {
        // Every model is accepted, because a model that cannot be rewritten gives back its source
        // URL.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<ThumbnailSizeModel, InputStream> {

        @Override
        public ModelLoader<ThumbnailSizeModel, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Each built loader gets its own cache, keyed by model and size, so getUrl runs again
            // only on a cache miss.
            return new ThumbnailGlideUrlLoader(multiFactory.build(GlideUrl.class, InputStream.class), new ModelCache<>());
        }

        @Override
        public void teardown() {
        }
    }
}
