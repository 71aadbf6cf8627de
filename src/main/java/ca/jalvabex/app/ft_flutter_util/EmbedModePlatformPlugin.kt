/*
 * Replaces Flutter's default PlatformPlugin when a Flutter screen runs embedded in a host
 * activity, and answers platform-channel requests using the Activity it holds. The constructor
 * stores the activity, channel and delegate and registers this object as the channel's message
 * handler. destroy clears all three and unregisters before the base teardown, so afterwards every
 * method finds a null activity and returns early or does nothing. Sound, haptics, share and
 * clipboard calls go straight to the activity's decor view or system services, and back navigation
 * is offered to the delegate first. System-UI, orientation and app-switcher requests are accepted
 * but have no effect.
 */
package ca.jalvabex.app.ft_flutter_util

import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.view.HapticFeedbackConstants
import android.view.View

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner

import io.flutter.Log
import io.flutter.embedding.engine.systemchannels.PlatformChannel
import io.flutter.plugin.platform.PlatformPlugin

import java.io.FileNotFoundException
import java.io.IOException

/**
 * 嵌入模式的 PlatformPlugin
 * 用于处理嵌入模式下的平台回调
 */
class EmbedModePlatformPlugin(
    activity: Activity,
    platformChannel: PlatformChannel,
    delegate: PlatformPlugin.PlatformPluginDelegate?
) : PlatformPlugin(activity, platformChannel, delegate),
    PlatformChannel.PlatformMessageHandler {

    /**
     * Nullable copies of the constructor arguments, kept so destroy can drop them; every method
     * checks mActivity rather than assuming it is still set.
     */
    private var mActivity: Activity? = null
    private var mPlatformChannel: PlatformChannel? = null
    private var mDelegate: PlatformPlugin.PlatformPluginDelegate? = null

    init {
        this.mActivity = activity
        this.mPlatformChannel = platformChannel
        this.mDelegate = delegate
        // Routes platform messages from Dart to this object; destroy reverses it.
        this.mPlatformChannel?.setPlatformMessageHandler(this)
    }

    companion object {
        private const val TAG = "EmbedModePlatformPlugin"
    }

    override fun destroy() {
        this.mActivity = null
        // The handler is removed while the channel reference is still available and before
        // super.destroy runs.
        this.mPlatformChannel?.setPlatformMessageHandler(null)
        this.mPlatformChannel = null
        this.mDelegate = null
        super.destroy()
    }

    override fun playSystemSound(soundType: PlatformChannel.SoundType) {
        // Only the CLICK sound is played; every other SoundType is ignored.
        if (soundType === PlatformChannel.SoundType.CLICK) {
            val view: View? = this.mActivity?.getWindow()?.decorView
            view?.playSoundEffect(0)
        }
    }

    override fun vibrateHapticFeedback(feedbackType: PlatformChannel.HapticFeedbackType) {
        val view: View? = this.mActivity?.getWindow()?.decorView
        // Each Flutter haptic strength maps to one Android feedback constant on the decor view;
        // with no activity the view is null and nothing vibrates.
        when (feedbackType) {
            PlatformChannel.HapticFeedbackType.STANDARD -> view?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            PlatformChannel.HapticFeedbackType.LIGHT_IMPACT -> view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            PlatformChannel.HapticFeedbackType.MEDIUM_IMPACT -> view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_PRESS)
            PlatformChannel.HapticFeedbackType.HEAVY_IMPACT -> view?.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            PlatformChannel.HapticFeedbackType.SELECTION_CLICK -> view?.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        }
    }

    override fun popSystemNavigator() {
        // The delegate gets the first chance to handle a pop; a null delegate counts as not
        // handled.
        var hasBeenHandled: Boolean =
            mDelegate?.popSystemNavigator() ?: false
        if (hasBeenHandled) {
            return
        }
        if (this.mActivity == null) {
            return
        }
        // An activity that owns an OnBackPressedDispatcher routes the pop through it, so
        // registered back callbacks run instead of the activity closing directly.
        if (this.mActivity is OnBackPressedDispatcherOwner) {
            val dispatcherOwner = this.mActivity as OnBackPressedDispatcherOwner
            val onBackPressedDispatcher: OnBackPressedDispatcher? =
                dispatcherOwner.onBackPressedDispatcher
            if (onBackPressedDispatcher != null) {
                onBackPressedDispatcher.onBackPressed()
                return
            }
        }
        // Fallback when there is no dispatcher: the whole host activity is finished.
        this.mActivity!!.finish()
    }

    override fun setFrameworkHandlesBack(frameworkHandlesBack: Boolean) {
        // Only forwarded; without a delegate the flag is dropped.
        mDelegate?.setFrameworkHandlesBack(frameworkHandlesBack)
    }

    /**
     * Requests from Dart to change the system UI mode have no effect here, so the host activity's
     * system bars stay as they are.
     */
    override fun showSystemUiMode(mode: PlatformChannel.SystemUiMode) {

    }

    override fun restoreSystemUiOverlays() {

    }

    /**
     * Orientation requests are ignored, so the host keeps its own orientation.
     */
    override fun setPreferredOrientations(androidOrientation: Int) {

    }

    /**
     * The task description shown in the app switcher is not changed.
     */
    override fun setApplicationSwitcherDescription(description: PlatformChannel.AppSwitcherDescription) {

    }

    /**
     * Requests to show or hide system overlays are ignored.
     */
    override fun showSystemOverlays(overlays: MutableList<PlatformChannel.SystemUiOverlay>) {

    }

    /**
     * Status and navigation bar styles requested from Dart are not applied.
     */
    override fun setSystemUiOverlayStyle(systemUiOverlayStyle: PlatformChannel.SystemChromeStyle) {

    }

    /**
     * Get clipboard data.
     *
     * @param format the type of data that is expected to be retrieved from the clipboard.
     * <p>See {@link PlatformChannel.ClipboardContentFormat}.</p>
     */
    override fun getClipboardData(format: PlatformChannel.ClipboardContentFormat?): CharSequence? {
        // Without an activity, or with an empty clipboard, the result is null.
        if (this.mActivity == null) {
            return null
        }
        val clipboard: ClipboardManager =
            this.mActivity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (!clipboard.hasPrimaryClip()) {
            return null
        }

        var itemText: CharSequence? = null
        try {
            val clip: ClipData? = clipboard.getPrimaryClip()
            if (clip == null) {
                return null
            }
            // A null format is treated as plain text; any other format yields null.
            if (format == null || format === PlatformChannel.ClipboardContentFormat.PLAIN_TEXT) {
                // Only the first item of the clip is read.
                val item: ClipData.Item = clip.getItemAt(0)
                itemText = item.getText()
                // First attempt to retrieve text directly.
                if (itemText == null) {
                    // If no text can be found from the clipboard item a Uri to its content, it's retrieved.
                    val itemUri: Uri? = item.uri
                    if (itemUri == null) {
                        Log.w(
                            TAG,
                            "Clipboard item contained no textual content nor a URI to retrieve it from."
                        )
                        return null
                    }
                    val scheme: String? = itemUri.scheme
                    // Only content URIs are resolved; a URI with any other scheme, or with no
                    // scheme, is logged and gives null.
                    if ("content" != scheme) {
                        Log.w(
                            TAG, "Clipboard item contains a Uri with scheme '" +
                                    scheme + "' that is unhandled."
                        )
                        return null
                    }
                    // Try to coerce text from the URI retrieved from the clipboard item.
                    val resolver: ContentResolver = mActivity!!.getContentResolver()
                    // If the provider cannot serve the URI as text, this throws
                    // FileNotFoundException, which the catch below turns into a null result.
                    val descriptor: AssetFileDescriptor? =
                        resolver.openTypedAssetFileDescriptor(itemUri, "text/*",  /* opts= */null)
                    // The text itself comes from coerceToText; the descriptor opened above is only
                    // closed afterwards.
                    itemText = item.coerceToText(mActivity!!)
                    if (descriptor != null) {
                        descriptor.close()
                    }
                }
                return itemText
            } else {
                return null
            }
        } catch (exception: SecurityException) {
            Log.w(
                TAG,
                "Attempted to get clipboard data that requires additional permission(s).\n" +
                        "See the exception details for which permission(s) are required, and " +
                        "consider adding them to your Android Manifest as described in:\n" +
                        "https://developer.android.com/guide/topics/permissions/overview",
                exception
            )
            return null
        } catch (exception: FileNotFoundException) {
            Log.w(TAG, "Clipboard text was unable to be received from content URI.")
            return null
        } catch (exception: IOException) {
            Log.w(
                TAG, "Failed to close AssetFileDescriptor while trying to read " +
                        "text from URI.", exception
            )
            // An IOException here is expected from closing the descriptor, after coerceToText has
            // already set itemText, so the text read so far is still returned.
            return itemText
        }
    }

    /**
     * No system UI change listener is registered, in line with the ignored overlay requests.
     */
    override fun setSystemUiChangeListener() {

    }

    /**
     * Nothing is reapplied, because overlay state is never changed by this plugin.
     */
    override fun updateSystemUiOverlays() {

    }

    /**
     * 当前嵌入模式重写该方法，实现分享功能
     */
    override fun share(text: String) {
        if (this.mActivity == null) {
            return
        }
        // Builds a plain-text ACTION_SEND intent and always shows an untitled chooser, started
        // from the held activity.
        val intent: Intent = Intent()
        intent.setAction(Intent.ACTION_SEND)
        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_TEXT, text)
        this.mActivity!!.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * 当前嵌入模式重写该方法，实现复制到剪切板功能
     */
    override fun setClipboardData(text: String) {
        if (this.mActivity == null) {
            return
        }
        val clipboard: ClipboardManager =
            mActivity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces the whole primary clip with a single plain-text item under a fixed label.
        val clip: ClipData = ClipData.newPlainText("text label?", text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * 判断剪切版是否包含文本类型数据
     */
    override fun clipboardHasStrings(): Boolean {
        if (mActivity == null) {
            return false
        }
        val clipboard: ClipboardManager =
            mActivity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (!clipboard.hasPrimaryClip()) {
            return false
        }

        val description: ClipDescription? =
            clipboard.getPrimaryClipDescription()
        // True only when the primary clip's description declares a text MIME type; a null
        // description counts as false, and the content itself is not read.
        return description?.hasMimeType("text/*") == true
    }
}
