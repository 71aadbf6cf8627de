package atd.parameters

import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Reads the raw UTC offset of the default time zone, in minutes.
 */
internal class DefaultUtcOffsetSource : UtcOffsetSource {

    override fun getUtcOffsetMinutes() = TimeUnit.MINUTES.convert(TimeZone.getDefault().rawOffset.toLong(), TimeUnit.MILLISECONDS)

}
