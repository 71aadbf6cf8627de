/*
 * Room migration from schema 7 to 8 that adds a NOT NULL sessionId to analytics_event_blob;
 * existing rows receive the column default.
 */
package com.braintreepayments.api.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AnalyticsDatabase_AutoMigration_7_8_Impl extends Migration {
    public AnalyticsDatabase_AutoMigration_7_8_Impl() {
        super(7, 8);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `analytics_event_blob` ADD COLUMN `sessionId` TEXT NOT NULL DEFAULT ''");
    }
}
