/*
 * Models a priced deal and derives a displayed sold percentage.
 * calculateSoldFractionBasedOnStartDate runs once per instance. It sets fractionSold from the
 * elapsed share of the createdAt to expiredAt window and draws a random salt. getSoldPercentage
 * then adds the salt to the fraction, expressed as a whole percent, and caps the result at 99.
 */
package com.talmetec.talmetec.model.voucher

import com.talmetec.talmetec.util.DateUtils2
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type
import java.util.Date
import kotlin.random.Random

@Type("deal")
class Deal: BaseVoucher() {
    @JsonProperty("deal_price")
    var dealPrice: Float? = null

    @JsonProperty("original_price")
    var originalPrice: Float? = null

    @JsonProperty("sold_count")
    var soldCount: Int = 0

    @JsonIgnore
    var soldItemSalt: Int = 0

    @JsonIgnore
    var fractionSold = 0.2f

    /**
     * Example: fractionSold 0.5 with salt 4 gives 50 + 4 = 54; any sum above 99 becomes 99.
     */
    fun getSoldPercentage(): Int {
        return (fractionSold * 100).toInt().plus(soldItemSalt).coerceAtMost(99)
    }

    @JsonIgnore
    private var isAlreadyCalculatedFraction = false

    /**
     * The flag is set before parsing, so a missing timestamp also blocks later calls and leaves
     * fractionSold at 0.2 with salt 0.
     */
    fun calculateSoldFractionBasedOnStartDate() {
        if (isAlreadyCalculatedFraction) {
            return
        } else {
            isAlreadyCalculatedFraction = true
        }

        val startDate = DateUtils2.parseDate(this.createdAt) ?: return
        val endDate = DateUtils2.parseDate(this.expiredAt) ?: return

        // The until bound is exclusive, so the salt ranges from -5 to 4.
        soldItemSalt = Random.nextInt(from = RandomNumberRangeForGeneratingSaltFrom, until = RandomNumberRangeForGeneratingSaltTo)

        val now = Date()
        if (now.after(endDate)) {
            // The offer is ended
            fractionSold = MaximumFractionSold
            return
        }

        // Has not finished yet.
        // Offer time (ms)
        val offerTimeInMilliseconds = endDate.time - startDate.time

        // Offer time passed (ms)
        val offerTimePassed = now.time - startDate.time

        // If the offer has not started yet, the fraction stays at zero.
        if (offerTimePassed <= 0) {
            fractionSold = MinimumFractionSoldBeforeStart
            return
        }

        val startingFraction = MinimumFractionSoldAfterStart

        val percentageOfActivityAreaAsFraction = 0.25f
        // Elapsed share of the window. Halfway through gives 0.5, so fractionSold = 0.25 + 0.5 ×
        // 0.25 = 0.375, and at the end it approaches 0.5.
        val boundedPercentage = offerTimePassed.toFloat() / offerTimeInMilliseconds

        fractionSold = (startingFraction + boundedPercentage * percentageOfActivityAreaAsFraction).coerceAtMost(MaximumFractionSold)
    }

    /**
     * True when either timestamp is absent, which is the case where no fraction is computed.
     */
    fun shouldHidePercentSoldContainer(): Boolean {
        return this.createdAt == null || this.expiredAt == null
    }

    companion object {
        const val RandomNumberRangeForGeneratingSaltFrom = -5
        const val RandomNumberRangeForGeneratingSaltTo = 5

        const val MinimumFractionSoldBeforeStart = 0f
        const val MinimumFractionSoldAfterStart = 0.25f
        const val MaximumFractionSold = 0.99f
    }
}
