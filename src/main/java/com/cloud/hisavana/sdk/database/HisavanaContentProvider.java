/*
 * Runs an Android ContentProvider that stores ad configuration and ad records in two SQLite
 * tables, cloudList and adList, reached through the "config" and "ad_data" paths under an
 * authority built from the host package name. Callers pass data as JSON lists in ContentValues;
 * insert, update and delete pick a path through the static UriMatcher, parse the JSON with
 * GsonUtil and hand the lists to private helpers. The helpers share one lazily opened database
 * field and wrap batches in transactions. initUriMatcher must run before any call; until then no
 * URI matches and nothing is written.
 */
package com.cloud.hisavana.sdk.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cloud.hisavana.sdk.AdsSdkSingleton;
import com.cloud.hisavana.sdk.HisavanaDatabaseHelper;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;
import com.cloud.sdk.commonutil.gsonutil.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.context.AppContext;

import app.util.TimeUtil;

public class HisavanaContentProvider extends ContentProvider {
  private static final String TAG = "HisavanaContentProvider";
  /**
   * Shared by every instance and null until initUriMatcher runs, so each dispatch checks it for
   * null before matching.
   */
  private static UriMatcher uriMatcher;
  private static String authority;
  private static final int INSERT_CLOUD_CONFIG = 100;
  private static final int INSERT_AD_CODE = 200;
  /**
   * Opened lazily by openDatabase and reused by every helper; endTransaction relies on it being
   * the same object that began the transaction.
   */
  private SQLiteDatabase database;

  public HisavanaContentProvider() {
  }

  @Override
  public boolean onCreate() {
    // 保存应用上下文
    AppContext.setAppContext(getContext());
    return false;
  }

  /**
   * 初始化UriMatcher对象
   */
  public static void initUriMatcher() {
    // Only the first call builds the matcher, so later calls keep the authority from the first
    // package context.
    if (uriMatcher == null) {
      // authority 以宿主应用包名为前缀
      authority = AppContext.getAppContext().getPackageName() + ".HisavanaContentProvider";
      HisavanaContentProvider.uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
      uriMatcher.addURI(authority, "config", INSERT_CLOUD_CONFIG);
      uriMatcher.addURI(authority, "ad_data", INSERT_AD_CODE);
    }
  }

  @Nullable
  @Override
  public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
    // Logs the match code, or an empty string when the matcher is not yet built.
    AdsSdkSingleton.getInstance2().debug(TAG, "insert " +  uri + " " + (uriMatcher != null ? uriMatcher.match(uri) : ""));
    // Holds the matched path segment for the result URI; it stays empty when no path matches or
    // the matcher is null.
    String b = "";
    boolean result = false;
    try {
      openDatabase();
      // Config data replaces the whole cloudList table, while ad data below is merged into adList
      // by creative id.
      if (uriMatcher != null && uriMatcher.match(uri) == INSERT_CLOUD_CONFIG) {
        b = "config";
        if (values != null) {
          String adsData = values.getAsString("CloudConfig");
          if (!TextUtils.isEmpty(adsData)) {
            List<ConfigCodeSeatDTO> list = GsonUtil.fromJsonByType(adsData,
                    new TypeToken<List<ConfigCodeSeatDTO>>() {
                    }.getType());
            result = replaceConfigs(list);
          }
        }
      } else if (uriMatcher != null && uriMatcher.match(uri) == INSERT_AD_CODE) {
        b = "ad_data";
        if (values != null) {
          String adsData = values.getAsString("AdsData");
          if (!TextUtils.isEmpty(adsData)) {
            List<AdsDTO> list = GsonUtil.fromJsonByType(adsData,
                    new TypeToken<List<AdsDTO>>() {
                    }.getType());
            result = insertOrUpdateAds(list);
          }
        }
      } else {
        AdsSdkSingleton.getInstance2().debug(TAG, "insert,uri is wrong");
      }
    } catch (Exception e) {
      AdsSdkSingleton.getInstance2().errorMaskedTagged(TAG, Log.getStackTraceString(e));
    }
    String uriStr = "content://" + authority + "/" + b + "/" + result;
    return Uri.parse(uriStr);
  }

  @Nullable
  @Override
  public String getType(@NonNull Uri uri) {
    return null;
  }

  @Override
  public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
    AdsSdkSingleton.getInstance2().debug(TAG, "update " + values);
    try {
      if (uriMatcher != null && uriMatcher.match(uri) == INSERT_CLOUD_CONFIG) {
        String adsData = null;
        if (values != null) {
          adsData = values.getAsString("CloudConfig");
        }
        if (!TextUtils.isEmpty(adsData)) {
          List<ConfigCodeSeatDTO> list = GsonUtil.fromJsonByType(adsData,
                  new TypeToken<List<ConfigCodeSeatDTO>>() {
                  }.getType());
          // An empty config list returns 0 here without touching the table.
          if (list != null && !list.isEmpty()) {
            return updateConfigList(list) ? 1 : 0;
          }
        }
      } else if (uriMatcher != null && uriMatcher.match(uri) == INSERT_AD_CODE) {
        String adsData = null;
        if (values != null) {
          adsData = values.getAsString("AdsData");
        }
        if (!TextUtils.isEmpty(adsData)) {
          List<AdsDTO> list = GsonUtil.fromJsonByType(adsData,
                  new TypeToken<List<AdsDTO>>() {
                  }.getType());
          // An empty list still goes through, but updateAdsList returns false for it, so the count
          // is 0.
          if (list != null) {
            return updateAdsList(list) ? 1 : 0;
          }
        }
      }
    } catch (Exception e) {
      AdsSdkSingleton.getInstance2().errorMaskedTagged(TAG, "update " + Log.getStackTraceString(e));
    }
    return 0;
  }

  @Override
  public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
    AdsSdkSingleton.getInstance2().debug(TAG, "delete ");
    try {
      if (uriMatcher != null && uriMatcher.match(uri) == INSERT_AD_CODE) {
        // A non-null selection is executed as a complete SQL statement, not as a WHERE clause;
        // only when it is null are selectionArgs used as _id values.
        if (selection != null) {
          return execDeleteSql(selection);
        } else {
          if (selectionArgs != null && selectionArgs.length > 0) {
            // 按 _id 列表删除，id 以绑定参数传入
            StringBuilder stringBuilder = new StringBuilder("(");
            // Builds one placeholder per id, e.g. three ids give "(?,?,?)", so the ids are bound
            // rather than spliced into the SQL.
            for (int i = 0; i < selectionArgs.length; i++) {
              if (i == (selectionArgs.length - 1)) {
                stringBuilder.append("?");
              } else {
                stringBuilder.append("?,");
              }
            }
            stringBuilder.append(")");
            String sql = "DELETE FROM adList WHERE _id in " + stringBuilder.toString();
            openDatabase();
            if (database == null) {
              return -1;
            }
            database.execSQL(sql, selectionArgs);
          }
        }
      }
    } catch (Exception e) {
      AdsSdkSingleton.getInstance2().errorMaskedTagged(TAG, "delete " + Log.getStackTraceString(e));
    }
    // Returns 0 whether or not rows were deleted; only a missing database yields -1.
    return 0;
  }

  @Nullable
  @Override
  public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
    Cursor cursor = null;
    openDatabase();
    if (database == null) {
      return cursor;
    }
    try {
      // The selection string is run as the entire SQL query; projection, selectionArgs and
      // sortOrder are ignored. The caller owns the returned cursor and must close it.
      cursor = database.rawQuery(selection, null);
    } catch (Exception e) {
      AdsSdkSingleton.getInstance2().errorMaskedTagged(TAG, Log.getStackTraceString(e));
    }
    return cursor;
  }

  /**
   * 获取并打开数据库
   */
  private synchronized SQLiteDatabase openDatabase() {
    // Reopens when the field is null or the previous handle was closed. On failure the field keeps
    // its previous value, so callers check it after calling.
    if (database == null || !database.isOpen()) {
      try {
        database = HisavanaDatabaseHelper.getInstance().getWritableDatabase();
      } catch (Throwable throwable) {
        AdsSdkSingleton.getInstance2().errorMaskedTagged(TAG, "openDB ex " + Log.getStackTraceString(throwable));
      }
    }

    return database;
  }

  /**
   * 替换数据库中的广告配置
   */
  private boolean replaceConfigs(List<ConfigCodeSeatDTO> configList) {
    AdsSdkSingleton.getInstance2().debug(TAG, "insertOrUpdateConfig " + configList);
    boolean result;
    openDatabase();
    if (database == null) {
      return false;
    }
    // The delete runs before and outside insertConfigList's transaction, so a failed or empty
    // insert leaves cloudList empty; an empty list returns false after clearing the table.
    String selection = "delete from cloudList where 1=1";
    database.execSQL(selection);
    result = insertConfigList(configList);
    return result;
  }

  /**
   * 插入配置数据到数据库
   */
  private boolean insertConfigList(List<ConfigCodeSeatDTO> configList) {
    boolean result = false;
    if (configList != null && !configList.isEmpty()) {
      openDatabase();
      if (database == null) {
        return false;
      }
      try {
        // All rows go in one transaction; an exception skips setTransactionSuccessful, so
        // endTransaction rolls back every row of the batch.
        database.beginTransaction();
        for (ConfigCodeSeatDTO adCodeSeatDTO : configList) {
          String jsonData = GsonUtil.toJson(adCodeSeatDTO);
          ContentValues values = new ContentValues();
          values.put("codeSeatId", adCodeSeatDTO.getCodeSeatId());
          values.put("code_seat_bean", jsonData);
          // SQLiteDatabase.insert returns -1 on a constraint failure instead of throwing, so such
          // a row is skipped without failing the batch.
          database.insert("cloudList", null, values);
        }
        database.setTransactionSuccessful();
        result = true;
      } catch (Exception e) {
        result = false;
        AdsSdkSingleton.getInstance2().errorMaskedTagged(TAG, "insert Config fail " + Log.getStackTraceString(e));
      } finally {
        endTransaction();
      }
    }

    return result;
  }

  /**
   * Merges incoming ads with stored rows: ads already stored keep their showDate, showNum and
   * tableId and are updated in place, while the rest are inserted with a new show date. It returns
   * true only when both steps succeed.
   */
  private boolean insertOrUpdateAds(List<AdsDTO> list) {
    boolean result = false;
    if (list != null && !list.isEmpty()) {
      int size = list.size();
      String[] creativeIds = new String[size];
      // A null entry leaves a null in creativeIds at that index.
      for (int i = 0; i < size; i++) {
        AdsDTO adsDTO = list.get(i);
        if (adsDTO != null) {
          String creativeId = String.valueOf(adsDTO.getAdCreativeId());
          creativeIds[i] = creativeId;
        }
      }
      Cursor cursor = null;
      try {
        cursor = queryAdsByCreativeIds(creativeIds);
        List<AdsDTO> dataList = new ArrayList<>();
        List<AdsDTO> updateList = new ArrayList<>();
        AdsDTO adsDTO = null;
        while (cursor != null && cursor.moveToNext()) {
          // Reset per row so a _id is never attached to the ad parsed from an earlier row when
          // this row's JSON is empty or fails to parse.
          adsDTO = null;
          int adsBeanIndex = cursor.getColumnIndex("ad_bean");
          int idIndex = cursor.getColumnIndex("_id");
          if (adsBeanIndex >= 0) {
            String adsData = cursor.getString(adsBeanIndex);
            if (!TextUtils.isEmpty(adsData)) {
              try {
                adsDTO = GsonUtil.fromJson(adsData, AdsDTO.class);
                dataList.add(adsDTO);
              } catch (GsonUtil.GsonParseException e) {
                AdsSdkSingleton.getInstance2().errorMasked(Log.getStackTraceString(e));
              }
            }
          }
          if (idIndex >= 0) {
            int tableId = cursor.getInt(idIndex);
            if (adsDTO != null) {
              // tableId is not inside the stored JSON, so it is copied from the _id column;
              // updateAdsList later uses it to find the row.
              adsDTO.setTableId(tableId);
            }
          }
        }
        boolean result1 = true;
        boolean result2 = true;
        // 已存在的广告沿用展示数据并更新，其余的插入
        if (!dataList.isEmpty()) {
          // Walks backwards because matched ads are removed from list; removing behind the cursor
          // leaves the unvisited lower indices unchanged.
          for (int index = size - 1; index >= 0; index--) {
            AdsDTO newAd = list.get(index);
            for (int i = 0; i < dataList.size(); i++) {
              AdsDTO oldDTO = dataList.get(i);
              // Only the first stored match counts; the break stops the inner scan so an ad is
              // moved to updateList once.
              if (isSameAd(newAd, oldDTO)) {
                newAd.setShowDate(oldDTO.getShowDate());
                newAd.setShowNum(oldDTO.getShowNum());
                newAd.setTableId(oldDTO.getTableId());
                list.remove(newAd);
                updateList.add(newAd);
                break;
              }
            }
          }
          result1 = updateAdsList(updateList);
        }
        // list now holds only unmatched ads. If every ad matched, list is empty and insertAdsList
        // returns false, so result is false even when the updates succeeded.
        result2 = insertAdsList(list);
        result = result1 && result2;
        return result;
      } catch (Exception e) {
        // Any exception, including one from isSameAd, lands here and the method returns false; the
        // finally block still closes the cursor.
        AdsSdkSingleton.getInstance2().errorMaskedTagged(TAG, "getAdsListFromDB: " + e.getMessage());
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    } else {
      AdsSdkSingleton.getInstance2().debug(TAG, "insertOrUpdateAds list is null or empty");
    }
    return false;
  }

  /**
   * 插入广告到数据库
   */
  private boolean insertAdsList(List<AdsDTO> list) {
    boolean result = false;
    if (list != null && !list.isEmpty()) {
      openDatabase();
      if (database == null) {
        return false;
      }
      try {
        database.beginTransaction();
        // Every newly inserted ad gets the same show date, computed once from the current time by
        // TimeUtil.getDayStart.
        long currentTime = TimeUtil.getDayStart(System.currentTimeMillis());
        for (AdsDTO adsDTO : list) {
          adsDTO.setShowDate(currentTime);

          String jsonData = GsonUtil.toJson(adsDTO);
          ContentValues values = new ContentValues();
          values.put("ad_creative_id", String.valueOf(adsDTO.getAdCreativeId()));
          values.put("codeSeatId", adsDTO.getCodeSeatId());
          values.put("file_path", adsDTO.getFilePath());
          values.put("price", adsDTO.getFirstPrice());
          // Stored as 1 or 0 because SQLite has no boolean type.
          values.put("is_offline_ad", adsDTO.isOfflineAd() ? 1 : 0);
          values.put("ad_request_ver", adsDTO.getAdRequestVer());
          values.put("ad_bean", jsonData);
          database.insert("adList", null, values);
        }

        database.setTransactionSuccessful();
        result = true;
      } catch (Exception e) {
        result = false;
        AdsSdkSingleton.getInstance2().errorMaskedTagged(TAG, "insert Config fail " + Log.getStackTraceString(e));
      } finally {
        endTransaction();
      }
    } else {
      AdsSdkSingleton.getInstance2().errorMaskedTagged(TAG, "insertAdsList adList is null or empty");
    }
    return result;
  }

  /**
   * Two ads match when creative id, code seat id and offline flag all agree; a null creative id on
   * newAd throws here rather than returning false.
   */
  private boolean isSameAd(AdsDTO newAd, AdsDTO oldAd) {
    if (oldAd != null && newAd != null) {
      return newAd.getAdCreativeId().equals(oldAd.getAdCreativeId())
              && TextUtils.equals(newAd.getCodeSeatId(), oldAd.getCodeSeatId())
              && newAd.isOfflineAd() == oldAd.isOfflineAd();
    }
    return false;
  }

  /**
   * Called only from finally blocks that follow beginTransaction, so each begin is paired with one
   * end.
   */
  private void endTransaction() {
    if (database != null) {
      database.endTransaction();
    }
  }

  /**
   * 更新广告数据
   */
  private boolean updateAdsList(List<AdsDTO> adsDTOList) {
    boolean result;
    if (adsDTOList == null || adsDTOList.isEmpty()) {
      AdsSdkSingleton.getInstance2().debug(TAG, "updateAdsList list is empty ");
      return false;
    }

    AdsSdkSingleton.getInstance2().debug(TAG, "updateAdsList size " + adsDTOList.size());
    openDatabase();
    if (database == null) {
      return false;
    }
    try {
      database.beginTransaction();
      for (AdsDTO adsDTO : adsDTOList) {
        String jsonData = GsonUtil.toJson(adsDTO);
        ContentValues values = new ContentValues();
        values.put("ad_bean", jsonData);
        values.put("ad_request_ver", adsDTO.getAdRequestVer());
        String id = String.valueOf(adsDTO.getTableId());
        // An id with no row updates zero rows without throwing, so the method still returns true.
        int updateResult = database.update("adList", values, "_id =?", new String[]{id});
        AdsSdkSingleton.getInstance2().debug(TAG, "updateAdsList result " + updateResult);
      }
      database.setTransactionSuccessful();
      result = true;
    } catch (Exception e) {
      result = false;
      AdsSdkSingleton.getInstance2().errorMaskedTagged(TAG, "insert Config fail " + Log.getStackTraceString(e));
    } finally {
      endTransaction();
    }
    return result;
  }

  /**
   * 查询数据库中广告数据
   */
  private Cursor queryAdsByCreativeIds(String[] creativeIds) {
    String sql = "SELECT * FROM adList";
    String[] args = null;
    if (creativeIds != null && creativeIds.length != 0) {
      // creative id 以绑定参数传入
      StringBuilder stringBuilder = new StringBuilder("(");
      for (int i = 0; i < creativeIds.length; i++) {
        if (i == (creativeIds.length - 1)) {
          stringBuilder.append("?");
        } else {
          stringBuilder.append("?,");
        }
      }
      stringBuilder.append(")");
      // For ids {"11","12"} this builds "select * from adList where ad_creative_id IN (?,?)" with
      // the ids bound as arguments.
      sql = "select * from adList where ad_creative_id IN " + stringBuilder.toString();
      args = creativeIds;
    }
    Cursor cursor = null;
    try {
      openDatabase();
      if (database == null) {
        return cursor;
      }
      AdsSdkSingleton.getInstance2().debug(TAG, "getCursorForProvider sql " + sql);
      cursor = database.rawQuery(sql, args);
    } catch (Exception e) {
      AdsSdkSingleton.getInstance2().errorMaskedTagged(TAG, "getCursorForProvider e " + Log.getStackTraceString(e));
    }
    return cursor;
  }

  /**
   * 更新配置数据
   */
  private boolean updateConfigList(List<ConfigCodeSeatDTO> configList) {
    if (configList == null || configList.isEmpty()) {
      return false;
    }
    try {
      openDatabase();
      if (database == null) {
        return false;
      }
      database.beginTransaction();
      for (ConfigCodeSeatDTO codeSeatDTO : configList) {
        String jsonData = GsonUtil.toJson(codeSeatDTO);
        ContentValues values = new ContentValues();
        values.put("codeSeatId", codeSeatDTO.getCodeSeatId());
        values.put("code_seat_bean", jsonData);
        int updateResult = database.update("cloudList", values, "codeSeatId=?", new String[]{codeSeatDTO.getCodeSeatId()});
        AdsSdkSingleton.getInstance2().debug(TAG, "updateConfig result " + updateResult);
      }
      database.setTransactionSuccessful();
      // Returning inside try still runs the finally block, so endTransaction commits after
      // setTransactionSuccessful.
      return true;
    } catch (Exception e) {
      AdsSdkSingleton.getInstance2().errorMaskedTagged(TAG, "update config fail" + Log.getStackTraceString(e));
    } finally {
      endTransaction();
    }
    return false;
  }

  /**
   * Runs the given string as a full SQL statement. It returns -1 only when no database is
   * available and 0 otherwise, including after an exception.
   */
  private int execDeleteSql(String sql) {
    AdsSdkSingleton.getInstance2().debug(TAG, "deleteAds selection " + sql);
    try {
      openDatabase();
      if (database == null) {
        return -1;
      }
      database.execSQL(sql);
    } catch (Exception e) {
      AdsSdkSingleton.getInstance2().errorMaskedTagged(TAG, "deleteAds " + Log.getStackTraceString(e));
    }
    return 0;
  }

}
