/*
 * An image view that turns a URL, a resource id or a file path into one ImageConfig.ConfigBuilder
 * chain and ends it with into(this). The chained setters only store placeholder, error, cache and
 * override-size values in fields, and each load call reads those fields at the moment it runs, so
 * setters must be called before the load they should affect. A Drawable placeholder or error image
 * wins over its resource id when both are set. An empty URL skips the builder and shows the error
 * resource directly.
 */
package ca.jalvabex.android.widgets.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import ca.jalvabex.android.widgets.image.glide.config.ImageConfig;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jalvabex.app.android.image.R;

/**
 * <pre>
 *     desc   : 图片加载基类 {@link com.bumptech.glide.Glide}实现
 * </pre>
 */
@Deprecated
public class GlideImageView extends SweetImageView {

    //placeholderId
    protected int placeHolder;
    //error id,加载失败
    protected int errorHolder;
    //placeHolder Drawable
    protected Drawable placeHolderDrawable;
    //error Drawable
    protected Drawable errorHolderDrawable;
    //是否使用磁盘缓存
    protected boolean enableDiskCache = true;
    //是否使用内存缓存
    protected boolean enableMemoryCache = true;

    /**
     * Override sizes are in pixels. The URL loaders pass only values above zero, so 0 (the
     * default) or any negative value leaves that dimension unset.
     */
    protected int overrideHeight ;
    protected int overrideWith;

    /**
     * The constructors only forward to the parent view and set nothing here. The holder and
     * scale-type defaults come from init.
     */
    public GlideImageView(Context context) {
        super(context);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // Both holders start as the same drawable resource, so a caller who changes only one still
        // sees that figure for the other.
        placeHolder = R.drawable.ic_placeholder_figure;
        errorHolder = R.drawable.ic_placeholder_figure;
        // Only a missing scale type or the default FIT_CENTER is switched to CENTER_CROP. A scale
        // type already set to something else, such as CENTER_INSIDE, is kept.
        ImageView.ScaleType scaleType = getScaleType();
        if (scaleType == null || scaleType == ImageView.ScaleType.FIT_CENTER) {
            setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    /**
     * 加载图片
     *
     * @param imgUrl 图片url
     */
    public void loadImageByUrl(String imgUrl) {
        // Plain URL loads take the thumbnail path with size -1.
        loadThumbnail(imgUrl);
    }

    /**
     * 加载缩略图
     *
     * @param imgUrl 图片url
     */
    public void loadThumbnail(String imgUrl) {
       // -1 is forwarded untouched to builder.thumbnail for http(s) URLs and is ignored for any
       // other string.
       loadThumbnail(imgUrl,-1);
    }

    /**
     *  加载缩略图
     * @param imgUrl  图片url
     * @param imgSize 图片大小
     */
    public void loadThumbnail(String imgUrl,int imgSize){
        // A null or empty URL shows the errorHolder resource, not errorHolderDrawable, and starts
        // no request.
        if (TextUtils.isEmpty(imgUrl)) {
            setImageResource(errorHolder);
            return;
        }
        ImageConfig.ConfigBuilder builder = ImageConfig.with(getContext());

        if (imgUrl.startsWith("http://") || imgUrl.startsWith("https://")) {
            builder.thumbnail(imgUrl, imgSize);
        } else {
            builder.url(imgUrl);
        }
        // DATA keeps the fetched source data in Glide's disk cache, while NONE neither writes nor
        // reads it there. The memory-cache choice is passed through as a flag.
        builder.diskCacheStrategy(enableDiskCache ? DiskCacheStrategy.DATA : DiskCacheStrategy.NONE)
                .enableMemoryCache(enableMemoryCache);

        // A non-null Drawable takes precedence, so setting the Drawable back to null returns to
        // the resource id.
        if (placeHolderDrawable != null) {
            builder.placeHolder(placeHolderDrawable);
        } else {
            builder.placeHolder(placeHolder);
        }

        if (errorHolderDrawable != null) {
            builder.error(errorHolderDrawable);
        } else {
            builder.error(errorHolder);
        }
        // Width and height are applied separately: with overrideWith = 200 and overrideHeight = 0,
        // only the width is sent.
        if (overrideWith > 0){
            builder.overrideWith(overrideWith);
        }
        if (overrideHeight > 0){
            builder.overrideHeight(overrideHeight);
        }
        // into(this) starts the load against this view, so it has to follow every builder call
        // above.
        builder.into(this);
    }

    /**
     * 按原地址加载图片,不取缩略图
     *
     * @param imgUrl 图片url
     */
    public void loadImageSource(String imgUrl) {
        // This uses the same empty check as loadThumbnail: it shows the error resource and makes
        // no request.
        if (TextUtils.isEmpty(imgUrl)) {
            setImageResource(errorHolder);
            return;
        }
        // This path uses url(...) whatever the scheme, so http(s) addresses are loaded as given
        // rather than through thumbnail(...).
        ImageConfig.ConfigBuilder builder = ImageConfig.with(getContext()).url(imgUrl)
                .diskCacheStrategy(enableDiskCache ? DiskCacheStrategy.DATA : DiskCacheStrategy.NONE)
                .enableMemoryCache(enableMemoryCache);

        if (placeHolderDrawable != null) {
            builder.placeHolder(placeHolderDrawable);
        } else {
            builder.placeHolder(placeHolder);
        }

        if (errorHolderDrawable != null) {
            builder.error(errorHolderDrawable);
        } else {
            builder.error(errorHolder);
        }
        if (overrideWith > 0){
            builder.overrideWith(overrideWith);
        }
        if (overrideHeight > 0){
            builder.overrideHeight(overrideHeight);
        }
        builder.into(this);
    }

    /**
     * 加载资源图片
     *
     * @param resId 资源id
     */
    public void loadImageByRes(int resId) {
        // The resource id goes straight to res(...), with no empty check and no override sizes
        // applied.
        ImageConfig.ConfigBuilder builder = ImageConfig.with(getContext()).res(resId)
                .diskCacheStrategy(enableDiskCache ? DiskCacheStrategy.DATA : DiskCacheStrategy.NONE)
                .enableMemoryCache(enableMemoryCache);

        if (placeHolderDrawable != null) {
            builder.placeHolder(placeHolderDrawable);
        } else {
            builder.placeHolder(placeHolder);
        }

        if (errorHolderDrawable != null) {
            builder.error(errorHolderDrawable);
        } else {
            builder.error(errorHolder);
        }
        builder.into(this);
    }

    /**
     * 加载本地文件
     *
     * @param imgPath 文件路径
     */
    public void loadImageByFile(String imgPath) {
        // imgPath is passed to file(...) without the empty check the URL loaders make, and no
        // override sizes are applied.
        ImageConfig.ConfigBuilder builder = ImageConfig.with(getContext()).file(imgPath)
                .diskCacheStrategy(enableDiskCache ? DiskCacheStrategy.DATA : DiskCacheStrategy.NONE)
                .enableMemoryCache(enableMemoryCache);

        if (placeHolderDrawable != null) {
            builder.placeHolder(placeHolderDrawable);
        } else {
            builder.placeHolder(placeHolder);
        }

        if (errorHolderDrawable != null) {
            builder.error(errorHolderDrawable);
        } else {
            builder.error(errorHolder);
        }
        builder.into(this);
    }

    //------------------------- 链式调用实现 ----------------------------------------------------------------------
    public GlideImageView nonuseDiskCache() {
        // Caching is turned off only for loads made after this call, and no method in this class
        // sets these flags back to true.
        enableDiskCache = false;
        return this;
    }

    public GlideImageView nonuseMemoryCache() {
        enableMemoryCache = false;
        return this;
    }

    /**
     * Each setter returns this, so calls chain before a load, as in
     * view.setPlaceHolder(id).nonuseDiskCache().loadImageByUrl(url).
     */
    public GlideImageView setPlaceHolder(int placeHolderRes) {
        this.placeHolder = placeHolderRes;
        return this;
    }

    public GlideImageView setErrorHolder(int errorHolderRes) {
        this.errorHolder = errorHolderRes;
        return this;
    }

    /**
     * A non-null Drawable set here overrides the resource-id placeholder in all four loaders.
     */
    public GlideImageView setPlaceHolder(Drawable placeHolderDrawable) {
        this.placeHolderDrawable = placeHolderDrawable;
        return this;
    }

    public GlideImageView setErrorHolder(Drawable errorHolderDrawable) {
        this.errorHolderDrawable = errorHolderDrawable;
        return this;
    }

    /**
     * The URL loaders ignore values of zero or below.
     */
    public GlideImageView setOverrideWith(int overrideWith) {
        this.overrideWith = overrideWith;
        return this;
    }

    public GlideImageView setOverrideHeight(int overrideHeight) {
        this.overrideHeight = overrideHeight;
        return this;
    }
}
