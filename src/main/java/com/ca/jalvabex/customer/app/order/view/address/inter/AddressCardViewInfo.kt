/*
 * Immutable holder of the values an address card shows, implementing IAddressDataInfo. The init
 * block copies the nine constructor arguments into read-only vals, and each interface getter
 * returns the matching val, so values never change after construction. Callers can fill the nested
 * Builder, whose vars default to null except hasMoreAddress, which defaults to true. They can also
 * pass a configuration lambda to the companion build.
 */
package com.ca.jalvabex.customer.app.order.view.address.inter

class AddressCardViewInfo(fullAddress: String?, businessAddress: String?, detailAddress: String?, mobile: String?, name: String?,
                          hasMoreAddress: Boolean?, addressTitle: String?, addressPageTitle: String?, pickUpContactName: String?) : IAddressDataInfo {

    override val fullAddressData: String?
        get() {
            return fullAddress
        }

    override val businessAddressData: String?
        get() {
            return businessAddress
        }

    override val detailAddressData: String?
        get() {
            return detailAddress
        }

    override val mobileData: String?
        get() {
            return mobile
        }

    override val nameData: String?
        get() {
            return name
        }

    /**
     * Returns moreAddress, which is null only when null was passed explicitly, since the Builder
     * defaults it to true.
     */
    override val hasMoreAddress: Boolean?
        get() {
            return moreAddress
        }

    override val addressTitle: String?
        get() {
            return addressCardViewTitle
        }

    override val addressPageTitle: String?
        get() {
            return pageTitle
        }

    override val pickUpContactName: String?
        get() {
            return pickUpContact
        }

    /**
     * Backing vals assigned once in init; some interface properties read them under other names,
     * e.g. addressTitle returns addressCardViewTitle.
     */
    val fullAddress: String?
    val businessAddress: String?
    val detailAddress: String?
    val mobile: String?
    val name: String?
    val moreAddress: Boolean?
    val addressCardViewTitle: String?
    val pageTitle: String?
    val pickUpContact: String?

    class Builder {
        /** 完整地址信息 */
        var fullAddress: String? = null

        /** 建筑物+门牌号、地址名称等 */
        var businessAddress: String? = null

        /** 仅包含Station、Long & Lat */
        var detailAddress: String? = null

        /** 联系人电话 */
        var mobile: String? = null

        /** 联系人姓名 */
        var name: String? = null

        /**
         * 地址信息是否可进入地址选择页面修改地址。
         * 默认值为：true
         */
        var hasMoreAddress: Boolean? = true

        /** 地址信息卡片的标题 */
        var addressCardViewTitle: String? = null

        /** 跳转地址选择页面时的标题 */
        var addressPageTitle: String? = null

        var pickUpContactName: String? = null

        fun build(): AddressCardViewInfo {
            return AddressCardViewInfo(fullAddress, businessAddress, detailAddress, mobile, name, hasMoreAddress,
                    addressCardViewTitle, addressPageTitle, pickUpContactName)
        }
    }

    companion object {
        /**
         * Runs block with a fresh Builder as receiver, then builds, so build { name = "A" } yields
         * a card with only name set and hasMoreAddress true.
         */
        fun build(block: Builder.() -> Unit): AddressCardViewInfo {
            val builder = Builder().apply(block)
            return builder.build()
        }
    }

    init {
        // Bare names here are the constructor parameters, which shadow the members of the same
        // name, hence this. on the left; hasMoreAddress below reads the parameter, not the
        // overriding getter.
        this.fullAddress = fullAddress
        this.businessAddress = businessAddress
        this.detailAddress = detailAddress
        this.mobile = mobile
        this.name = name
        moreAddress = hasMoreAddress
        addressCardViewTitle = addressTitle
        pageTitle = addressPageTitle
        pickUpContact = pickUpContactName
    }
}
