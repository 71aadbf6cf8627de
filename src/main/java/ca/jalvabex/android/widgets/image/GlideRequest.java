/*
 * A subclass of Glide's RequestBuilder whose fluent option methods are overridden only to narrow
 * their return type to GlideRequest. A chain such as load(url).centerCrop().placeholder(id)
 * therefore keeps this type throughout. Each override calls the same method on the base class and
 * casts the result. The cast holds because the base methods return this builder or a copy made
 * through clone, and Object.clone keeps the runtime class. The two package-private constructors
 * create instances: one starts a fresh builder for a manager, and the other copies an existing
 * builder's settings into a new transcode type.
 */
package ca.jalvabex.android.widgets.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * RequestBuilder whose chained calls keep returning GlideRequest.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
	/**
	 * This copy constructor takes another builder's settings but targets transcodeClass, as
	 * getDownloadOnlyRequest does with File.class.
	 */
	GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
		super(transcodeClass, other);
	}

	/**
	 * This creates a fresh builder bound to a RequestManager and its Glide instance;
	 * GlideRequests.as calls it for each new request type.
	 */
	GlideRequest(Glide glide, RequestManager requestManager,
			Class<TranscodeType> transcodeClass, Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	/**
	 * Builds a File-typed copy of this request and applies DOWNLOAD_ONLY_OPTIONS, so a download
	 * keeps this request's model and settings but yields a File. The apply override keeps the
	 * result a GlideRequest.
	 */
	@Override
	protected GlideRequest<File> getDownloadOnlyRequest() {
		return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
	}

	/**
	 * Scales the requested size by the given fraction: 0.5 on a 400x300 target asks for 200x150.
	 */
	@Override
	public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
		return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
	}

	@Override
	public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(
			boolean useUnlimitedSourceGeneratorsPool) {
		return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
	}

	@Override
	public GlideRequest<TranscodeType> useAnimationPool(boolean useAnimationPool) {
		return (GlideRequest<TranscodeType>) super.useAnimationPool(useAnimationPool);
	}

	/**
	 * With true, the load succeeds only from a cache and never fetches the source.
	 */
	@Override
	public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
		return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
	}

	@Override
	public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
		return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
	}

	@Override
	public GlideRequest<TranscodeType> priority(Priority priority) {
		return (GlideRequest<TranscodeType>) super.priority(priority);
	}

	@Override
	public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.placeholder(drawable);
	}

	@Override
	public GlideRequest<TranscodeType> placeholder(int resourceId) {
		return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
	}

	@Override
	public GlideRequest<TranscodeType> fallback(Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.fallback(drawable);
	}

	@Override
	public GlideRequest<TranscodeType> fallback(int resourceId) {
		return (GlideRequest<TranscodeType>) super.fallback(resourceId);
	}

	@Override
	public GlideRequest<TranscodeType> error(Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.error(drawable);
	}

	@Override
	public GlideRequest<TranscodeType> error(int resourceId) {
		return (GlideRequest<TranscodeType>) super.error(resourceId);
	}

	@Override
	public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
		return (GlideRequest<TranscodeType>) super.theme(theme);
	}

	/**
	 * true skips the memory cache, and false, the default, uses it.
	 */
	@Override
	public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
		return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
	}

	/**
	 * override(width, height) fixes the decode size in pixels instead of taking it from the target
	 * view; override(size) uses one value for both sides.
	 */
	@Override
	public GlideRequest<TranscodeType> override(int width, int height) {
		return (GlideRequest<TranscodeType>) super.override(width, height);
	}

	@Override
	public GlideRequest<TranscodeType> override(int size) {
		return (GlideRequest<TranscodeType>) super.override(size);
	}

	@Override
	public GlideRequest<TranscodeType> signature(Key signature) {
		return (GlideRequest<TranscodeType>) super.signature(signature);
	}

	/**
	 * Y ties the value's type to the Option, so a value of the wrong type does not compile.
	 */
	@Override
	public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y value) {
		return (GlideRequest<TranscodeType>) super.set(option, value);
	}

	@Override
	public GlideRequest<TranscodeType> decode(Class<?> clazz) {
		return (GlideRequest<TranscodeType>) super.decode(clazz);
	}

	@Override
	public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
		return (GlideRequest<TranscodeType>) super.encodeFormat(format);
	}

	@Override
	public GlideRequest<TranscodeType> encodeQuality(int quality) {
		return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
	}

	@Override
	public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
		return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
	}

	@Override
	public GlideRequest<TranscodeType> format(DecodeFormat format) {
		return (GlideRequest<TranscodeType>) super.format(format);
	}

	@Override
	public GlideRequest<TranscodeType> disallowHardwareConfig() {
		return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
	}

	@Override
	public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
		return (GlideRequest<TranscodeType>) super.downsample(strategy);
	}

	@Override
	public GlideRequest<TranscodeType> timeout(int timeout) {
		return (GlideRequest<TranscodeType>) super.timeout(timeout);
	}

	/**
	 * The optional variants skip resource types they cannot transform. The plain variants require
	 * a transformation for the decoded type.
	 */
	@Override
	public GlideRequest<TranscodeType> optionalCenterCrop() {
		return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
	}

	@Override
	public GlideRequest<TranscodeType> centerCrop() {
		return (GlideRequest<TranscodeType>) super.centerCrop();
	}

	@Override
	public GlideRequest<TranscodeType> optionalFitCenter() {
		return (GlideRequest<TranscodeType>) super.optionalFitCenter();
	}

	@Override
	public GlideRequest<TranscodeType> fitCenter() {
		return (GlideRequest<TranscodeType>) super.fitCenter();
	}

	@Override
	public GlideRequest<TranscodeType> optionalCenterInside() {
		return (GlideRequest<TranscodeType>) super.optionalCenterInside();
	}

	@Override
	public GlideRequest<TranscodeType> centerInside() {
		return (GlideRequest<TranscodeType>) super.centerInside();
	}

	@Override
	public GlideRequest<TranscodeType> optionalCircleCrop() {
		return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
	}

	@Override
	public GlideRequest<TranscodeType> circleCrop() {
		return (GlideRequest<TranscodeType>) super.circleCrop();
	}

	@Override
	public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
		return (GlideRequest<TranscodeType>) super.transform(transformation);
	}

	/**
	 * Several bitmap transformations are combined into one and applied in argument order.
	 */
	@Override
	public GlideRequest<TranscodeType> transform(Transformation<Bitmap>... transformations) {
		return (GlideRequest<TranscodeType>) super.transform(transformations);
	}

	@Override
	@Deprecated
	public GlideRequest<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
		return (GlideRequest<TranscodeType>) super.transforms(transformations);
	}

	@Override
	public GlideRequest<TranscodeType> optionalTransform(Transformation<Bitmap> transformation) {
		return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
	}

	@Override
	public <Y> GlideRequest<TranscodeType> optionalTransform(Class<Y> clazz,
			Transformation<Y> transformation) {
		return (GlideRequest<TranscodeType>) super.optionalTransform(clazz, transformation);
	}

	@Override
	public <Y> GlideRequest<TranscodeType> transform(Class<Y> clazz,
			Transformation<Y> transformation) {
		return (GlideRequest<TranscodeType>) super.transform(clazz, transformation);
	}

	@Override
	public GlideRequest<TranscodeType> dontTransform() {
		return (GlideRequest<TranscodeType>) super.dontTransform();
	}

	@Override
	public GlideRequest<TranscodeType> dontAnimate() {
		return (GlideRequest<TranscodeType>) super.dontAnimate();
	}

	/**
	 * lock() freezes the options so later changes are rejected. autoClone() instead makes each
	 * later change act on a copy.
	 */
	@Override
	public GlideRequest<TranscodeType> lock() {
		return (GlideRequest<TranscodeType>) super.lock();
	}

	@Override
	public GlideRequest<TranscodeType> autoClone() {
		return (GlideRequest<TranscodeType>) super.autoClone();
	}

	/**
	 * Merges another options object into this one, and values set in requestOptions overwrite
	 * those already here.
	 */
	@Override
	public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
		return (GlideRequest<TranscodeType>) super.apply(requestOptions);
	}

	@Override
	public GlideRequest<TranscodeType> transition(
			TransitionOptions<?, ? super TranscodeType> transitionOptions) {
		return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
	}

	/**
	 * listener replaces any listeners set earlier, while addListener keeps them and adds one more.
	 */
	@Override
	public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
		return (GlideRequest<TranscodeType>) super.listener(requestListener);
	}

	@Override
	public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
		return (GlideRequest<TranscodeType>) super.addListener(requestListener);
	}

	/**
	 * Sets a second request that runs when this one fails; the Object overload builds that request
	 * from a model.
	 */
	@Override
	public GlideRequest<TranscodeType> error(RequestBuilder<TranscodeType> errorBuilder) {
		return (GlideRequest<TranscodeType>) super.error(errorBuilder);
	}

	@Override
	public GlideRequest<TranscodeType> error(Object model) {
		return (GlideRequest<TranscodeType>) super.error(model);
	}

	/**
	 * Thumbnail requests load alongside the main one and are shown only until the full request
	 * finishes.
	 */
	@Override
	public GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailRequest) {
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
	}

	@SafeVarargs
	@Override
	public final GlideRequest<TranscodeType> thumbnail(
			RequestBuilder<TranscodeType>... thumbnailRequests) {
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
	}

	@Override
	public GlideRequest<TranscodeType> thumbnail(
			List<RequestBuilder<TranscodeType>> thumbnailRequests) {
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
	}

	/**
	 * The thumbnail is this same request at sizeMultiplier times the size: 0.1 on a 1000-pixel
	 * target gives 100 pixels.
	 */
	@Override
	@Deprecated
	public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
		return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
	}

	/**
	 * Sets the model to load. The overloads differ only in the model type, such as a Bitmap, File,
	 * resource Integer or byte array.
	 */
	@Override
	public GlideRequest<TranscodeType> load(Object model) {
		return (GlideRequest<TranscodeType>) super.load(model);
	}

	@Override
	public GlideRequest<TranscodeType> load(Bitmap bitmap) {
		return (GlideRequest<TranscodeType>) super.load(bitmap);
	}

	@Override
	public GlideRequest<TranscodeType> load(Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.load(drawable);
	}

	@Override
	public GlideRequest<TranscodeType> load(String string) {
		return (GlideRequest<TranscodeType>) super.load(string);
	}

	@Override
	public GlideRequest<TranscodeType> load(Uri uri) {
		return (GlideRequest<TranscodeType>) super.load(uri);
	}

	@Override
	public GlideRequest<TranscodeType> load(File file) {
		return (GlideRequest<TranscodeType>) super.load(file);
	}

	@Override
	public GlideRequest<TranscodeType> load(Integer resourceId) {
		return (GlideRequest<TranscodeType>) super.load(resourceId);
	}

	@SuppressWarnings("deprecation")
	@Override
	@Deprecated
	public GlideRequest<TranscodeType> load(URL url) {
		return (GlideRequest<TranscodeType>) super.load(url);
	}

	@Override
	public GlideRequest<TranscodeType> load(byte[] model) {
		return (GlideRequest<TranscodeType>) super.load(model);
	}

	/**
	 * Returns a copy whose runtime class is still GlideRequest, which is why the cast here and in
	 * the overrides above holds.
	 */
	@Override
	public GlideRequest<TranscodeType> clone() {
		return (GlideRequest<TranscodeType>) super.clone();
	}
}
