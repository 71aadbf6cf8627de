/*
 * Shares an image to WeChat from raw bytes, a bitmap or a URL, and checkParams needs just one of
 * them. convertWXThumbnailObserver chains the base thumbnail step with a conversion that writes
 * the chosen source's bytes back into imageData, the field createMediaObject wraps.
 */
package com.jalvabex.ca.share.core.wechat

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.jalvabex.ca.share.R
import com.jalvabex.ca.share.core.ShareRequestManager
import com.jalvabex.ca.share.extensions.toByteArray
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import io.reactivex.Observable

class WxShareImageAction(requestManager: ShareRequestManager) :
	BaseWxShareAction<WxShareImageData>(requestManager) {

	override fun createMediaObject(data: WxShareImageData): WXMediaMessage.IMediaObject {
		return WXImageObject(data.imageData)
	}

	override fun checkParams(data: WxShareImageData): Boolean {
		if (data.imageData?.isNotEmpty() == true) {
			return true
		}
		if (data.imageBitmap != null) {
			return true
		}
		if ((data.imageUrl?.length ?: 0) > 0) {
			return true
		}
		return false
	}

	/**
	 * data.data is force-unwrapped, so the wrapper must carry an image payload; the emitted bytes
	 * are dropped and the original wrapper is emitted again.
	 */
	override fun convertWXThumbnailObserver(data: WxShareData<WxShareImageData>): Observable<WxShareData<WxShareImageData>> {
		return super.convertWXThumbnailObserver(data)
			.flatMap { createImageBytesObserver(data.data!!) }
			.map { data }
	}

	private fun createImageBytesObserver(data: WxShareImageData): Observable<ByteArray> {
		return Observable.just(data)
			.flatMap {
				val imageBytes = data.imageData
				val bitmap = data.imageBitmap
				val imageUrl = data.imageUrl
				// Priority is bytes, then bitmap, then URL; for example, with both a bitmap and a
				// URL set, the bitmap wins and the URL is never loaded. With no source an empty
				// array is stored.
				when {
					imageBytes?.isNotEmpty() == true -> createImageBytesObservable(imageBytes)
					bitmap != null -> createImageBitmapObservable(bitmap)
					(imageUrl?.length ?: 0) > 0 -> createImageUrlObservable(imageUrl!!)
					else -> Observable.just(byteArrayOf())
				}
			}
			.doOnNext { data.imageData = it }
	}

	private fun createImageBytesObservable(imageData: ByteArray): Observable<ByteArray> {
		return Observable.just(imageData)
	}

	private fun createImageBitmapObservable(imageBitmap: Bitmap): Observable<ByteArray> {
		return Observable.just(imageBitmap)
			.map { it.toByteArray() }
	}

	/**
	 * Blocks the calling thread on Glide's future until the bitmap arrives, and needs a non-null
	 * context; any load failure is replaced by the default logo before conversion to bytes.
	 */
	private fun createImageUrlObservable(imageUrl: String): Observable<ByteArray> {
		return Observable.just(imageUrl)
			.map {
				Glide.with(context!!)
					.asBitmap()
					.load(imageUrl)
					.submit()
					.get()
			}
			.onErrorReturn {
				Glide.with(context!!)
					.asBitmap()
					.load(R.mipmap.ic_share_logo_default)
					.submit()
					.get()
			}
			.flatMap {
				createImageBitmapObservable(it)
			}
	}
}
