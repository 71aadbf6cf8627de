/*
 * Opens a contact channel for a local-life advertisement and records analytics for each step. A
 * request enters through contact(), which picks a path by contact type. Mobile and SMS launch a
 * system intent straight away. Email shows a bottom sheet offering to open a mail app, copy the
 * address or cancel. The chat type copies the value to the clipboard, then asks before launching
 * the chat app. Every path reports its outcome through the optional callback, and all intent
 * launches go through one helper. Tracker events and a behavior API call record when the user
 * clicks, when a dialog is shown and which choice is made in it.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.business

import ca.jalvabex.lib_net.base.ExtraData
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.android.utils.AppUtil
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.toJson
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.datasource.hybrid.repository.HybridApiRepository
import com.ca.jalvabex.domain.hybrid.LocalServiceBehaviorRequest
import com.ca.jalvabex.domain.hybrid.ReportingLocalServiceBehaviorUseCase
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import jalvabex.common.android.prompt.toast.FTToast
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog
import org.jetbrains.anko.horizontalPadding

/**
 * Holds no per-request state; each request's activity, data and callback are passed down the call
 * chain, so one instance can serve several requests.
 */
class LocalLifeContactManager {

    /**
     * Built on first use, so no repository is created until an API report is actually sent.
     */
    private val reportBehaviorUserCase: ReportingLocalServiceBehaviorUseCase by lazy {
        ReportingLocalServiceBehaviorUseCase(HybridApiRepository())
    }

    /**
     * The callback is optional; with null, outcomes and failures are silently dropped.
     */
    fun contact(
        activity: Activity,
        request: LocalLifeContactRequest,
        callback: LocalLifeContactCallback? = null,
    ) {
        try {
            // MOBILE and SMS finish synchronously, so their callback fires before the CLICK report
            // below. EMAIL and the chat type only show a dialog here and report their result later
            // from the dialog's buttons.
            when (request.contactType) {
                LocalLifeContactType.MOBILE -> dial(activity, request, callback)
                LocalLifeContactType.SMS -> sendSms(activity, request, callback)
                LocalLifeContactType.EMAIL -> showEmailOptions(activity, request, callback)
                LocalLifeContactType.WECHAT -> showWechatConfirmation(activity, request, callback)
            }
            // The CLICK report runs only if dispatch threw nothing. An exception raised inside the
            // report itself also lands in the catch below.
            LocalLifeContactType.entries.find { it == request.contactType }?.let {
                reportContactEvent(request)
            }
        } catch (throwable: Exception) {
            // Any exception becomes a Failure carrying its message, or ERROR_CONTACT_FAILED when
            // the message is blank.
            callback?.onResult(throwable.toFailure())
        }
    }

    private fun dial(
        activity: Activity,
        request: LocalLifeContactRequest,
        callback: LocalLifeContactCallback?,
    ) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call. The
        // number is percent-encoded so characters such as '#' or '+' are kept as part of the
        // number, e.g. "+1 555#2" becomes "tel:%2B1%20555%232".
        val uri = Uri.parse("tel:${Uri.encode(request.contactValue)}")
        launch(
            activity = activity,
            intent = Intent(Intent.ACTION_DIAL, uri),
            action = LocalLifeContactAction.DIAL,
            callback = callback
        )
    }

    private fun sendSms(
        activity: Activity,
        request: LocalLifeContactRequest,
        callback: LocalLifeContactCallback?,
    ) {
        // smsto: with ACTION_SENDTO targets messaging apps only.
        val uri = Uri.parse("smsto:${Uri.encode(request.contactValue)}")
        val intent = Intent(Intent.ACTION_SENDTO, uri).apply {
            // The body is attached only when present, under the extra name SMS apps read for the
            // draft text.
            request.body?.let { putExtra(SMS_BODY, it) }
        }
        launch(
            activity = activity,
            intent = intent,
            action = LocalLifeContactAction.SMS,
            callback = callback
        )
    }

    /**
     * Builds the sheet by hand: a title, a divider, "use default", a divider, "copy", a divider
     * and "cancel", stacked vertically. Each button dismisses the dialog first, then reports.
     */
    private fun showEmailOptions(
        activity: Activity,
        request: LocalLifeContactRequest,
        callback: LocalLifeContactCallback?,
    ) {
        val dialog = Dialog(activity)
        val contentView = LinearLayoutCompat(activity).apply {
            horizontalPadding = dp2px(12)
            orientation = LinearLayout.VERTICAL
            background = shapeDrawable {
                setColor(context.getCompatColor(R.color.common_color_FFFFFF))
                // The eight values are x/y radius pairs for the top-left, top-right, bottom-right
                // and bottom-left corners. Only the top two corners are rounded, because the sheet
                // sits on the bottom edge.
                cornerRadii = floatArrayOf(
                    dp2px(16f),
                    dp2px(16f),
                    dp2px(16f),
                    dp2px(16f),
                    0f, 0f, 0f, 0f
                )
            }
        }

        contentView.addView(createEmailTitle(activity, request.contactValue))
        contentView.addView(createDivider(activity))
        contentView.addView(
            createEmailActionView(
                context = activity,
                iconRes = ca.jalvabex.core.resources.R.drawable.common_icon_email_default,
                title = activity.getString(R.string.local_life_contact_email_use_default)
            ) {
                dialog.dismiss()
                // The launch result reaches the callback before the COMPLETE report is sent.
                openEmail(activity, request, callback)
                reportDialogClickEvent(request, DIALOG_CLICK_TYPE_MAIL_DEFAULT)
            }
        )
        contentView.addView(createDivider(activity))
        contentView.addView(
            createEmailActionView(
                context = activity,
                iconRes = ca.jalvabex.core.resources.R.drawable.common_icon_email_copy,
                title = activity.getString(R.string.local_life_contact_email_copy)
            ) {
                dialog.dismiss()
                // The toast and the click report happen only when the copy succeeds; a failed copy
                // just reports ERROR_COPY_FAILED.
                if (copyToClipboard(activity, request.contactValue, CLIP_LABEL_EMAIL)) {
                    FTToast.showToast(activity, R.string.local_life_contact_email_copied)
                    reportDialogClickEvent(request, DIALOG_CLICK_TYPE_MAIL_COPY)
                    callback?.onResult(LocalLifeContactResult.Success(LocalLifeContactAction.EMAIL_COPY))
                } else {
                    callback?.onResult(LocalLifeContactResult.Failure(ERROR_COPY_FAILED))
                }
            }
        )
        contentView.addView(createDivider(activity))
        contentView.addView(
            createActionView(
                context = activity,
                title = activity.getString(R.string.local_life_contact_email_cancel)
            ) {
                dialog.dismiss()
                reportDialogClickEvent(request, DIALOG_CLICK_TYPE_CANCEL)
                callback?.onResult(LocalLifeContactResult.Cancelled())
            }
        )

        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(contentView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // Fires only for back press or an outside touch. The buttons call dismiss(), which does
        // not trigger this listener, so each button path reports cancel at most once.
        dialog.setOnCancelListener {
            reportDialogClickEvent(request, DIALOG_CLICK_TYPE_CANCEL)
            callback?.onResult(LocalLifeContactResult.Cancelled())
        }
        dialog.window?.apply {
            // A transparent window background lets the content view's rounded white shape show as
            // the sheet's edge.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val attributes = attributes
            // Dims the screen behind the sheet to half opacity.
            attributes.dimAmount = 0.5f
            setAttributes(attributes)
        }
        dialog.show()
        // Set once the dialog is shown so the sheet spans the full screen width at the bottom.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Reported on show, not when the user picks an option.
        reportDialogShowEvent(request)
    }

    private fun openEmail(
        activity: Activity,
        request: LocalLifeContactRequest,
        callback: LocalLifeContactCallback?,
    ) {
        // Only non-null parts are kept, so an absent subject or body adds nothing to the URI.
        val query = listOfNotNull(
            request.subject?.let { "subject=${Uri.encode(it)}" },
            request.body?.let { "body=${Uri.encode(it)}" },
        )
        val uri = buildString {
            append("mailto:")
            append(Uri.encode(request.contactValue))
            if (query.isNotEmpty()) {
                append('?')
                append(query.joinToString("&"))
            }
        }.let { Uri.parse(it) }

        launch(
            activity = activity,
            intent = Intent(Intent.ACTION_SENDTO, uri),
            action = LocalLifeContactAction.EMAIL_OPEN,
            callback = callback
        )
    }

    private fun showWechatConfirmation(
        activity: Activity,
        request: LocalLifeContactRequest,
        callback: LocalLifeContactCallback?,
    ) {
        // Copying comes first. If it fails, no dialog is shown and no show event is reported.
        if (!copyToClipboard(activity, request.contactValue, CLIP_LABEL_WECHAT)) {
            callback?.onResult(LocalLifeContactResult.Failure(ERROR_COPY_FAILED))
            return
        }

        val dialogBuilder = PromptDialog.Builder().apply {
            setTitle(activity.getString(R.string.local_life_contact_wechat_copied))
            setContent(activity.getString(R.string.local_life_contact_wechat_want_to_open))
            // Neither back press nor an outside touch closes this dialog, so the user must press
            // one of the two buttons and one result is always delivered.
            setDismissOnTouchOutside(false)
            setDismissOnBackPressed(false)
            setLeftButton(
                activity.getString(R.string.local_life_contact_email_cancel),
                promptClickListener {
                    callback?.onResult(LocalLifeContactResult.Cancelled())
                    reportDialogClickEvent(request, DIALOG_CLICK_TYPE_CANCEL)
                }
            )
            setRightButton(
                activity.getString(R.string.local_life_contact_wechat_open_now),
                promptClickListener {
                    // The launch result reaches the callback before the COMPLETE report is sent.
                    openWechat(activity, callback)
                    reportDialogClickEvent(request, DIALOG_CLICK_TYPE_CONFIRM)
                }
            )
        }
        dialogBuilder.build(activity).showDialog()
        reportDialogShowEvent(request)
    }

    private fun openWechat(activity: Activity, callback: LocalLifeContactCallback?) {
        // Checking installation first lets the user get a toast and a specific error instead of
        // the generic ERROR_NO_SUPPORTED_APP.
        if (!AppUtil.isInstalled(activity, WECHAT_PACKAGE)) {
            FTToast.showToast(activity, R.string.local_life_contact_wechat_not_installed)
            callback?.onResult(LocalLifeContactResult.Failure(ERROR_WECHAT_NOT_INSTALLED))
            return
        }
        // Null when the package exposes no launchable activity; the run block returns from
        // openWechat itself.
        val intent = activity.packageManager.getLaunchIntentForPackage(WECHAT_PACKAGE) ?: run {
            callback?.onResult(LocalLifeContactResult.Failure(ERROR_WECHAT_NOT_AVAILABLE))
            return
        }
        launch(
            activity = activity,
            intent = intent,
            action = LocalLifeContactAction.WECHAT_OPEN,
            callback = callback
        )
    }

    /**
     * The shared exit point for every intent. Exactly one Success or Failure goes to the callback
     * per call, and Success is reported right after startActivity returns.
     */
    private fun launch(
        activity: Activity,
        intent: Intent,
        action: LocalLifeContactAction,
        callback: LocalLifeContactCallback?,
    ) {
        try {
            // Checking resolution first turns the common "no app can handle this" case into a
            // Failure without relying on an exception.
            if (intent.resolveActivity(activity.packageManager) == null) {
                callback?.onResult(LocalLifeContactResult.Failure(ERROR_NO_SUPPORTED_APP))
                return
            }
            activity.startActivity(intent)
            callback?.onResult(LocalLifeContactResult.Success(action))
        } catch (_: ActivityNotFoundException) {
            callback?.onResult(LocalLifeContactResult.Failure(ERROR_NO_SUPPORTED_APP))
        } catch (throwable: Exception) {
            // Other exceptions keep their own message when it has text, otherwise
            // ERROR_LAUNCH_FAILED.
            callback?.onResult(
                LocalLifeContactResult.Failure(
                    throwable.message.takeIf { it.isNotNullOrEmptyOrBlank() }
                        ?: ERROR_LAUNCH_FAILED
                )
            )
        }
    }

    private fun promptClickListener(
        action: () -> Unit,
    ): PromptDialog.OnDialogClickListener {
        // Dismisses the prompt before running the action, so the action runs with the dialog
        // already closed.
        return PromptDialog.OnDialogClickListener { _, popupView ->
            popupView.dismiss()
            action()
        }
    }

    /**
     * Returns true only when the clip was set.
     */
    private fun copyToClipboard(context: Context, value: String, label: String): Boolean {
        return runCatching {
            // runCatching is inline, so this return false leaves copyToClipboard directly when the
            // service is unavailable. Exceptions thrown while setting the clip become false
            // through getOrDefault.
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                ?: return false
            clipboard.setPrimaryClip(ClipData.newPlainText(label, value))
            true
        }.getOrDefault(false)
    }

    /**
     * Covers errors thrown out of contact(); launch() builds its own Failures with
     * ERROR_LAUNCH_FAILED as fallback.
     */
    private fun Exception.toFailure(): LocalLifeContactResult.Failure {
        return LocalLifeContactResult.Failure(
            message?.takeIf { it.isNotNullOrEmptyOrBlank() } ?: ERROR_CONTACT_FAILED
        )
    }

    /**
     * The string resource takes the address as its format argument.
     */
    private fun createEmailTitle(context: Context, email: String): AppCompatTextView {
        return AppCompatTextView(context).apply {
            text = context.getString(R.string.local_life_contact_email_send_to, email)
            textSize = 14f
            gravity = Gravity.CENTER
            setTextColor(context.getCompatColor(R.color.common_color_999999))
            setPadding(dp2px(16), dp2px(18), dp2px(16), dp2px(18))
            layoutParams = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Used only for the cancel row, which has no icon.
     */
    private fun createActionView(
        context: Context,
        title: String,
        action: () -> Unit,
    ): AppCompatTextView {
        return AppCompatTextView(context).apply {
            text = title
            textSize = 16f
            gravity = Gravity.CENTER
            setTextColor(Color.rgb(32, 32, 32))
            setOnClickListener { action() }
            layoutParams = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dp2px(56)
            )
        }
    }

    /**
     * An icon and a one-line label, centered together in a 56dp tall row. Long labels are cut with
     * an ellipsis at the end.
     */
    private fun createEmailActionView(
        context: Context,
        @DrawableRes iconRes: Int,
        title: String,
        action: () -> Unit,
    ): LinearLayoutCompat {
        return LinearLayoutCompat(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            setPadding(dp2px(20), 0, dp2px(20), 0)
            setOnClickListener { action() }
            layoutParams = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dp2px(56)
            )

            addView(
                ImageView(context).apply {
                    setImageResource(iconRes)
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    layoutParams = LinearLayoutCompat.LayoutParams(
                        dp2px(18),
                        dp2px(18)
                    )
                }
            )
            addView(
                AppCompatTextView(context).apply {
                    text = title
                    textSize = 16f
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    setTextColor(context.getCompatColor(R.color.common_color_111111))
                    layoutParams = LinearLayoutCompat.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        marginStart = dp2px(6)
                    }
                }
            )
        }
    }

    /**
     * The height is converted from 0.5dp and truncated to whole pixels by toInt().
     */
    private fun createDivider(context: Context): View {
        return View(context).apply {
            background = shapeDrawable {
                setColor(context.getCompatColor(R.color.common_color_E9E9E9))
            }
            layoutParams = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dp2px(0.5f).toInt()
            )
        }
    }

    /**
     * Sends two records: a tracker event with scene, type and business fields, and a behavior API
     * call marked CLICK. The business keys do not clash with scene or type, so putAll adds to them
     * and replaces neither.
     */
    private fun reportContactEvent(request: LocalLifeContactRequest) {
        FTTracker.instance.trackEvent(
            "LOCAL_LIFE_ADVERTISEMENT_CALL_PHONE",
            mutableMapOf(
                "scene" to request.scene.orEmpty(),
                "type" to request.contactType.value
            ).apply {
                putAll(request.getBizData())
            })
        reportLocalLifeApi(
            LocalServiceBehaviorRequest(
                advertisementId = request.advertisementId,
                contactType = request.contactType.value,
                entranceSource = request.entranceSource,
                actionStage = "CLICK",
            )
        )
    }

    /**
     * popup_subtype is always "selector" for both dialog kinds.
     */
    private fun reportDialogShowEvent(request: LocalLifeContactRequest) {
        FTTracker.instance.trackEvent(
            "LOCAL_LIFE_ADVERTISEMENT_POPUP_SHOW",
            mutableMapOf(
                "popup_type" to request.contactType.value,
                "popup_subtype" to "selector"
            ).apply {
                putAll(request.getBizData())
            })
    }

    /**
     * Sent for every dialog choice, cancel included, and each one also posts a behavior API record
     * marked COMPLETE. So a shown dialog normally yields one CLICK record from contact() and one
     * COMPLETE record.
     */
    private fun reportDialogClickEvent(request: LocalLifeContactRequest, clickType: String) {
        FTTracker.instance.trackEvent(
            "LOCAL_LIFE_ADVERTISEMENT_POPUP_CLICK",
            mutableMapOf(
                "popup_type" to request.contactType.value,
                "popup_subtype" to "selector",
                "click_type" to clickType
            ).apply {
                putAll(request.getBizData())
            })
        reportLocalLifeApi(
            LocalServiceBehaviorRequest(
                advertisementId = request.advertisementId,
                contactType = request.contactType.value,
                entranceSource = request.entranceSource,
                actionStage = "COMPLETE",
            )
        )
    }

    /**
     * Null fields become empty strings, so every key is always present. The category ID list is
     * serialized to JSON text first.
     */
    private fun LocalLifeContactRequest.getBizData(): Map<String, String> {
        return mapOf(
            "advertisementId" to this.advertisementId,
            "categoryId" to this.categoryId,
            "rootCategoryId" to this.rootCategoryId,
            "fineCategoryIds" to this.fineCategoryIds.toJson(),
            "rTraceId" to this.rTraceId
        ).mapValues { it.value.orEmpty() }
    }

    /**
     * Fire and forget: the result is not read, login is not required, and API and error toasts are
     * turned off, so a failed report is invisible to the user.
     */
    private fun reportLocalLifeApi(request: LocalServiceBehaviorRequest) {
        reportBehaviorUserCase.ktxExecute2Inner(
            UseCaseExecuteOption<LocalServiceBehaviorRequest, Any, ExtraData>().apply {
                this.request = request
                supportLogin = false
                apiErrorAutoToast = false
                supportLogin = false
                bizCommonToast = { false }
                errorToast = { false }
            }
        )
    }

    /**
     * The click-type values appear as click_type in POPUP_CLICK events. The ERROR_ strings are the
     * messages handed to callers in Failure results.
     */
    private companion object {
        private const val CLIP_LABEL_EMAIL = "email"
        private const val CLIP_LABEL_WECHAT = "wechat"
        /**
         * The intent extra name SMS apps read as the draft message body.
         */
        private const val SMS_BODY = "sms_body"
        private const val WECHAT_PACKAGE = "com.tencent.mm"

        private const val DIALOG_CLICK_TYPE_MAIL_DEFAULT = "default"
        private const val DIALOG_CLICK_TYPE_MAIL_COPY = "copy"
        private const val DIALOG_CLICK_TYPE_CONFIRM = "confirm"
        private const val DIALOG_CLICK_TYPE_CANCEL = "cancel"

        private const val ERROR_NO_SUPPORTED_APP = "No supported app is installed"
        private const val ERROR_WECHAT_NOT_INSTALLED = "WeChat is not installed"
        private const val ERROR_WECHAT_NOT_AVAILABLE = "WeChat is not available"
        private const val ERROR_LAUNCH_FAILED = "Failed to launch contact app"
        private const val ERROR_COPY_FAILED = "Failed to copy contact value"
        private const val ERROR_CONTACT_FAILED = "Failed to perform contact action"
    }
}
