/*
 * Room migration from schema 6 to 7 that replaces the analytics_event table with
 * analytics_event_blob, which stores each event as a JSON string with an autoincrement id.
 */
package com.braintreepayments.api.core;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AnalyticsDatabase_AutoMigration_6_7_Impl extends Migration {
    private final AutoMigrationSpec callback = new AnalyticsDatabase.DeleteAnalyticsEventTableAutoMigration();

    public AnalyticsDatabase_AutoMigration_6_7_Impl() {
        super(6, 7);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Dropping the table discards every stored analytics_event row; nothing is copied into the
        // new table.
        database.execSQL("DROP TABLE `analytics_event`");
        database.execSQL("CREATE TABLE IF NOT EXISTS `analytics_event_blob` (`json_string` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Runs only after the new table exists, so the spec's hook sees the final schema.
        callback.onPostMigrate(database);
    }
}
