/*
 * Shares to WhatsApp by building an intent restricted to the com.whatsapp package. With a bitmap
 * or a non-empty imageUrl, the image is obtained on an IO thread and saved to the MediaStore, then
 * sent together with the text. Glide loads URLs, and the defRes drawable is used when loading
 * fails. Without an image, only the text is sent. Both paths end in resolveActivity, which reports
 * the outcome through the inherited dispatch methods.
 */
package com.jalvabex.ca.share.core.whatsapp

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.jalvabex.ca.share.core.ShareAction
import com.jalvabex.ca.share.core.ShareRequestManager
import com.jalvabex.ca.share.model.ShareResult
import com.jalvabex.ca.share.utils.Optional

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class WhatsAppShareAction(requestManager: ShareRequestManager) : ShareAction<WhatsAppShareData>(requestManager) {
    override fun doShare(data: WhatsAppShareData) {
        shareWhatsApp(context!!, data)
    }

    @SuppressLint("CheckResult")
    private fun shareWhatsApp(activity: FragmentActivity, data: WhatsAppShareData) {
        when {
            // A caller-supplied bitmap or a non-empty URL selects the image path; content alone,
            // or no data at all, goes to the text path.
            data.bitmap != null ||
                    (data.imageUrl != null && data.imageUrl!!.isNotEmpty()) -> shareImagePlain(activity, data)

            else -> shareTextPlain(activity, data)
        }

    }

    private fun shareTextPlain(activity: FragmentActivity, data: WhatsAppShareData) {
        val intent = Intent().apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, data.content)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Restricting the intent to this package makes resolveActivity return null when
            // WhatsApp is absent, which is reported as APP_UNINSTALL.
            `package` = "com.whatsapp"
        }
        resolveActivity(activity, intent, data)
    }

    private fun shareImagePlain(activity: FragmentActivity, data: WhatsAppShareData) {
        //If get the target image is failed, use the default drawable instead.
        subscription.add(
            Observable.create<Optional<Bitmap>> { emitter ->
                if (emitter.isDisposed) {
                    // If the subscriber has already disposed, finish without loading anything.
                    emitter.onComplete()
                } else {
                    // data.bitmap takes priority. Otherwise Glide's submit().get() blocks until
                    // the image loads, which is why this runs on Schedulers.io().
                    var bitmap = data.bitmap ?: Glide.with(activity)
                        .asBitmap()
                        .load(data.imageUrl)
                        .submit()
                        .get()
                    // A recycled bitmap, including a caller-supplied one, cannot be stored, so the
                    // defRes drawable is decoded instead.
                    if (bitmap.isRecycled) {
                        bitmap = BitmapFactory.decodeResource(activity.resources, data.defRes)
                    }
                    // Skip emitting if the subscription was disposed while the image loaded.
                    if (!emitter.isDisposed) {
                        emitter.onNext(Optional.of(bitmap))
                    }
                    emitter.onComplete()
                }
            }.onErrorReturn {
                // Any loading error, such as a Glide failure, becomes the defRes drawable, so the
                // image path still shares an image.
                Optional.of(BitmapFactory.decodeResource(activity.resources, data.defRes))
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { optional ->
                        val intent = Intent()

                        when (optional) {
                            null -> {
                                intent.type = "text/plain"
                            }
                            else -> {
                                intent.type = "image/*"
                                // insertImage stores the bitmap in the device image store with an
                                // empty title and description, and returns its content URI as a
                                // string, which becomes the attached stream.
                                intent.putExtra(
                                    Intent.EXTRA_STREAM, Uri.parse(
                                        MediaStore.Images.Media.insertImage(
                                            activity.contentResolver, optional.data, "", ""
                                        )
                                    )
                                )
                            }
                        }

                        intent.apply {
                            // The text is attached in both branches, so image shares carry the
                            // content as well.
                            putExtra(Intent.EXTRA_TEXT, data.content)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            `package` = "com.whatsapp"
                        }
                        resolveActivity(activity, intent, data)
                    }, {
                        // onErrorReturn already absorbs loading errors, so this reports exceptions
                        // thrown inside the success handler, such as while storing the image or
                        // starting the activity, as OTHER_ERROR.
                        dispatchShareFailed(data, ShareResult.OTHER_ERROR)
                    })
        )
    }

    private fun resolveActivity(activity: FragmentActivity, intent: Intent, data: WhatsAppShareData) {
        if (intent.resolveActivity(activity.packageManager) == null) {
            dispatchShareFailed(data, ShareResult.APP_UNINSTALL)
        } else {
            activity.startActivity(intent)
            // Success is reported as soon as the activity starts; what happens inside WhatsApp is
            // not awaited.
            dispatchShareSuccess(data)
        }
    }
}
