package ca.jalvabex.android.widgets.image;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type GlideRequests stores: plain Glide RequestOptions, kept as its own type
 * so options set through GlideRequests are recognised as already converted.
 */
public final class GlideOptions extends RequestOptions {
}
