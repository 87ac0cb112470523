// Stand-in for WorkManager's WorkDatabase (work-runtime and room-runtime are not used, GUIDE.md):
// its tables, and the DAOs under their shrunk names: OooOoo0 workSpecDao, OooOo00 dependencyDao,
// OooOo preferenceDao.
package androidx.work.impl;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import sqlite.SupportDatabase;
import workmodel.DependencyDao;
import workmodel.PreferenceDao;
import workmodel.WorkSpecDao;

public class WorkDatabase extends RoomDatabase {

    public WorkDatabase(@NonNull SupportDatabase database) {
        super(database);
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
    }

    @NonNull
    public WorkSpecDao OooOoo0() {
        return new WorkSpecDao(database);
    }

    @NonNull
    public DependencyDao OooOo00() {
        return new DependencyDao(database);
    }

    @NonNull
    public PreferenceDao OooOo() {
        return new PreferenceDao(database);
    }
}
