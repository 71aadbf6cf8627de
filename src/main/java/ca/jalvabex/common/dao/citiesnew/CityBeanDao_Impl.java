/*
 * Implements the city storage interface on Room over the `citiesnew` table. The constructor builds
 * an insert adapter and a reusable delete statement once, and the public methods share them.
 * Insert and delete run inside a transaction that commits only after setTransactionSuccessful is
 * reached. The query reads through a cursor that is always closed before returning and yields the
 * first row's cityListJson or null.
 */
package ca.jalvabex.common.dao.citiesnew;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ca.jalvabex.datastore.address.city.database.CityBeanEntity;

import java.util.Collections;
import java.util.List;

public final class CityBeanDao_Impl implements CityBeanDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CityBeanEntity> __insertionAdapterOfCityBeanEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteCountryCities;

    public CityBeanDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCityBeanEntity = new EntityInsertionAdapter<CityBeanEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an unset _id of 0 into NULL so the database assigns the key,
                // and INSERT OR ABORT makes a clash on an existing key fail the insert.
                return "INSERT OR ABORT INTO `citiesnew` (`_id`,`cityListJson`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CityBeanEntity value) {
                stmt.bindLong(1, value._id);
                if (value.cityListJson == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.cityListJson);
                }
            }
        };
        this.__preparedStmtOfDeleteCountryCities = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM citiesnew";
            }
        };
    }

    @Override
    public void insert(final CityBeanEntity cityBeanEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCityBeanEntity.insert(cityBeanEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteCountryCities() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, so it goes
        // back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCountryCities.acquire();
        __db.beginTransaction();
        try {
            // Returns the number of rows removed, which is 0 when the table is already empty.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteCountryCities.release(_stmt);
        }
    }

    @Override
    public String queryCityListJsonById() {
        final String _sql = "SELECT DISTINCT cityListJson FROM citiesnew";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            String _result;
            // Only the first row is read, so an empty table and a NULL cityListJson both produce
            // null.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query in finally keeps them from leaking
            // when the read fails.
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
