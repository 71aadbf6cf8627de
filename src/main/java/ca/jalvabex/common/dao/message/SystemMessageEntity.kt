/*
 * Room row and Parcelable for one system message, with display helpers. formatData picks a time or
 * date string from timeStr, and showFold and hasRead treat 1 as the set value of their flags.
 */
package ca.jalvabex.common.dao.message

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalvabex.utils.DateUtils
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "system_message")
data class SystemMessageEntity(
    @PrimaryKey @ColumnInfo(name = "_id") var _id: String = "",
    @ColumnInfo(name = "title") var title: String? = null,
    @ColumnInfo(name = "content") var content: String? = null,
    @ColumnInfo(name = "icon") var icon: String? = null,
    @ColumnInfo(name = "commentId") var commentId: String? = null,
    @ColumnInfo(name = "link") var link: String? = null,
    @ColumnInfo(name = "createdAt") var createdAt: String? = null,
    @ColumnInfo(name = "messageType") var messageType: String? = null,
    @ColumnInfo(name = "readStatus") var readStatus: Long = 0,
    @ColumnInfo(name = "timeStr") var timeStr: Long = 0,
    @ColumnInfo(name = "userId") var userId: String? = "",
    @ColumnInfo(name = "foldFlag") var foldFlag: Long = 0,
    @ColumnInfo(name = "country") var country: String? = "CA",
    @ColumnInfo(name = "expirationDate") var expirationDate: Long = 0
) : Parcelable {

    /**
     * 获取本地化 时间字符串
     */
    val formatData: String?
        get() {
            // A timeStr of 0 or less means there is no timestamp, so the raw createdAt string is
            // shown unchanged.
            return if (timeStr > 0) {
                // A message from today shows only its time, such as 14:05; any other day shows
                // year/month/day.
                if (DateUtils.isSameDay(System.currentTimeMillis(), timeStr)) {
                    DateUtils.convertTimeStampToPattern(timeStr.toString(), "HH:mm")
                } else {
                    // "yyyy" is the calendar year pattern and matches the date's year
                    // in the last days of December too.
                    DateUtils.convertTimeStampToPattern(timeStr.toString(), "yyyy/MM/dd")
                }
            } else {
                createdAt
            }
        }


    /**
     * Only exactly 1 counts as folded; 0 and any other value mean not folded.
     */
    fun showFold(): Boolean {
        return foldFlag == 1L
    }

    /**
     * 1 is the value the DAO update queries write to mark a row read.
     */
    fun hasRead() = this.readStatus == 1L
}
