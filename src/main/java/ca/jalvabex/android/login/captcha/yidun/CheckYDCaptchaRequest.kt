/*
 * Carries the token from one captcha pass to the server check, with its timestamp and captcha id,
 * and can cross a Parcel through the hand-written Parcelable methods below.
 */
package ca.jalvabex.android.login.captcha.yidun

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.datastore.BuildConfigDelegate

data class CheckYDCaptchaRequest(
    val timeStamp: Long,
    val validate: String, //最后一次行为验证返回的validate
    val captchaId: String = BuildConfigDelegate.YIDUN_CAPTCHA_ID
):Parcelable {
    /**
     * Fields are written in the same order createFromParcel reads them: a long, then two strings;
     * changing either order scrambles the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeLong(timeStamp)
        writeString(validate)
        writeString(captchaId)
    }

    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<CheckYDCaptchaRequest>{
        override fun createFromParcel(parcel: Parcel): CheckYDCaptchaRequest = with(parcel){
            // readString() returns a nullable type; the !! assertions rely on writeToParcel having
            // written both non-null strings.
            CheckYDCaptchaRequest(readLong(), readString()!!, readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<CheckYDCaptchaRequest>(size)
    }
}
