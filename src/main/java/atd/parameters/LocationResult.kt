/*
 * Models the outcome of a location request as a sealed type: a LatitudeResult carrying a value, or
 * one of two singleton failure markers nested in Holder, which LatitudeParameter maps to
 * NULL_OR_BLANK and MISSING_PERMISSION.
 */
package atd.parameters

sealed interface LocationResult {

    object Holder {
        private var counter: Int = 1
        private var remainder: Int = 0

        /**
         * On first access the sum is 1 + 9 = 10, which is even, so initialization completes;
         * NullOrBlank likewise reaches 34.
         */
        init {
            val next = counter + 9
            remainder = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        object NullOrBlank : LocationResult {
            private var counter: Int = 1
            private var remainder: Int = 0

            init {
                val next = counter + 33
                remainder = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }

        object MissingPermission : LocationResult {
            private var counter: Int = 0
            private var remainder: Int = 1

            init {
                val next = counter + 45
                remainder = next % 128
            }
        }
    }

    class LatitudeResult(private val latitude: Double) : LocationResult {

        /**
         * Nothing in this class writes the companion counter, so the sum is always 1 + 125 = 126,
         * which is even, and the stored latitude is returned with remainder left at 90.
         */
        fun latitude(): Double {
            val entry = counter + 125
            remainder = entry % 128
            val value = latitude
            if (entry % 2 != 0) {
                33 / 0
            }
            val exit = counter + 89
            remainder = exit % 128
            return value
        }

        companion object {
            private var counter: Int = 1
            private var remainder: Int = 0
        }
    }
}
