/*
 * Offers one shared helper for loading images into ImageViews through a project image
 * configuration builder and Glide. Each load starts from a builder with source-data disk caching
 * and memory caching enabled, sends http and https addresses to thumbnail and any other string to
 * url, then adds placeholder, error, circle or rounded-corner options before loading into the
 * view. Other methods delegate bitmap and file downloads to the widgets ImageLoader, or read a
 * cached thumbnail file synchronously.
 */
package ca.jalvabex.common.ui.glide;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import ca.jalvabex.android.logger.FtLogger;
import ca.jalvabex.android.widgets.image.glide.config.ImageConfig;
import ca.jalvabex.android.widgets.image.glide.loader.ImageBitmapListener;
import ca.jalvabex.android.widgets.image.thumbnail.ThumbnailSizeModelImpl;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideUtils {
    private static GlideUtils instance;

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls cannot create
     * two.
     */
    public static synchronized GlideUtils getInstance(){
        if(instance ==null){
            instance = new GlideUtils();
        }
        return instance;
    }
    private GlideUtils(){}

    /**
     * Common starting point for every load: DiskCacheStrategy.DATA keeps the fetched source data
     * on disk, and the memory cache is turned on.
     */
    private ImageConfig.ConfigBuilder ImageLoader(Context context){
        return ImageConfig.with(context)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .enableMemoryCache(true);
    }

    public void loadCircleBitmap(Context context, String url, ImageView imageView,
                                 @DrawableRes int placeHolder, @DrawableRes int error){
        ImageConfig.ConfigBuilder imageConfig = ImageLoader(context);
        // Network addresses are passed to thumbnail; everything else, including null or empty
        // strings, goes to url.
        if(isNetworkUrl(url)){
            imageConfig.thumbnail(url);
        }else{
            imageConfig.url(url);
        }
        imageConfig.asCircle()
                .placeHolder(placeHolder)
                .error(error)
                .into(imageView);
    }

    public void loadContextBitmap(Context context, String url, ImageView imageView) {
        // Passes 0 for both the placeholder and the error drawable resource.
        loadContextBitmap(context, url, imageView, 0, 0);
    }

    public boolean isNetworkUrl(String url){
        return !TextUtils.isEmpty(url) && (url.startsWith("https://")
                || url.startsWith("http://"));
    }

    public void loadContextBitmap(Context context,
                                  String url, ImageView imageView,
                                  @DrawableRes int placeHolder, @DrawableRes int error) {
        ImageConfig.ConfigBuilder imageConfig = ImageLoader(context);
        if(isNetworkUrl(url)){
            imageConfig.thumbnail(url);
        }else{
            imageConfig.url(url);
        }
        imageConfig.placeHolder(placeHolder)
                .error(error)
                .into(imageView);
    }

    /**
     * Loads an arbitrary model object at an explicit target size, without the network/local
     * routing used by the String overloads.
     */
    public void loadContextBitmap(Context context, Object object, ImageView imageView, int width, int height){
        ImageLoader(context).
                obj(object)
                .overrideWith(width).overrideHeight(height).into(imageView);
    }


    public void loadRoundRadiusBitmap(Context context,
                                      String url, ImageView imageView
                                      , @DrawableRes int placeHolder) {
        // A radius of 0 sends this call straight to the plain loadContextBitmap path, with error
        // resource 0.
        loadRoundRadiusBitmap(context, url, imageView, 0, placeHolder, 0);
    }

    public void loadRoundRadiusBitmap(Context context,
                                      String url, ImageView imageView,
                                      float radius,
                                      @DrawableRes int placeHolder, @DrawableRes int error,
                                      int diskCacheSizeInMB) {
        // Only a positive radius adds rounded corners; 0 or a negative radius falls back to an
        // unrounded load with the same placeholder and error.
        if (radius > 0) {
            ImageConfig.ConfigBuilder imageConfig = ImageLoader(context);
            if(isNetworkUrl(url)){
                imageConfig.thumbnail(url);
            }else{
                imageConfig.url(url);
            }
            imageConfig.placeHolder(placeHolder)
                    .error(error)
                    .rectRoundCorner(radius).into(imageView);
        } else {
            loadContextBitmap(context, url, imageView, placeHolder, error);
        }

    }

    public void loadRoundRadiusBitmap(Context context,
                                      String url, ImageView imageView,
                                      float radius,
                                      @DrawableRes int placeHolder, @DrawableRes int error) {
        if (radius > 0) {
            ImageConfig.ConfigBuilder imageConfig = ImageLoader(context);
            if(isNetworkUrl(url)){
                imageConfig.thumbnail(url);
            }else{
                imageConfig.url(url);
            }
            imageConfig.placeHolder(placeHolder)
                    .error(error)
                    .rectRoundCorner(radius).into(imageView);
        } else {
            loadContextBitmap(context, url, imageView, placeHolder, error);
        }

    }

    public void loadBitmap(Context context, String url, ImageBitmapListener imageViewTarget){
        // Fully qualified because this package has its own ImageLoader class with the same simple
        // name.
        ca.jalvabex.android.widgets.image.glide.loader.ImageLoader.getImageBitmap(context, url, imageViewTarget);
    }


    public File downloadOnly(Context mContext, Object model) {
        return ca.jalvabex.android.widgets.image.glide.loader.ImageLoader.getDownloadOnlyFile(mContext, model);
    }

    /**
     * Returns the thumbnail file only if Glide already has it cached at the given size, since
     * onlyRetrieveFromCache stops any download; it blocks the caller until the request ends and
     * returns null on a cache miss or any failure.
     */
    public File getThumbnailImageCacheFile(Context context, String url, int width, int height) {
        try {
            return  Glide.with(context)
                    .downloadOnly()
                    .load(new ThumbnailSizeModelImpl(url))
                    .override(width,height)
                    .apply(new RequestOptions().onlyRetrieveFromCache(true))
                    .submit()
                    .get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that get() cleared when it threw, so callers can still
            // see the interruption.
            Thread.currentThread().interrupt();
            FtLogger.e(e.getLocalizedMessage());
        } catch (Exception e) {
            FtLogger.e(e.getLocalizedMessage());
        }
        return null;

    }
}
