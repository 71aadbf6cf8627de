/*
 * Declares the Room database that holds six tables at schema version 1 and gives the whole process
 * one shared instance through getInstance. Each abstract accessor hands back the DAO for one
 * table, so callers obtain the database once and reach every DAO from it.
 */
package ca.jalvabex.common.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import ca.jalvabex.common.dao.citiesnew.CityBeanDao
import ca.jalvabex.common.dao.message.SystemMessageDao
import ca.jalvabex.common.dao.message.SystemMessageEntity
import ca.jalvabex.common.dao.searchHistory.SearchRestaurantEntity
import ca.jalvabex.common.dao.searchHistory.SearchRestaurantHistoryDao
import com.ca.jalvabex.customer.dao.searchHistory.SearchFanDealsGoodsEntity
import com.ca.jalvabex.customer.dao.searchHistory.SearchFanDealsGoodsHistoryDao
import com.ca.jalvabex.customer.dao.searchHistory.SearchGoodsEntity
import com.ca.jalvabex.customer.dao.searchHistory.SearchGoodsHistoryDao
import com.ca.jalvabex.customer.dao.searchHistory.SearchOrderKeywordsEntity
import com.ca.jalvabex.customer.dao.searchHistory.SearchOrderKeywordsHistoryDao
import com.ca.jalvabex.datastore.address.city.database.CityBeanEntity

/**
 * The app's local database: city list cache, system messages and search histories.
 */
@Database(
    entities = [CityBeanEntity::class, SystemMessageEntity::class, SearchRestaurantEntity::class,
        SearchGoodsEntity::class, SearchFanDealsGoodsEntity::class, SearchOrderKeywordsEntity::class],
    version = 1
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun cityBeanDao(): CityBeanDao

    abstract fun systemMessageDao(): SystemMessageDao

    abstract fun searchRestaurantHistoryDao(): SearchRestaurantHistoryDao

    abstract fun searchGoodsHistoryDao(): SearchGoodsHistoryDao

    abstract fun searchFanDealsGoodsHistoryDao(): SearchFanDealsGoodsHistoryDao

    abstract fun searchOrderKeywordsHistoryDao(): SearchOrderKeywordsHistoryDao

    companion object {
        /**
         * File name of the SQLite database Room opens; changing it starts an empty database and
         * leaves the old file where it was.
         */
        private const val DB_NAME = "jalvabex.db"

        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase {
            // The first, unlocked read returns an already built database at once; the second check
            // inside synchronized stops two threads that both saw null from building two
            // databases.
            return instance ?: synchronized(this) {
                // applicationContext keeps the singleton from holding on to an Activity. With
                // fallbackToDestructiveMigration and no migrations added, any version change drops
                // and recreates all tables, so cached cities, messages and search histories are
                // lost.
                instance ?: Room.databaseBuilder(
                    context.applicationContext, AppDatabase::class.java, DB_NAME
                ).fallbackToDestructiveMigration().build().also { instance = it }
            }
        }
    }
}
