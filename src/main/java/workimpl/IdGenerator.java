package workimpl;

import sqlite.SupportDatabase;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.work.impl.WorkDatabase;

import workmodel.PreferenceRecord;

/**
 * A utility class that is responsible for allocating ids for {@link android.app.job.JobScheduler}
 * and AlarmManager based schedulers.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class IdGenerator {
  private final WorkDatabase workDatabase;

  public IdGenerator(@NonNull WorkDatabase workDatabase) {
    this.workDatabase = workDatabase;
  }

  /**
   * Database migration helper from SharedPreferences to Database.
   *
   * @param context  The application context
   * @param database The {@link SupportDatabase} to use
   */
  public static void migrateLegacyIds(
      @NonNull Context context,
      @NonNull SupportDatabase database) {
    SharedPreferences preferences =
        context.getSharedPreferences(
            "androidx.work.util.id", Context.MODE_PRIVATE);
    // Migrates only if at least one legacy key exists; a missing one is written as 0.
    if (preferences.contains("next_job_scheduler_id") || preferences.contains("next_alarm_manager_id")) {
      int jobSchedulerId = preferences.getInt("next_job_scheduler_id", 0);
      int alarmManagerId = preferences.getInt("next_alarm_manager_id", 0);

      database.beginTransaction();
      try {
        String sql = "INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)";
        Object[] jobSchedulerIdKeyValue = new Object[] { "next_job_scheduler_id", jobSchedulerId };
        Object[] alarmManagerIdKeyValue = new Object[] { "next_alarm_manager_id", alarmManagerId };

        database.execSQL(sql, jobSchedulerIdKeyValue);
        database.execSQL(sql, alarmManagerIdKeyValue);

        // Clean up SharedPreferences.
        preferences.edit().clear().apply();
        database.setTransactionSuccessful();
      }
      finally {
        database.endTransaction();
      }
    }
  }

  /**
   * Returns the stored value for key, or 0 if none, and stores its successor: stored 41 returns 41
   * and leaves 42. Not synchronized itself; both callers hold the IdGenerator.class lock.
   */
  private int getAndIncrementId(String key) {
    int value;
    workDatabase.OooO0OO();
    try {
      // Get the current id for {@param key} from {@link WorkDatabase}.
      Long dbValue = workDatabase.OooOo().getLongValue(key);
      // intValue keeps only the low 32 bits of a stored long outside int range.
      value = dbValue != null ? dbValue.intValue() : 0;

      // Store the next id for the {@param key}, wrapping around to zero at Integer.MAX_VALUE.
      savePreference(key, value == Integer.MAX_VALUE ? 0 : value + 1);
      workDatabase.OooOOo();
    }
    finally {
      workDatabase.OooO0oO();
    }

    return value;
  }

  /**
   * Generate an unique integer ID to be used with AlarmManager.
   *
   * @return Unique integer ID to be used with AlarmManager
   */
  public int nextAlarmManagerId() {
    // A class-level lock, so increments from separate instances in this process are serialized.
    synchronized (IdGenerator.class) {
      return getAndIncrementId("next_alarm_manager_id");
    }
  }

  /**
   * Generate an unique integer ID in the range to be used with JobScheduler.
   * <p>
   * When the stored ID falls outside the supplied range, {@code rangeStart} is returned and the
   * stored ID continues from {@code rangeStart + 1}.
   *
   * @param rangeStart The first ID in the range [rangeStart, rangeEnd]
   * @param rangeEnd   The last ID (inclusive) in the range [rangeStart, rangeEnd]
   * @return Unique integer ID to be used with JobScheduler
   */
  public int nextJobSchedulerId(int rangeStart, int rangeEnd) {
    synchronized (IdGenerator.class) {
      int nextId = getAndIncrementId("next_job_scheduler_id");

      // Example: range [1000, 1999] with 2000 stored returns 1000 and stores 1001. The wrap to 0
      // after Integer.MAX_VALUE also lands here when rangeStart is above 0.
      if (nextId < rangeStart || nextId > rangeEnd) {
        nextId = rangeStart;
        // Overwrites the successor getAndIncrementId just saved.
        savePreference("next_job_scheduler_id", rangeStart + 1);
      }
      return nextId;
    }
  }

  private void savePreference(String key, int value) {
    workDatabase.OooOo().insertPreference(new PreferenceRecord(key, value));
  }
}
