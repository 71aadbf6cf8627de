/*
 * Holds the result of one photo upload: material id, size, URL, name, a CDN flag and a temporary
 * file URL. It exposes read-only getters and is parceled in declaration order.
 */
package com.ca.jalvabex.customer.app.aftersales.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc:after sales com.ca.jalvabex.customer.app.aftersales.model
 */
public class UpLoadPhotoBean  implements Parcelable {
	private String materialId;
	private int size;
	private String url;
	private String name;
	private boolean urlIsCdn;


	private String tempFileUrl;

	public String getMaterialId() {
		return materialId;
	}

	public int getSize() {
		return size;
	}

	public String getUrl() {
		return url;
	}

	public String getName() {
		return name;
	}

	public boolean isUrlIsCdn() {
		return urlIsCdn;
	}

	public String getTempFileUrl() {
		return tempFileUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.materialId);
		dest.writeInt(this.size);
		dest.writeString(this.url);
		dest.writeString(this.name);
		// The boolean is stored as a single byte, 1 or 0; on reading, any non-zero byte becomes
		// true.
		dest.writeByte(this.urlIsCdn ? (byte) 1 : (byte) 0);
		dest.writeString(this.tempFileUrl);
	}

	protected UpLoadPhotoBean(Parcel in) {
		this.materialId = in.readString();
		this.size = in.readInt();
		this.url = in.readString();
		this.name = in.readString();
		this.urlIsCdn = in.readByte() != 0;
		// The temporary file URL is read last, matching its last place in writeToParcel.
		this.tempFileUrl = in.readString();
	}

	public static final Parcelable.Creator<UpLoadPhotoBean> CREATOR = new Parcelable.Creator<UpLoadPhotoBean>() {
		@Override
		public UpLoadPhotoBean createFromParcel(Parcel source) {
			return new UpLoadPhotoBean(source);
		}

		@Override
		public UpLoadPhotoBean[] newArray(int size) {
			return new UpLoadPhotoBean[size];
		}
	};
}
