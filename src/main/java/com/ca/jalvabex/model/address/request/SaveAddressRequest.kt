/*
 * Holds the fields of an address save request, lets callers fill them through chained builder
 * calls, and moves them across Android Parcels. Every setter stores one value, either on this
 * object or on the shared checker object (AddressCheckerParams), and returns this same instance,
 * so a chain of calls changes one object. writeToParcel and Creator.createFromParcel must read and
 * write the fields in the same order. Nullable numbers are sent as an int flag (0 for null, 1 for
 * present) followed by the value, and the checker writes its own block in the middle. Adding,
 * removing or moving a field means changing both methods together.
 */
package com.ca.jalvabex.model.address.request

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.address.IsForOtherAnnotation

/**
 * Every constructor parameter has a default, so an empty instance can be created and then filled
 * through the builder methods. createFromParcel passes all 32 arguments by position, so the order
 * of these parameters is part of the Parcel layout. checker is a val, but its contents still
 * change: the restaurantId, bulkSn, batchCode and confirm setters write into it.
 */
class SaveAddressRequest(
    private var id: String? = null,
    private var businessAddress: String? = null,
    private var detailAddress: String? = null,
    private var fullAddress: String? = null,
    private var latitude: Double? = null,
    private var longitude: Double? = null,
    private var placeId: String? = null,
    private var unitNumber: String? = null,
    private var buzzCode: String? = null,
    private var mobileCountryName: String? = null,
    private var mobile: String? = null,
    private var name: String? = null,
    @IsForOtherAnnotation private var isOther: Int = 0,
    private var ownerMobileCountryName: String? = null,
    private var ownerMobile: String? = null,
    private var addressNotes: String? = null,
    private var addressSource: String? = null,
    private val checker: AddressCheckerParams = AddressCheckerParams(),
    private var buildingType: Int? = null,
    private var buildingName: String? = null,
    private var buildingInside: String? = null,
    private var addressSupplement: String? = null,
    private var receivingWay: String? = null,
    private var addressPhotos: List<String>? = null,
    private var arriveCallUp: Int = 0,
    private var addressTag: String? = null,
    private var gender: String? = null,
    private var visitTime: Long? = null,
    private var resultSource: String? = null,
    private var userLat: Double? = null,
    private var userLon: Double? = null,
    private var ambiguousType: String? = null
) : Parcelable, SaveAddressRequestBuilder {


    // Returns checker.checkInRangeConfirm, so it reports whatever value checkInRangeConfirm(...)
    // last stored on the checker.
    fun isOnlySaveAddress() = checker.checkInRangeConfirm


    // Like every setter below, it assigns and then returns this, typed as the builder interface,
    // so chained calls keep working on the same object instead of on copies.
    override fun id(id: String?): SaveAddressRequestBuilder {
        this.id = id
        return this
    }

    override fun businessAddress(businessAddress: String?): SaveAddressRequestBuilder {
        this.businessAddress = businessAddress
        return this
    }

    override fun detailAddress(detailAddress: String?): SaveAddressRequestBuilder {
        this.detailAddress = detailAddress
        return this
    }

    override fun fullAddress(fullAddress: String?): SaveAddressRequestBuilder {
        this.fullAddress = fullAddress
        return this
    }

    override fun latitude(latitude: Double?): SaveAddressRequestBuilder {
        this.latitude = latitude
        return this
    }

    override fun longitude(longitude: Double?): SaveAddressRequestBuilder {
        this.longitude = longitude
        return this
    }

    override fun placeId(placeId: String?): SaveAddressRequestBuilder {
        this.placeId = placeId
        return this
    }

    override fun unitNumber(unitNumber: String?): SaveAddressRequestBuilder {
        this.unitNumber = unitNumber
        return this
    }

    override fun buzzCode(buzzCode: String?): SaveAddressRequestBuilder {
        this.buzzCode = buzzCode
        return this
    }

    override fun mobileCountryName(mobileCountryName: String?): SaveAddressRequestBuilder {
        this.mobileCountryName = mobileCountryName
        return this
    }

    override fun mobile(mobile: String?): SaveAddressRequestBuilder {
        this.mobile = mobile
        return this
    }

    override fun name(name: String?): SaveAddressRequestBuilder {
        this.name = name
        return this
    }

    // isOther is a plain non-null Int, annotated the same way as the constructor property; it is
    // stored as given, with no check here.
    override fun isOther(@IsForOtherAnnotation isOther: Int): SaveAddressRequestBuilder {
        this.isOther = isOther
        return this
    }

    override fun ownerMobileCountryName(ownerMobileCountryName: String?): SaveAddressRequestBuilder {
        this.ownerMobileCountryName = ownerMobileCountryName
        return this
    }

    override fun ownerMobile(ownerMobile: String?): SaveAddressRequestBuilder {
        this.ownerMobile = ownerMobile
        return this
    }

    // The builder method is named addressNote, but the value lands in the addressNotes field,
    // which is the name used when writing the Parcel.
    override fun addressNote(addressNote: String?): SaveAddressRequestBuilder {
        this.addressNotes = addressNote
        return this
    }

    override fun addressSource(addressSource: String?): SaveAddressRequestBuilder {
        this.addressSource = addressSource
        return this
    }

    // This and the next seven setters do not touch fields of this class; they write into the
    // checker object, which is written to the Parcel as one block.
    override fun restaurantId(restaurantId: String?): SaveAddressRequestBuilder {
        checker.rid = restaurantId
        return this
    }

    override fun bulkSn(bulkSn: String?): SaveAddressRequestBuilder {
        checker.bulkSn = bulkSn
        return this
    }

    // The parameter is named bulkCode, but it is stored as checker.batchCode, not checker.bulkSn.
    override fun batchCode(bulkCode: String?): SaveAddressRequestBuilder {
        checker.batchCode = bulkCode
        return this
    }

    override fun checkAmbiguationConfirm(checkAmbiguationConfirm: Boolean): SaveAddressRequestBuilder {
        checker.checkAmbiguationConfirm = checkAmbiguationConfirm
        return this
    }

    override fun shippingType(shippingType: String?): SaveAddressRequestBuilder {
        checker.shippingType = shippingType
        return this
    }

    override fun addressConfirm(addressConfirm: Boolean): SaveAddressRequestBuilder {
        checker.addressConfirm = addressConfirm
        return this
    }

    override fun phoneConfirm(phoneConfirm: Boolean): SaveAddressRequestBuilder {
        checker.phoneConfirm = phoneConfirm
        return this
    }

    override fun checkInRangeConfirm(checkInRangeConfirm: Boolean): SaveAddressRequestBuilder {
        checker.checkInRangeConfirm = checkInRangeConfirm
        return this
    }

    // The parameter is a non-null Int although the field is nullable, so once a building type is
    // set it cannot be cleared back to null through the builder.
    override fun buildingType(buildingType: Int): SaveAddressRequestBuilder {
        this.buildingType = buildingType
        return this
    }

    override fun buildingName(buildingName: String?): SaveAddressRequestBuilder {
        this.buildingName = buildingName
        return this
    }

    override fun buildingInside(buildingInside: String?): SaveAddressRequestBuilder {
        this.buildingInside = buildingInside
        return this
    }

    override fun addressSupplement(addressSupplement: String?): SaveAddressRequestBuilder {
        this.addressSupplement = addressSupplement
        return this
    }

    override fun addressTag(addressTag: String?): SaveAddressRequestBuilder {
        this.addressTag = addressTag
        return this
    }

    // The Boolean is stored as an Int: true becomes 1 and false becomes 0, and that Int is what
    // goes into the Parcel.
    override fun arriveCallUp(arriveCallUp: Boolean): SaveAddressRequestBuilder {
        this.arriveCallUp = if (arriveCallUp) 1 else 0
        return this
    }

    // Unlike most setters, this one takes a non-null String, so callers cannot clear receivingWay
    // through it.
    override fun receivingWay(receivingWay: String): SaveAddressRequestBuilder {
        this.receivingWay = receivingWay
        return this
    }

    override fun addressPhotos(addressPhotos: List<String>?): SaveAddressRequestBuilder {
        this.addressPhotos = addressPhotos
        return this
    }

    override fun gender(gender: String?): SaveAddressRequestBuilder {
        this.gender = gender
        return this
    }

    override fun visitTime(visitTime: Long?): SaveAddressRequestBuilder {
        this.visitTime = visitTime
        return this
    }


    override fun resultSource(resultSource: String?): SaveAddressRequestBuilder {
        this.resultSource = resultSource
        return this
    }

    override fun userLat(userLat: Double?): SaveAddressRequestBuilder {
        this.userLat = userLat
        return this
    }

    override fun userLon(userLon: Double?): SaveAddressRequestBuilder {
        this.userLon = userLon
        return this
    }

    override fun ambiguousType(ambiguousType: String?): SaveAddressRequestBuilder {
        this.ambiguousType = ambiguousType
        return this
    }

    // Returns 0 because no file descriptors are written into the Parcel.
    override fun describeContents() = 0

    // run makes dest the receiver, so the bare writeX calls go to the Parcel. Field reads are
    // qualified with this@SaveAddressRequest to show they come from the request. The write order
    // here must match the argument order in createFromParcel exactly.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(this@SaveAddressRequest.id)
        writeString(this@SaveAddressRequest.businessAddress)
        writeString(this@SaveAddressRequest.detailAddress)
        writeString(this@SaveAddressRequest.fullAddress)
        // A nullable Double costs one int flag plus, when present, one double. For example,
        // latitude 43.6 writes 1 and then 43.6, while null writes only 0, and the reader skips
        // readDouble when it sees 0.
        if (this@SaveAddressRequest.latitude == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The ?.let repeats the null check because a mutable property cannot be smart-cast; in
            // this branch it always runs.
            this@SaveAddressRequest.latitude?.let { writeDouble(it) }
        }

        if (this@SaveAddressRequest.longitude == null) {
            writeInt(0)
        } else {
            writeInt(1)
            this@SaveAddressRequest.longitude?.let { writeDouble(it) }
        }

        writeString(this@SaveAddressRequest.placeId)
        writeString(this@SaveAddressRequest.unitNumber)
        writeString(this@SaveAddressRequest.buzzCode)
        writeString(this@SaveAddressRequest.mobileCountryName)
        writeString(this@SaveAddressRequest.mobile)
        writeString(this@SaveAddressRequest.name)
        // isOther and arriveCallUp are non-null Ints, so they are written without a presence flag.
        writeInt(this@SaveAddressRequest.isOther)
        writeString(this@SaveAddressRequest.ownerMobileCountryName)
        writeString(this@SaveAddressRequest.ownerMobile)
        writeString(this@SaveAddressRequest.addressNotes)
        writeString(this@SaveAddressRequest.addressSource)
        // The checker appends its own fields at this position; createFromParcel reads them back
        // through AddressCheckerParams.CREATOR as the 18th argument.
        checker.writeToParcel(this, flags)
        // buildingType uses the same flag-then-value scheme as the nullable Doubles, with writeInt
        // for the value.
        if (this@SaveAddressRequest.buildingType==null){
            writeInt(0)
        }else{
            writeInt(1)
            buildingType?.let {
                writeInt(it)
            }
        }
        writeString(this@SaveAddressRequest.buildingName)
        writeString(this@SaveAddressRequest.buildingInside)
        writeString(this@SaveAddressRequest.addressSupplement)
        writeString(this@SaveAddressRequest.receivingWay)
        // A null list is written in a form that createStringArrayList reads back as null, so a
        // null addressPhotos survives the round trip.
        writeStringList(this@SaveAddressRequest.addressPhotos)
        writeInt(this@SaveAddressRequest.arriveCallUp)
        writeString(this@SaveAddressRequest.addressTag)
        writeString(this@SaveAddressRequest.gender)
        // visitTime follows the flag scheme with a long value, so a null time is never read back
        // as 0.
        if (this@SaveAddressRequest.visitTime == null) {
            writeInt(0)
        } else {
            writeInt(1)
            this@SaveAddressRequest.visitTime?.let { writeLong(it) }
        }
        writeString(this@SaveAddressRequest.resultSource)
        // userLat and userLon are flagged separately, so either one can be null on its own.
        if (this@SaveAddressRequest.userLat == null) {
            writeInt(0)
        } else {
            writeInt(1)
            this@SaveAddressRequest.userLat?.let { writeDouble(it) }
        }
        if (this@SaveAddressRequest.userLon == null) {
            writeInt(0)
        } else {
            writeInt(1)
            this@SaveAddressRequest.userLon?.let { writeDouble(it) }
        }
        // This is the last value written; anything added after it must also be read last in
        // createFromParcel.
        writeString(this@SaveAddressRequest.ambiguousType)
    }

    // Rebuilds a request by calling the constructor with values read in the same order
    // writeToParcel wrote them.
    class Creator : Parcelable.Creator<SaveAddressRequest> {

        /**
         * Kotlin evaluates arguments left to right, so each readX call consumes the next value in
         * sequence. Each "if (readInt()==0) null else readX()" first consumes the flag, and any
         * flag other than 0 is treated as present.
         */
        override fun createFromParcel(parcel: android.os.Parcel) = SaveAddressRequest(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt()==0) null else parcel.readDouble(),
            if(parcel.readInt()==0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            AddressCheckerParams.CREATOR.createFromParcel(parcel),
            if(parcel.readInt()==0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt()==0) null else parcel.readLong(),
            parcel.readString(),
            if(parcel.readInt()==0) null else parcel.readDouble(),
            if(parcel.readInt()==0) null else parcel.readDouble(),
            parcel.readString())

        /**
         * Returns an array of the requested size with every slot null, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<SaveAddressRequest>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaveAddressRequest> = Creator()
    }
}
