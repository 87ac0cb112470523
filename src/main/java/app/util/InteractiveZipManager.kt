/*
 * Unpacks an interactive ad's zip into a timestamped folder under the app cache and reports the
 * outcome through a ResultCallback. loadInteractiveZip builds the target path. scheduleUnzip
 * checks its inputs and hands the work to BackgroundExecutor. unzipAndPrune trims old folders,
 * decompresses the zip and stores the found index page path in the dto. Background success and
 * failure are delivered on the main thread, while the early-exit answers come on the caller's
 * thread.
 */
package app.util

import android.text.TextUtils
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import app.context.AppContext
import ads.util.BackgroundExecutor
import ads.util.MainThreadPoster
import java.io.File
import report.AdEventReporter

object InteractiveZipManager {

    /**
     * 加载互动广告资源
     * @param dto 广告信息
     * @param zipPath zip 文件路径
     * @param listener 回调
     */
    fun loadInteractiveZip(dto: AdsDTO?, zipPath: String, listener: ResultCallback) {
        val timeInMillis = System.currentTimeMillis()

        // The folder name is this call's millisecond timestamp, so each call targets its own
        // directory under interactive_zip.
        FileUtils.getCacheDirPath(AppContext.getAppContext()).let { cacheDir ->
            "$cacheDir${File.separator}interactive_zip${File.separator}$timeInMillis"
        }.also { outPutPath ->
            File(outPutPath).also {
                if (it.exists() && !TextUtils.isEmpty(dto?.indexLocation)) {
                    listener.onResult(true)
                    return
                }
            }
            scheduleUnzip(dto, zipPath, outPutPath, listener)
        }
    }

    /**
     * 调度解压任务到后台线程
     */
    private fun scheduleUnzip(
        dto: AdsDTO?,
        path: String,
        outPutPath: String,
        listener: ResultCallback?
    ) {
        // With no listener nothing is scheduled; with no dto the listener hears false.
        if (listener == null) return
        if (dto == null) {
            listener.onResult(false)
            return
        }
        BackgroundExecutor.getInstance().post {
            unzipAndPrune(path, outPutPath, dto, listener)
        }
    }

    /**
     * 后台线程：清理旧资源并执行解压
     */
    private fun unzipAndPrune(path: String, outPutPath: String, dto: AdsDTO, listener: ResultCallback) {
        val downTmpDir =
        FileUtils.getCacheDirPath(AppContext.getAppContext()) + File.separator + "interactive_zip"

        if (!TextUtils.isEmpty(downTmpDir)) {
            val downTmpDirFile = File(downTmpDir)
            if (downTmpDirFile.exists() && downTmpDirFile.isDirectory) {
                val files = downTmpDirFile.listFiles()
                // 目录过多时，删除列表中除最后 5 个以外的目录
                if (files != null && files.size >= 10) {
                    // With 12 entries, sorting oldest first and looping up to size minus 5 deletes
                    // the 7 oldest and keeps the newest 5; the new folder is created only after
                    // this, so this pass never prunes it.
                    files.sortBy { it.lastModified() }
                    for (i in 0 until files.size - 5) {
                        val file = files[i]
                        file?.let {
                            FileUtils.deleteRecursively(it)
                        }
                    }
                }
            }
        }
        val success = ZipUtil.decompressZipFolder(path, outPutPath)
        if (success) {
            // 更新 dto.indexLocation
            val indexPath = FileUtils.findIndexHtml(outPutPath)
            dto.indexLocation = indexPath
            // 在主线程回调
            MainThreadPoster.post { notifySuccess(listener) }
        } else {
            // Only the failure path reports an event, passing the dto with code 2, before the
            // main-thread callback.
            AdEventReporter.reportEvent(dto, 2)
            MainThreadPoster.post { notifyFailure(listener) }
        }
    }

    private fun notifySuccess(listener: ResultCallback) {
        listener.onResult(true)
    }

    private fun notifyFailure(listener: ResultCallback) {
        listener.onResult(false)
    }
}
