/*
 * Implements the loader contract on top of Glide. Each request call takes a RequestManager scoped
 * to a context or a fragment, and initImageView turns one ImageConfig into one Glide request. That
 * request gets a single image source, then shape and size options, a placeholder, an error image
 * and cache settings, and is finally handed to a custom target or to the configured ImageView. The
 * other methods pass memory trimming and cache clearing to the shared Glide instance, download a
 * file synchronously, or deliver a Bitmap through a listener.
 */
package ca.jalvabex.android.widgets.image.glide.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ca.jalvabex.android.widgets.image.glide.config.ImageConfig;
import ca.jalvabex.android.widgets.image.glide.utils.ImageUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Glide的实现
 */

class GlideLoader implements ILoader {

    GlideLoader() {
    }

    @Override
    public void request(Context context, ImageConfig config) {
        if (config != null && context != null) {
            // A finishing Activity is skipped before Glide.with is reached, so no load starts for
            // a screen that is closing; a null context or config makes the call do nothing.
            if (context instanceof Activity && ((Activity) context).isFinishing())
                return;
            RequestManager requestManager = Glide.with(context);
            initImageView(requestManager, config);
        }
    }

    @Override
    public void request(Fragment fragment, ImageConfig config) {
        if (config != null && fragment != null) {
            // Scoping to the fragment lets Glide pause and cancel this request with the fragment's
            // lifecycle rather than the whole Activity's.
            RequestManager requestManager = Glide.with(fragment);
            initImageView(requestManager, config);
        }
    }

    /**
     * The source must be chosen first because every later setting goes onto the builder it
     * returns, and into() must come last because it starts the load.
     */
    private void initImageView(RequestManager requestManager, ImageConfig config) {
        //获取加载类型
        RequestBuilder<Drawable> requestBuilder = getDrawableTypeRequest(config, requestManager);
        // With no usable source nothing is loaded and the error image is set directly; a drawable
        // wins over a resource id, and with neither set the view is left unchanged.
        if (requestBuilder == null) {
            if (config.getImgView() != null) {
                if (config.getErrorDrawable() != null) {
                    config.getImgView().setImageDrawable(config.getErrorDrawable());
                    return;
                }
                if (config.getErrorResId() > 0)
                    config.getImgView().setImageResource(config.getErrorResId());
            }
            return;
        }
        //获取形状
        RequestOptions requestOptions = getRequestOptions(config, requestBuilder);
        //设置形状
        if (requestOptions != null) {
            requestBuilder.apply(requestOptions);
        }
        //设置占位图
        if (ImageUtil.shouldSetPlaceHolder(config)) {
            // Placeholders are set only when shouldSetPlaceHolder allows it, so resId and filePath
            // loads get none; a drawable placeholder wins over the resource id.
            if (config.getPlaceHolderDrawable() != null)
                requestBuilder.placeholder(config.getPlaceHolderDrawable());
            else
                requestBuilder.placeholder(config.getPlaceHolderResId());
        }
        //设置错误图
        if (config.getErrorDrawable() != null)
            requestBuilder.error(config.getErrorDrawable());
        else if (config.getErrorResId() > 0)
            requestBuilder.error(config.getErrorResId());


        //设置磁盘缓存
        if (config.getDiskCacheStrategy() != null)
            requestBuilder.diskCacheStrategy(config.getDiskCacheStrategy());
        //设置内存缓存
        requestBuilder.skipMemoryCache(!config.getEnableMemoryCache());

        // A custom target takes priority: when both a target and an ImageView are set, only the
        // target gets the image and the view is left unchanged.
        if (config.getCustomTarget() != null) {
            requestBuilder.into(config.getCustomTarget());
            return;
        }
        //设置控件
        if (config.getImgView() != null && config.getImgView() instanceof ImageView)
            requestBuilder.into(config.getImgView());

    }


    /**
     * Builds a target that sets a decoded Bitmap on the configured ImageView. Clearing restores
     * the placeholder under the same rule as loading, or blanks the view, and a failed load
     * changes nothing. Returns null when no ImageView is set.
     */
    private CustomViewTarget getCustomViewTarget(ImageConfig config) {
        if (config.getImgView() != null) {
            return new CustomViewTarget<ImageView, Bitmap>(config.getImgView()) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    config.getImgView().setImageBitmap(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {

                }

                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {
                    if (ImageUtil.shouldSetPlaceHolder(config)) {
                        if (config.getPlaceHolderDrawable() != null)
                            config.getImgView().setImageDrawable(config.getPlaceHolderDrawable());
                        else
                            config.getImgView().setImageResource(config.getPlaceHolderResId());
                    } else {
                        config.getImgView().setImageDrawable(null);
                    }
                }
            };
        }
        return null;
    }


    /**
     * Returns a request for the first source present in the order below, so a config with both a
     * URL and a resId loads only the URL. Empty strings and ids of 0 or less count as absent, and
     * null means no source.
     */
    private RequestBuilder<Drawable> getDrawableTypeRequest(ImageConfig config, RequestManager requestManager) {
        //优先级 加载图片 先url ->file->filePath ->resId->assetsPath->rawPath->uri->obj->thumbnail
        if (!TextUtils.isEmpty(config.getUrl())) {
            return requestManager.load(config.getUrl());
        } else if (config.getFile() != null) {
            return requestManager.load(config.getFile());
        } else if (!TextUtils.isEmpty(config.getFilePath())) {
            return requestManager.load(config.getFilePath());
        } else if (config.getResId() > 0) {
            return requestManager.load(config.getResId());
        } else if (config.getFile() != null) {
            return requestManager.load(config.getFile());
        } else if (!TextUtils.isEmpty(config.getAssertspath())) {
            return requestManager.load(config.getAssertspath());
        } else if (!TextUtils.isEmpty(config.getRawPath())) {
            return requestManager.load(config.getRawPath());
        } else if (config.getUri() != null) {
            return requestManager.load(config.getUri());
        } else if (config.getObj() != null) {
            return requestManager.load(config.getObj());
        } else if (config.getThumbnail() != null) {
            return requestManager.load(config.getThumbnail());
        }
        return null;
    }

    //获取加载形状
    private RequestOptions getRequestOptions(ImageConfig config, RequestBuilder<Drawable> builder) {
        // Shape options come first and are passed on, so the override size joins the same
        // RequestOptions; the result is null when neither applies.
        RequestOptions options = getRoundRequestOptions(config, builder);
        options = getOverrideRequestOptions(config, options);
        return options;
    }

    //获取圆形或者圆角
    private RequestOptions getRoundRequestOptions(ImageConfig config, RequestBuilder<Drawable> builder) {
        MultiTransformation<Bitmap> multi = null;
        // Mode 1 rounds all four corners by getRectRoundRadius with zero margin, mode 2 crops to a
        // circle, and any other value yields null.
        switch (config.getShapeMode()) {
            case 1:
                multi = new MultiTransformation<>(
                        new RoundedCornersTransformation(config.getRectRoundRadius(), 0, RoundedCornersTransformation.CornerType.ALL));
                break;
            case 2:
                multi = new MultiTransformation<>(new CircleCrop());//圆形
                break;
        }
        if (multi != null) {
            return RequestOptions.bitmapTransform(multi);
        } else return null;
    }

    //设置重写尺寸
    private RequestOptions getOverrideRequestOptions(ImageConfig config, RequestOptions options) {
        // Both sizes must be positive, so 200 by 0 keeps the natural size; a new RequestOptions is
        // created when no shape was set.
        if (config.getOverrideWith() > 0 && config.getOverrideHeight() > 0) {
            if (options == null) options = new RequestOptions();
            options = options.override(config.getOverrideWith(), config.getOverrideHeight());
            return options;
        }
        return options;
    }

    @Override
    public void trimMemory(Context context, int level) {
        Glide.get(context).trimMemory(level);
    }

    @Override
    public void clearAllMemoryCaches(Context context) {
        Glide.get(context).clearMemory();
    }

    @Override
    public File getDownloadOnlyFile(Context context, Object uri) {
        File file = null;
        try {
            // Blocks the calling thread until Glide has the source at original size in its cache,
            // then returns that file; any failure is printed and yields null.
            file = Glide.with(context)
                    .load(uri).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (InterruptedException e) {
            // Catching InterruptedException clears the interrupt flag, so it is set again for
            // callers further up.
            Thread.currentThread().interrupt();
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    @Override
    public void getImageBitmap(Context context, String url, ImageBitmapListener listener) {
        // Loads the URL as a Bitmap into a target not tied to any view. With a null listener the
        // results are dropped, and a null resource is reported as cleared.
        Glide.with(context).asBitmap()
                .load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener == null)
                    return;
                if (resource != null)
                    listener.onResourceReady(resource);
                else
                    listener.onLoadCleared();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

                if (listener != null) {
                    listener.onLoadCleared();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (listener != null) {
                    listener.onLoadFail();
                }
            }
        });
    }
}
