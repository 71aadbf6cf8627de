/*
 * Serves images for web pages through Glide instead of letting the WebView fetch them. A request
 * is taken only when it runs off the main thread, its URL ends in a known image extension and
 * contains one of the listed host names; the image is then fetched as a file and returned as a
 * stream with a MIME type matching the extension. Every other case, and any exception, returns
 * null so the WebView loads the URL itself.
 */
package ca.jalvabex.android.web_frame.hybrid.url;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import ca.jalvabex.android.web_frame.HybridWebManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public class WebPicRequestInterceptor implements WebRequestInterceptor {

    /**
     * Matched with contains on the whole URL string, so a listed name counts anywhere in it,
     * whether in the host, path or query.
     */
    private static final List<String> PIC_URLS = Arrays.asList(
            "apis3.example",
            "storage.example",
            "image.example",
            "apidev.example",
            "webdev.example",
            "imagebeta.example"
    );


    @Override
    public WebResourceResponse intercept(WebView webView, WebResourceRequest request) {
        //不能为主线程，否则可能会阻塞（glide同步）
        if (checkMainThread()) {
            return null;
        }
        String url = request.getUrl().toString();
        if (!checkPicUrl(url)) {
            return null;
        }
        if (!checkUrlHost(url)) {
            return null;
        }
        HybridWebManager.INSTANCE.printLog(url);
        //继续拦截
        try {
            return requestWebImageResource(webView.getContext(), url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private boolean checkMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Upper-casing makes the check case-insensitive, so .../photo.Png passes as .../PHOTO.PNG; the
     * extension must end the URL, so .../photo.png?w=100 fails and is left to the WebView.
     */
    private boolean checkPicUrl(String url) {
        return !TextUtils.isEmpty(url) &&
                (url.toUpperCase().endsWith(".JPG")
                        || url.toUpperCase().endsWith(".PNG")
                        || url.toUpperCase().endsWith(".BMP")
                        || url.toUpperCase().endsWith(".JPEG")
                        || url.toUpperCase().endsWith(".GIF")
                        || url.toUpperCase().endsWith(".WEBP"));
    }

    private boolean checkUrlHost(String url) {
        for (String host : PIC_URLS) {
            if (url.contains(host)) {
                return true;
            }
        }
        return false;
    }

    /**
     * getMineType covers the same six extensions as checkPicUrl, so a URL that passed the checks
     * gets a MIME type; the null checks keep this returning null rather than failing.
     */
    private WebResourceResponse requestWebImageResource(Context context, String url) throws Exception {
        String mineType = getMineType(url);
        if (TextUtils.isEmpty(mineType)) {
            return null;
        }
        InputStream inputStream = loadImage(context, url, mineType);
        if (inputStream == null) {
            return null;
        }
        return createImageWebResourceResponse(mineType, inputStream);
    }

    /**
     * submit().get() blocks until Glide has the file, which is why intercept refuses the main
     * thread; a failed download surfaces as an exception from get and is caught in intercept. DATA
     * keeps the original downloaded bytes on disk, skipMemoryCache keeps this request out of the
     * memory cache, and being protected lets a subclass supply the stream another way.
     */
    protected InputStream loadImage(Context context, String url, String mineType) throws Exception {
        FutureTarget<File> target = Glide.with(context)
                .asFile()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(true)
                .load(url)
                .submit();
        File file = target.get();
        return new FileInputStream(file);
    }

    private WebResourceResponse createImageWebResourceResponse(String mineType, InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        return new WebResourceResponse(mineType, "UTF-8", inputStream);
    }


    /**
     * Renders a drawable at its intrinsic size, using RGB_565 for opaque drawables at 2 bytes a
     * pixel and ARGB_8888 otherwise at 4 to keep transparency. A drawable with no intrinsic size
     * reports -1, which makes createBitmap throw.
     */
    public Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * .JPG and .JPEG both map to image/jpeg; testing .JPG first does no harm because a URL ending
     * in .JPEG does not end in .JPG. Any other ending gets an empty string.
     */
    private String getMineType(String url) {
        if (url.toUpperCase().endsWith(".JPG")) {
            return "image/jpeg";
        } else if (url.toUpperCase().endsWith(".PNG")) {
            return "image/png";
        } else if (url.toUpperCase().endsWith(".BMP")) {
            return "image/bmp";
        } else if (url.toUpperCase().endsWith(".JPEG")) {
            return "image/jpeg";
        } else if (url.toUpperCase().endsWith(".WEBP")) {
            return "image/webp";
        } else if (url.toUpperCase().endsWith(".GIF")) {
            return "image/gif";
        }
        return "";
    }
}
