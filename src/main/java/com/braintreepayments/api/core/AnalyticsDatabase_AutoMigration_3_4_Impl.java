/*
 * Room migration from schema 3 to 4 that adds venmo_installed to analytics_event; SQLite needs the
 * default to add a NOT NULL column, so existing rows read 0.
 */
package com.braintreepayments.api.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AnalyticsDatabase_AutoMigration_3_4_Impl extends Migration {
    public AnalyticsDatabase_AutoMigration_3_4_Impl() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `analytics_event` ADD COLUMN `venmo_installed` INTEGER NOT NULL DEFAULT 0");
    }
}
