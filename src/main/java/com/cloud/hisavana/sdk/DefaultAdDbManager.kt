/*
 * Stores default ads in the default_ad table and serves them back, through the database handle
 * from BaseDbManager. saveDefaultAds checks incoming ads, writes the ones that pass under a new
 * request version one above the stored maximum, and on a fresh save removes every older version;
 * it reports rejected ids with status codes. getLocalDefaultAds reads rows for one ad type and
 * code seat and filters them by lists, dates, a per-day display cap, fill status, file presence
 * and an optional brand blacklist. It hands up to adCount ads to a listener and deletes stale rows
 * in the background. updateDisplayedTimes keeps the per-day counter that this read path checks,
 * and the remaining methods prune or adjust rows by code seat, version or file path; each public
 * method opens the database first and logs failures instead of throwing.
 */
package com.cloud.hisavana.sdk

import android.database.Cursor
import android.text.TextUtils
import android.util.Log
import ads.util.BackgroundExecutor
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.cloud.hisavana.sdk.data.bean.response.DefaultAdDTO
import com.cloud.sdk.commonutil.gsonutil.GsonUtil
import app.prefs.AdxPreferences
import app.util.AdFillChecker
import report.AdEventReporter
import sdk.init.SdkInitializer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/**
 * @description 默认广告数据存储
 */
object DefaultAdDbManager : BaseDbManager() {

    /**
     * Runs a statement without calling openDatabase(). Its only caller is the background delete
     * queued by getLocalDefaultAds, after that method has opened the database.
     */
    private fun executeSql(sql: String) {
        getDatabase()?.execSQL(sql)
    }

    /**
     * Formats today as yyyy-MM-dd in the default locale. The same string is compared with
     * start_date and end_date through AdValidator.isDateAfter and is written to displayed_date, so
     * the same-day equality checks depend on this exact format.
     */
    private fun currentDate(): String {
        val date = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(date.time)
    }

    /**
     * 保存默认广告
     */
    fun saveDefaultAds(ads: List<DefaultAdDTO>, isFresh: Boolean, newDefaultVerNum: Long) {
        var cursor: Cursor? = null
        try {
            openDatabase()
            // MAX yields a single row, and the new version is that maximum plus one; for example,
            // a stored maximum of 3 gives version 4. newLocalVer stays 0 only when no row or
            // column comes back.
            cursor = getDatabase()?.rawQuery(
                "SELECT MAX(ad_request_ver) as ad_request_ver FROM default_ad;",
                null
            )
            var newLocalVer = 0
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex("ad_request_ver")
                    if (columnIndex >= 0) {
                        val maxVer = cursor.getInt(columnIndex)
                        newLocalVer = maxVer + 1
                    }
                }
            }

            if (newLocalVer > 0) {
                // The transaction starts only when a version was found. The inserts and the later
                // delete of older versions then commit together, or they roll back in the finally
                // block if setTransactionSuccessful is never reached.
                getDatabase()?.beginTransaction()
            }
            // Every rejection appends one status code here and sets failCheckResultAdId, which is
            // added to requestIdList after the checks, so ids and codes pair up by position in the
            // report.
            val statusList = arrayListOf<Int>()
            val requestIdList = mutableListOf<Long>()
            // 写入本地数据库
            ads.forEach { defaultAdDTO ->
                if (null != defaultAdDTO) {
                    var failCheckResultAdId: Long? = null

                    // 检验投放的广告 结束日期
                    val requestId = defaultAdDTO.adCreativeId
                    val today = currentDate()
                    // The checks run in order and the first failure decides the code: end date
                    // already passed (1), country lists (7), brand lists (8), then fill status (5
                    // or 6). A rejected ad is not written.
                    if (AdValidator.isDateAfter(today, defaultAdDTO.endDate)) {
                        AdsSdkSingleton.getInstance2()
                            .debug("DefaultDBManager", "ad is is $requestId,ad end date is ${defaultAdDTO.endDate}")
                        failCheckResultAdId = requestId
                        statusList.add(1)
                    } else {
                        // 校验国家黑白名单
                        val countryWhite = defaultAdDTO.countryWhite ?: ""
                        val countryBlack = defaultAdDTO.countryBlack ?: ""
                        if (!AdValidator.isCountryAllowed(countryWhite, countryBlack)) {
                            AdsSdkSingleton.getInstance2()
                                .debug("DefaultDBManager", "ad is is $requestId,country white does not match")
                            failCheckResultAdId = requestId
                            statusList.add(7)
                        } else {
                            // 校验手机品牌白名单
                            val brandWhite = defaultAdDTO.brandWhite ?: ""
                            val brandBlack = defaultAdDTO.brandBlack ?: ""
                            if (!AdValidator.isBrandAllowed(brandWhite, brandBlack)) {
                                AdsSdkSingleton.getInstance2()
                                    .debug("DefaultDBManager", "ad is is $requestId,brand white does not match")
                                failCheckResultAdId = requestId
                                statusList.add(8)
                            }else{
                                // 将广告实体转换成数据库实体
                                val insertAdDto = AdValidator.buildAdsDto(defaultAdDTO, isFresh)
                                // A fill status of 0 accepts the converted ad. A status of 1 is
                                // reported as 5, and any other nonzero value is reported as 6.
                                val resultStatus = AdFillChecker.getFillStatus(insertAdDto)
                                if (resultStatus == 0) {
                                    insertAdDto?.let { checkedDto ->

                                        // 更新文件路径
                                        var path = AdValidator.getFilePath(checkedDto)
                                        // On a non-fresh save the path is stored as an empty
                                        // string. The read query excludes only NULL paths, so such
                                        // a row is still selected but fails the file-exists check
                                        // with status 4 until updateFilePath writes a real path.
                                        if (!isFresh) {
                                            path = ""
                                        }

                                        // 放入数据库
                                        val codeSeatId = defaultAdDTO.codeSeatId ?: ""
                                        val startDate = defaultAdDTO.startDate ?: ""
                                        val endDate = defaultAdDTO.endDate ?: ""
                                        val countryWhite = defaultAdDTO.countryWhite ?: ""
                                        val countryBlack = defaultAdDTO.countryBlack ?: ""
                                        val brandWhite = defaultAdDTO.brandWhite ?: ""
                                        val brandBlack = defaultAdDTO.brandBlack ?: ""
                                        val adBean = GsonUtil.toJson(checkedDto) ?: ""
                                        // Numeric fields are placed directly into the text, and
                                        // the nine ? slots take codeSeatId, start and end dates,
                                        // file path, the four list columns and the JSON of the ad,
                                        // in the order of the array below. Under REPLACE a
                                        // conflicting row is deleted and reinserted, so
                                        // displayed_times and displayed_date, which are not
                                        // listed, fall back to their column defaults.
                                        val insertSql =
                                            "INSERT OR REPLACE INTO default_ad (ad_creative_id,codeSeatId, ad_type, price, ad_request_ver, start_date, end_date, display_max_times, file_path, " +
                                                    "default_country_white, default_country_black, default_brand_white, default_brand_black, ad_bean) " +
                                                    "VALUES (${checkedDto.adCreativeId}, ?, ${checkedDto.adType}, ${checkedDto.firstPrice}, $newLocalVer, ?, ?, " +
                                                    "${defaultAdDTO.showMaxOfDay}, ?, ?, ?, ?, ?, ?);"
                                        if (SdkInitializer.isNetEnabled()) {
                                            AdsSdkSingleton.getInstance2().debug("DefaultDBManager", insertSql)
                                        }
                                        getDatabase()?.execSQL(
                                            insertSql,
                                            arrayOf(
                                                codeSeatId, startDate, endDate, path, countryWhite,
                                                countryBlack, brandWhite, brandBlack, adBean
                                            )
                                        )
                                    }
                                } else {
                                    AdsSdkSingleton.getInstance2()
                                        .warn(
                                            "DefaultDBManager",
                                            "current ad is ${insertAdDto.pullNewestLive} and  " +
                                                    "package name check result is $resultStatus"
                                        )
                                    statusList.add(
                                        if (resultStatus == 1) 5
                                        else 6
                                    )
                                    failCheckResultAdId = requestId
                                }
                            }
                        }
                    }
                    // The id is collected once per ad, after whichever branch rejected it.
                    failCheckResultAdId?.let { requestIdList.add(it) }
                }
            }

            // 清空旧版本的数据
            if (isFresh && newLocalVer > 0) {
                // Only a fresh save clears older versions, and it does so across all code seats.
                // For example, with versions 1 to 3 stored and a new version of 4, every row below
                // 4 goes; a non-fresh save keeps the old rows beside the new ones.
                val deleteSql = "DELETE FROM default_ad WHERE  ad_request_ver < $newLocalVer"
                getDatabase()?.execSQL(deleteSql)
            }

            if (newLocalVer > 0) {
                getDatabase()?.setTransactionSuccessful()
            }
            // Rejections are sent in one batch together with the parallel status list. Nothing is
            // reported when every ad was stored.
            if (statusList.isNotEmpty() && requestIdList.isNotEmpty()) {
                AdEventReporter.reportAuction(
                    "",
                    "",
                    "",
                    requestIdList,
                    statusList,
                    false,
                    3
                )
            }
            // 更新默认广告本地版本
            val preferences = AdxPreferences.getInstance()
            // Records newDefaultVerNum even when no ad passed the checks. It is skipped if
            // anything above threw, because it sits inside the try.
            preferences.putLong("default_local_version", newDefaultVerNum)
        } catch (t: Throwable) {
            AdsSdkSingleton.getInstance2().errorMaskedTagged("DefaultDBManager", Log.getStackTraceString(t))
        } finally {
            try {
                if (cursor != null && !cursor.isClosed) {
                    cursor.close()
                }
                // Sits in its own try, so a failure while closing the cursor or ending the
                // transaction is only logged and does not escape the method.
                getDatabase()?.endTransaction()
            } catch (tt: Throwable) {
                AdsSdkSingleton.getInstance2().warn("DefaultDBManager", Log.getStackTraceString(tt))
            }
        }
    }

    /**
     * 获取默认广告数据
     */
    fun getLocalDefaultAds(
        adType: Int,
        codeSeatId: String,
        adCount: Int,
        isVulgarBlockOpen: Boolean,
        defaultAdResultListener: DefaultAdResultListener
    ) {
        AdsSdkSingleton.getInstance2().debug("DefaultDBManager", "take local default ad, code seat id is $codeSeatId")
        // With a count of zero the method returns at once and the listener is not called. A
        // negative count still scans and filters but accepts nothing.
        if (adCount == 0) {
            return
        }
        // Maps creative id text to the last status code recorded for it; a later entry for the
        // same id overwrites an earlier one. The listener receives it only as its toString() text.
        val failedStatusMaps = ArrayMap2<String, Int>()
        // Price descending with RANDOM() as the tie-breaker means the first qualifying rows are
        // the highest priced, with a random pick among equal prices. Only NULL paths are excluded
        // here; empty paths fail later at the file check.
        val sql = "SELECT * FROM default_ad WHERE ad_type = $adType AND codeSeatId = ? AND file_path IS NOT NULL ORDER BY price DESC, RANDOM()"
        AdsSdkSingleton.getInstance2().debug("DefaultDBManager", "get default ad from db , sql = $sql")
        val result = ArrayList<AdsDTO>()
        var cursor: Cursor? = null
        try {
            openDatabase()
            cursor = getDatabase()?.rawQuery(sql, arrayOf(codeSeatId))
            // Gathers ids whose rows get deleted. These are rows with a display limit of 0 or
            // less, a past end date, a failed fill check, or a missing file on an isFromLocal ad.
            val expiredAdPos = ArrayList<String>()
            if (null != cursor) {
                // A comma-separated list read from preferences, with a built-in default when the
                // key is unset. It is consulted only when isVulgarBlockOpen is true.
                val ugcBrandBlacklist = AdxPreferences.getInstance().getString("ad_internal_black_brands", "itel,tecno,oraimo,infinix")
                AdsSdkSingleton.getInstance2().debug("DefaultDBManager", " ad internal black brands：$ugcBrandBlacklist")
                var count = 0
                // The scan goes over every row even after adCount ads are accepted, because only
                // the parsing block checks count. Later rows still receive statuses 7, 8, 9, 1 or
                // 2 and may be queued for deletion.
                while (cursor.moveToNext()) {
                    val today = currentDate()
                    // 获取广告创意id
                    var adCreativeIdIndex = 0L
                    val columnIndex = cursor.getColumnIndex("ad_creative_id")
                    if (columnIndex >= 0) {
                        adCreativeIdIndex = cursor.getLong(columnIndex)
                    }

                    // 获取广告投放的国家黑白名单信息
                    val whiteCountryIndex = cursor.getColumnIndex("default_country_white")
                    val blackCountryIndex = cursor.getColumnIndex("default_country_black")
                    val whiteBrandIndex = cursor.getColumnIndex("default_brand_white")
                    val blackBrandIndex = cursor.getColumnIndex("default_brand_black")
                    val whiteCountry = if (whiteCountryIndex >= 0) cursor.getString(whiteCountryIndex) else ""
                    val blackCountry = if (blackCountryIndex >= 0) cursor.getString(blackCountryIndex) else ""
                    val whiteBrand = if (whiteBrandIndex >= 0) cursor.getString(whiteBrandIndex) else ""
                    val blackBrand = if (blackBrandIndex >= 0) cursor.getString(blackBrandIndex) else ""
                    // Rows that fail the country or brand lists are skipped with 7 or 8 but kept
                    // in the table.
                    if (!AdValidator.isCountryAllowed(whiteCountry, blackCountry)) {
                        // 国家黑白名单检验
                        failedStatusMaps[adCreativeIdIndex.toString()] = 7
                        AdsSdkSingleton.getInstance2().debug(
                            "DefaultDBManager", "countryWhite is  $whiteCountry " +
                                    " and  countryBlack is $blackCountry"
                        )
                        continue
                    } else if (!AdValidator.isBrandAllowed(whiteBrand, blackBrand)) {
                        failedStatusMaps[adCreativeIdIndex.toString()] = 8
                        // 品牌黑白名单检验
                        AdsSdkSingleton.getInstance2().debug(
                            "DefaultDBManager", "brandWhite is  $whiteBrand " +
                                    " and  brandBlack is $blackBrand"
                        )
                        continue
                    }
                    val maxTimesIndex = cursor.getColumnIndex("display_max_times")
                    // Holds the showMaxOfDay value saved at insert time. A value of 0 or less
                    // marks the row with 9 and queues it for deletion.
                    var displayMaxTimes = if (maxTimesIndex >= 0) cursor.getInt(maxTimesIndex) else 0
                    AdsSdkSingleton.getInstance2().debug(
                        "DefaultDBManager", "current ad id is " + adCreativeIdIndex +
                                " ------> displayed max times is " + displayMaxTimes
                    )

                    // 过滤掉限制展示次数 <= 0 的广告
                    if (displayMaxTimes <= 0) { // 展示次数限制
                        failedStatusMaps[adCreativeIdIndex.toString()] = 9
                        expiredAdPos.add(adCreativeIdIndex.toString())
                        continue
                    }
                    val startDateIndex = cursor.getColumnIndex("start_date")
                    val endDateIndex = cursor.getColumnIndex("end_date")
                    val startDate = if (startDateIndex >= 0) cursor.getString(startDateIndex) ?: "" else ""
                    val endDate = if (endDateIndex >= 0) cursor.getString(endDateIndex) ?: "" else ""
                    AdsSdkSingleton.getInstance2().debug(
                        "DefaultDBManager", "current ad id is " + adCreativeIdIndex + " ------> " +
                                "current date is " + today + " , endDate is " + endDate
                    )
                    // Past the end date, the row gets 1 and is deleted. A start date still in the
                    // future gives 2 further down, and that row is kept for later.
                    if (AdValidator.isDateAfter(today, endDate)) {
                        // 如果当前时间超过了广告指定的结束时间
                        failedStatusMaps[adCreativeIdIndex.toString()] = 1
                        expiredAdPos.add(adCreativeIdIndex.toString())
                        continue
                    }

                    AdsSdkSingleton.getInstance2().debug(
                        "DefaultDBManager", "current ad id is " + adCreativeIdIndex + " ------> " +
                                "current date is " + today + " , startDate is " + startDate
                    )
                    if (AdValidator.isDateAfter(startDate, today)) {
                        // 如果当前时间未到指定的开始时间
                        failedStatusMaps[adCreativeIdIndex.toString()] = 2
                        continue
                    }
                    // 解析数据库广告实体
                    if (count < adCount) {
                        var displayedTimes = 0
                        val timesIndex = cursor.getColumnIndex("displayed_times")
                        val dateIndex = cursor.getColumnIndex("displayed_date")

                        val dislplayedDate = if (dateIndex >= 0) cursor.getString(dateIndex) else ""
                        if (timesIndex >= 0) displayedTimes = cursor.getInt(timesIndex)
                        // The stored count applies only when it was recorded today; otherwise it
                        // counts as 0. For example, with a cap of 3, three views today give status
                        // 3, while three views on an earlier day still pass.
                        if (today == dislplayedDate) { // 判断是否是第二天
                        } else {
                            displayedTimes = 0
                        }
                        AdsSdkSingleton.getInstance2().debug(
                            "DefaultDBManager", "current ad id is " + adCreativeIdIndex +
                                    " ------> displayed times is " + displayedTimes
                        )
                        if (displayedTimes < displayMaxTimes) {
                            val index = cursor.getColumnIndex("ad_bean")
                            var adsDto: AdsDTO?
                            val adBeanStr = if (index >= 0) cursor.getString(index) ?: "" else ""
                            // Rebuilds the AdsDTO from the JSON that saveDefaultAds stored in
                            // ad_bean.
                            adsDto = GsonUtil.fromJson(adBeanStr, AdsDTO::class.java)

                            val fillResult = AdFillChecker.getFillStatus(adsDto)
                            // This is the same fill check used at save time, with the same 1 to 5
                            // and other-to-6 mapping, but here a failing row is also queued for
                            // deletion.
                            if (fillResult != 0) {
                                expiredAdPos.add(adCreativeIdIndex.toString())
                                failedStatusMaps[adCreativeIdIndex.toString()] = if (fillResult == 1)
                                    5
                                else 6
                                continue
                            }

                            // 判断文件是否存在
                            val pathIndex = cursor.getColumnIndex("file_path")
                            // A missing column or an empty value gives File(""), which fails
                            // exists() and leads to status 4.
                            val path = if (pathIndex > 0) cursor.getString(pathIndex) ?: "" else ""
                            val file = File(path)
                            AdsSdkSingleton.getInstance2()
                                .debug("DefaultDBManager", "current ad id is $adCreativeIdIndex ------> " +
                                        "main img path is  $path")
                            if (file.exists()) {
                                // 低俗内容过滤
                                if(isVulgarBlockOpen && AdValidator.matchesBlackBrand(adsDto.campaignname, ugcBrandBlacklist)){
                                    AdsSdkSingleton.getInstance2().debug(
                                        "DefaultDBManager", "vulgar matched, current ad id is " +
                                                "$adCreativeIdIndex, campaignname is ${adsDto.campaignname}"
                                    )
                                    failedStatusMaps[adCreativeIdIndex.toString()] = 10
                                    continue
                                }
                                // 加入广告列表
                                count++
                                adsDto.source = 4
                                adsDto.uuid = UUID.randomUUID().toString().replace("-", "")
                                adsDto.pslinkInfo?.showId = adsDto.uuid
                                result.add(adsDto)
                            } else {
                                AdsSdkSingleton.getInstance2().debug(
                                    "DefaultDBManager", "current ad id is $adCreativeIdIndex ------> " +
                                            "main img path is not exited"
                                )
                                // A missing file gives 4. Only isFromLocal ads are queued for
                                // deletion; other rows stay in the table.
                                failedStatusMaps[adCreativeIdIndex.toString()] = 4
                                // 本地来源的广告加入待删除列表
                                if (adsDto.isFromLocal) {
                                    expiredAdPos.add(adCreativeIdIndex.toString())
                                }
                            }
                        } else {
                            // The daily cap is reached for today. The row is kept, and it becomes
                            // eligible again once displayed_date is no longer today.
                            failedStatusMaps[adCreativeIdIndex.toString()] = 3
                        }
                    }
                }

                // 清理无效的广告库存
                if (expiredAdPos.isNotEmpty()) {
                    // The ids are joined into an IN list; for example, ids 11 and 12 give IN
                    // (11,12). The delete is posted to BackgroundExecutor, so it can run after the
                    // listener has already received its results.
                    val deleteSql =
                        "DELETE FROM default_ad WHERE ad_creative_id in (${TextUtils.join(",", expiredAdPos)})"
                    BackgroundExecutor.getInstance().post {
                        executeSql(deleteSql)
                    }
                }
            }
        } catch (e: Exception) {
            AdsSdkSingleton.getInstance2().errorMaskedTagged("DefaultDBManager", Log.getStackTraceString(e))
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
        // Runs on the calling thread even after a caught exception, passing whatever ads and
        // statuses had built up by then.
        defaultAdResultListener.onResult(
            result, failedStatusMaps.toString()
        )
    }

    /**
     * 删除老的数据
     */
    fun deleteOldData(codeSeatId: String) {
        AdsSdkSingleton.getInstance2().debug("DefaultDBManager", "delete old data by code seat id")
        try {
            openDatabase()
            // Keeps only the highest ad_request_ver for the given code seat. For example, if the
            // seat holds versions 2 and 3, the rows of version 2 are removed; other seats are
            // untouched.
            val sql = "DELETE FROM default_ad WHERE codeSeatId = ? " +
                    "AND ad_request_ver <  (" +
                    "SELECT MAX(ad_request_ver) " +
                    " FROM default_ad " +
                    " WHERE codeSeatId = ?" +
                    "); "
            getDatabase()?.execSQL(sql, arrayOf(codeSeatId, codeSeatId))
        } catch (t: Throwable) {
            AdsSdkSingleton.getInstance2().warn("DefaultDBManager", Log.getStackTraceString(t))
        }
    }

    /**
     * 默认广告，更新展示次数
     * @param adCreativeId
     */
    fun updateDisplayedTimes(adCreativeId: Long) {
        var cursor: Cursor? = null
        // The rows are matched by numeric id only, so the read below and the update both work on
        // every row with that creative id.
        val sql = "SELECT displayed_times, displayed_date FROM default_ad WHERE ad_creative_id = $adCreativeId"
        try {
            openDatabase()
            cursor = getDatabase()?.rawQuery(sql, null)
            if (cursor != null) {
                cursor.moveToFirst()
                val timesIndex = cursor.getColumnIndex("displayed_times")
                val dateIndex = cursor.getColumnIndex("displayed_date")
                var displayTimes = if (timesIndex >= 0) cursor.getInt(timesIndex) else 0
                val dislplayedDate = if (dateIndex >= 0) cursor.getString(dateIndex).orEmpty() else ""
                val currentDate = currentDate()

                // The counter goes up when no date is stored or the stored date is today, and
                // restarts at 1 on a new day. For example, 2 views today become 3, while 5 from an
                // earlier day become 1; the date is always rewritten to today.
                if (dislplayedDate.isEmpty() || currentDate == dislplayedDate) {
                    displayTimes += 1
                } else {
                    displayTimes = 1
                }
                val updateSql = "UPDATE default_ad" +
                        " SET displayed_times = $displayTimes , displayed_date = '$currentDate' " +
                        " WHERE ad_creative_id = $adCreativeId"
                getDatabase()?.execSQL(updateSql)
            }
        } catch (e: Exception) {
            AdsSdkSingleton.getInstance2().errorMaskedTagged("DefaultDBManager", Log.getStackTraceString(e))
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
    }

    interface DefaultAdResultListener {
        fun onResult(ads: List<@JvmSuppressWildcards AdsDTO>, exceptionMessage: String)
    }

    /**
     * 更新指定广告id下，文件的最新地址
     */
    fun updateFilePath(codeSeatId: String, adCreativeId: Long, filepath: String) {
        try {
            // Sets the path that getLocalDefaultAds checks on disk, for one creative id within one
            // code seat. This is how rows saved with an empty path become servable.
            val updateSql = "UPDATE default_ad" +
                    " SET file_path = ? " +
                    " WHERE ad_creative_id = $adCreativeId AND codeSeatId = ?;"
            openDatabase()
            getDatabase()?.execSQL(updateSql, arrayOf(filepath, codeSeatId))
        } catch (e: Exception) {
            AdsSdkSingleton.getInstance2().warn("DefaultDBManager", Log.getStackTraceString(e))
        }
    }

    fun deleteAdsNotInCodeSeatIds(codeSeatIds: List<String>) {
        try {
            openDatabase()
            // Builds one placeholder per id; for example, ["a","b"] gives NOT IN (?, ?), and the
            // array supplies the values in the same order.
            val deleteSql = "DELETE FROM default_ad WHERE codeSeatId NOT IN (${
                codeSeatIds.joinToString(", ") { "?" }
            }); "
            AdsSdkSingleton.getInstance2().debug(
                "DefaultDBManager",
                "deleteAdDataWithNotInCodeSeatIds sql----> $deleteSql"
            )
            getDatabase()?.execSQL(deleteSql, codeSeatIds.toTypedArray())
        } catch (t: Throwable) {
            AdsSdkSingleton.getInstance2().warn("DefaultDBManager", Log.getStackTraceString(t))
        }
    }

    /**
     * Returns an open cursor over the ad_bean JSON of the seat's highest version, so the caller
     * owns it and must close it. It returns null if the query throws.
     */
    fun queryAdBeans(codeSeatId: String): Cursor? {
        try {
            val sql = "SELECT ad_bean FROM default_ad" +
                    " WHERE codeSeatId = ? AND ad_request_ver = (" +
                    " SELECT MAX(ad_request_ver)  " +
                    " FROM default_ad" +
                    " WHERE codeSeatId = ?" +
                    ");"
            openDatabase()
            return getDatabase()?.rawQuery(sql, arrayOf(codeSeatId, codeSeatId))
        } catch (e: Exception) {
            AdsSdkSingleton.getInstance2().warn("DefaultDBManager", Log.getStackTraceString(e))
        }
        return null
    }

    fun getCodeSeatIds(): List<String> {
        val list = ArrayList<String>()

        var cursor: Cursor? = null
        try {
            openDatabase()
            // GROUP BY yields each code seat once. Null or empty seat values are skipped below.
            cursor = getDatabase()?.rawQuery("SELECT codeSeatId FROM default_ad GROUP BY codeSeatId; ", null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val columnIndex = cursor.getColumnIndex("codeSeatId")
                    if (columnIndex >= 0) {
                        val codeSeatId = cursor.getString(columnIndex) ?: ""
                        if (codeSeatId.isEmpty()) continue
                        list.add(codeSeatId)
                    }
                }
            }
        } catch (t: Throwable) {
            AdsSdkSingleton.getInstance2().warn("DefaultDBManager", Log.getStackTraceString(t))
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
        return list
    }


    /**
     * Clears the path to an empty string rather than NULL, so matching rows are still selected by
     * getLocalDefaultAds. They then fail the file check with status 4 and are deleted there when
     * isFromLocal.
     */
    fun clearFilePath(filePath: String) {
        try {
            openDatabase()
            val updateSql = "UPDATE default_ad SET file_path = '' WHERE file_path  = ?; "
            getDatabase()?.execSQL(updateSql, arrayOf(filePath))
        } catch (t: Throwable) {
            AdsSdkSingleton.getInstance2().warn("DefaultDBManager", Log.getStackTraceString(t))
        }
    }
}
