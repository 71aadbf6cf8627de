/*
 * Holds a source URL, a quality (85 unless given) and optional request headers, and builds a
 * thumbnail URL for a requested size. Empty URLs, and URLs containing ".gif" that are not sniffed
 * as animated WebP, are passed through unchanged. Any other URL goes to the debug or release
 * transformation, chosen by ImageLoader.isDebug at call time. The result is kept in realGlideUrl,
 * and the Parcel carries baseUrl, quality and that last result.
 */
package ca.jalvabex.android.widgets.image.thumbnail;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import ca.jalvabex.android.widgets.image.glide.compat.GlideLoaderCompat;
import ca.jalvabex.android.widgets.image.glide.loader.ImageLoader;
import ca.jalvabex.android.widgets.image.glide.utils.AnimatedWebpSniffKt;
import ca.jalvabex.android.widgets.image.thumbnail.transform.GlideUrlBaseTransformation;
import ca.jalvabex.android.widgets.image.thumbnail.transform.GlideUrlDebugTransformation;
import ca.jalvabex.android.widgets.image.thumbnail.transform.GlideUrlReleaseTransformation;

import java.util.Map;
import java.util.Objects;

/**
 * desc    : 用于对图原URL进行图片拆分
 */
public class ThumbnailSizeModelImpl implements ThumbnailSizeModel, Parcelable {

    private static final String GIF_TYPE = ".gif";

    /**
     * The read order (string, int, string) must mirror writeToParcel, or the fields shift. Headers
     * stay null after unparcelling.
     */
    protected ThumbnailSizeModelImpl(Parcel in) {
        baseUrl = in.readString();
        quality = in.readInt();
        realGlideUrl = in.readString();
    }

    public static final Creator<ThumbnailSizeModelImpl> CREATOR = new Creator<ThumbnailSizeModelImpl>() {
        @Override
        public ThumbnailSizeModelImpl createFromParcel(Parcel in) {
            return new ThumbnailSizeModelImpl(in);
        }

        @Override
        public ThumbnailSizeModelImpl[] newArray(int size) {
            return new ThumbnailSizeModelImpl[size];
        }
    };

    /**
     * Each instance builds both transformations, but a single call uses only one of them.
     */
    private GlideUrlBaseTransformation mReleaseUrlTransformation = new GlideUrlReleaseTransformation();
    private GlideUrlBaseTransformation mDebugUrlTransformation = new GlideUrlDebugTransformation();
    private String baseUrl;
    private int quality = 85;
    /**
     * This is overwritten by every formatThumbnailImageSizeUrl call, so it reflects only the
     * latest requested size.
     */
    private String realGlideUrl;
    private Map<String, String> headers;

    public ThumbnailSizeModelImpl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ThumbnailSizeModelImpl(String baseUrl, int quality) {
        this.baseUrl = baseUrl;
        this.quality = quality;
    }

    public ThumbnailSizeModelImpl(String baseUrl, int quality, Map<String, String> headers) {
        this.baseUrl = baseUrl;
        this.quality = quality;
        this.headers = headers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ThumbnailSizeModelImpl model = (ThumbnailSizeModelImpl) o;
        // Only baseUrl counts here, so Glide's model cache treats two models with the same URL as
        // equal, whatever their quality or headers.
        return Objects.equals(baseUrl, model.baseUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(baseUrl);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order.
        dest.writeString(baseUrl);
        dest.writeInt(quality);
        dest.writeString(realGlideUrl);
    }

    @Override
    public String formatThumbnailImageSizeUrl(int width, int height) {
        // An empty URL short-circuits before toLowerCase runs. A ".gif" URL is rewritten only when
        // isAnimatedWebpUrl reports true.
        if (TextUtils.isEmpty(baseUrl) || (baseUrl.toLowerCase().contains(GIF_TYPE) && !AnimatedWebpSniffKt.isAnimatedWebpUrl(baseUrl))) {
            realGlideUrl = baseUrl;
        } else {
            // The flag is read on every call, so changing it affects later requests.
            if (ImageLoader.isDebug) {
                realGlideUrl = mDebugUrlTransformation.transform(baseUrl, width, height, quality);
            } else {
                realGlideUrl = mReleaseUrlTransformation.transform(baseUrl, width, height, quality);
            }
        }
        log(realGlideUrl);

        return realGlideUrl;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    private void log(String realGlideUrl) {
        // Logging is controlled by GlideLoaderCompat's log switch.
        if (GlideLoaderCompat.INSTANCE.isLogEnable()) {
            Log.v("glide", "thumbnail:" + realGlideUrl);
        }
    }
}
