/*
 * Room data-access methods for the system_message table, each scoped to one userId and country.
 * Reads return observable LiveData or plain lists, sorted newest first by timeStr. Inserts replace
 * rows by _id, and updates set readStatus to 1 to mark messages read. Old rows are pruned by a
 * timeStr cutoff.
 */
package ca.jalvabex.common.dao.message

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class SystemMessageDao {
    /**
     * Unlike the list queries below, this one does not require timeStr to be non-null.
     */
    @Query("SELECT * FROM system_message WHERE userId = :userId AND country = :country ORDER BY timeStr desc ")
    abstract fun getAllMessage(userId: String, country: String): LiveData<List<SystemMessageEntity>>

    /**
     * A row whose _id already exists is overwritten, so reinserting a fetched page updates the
     * messages instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(messageList: List<SystemMessageEntity>)

    /**
     * Returns at most num of the newest rows.
     */
    @Query("SELECT * FROM system_message WHERE timeStr NOT NULL AND userId = :userId AND country = :country ORDER BY timeStr desc LIMIT :num")
    abstract fun getLimitMessageListData(
        userId: String,
        num: Int?,
        country: String
    ): List<SystemMessageEntity>

    @Query("SELECT * FROM system_message WHERE timeStr NOT NULL AND userId = :userId AND country = :country ORDER BY timeStr desc ")
    abstract fun queryAllMessage(userId: String, country: String): List<SystemMessageEntity>

    @Query("SELECT * FROM system_message WHERE timeStr NOT NULL AND messageType = :msgType AND userId = :userId AND country = :country ORDER BY timeStr desc ")
    abstract fun queryMessage(
        userId: String,
        msgType: String?,
        country: String
    ): List<SystemMessageEntity>

    /**
     * Returns only unread rows (readStatus 0) whose expirationDate is after currentTimestamp. With
     * the entity default expirationDate of 0, a row never matches for a non-negative timestamp.
     */
    @Query("SELECT * FROM system_message WHERE readStatus = 0 AND userId = :userId AND country = :country AND messageType = :msgType AND expirationDate > :currentTimestamp ORDER BY timeStr desc")
    abstract fun queryUnReadMessage(
        userId: String,
        country: String,
        msgType: String?,
        currentTimestamp: Long
    ): List<SystemMessageEntity>

    @Query("SELECT * FROM system_message WHERE messageType = :msgType AND userId = :userId AND country = :country ORDER BY timeStr desc")
    abstract fun getMessageByType(
        userId: String,
        msgType: String?,
        country: String
    ): LiveData<List<SystemMessageEntity>>

    /**
     * Matches the single row whose _id equals msgId; messageType plays no part.
     */
    @Query("UPDATE system_message SET readStatus = 1 WHERE _id = :msgId AND userId = :userId AND country = :country")
    abstract fun updateSingleMessageReadByType(
        userId: String,
        msgId: String?,
        country: String
    )

    @Query("UPDATE system_message SET readStatus = 1 WHERE userId = :userId AND country = :country")
    abstract fun updateMessageAllRead(userId: String, country: String)

    @Query("UPDATE system_message SET readStatus = 1 WHERE userId = :userId AND messageType = :msgType AND country = :country")
    abstract fun updateMessageReadByType(userId: String, msgType: String, country: String)

    /**
     * Deletes the rows with timeStr strictly below threshold and returns how many were removed.
     */
    @Query("DELETE FROM   system_message WHERE userId = :userId AND timeStr < :threshold AND country = :country")
    abstract fun deleteMessageOlderThan(threshold: Long, userId: String, country: String): Int


}
