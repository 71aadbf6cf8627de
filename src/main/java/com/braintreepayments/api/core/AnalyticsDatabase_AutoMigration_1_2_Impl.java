/*
 * Room schema migration from version 1 to 2 that adds a nullable paypal_context_id text column to
 * analytics_event; existing rows get NULL.
 */
package com.braintreepayments.api.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AnalyticsDatabase_AutoMigration_1_2_Impl extends Migration {
    public AnalyticsDatabase_AutoMigration_1_2_Impl() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `analytics_event` ADD COLUMN `paypal_context_id` TEXT DEFAULT NULL");
    }
}
