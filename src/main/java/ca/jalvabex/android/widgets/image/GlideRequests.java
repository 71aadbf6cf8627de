/*
 * A RequestManager subclass that makes every builder it hands out a GlideRequest. as(...)
 * constructs GlideRequest directly, and the base class builds its asBitmap, asDrawable, load and
 * download results through as(...), which is why those results can be cast. The option-setting
 * methods are overridden to return GlideRequests so calls can be chained. setRequestOptions stores
 * the default options as a GlideOptions instance.
 */
package ca.jalvabex.android.widgets.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * RequestManager that hands out GlideRequest builders and GlideOptions defaults.
 */
public class GlideRequests extends RequestManager {
	/**
	 * The lifecycle and tree node decide when this manager's requests pause, resume and clear.
	 */
	public GlideRequests(Glide glide, Lifecycle lifecycle,
			RequestManagerTreeNode treeNode, Context context) {
		super(glide, lifecycle, treeNode, context);
	}

	/**
	 * All request builders are created here. Passing this manager binds each request to it, and
	 * through it to the lifecycle.
	 */
	@Override
	public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
		return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
	}

	/**
	 * synchronized to match the base methods, so default options change under this manager's lock.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public synchronized GlideRequests applyDefaultRequestOptions(
			RequestOptions requestOptions) {
		return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
	}

	@SuppressWarnings("unchecked")
	@Override
	public synchronized GlideRequests setDefaultRequestOptions(
			RequestOptions requestOptions) {
		return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
	}

	/**
	 * After this call, requests are cleared rather than only paused when the lifecycle stops.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public synchronized GlideRequests clearOnStop() {
		return (GlideRequests) super.clearOnStop();
	}

	@SuppressWarnings("unchecked")
	@Override
	public GlideRequests addDefaultRequestListener(
			RequestListener<Object> requestListener) {
		return (GlideRequests) super.addDefaultRequestListener(requestListener);
	}

	@Override
	public GlideRequest<Bitmap> asBitmap() {
		return (GlideRequest<Bitmap>) super.asBitmap();
	}

	@Override
	public GlideRequest<GifDrawable> asGif() {
		return (GlideRequest<GifDrawable>) super.asGif();
	}

	@Override
	public GlideRequest<Drawable> asDrawable() {
		return (GlideRequest<Drawable>) super.asDrawable();
	}

	/**
	 * The base class forms each load overload as asDrawable().load(model), so every result is a
	 * Drawable-typed GlideRequest.
	 */
	@Override
	public GlideRequest<Drawable> load(Bitmap bitmap) {
		return (GlideRequest<Drawable>) super.load(bitmap);
	}

	@Override
	public GlideRequest<Drawable> load(Drawable drawable) {
		return (GlideRequest<Drawable>) super.load(drawable);
	}

	@Override
	public GlideRequest<Drawable> load(String string) {
		return (GlideRequest<Drawable>) super.load(string);
	}

	@Override
	public GlideRequest<Drawable> load(Uri uri) {
		return (GlideRequest<Drawable>) super.load(uri);
	}

	@Override
	public GlideRequest<Drawable> load(File file) {
		return (GlideRequest<Drawable>) super.load(file);
	}

	@SuppressWarnings("deprecation")
	@Override
	public GlideRequest<Drawable> load(Integer resourceId) {
		return (GlideRequest<Drawable>) super.load(resourceId);
	}

	@SuppressWarnings("deprecation")
	@Override
	@Deprecated
	public GlideRequest<Drawable> load(URL url) {
		return (GlideRequest<Drawable>) super.load(url);
	}

	@Override
	public GlideRequest<Drawable> load(byte[] model) {
		return (GlideRequest<Drawable>) super.load(model);
	}

	@Override
	public GlideRequest<Drawable> load(Object model) {
		return (GlideRequest<Drawable>) super.load(model);
	}

	/**
	 * These return File-typed requests that fetch the source instead of decoding it into an image.
	 */
	@Override
	public GlideRequest<File> downloadOnly() {
		return (GlideRequest<File>) super.downloadOnly();
	}

	@Override
	public GlideRequest<File> download(Object model) {
		return (GlideRequest<File>) super.download(model);
	}

	@Override
	public GlideRequest<File> asFile() {
		return (GlideRequest<File>) super.asFile();
	}

	/**
	 * A RequestOptions that is already a GlideOptions is stored as given. Any other is copied into
	 * a new GlideOptions through apply, so the stored defaults are always a GlideOptions.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void setRequestOptions(RequestOptions toSet) {
		if (toSet instanceof GlideOptions) {
			super.setRequestOptions(toSet);
		} else {
			super.setRequestOptions(new GlideOptions().apply(toSet));
		}
	}
}
