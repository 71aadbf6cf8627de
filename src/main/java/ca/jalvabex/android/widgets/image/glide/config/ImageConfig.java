/*
 * Collects the settings for one image load through a fluent ConfigBuilder started by with(Context)
 * or with(Fragment). The settings cover a source (URL, file, resource, raw or asset path, URI or
 * any object), placeholder and error images, a size override, a thumbnail, a shape, cache options
 * and an optional custom target. into(ImageView) ends the chain: it stores the view, copies every
 * builder field into a new ImageConfig, and passes it to the shared ImageLoader. Getters then
 * expose the values to the loader. Fields that were never set keep Java defaults (null, 0 or
 * false), and several sources may be set together.
 */
package ca.jalvabex.android.widgets.image.glide.config;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import ca.jalvabex.android.widgets.image.WidgetsUtils;
import ca.jalvabex.android.widgets.image.glide.loader.ImageLoader;
import ca.jalvabex.android.widgets.image.thumbnail.ThumbnailSizeModel;
import ca.jalvabex.android.widgets.image.thumbnail.ThumbnailSizeModelImpl;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;

import java.io.File;

public class ImageConfig {
    private String url;
    private String filePath;
    private File file;
    private int resId;
    private String rawPath;
    private String assertspath;
    private Uri uri;
    /**
     * Any model object, stored and returned as given.
     */
    private Object obj;
    private ImageView imgView;
    private int placeHolderResId;
    /**
     * 0 when no shape method was called; otherwise a ShapeMode constant.
     */
    private int shapeMode;
    /**
     * Already in pixels; the builder converts from dp when the value is set.
     */
    private int rectRoundRadius;
    private DiskCacheStrategy diskCacheStrategy;
    private boolean enableMemoryCache;
    private int errorResId;
    /**
     * Stays 0 unless set on the builder.
     */
    private int overrideWith;
    private int overrideHeight;
    private ThumbnailSizeModel thumbnail;
    private Drawable errorDrawable;
    private Drawable placeHolderDrawable;
    private CustomTarget<Drawable> customTarget;

    /**
     * The context given here is also used later to convert rectRoundCorner dp values.
     */
    public static ConfigBuilder with(Context context) {
        return new ConfigBuilder(context);
    }

    /**
     * A fragment-based builder has a null context, so rectRoundCorner uses the system display
     * density through WidgetsUtils.
     */
    public static ConfigBuilder with(Fragment fragment) {
        return new ConfigBuilder(fragment);
    }

    /**
     * Reached only from ConfigBuilder.into, so every config is handed to the loader right after it
     * is built.
     */
    private void show(Context context) {
        ImageLoader.getLoader().request(context, this);
    }

    private void show(Fragment fragment) {
        ImageLoader.getLoader().request(fragment, this);
    }

    public static class ConfigBuilder {

        private Context context;
        private Fragment fragment;

        private int overrideWith;
        private int overrideHeight;
        private int placeHolderResId;
        private ImageView imgView;
        private String url;
        private String filePath;
        private File file;
        private int resId;
        private String rawPath;
        private String assertspath;
        private Uri uri;
        private Object obj;
        private int shapeMode;
        private int rectRoundRadius;
        private DiskCacheStrategy diskCacheStrategy;
        private boolean enableMemoryCache;
        private int errorResId;
        private ThumbnailSizeModel thumbnail;
        private Drawable errorDrawable;
        private Drawable placeHolderDrawable;
        private CustomTarget<Drawable> customTarget;

        public ConfigBuilder(Context context) {
            this.context = context;
        }

        public ConfigBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Each call builds and dispatches a fresh config, so calling it twice loads twice with the
         * same settings. A builder made from a fragment always takes the fragment route; the other
         * route uses the context.
         */
        public void into(ImageView imgView) {
            this.imgView = imgView;
            if (fragment != null) {
                new ImageConfig(this).show(fragment);
            } else {
                new ImageConfig(this).show(context);
            }
        }

        public ConfigBuilder placeHolder(Drawable placeHolderDrawable) {
            this.placeHolderDrawable = placeHolderDrawable;
            return this;
        }
        public ConfigBuilder error(Drawable errorDrawable){
            this.errorDrawable = errorDrawable;
            return this;
        }
        public ConfigBuilder error(int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public ConfigBuilder overrideWith(int overrideWith) {
            this.overrideWith = overrideWith;
            return this;
        }

        public ConfigBuilder overrideHeight(int overrideHeight) {
            this.overrideHeight = overrideHeight;
            return this;
        }

        public ConfigBuilder url(String path) {
            this.url = path;
            return this;
        }

        /**
         * Each thumbnail overload replaces any earlier thumbnail; the two-argument form also
         * passes a size to ThumbnailSizeModelImpl.
         */
        public ConfigBuilder thumbnail(String url) {
            this.thumbnail = new ThumbnailSizeModelImpl(url);
            return this;
        }

        public ConfigBuilder thumbnail(String url, int thumbnailSize) {
            this.thumbnail = new ThumbnailSizeModelImpl(url, thumbnailSize);
            return this;
        }

        /**
         * The path must not be null. Strings starting with "file:" are stored unchecked. Other
         * paths are stored only when a file exists there; otherwise filePath keeps its previous
         * value (null if never set), e.g. a missing "/sdcard/a.jpg" leaves it null.
         */
        public ConfigBuilder file(String path) {
            if (path.startsWith("file:")) {
                this.filePath = path;
                return this;
            }
            File file = new File(path);
            if (!file.exists()) {
                // file not exists.
                return this;
            }
            this.filePath = path;
            return this;
        }

        public ConfigBuilder file(File file) {
            this.file = file;
            return this;
        }

        public ConfigBuilder res(int id) {
            this.resId = id;
            return this;
        }

        public ConfigBuilder raw(String path) {
            this.rawPath = path;
            return this;
        }

        public ConfigBuilder asserts(String path) {
            this.assertspath = path;
            return this;
        }

        public ConfigBuilder uri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public ConfigBuilder obj(Object obj) {
            this.obj = obj;
            return this;
        }

        public ConfigBuilder placeHolder(int placeholder) {
            this.placeHolderResId = placeholder;
            return this;
        }

        /**
         * Shape setters overwrite shapeMode, so the last call wins; any radius stored earlier by
         * rectRoundCorner is kept.
         */
        public ConfigBuilder asCircle() {
            this.shapeMode = ShapeMode.ROUND;
            return this;
        }

        /**
         * Converts at call time with the builder's context, e.g. 8dp at density 2 stores 16.
         */
        public ConfigBuilder rectRoundCorner(float rectRoundRadius){
            this.rectRoundRadius = WidgetsUtils.dp2px(this.context,rectRoundRadius);
            this.shapeMode = ShapeMode.RECT_ROUND;
            return this;
        }

        public ConfigBuilder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy){
            this.diskCacheStrategy = diskCacheStrategy;
            return this;
        }

        /**
         * Left false when never called; how the value is applied is up to the loader.
         */
        public ConfigBuilder enableMemoryCache(boolean enableMemoryCache){
            this.enableMemoryCache = enableMemoryCache;
            return this;
        }
        public ConfigBuilder customTarget(CustomTarget<Drawable> customTarget){
            this.customTarget = customTarget;
            return this;
        }
    }

    /**
     * Copies the builder field by field, except its context and fragment; object values such as
     * drawables, the File and the target are passed on as references.
     */
    public ImageConfig(ConfigBuilder builder) {
        this.url = builder.url;
        this.filePath = builder.filePath;
        this.file = builder.file;
        this.resId = builder.resId;
        this.rawPath = builder.rawPath;
        this.assertspath = builder.assertspath;
        this.uri = builder.uri;
        this.obj = builder.obj;
        this.imgView = builder.imgView;
        this.shapeMode = builder.shapeMode;
        this.rectRoundRadius = builder.rectRoundRadius;
        this.diskCacheStrategy = builder.diskCacheStrategy;
        this.enableMemoryCache = builder.enableMemoryCache;
        this.placeHolderResId = builder.placeHolderResId;
        this.errorResId = builder.errorResId;
        this.overrideWith = builder.overrideWith;
        this.overrideHeight = builder.overrideHeight;
        this.customTarget = builder.customTarget;
        this.thumbnail = builder.thumbnail;
        this.errorDrawable = builder.errorDrawable;
        this.placeHolderDrawable = builder.placeHolderDrawable;
    }

    public Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public Drawable getPlaceHolderDrawable() {
        return placeHolderDrawable;
    }

    public ThumbnailSizeModel getThumbnail() {
        return thumbnail;
    }

    public DiskCacheStrategy getDiskCacheStrategy(){
        return this.diskCacheStrategy;
    }

    public boolean getEnableMemoryCache(){
        return this.enableMemoryCache;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public int getOverrideWith() {
        return this.overrideWith;
    }

    public int getOverrideHeight() {
        return this.overrideHeight;
    }

    public String getFilePath() {
        return filePath;
    }

    public File getFile() {
        return file;
    }

    public int getPlaceHolderResId() {
        return this.placeHolderResId;
    }

    public int getRectRoundRadius(){
        return this.rectRoundRadius;
    }

    public int getResId() {
        return resId;
    }

    public String getRawPath() {
        return rawPath;
    }

    public String getAssertspath() {
        return assertspath;
    }

    public Uri getUri() {
        return uri;
    }

    public Object getObj() {
        return obj;
    }

    public int getShapeMode() {
        return shapeMode;
    }

    public ImageView getImgView() {
        return imgView;
    }

    public String getUrl() {
        return url;
    }

    public CustomTarget<Drawable> getCustomTarget() {
        return customTarget;
    }

    /**
     * Returns the same field as getEnableMemoryCache.
     */
    public boolean isEnableMemoryCache() {
        return enableMemoryCache;
    }

}
