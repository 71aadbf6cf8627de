/*
 * Room migration from schema 4 to 5 that adds a NOT NULL is_vault integer to analytics_event,
 * filling existing rows with the default 0.
 */
package com.braintreepayments.api.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AnalyticsDatabase_AutoMigration_4_5_Impl extends Migration {
    public AnalyticsDatabase_AutoMigration_4_5_Impl() {
        super(4, 5);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `analytics_event` ADD COLUMN `is_vault` INTEGER NOT NULL DEFAULT 0");
    }
}
