/*
 * Shows a Google Drive panel that either offers a sign-in button or, once signed in, the account's
 * storage use and its image and video counts. startSignIn builds or reuses a GoogleApiClient kept
 * on PrivacyApplication and launches the sign-in intent. onActivityResult passes the account to
 * initDriveService, which stores a Drive client in UploadData.driveService. Background jobs then
 * use that client: a folder query refreshes the panel, and a quota read is followed by a paged
 * file count, each posting results on the UI thread. A PrefsHelper login flag picks the visible
 * panel, and onDestroyView releases the bus subscription and the shared client.
 */
package com.valvatec.album.ui.fragment

import android.app.Activity
import android.content.Intent
import android.text.format.Formatter
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.http.HttpRequest
import com.google.api.client.http.HttpTransport
import com.google.api.services.drive.Drive
import com.google.firebase.auth.FirebaseAuth
import com.valvatec.album.PrivacyApplication
import com.valvatec.album.R
import com.valvatec.album.bean.UploadData

import java.util.ArrayList
import java.util.concurrent.Executors

import credential.GoogleDriveCredential

import transport.AppHttpTransport

import com.google.api.services.drive.model.About

import app.event.IntEvent
import app.event.RxBus

import app.util3.AppUtils
import app.util3.PrefsHelper

import auth.api.Auth

import base.BaseFragment

import rx.Subscription

/**
 * Supplies its own layout and handles the sign-in button click, so the panel needs no outside
 * wiring for either.
 */
class GoogleCloudFragment : BaseFragment(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.fragment_google_cloud
    }

    /**
     * lin_google_cloud holds the sign-in button and lin_login_success holds the statistics;
     * initView and updateLoginViews always show one and hide the other.
     */
    private  var  lin_google_cloud: LinearLayout? =null
    private  var  lin_login_success: LinearLayout? =null
    private  var  tv_photo_num: TextView? =null
    private  var  tv_video_num: TextView? =null
    private  var  tv_storage_space: TextView? =null

    private var subscription: Subscription? = null
    private var firebaseAuth: FirebaseAuth? = null

    /**
     * These codes tell the account-chooser result apart from the Drive consent result in
     * onActivityResult, so they must differ.
     */
    private val RC_SIGN_IN= 9001
    private val AUTH_REQUEST_CODE = 9002
    /**
     * The single thread runs findImageFolder, so repeated folder queries run one after another;
     * the quota read and the file count use their own threads.
     */
    private val executor = Executors.newSingleThreadExecutor()

    override fun initView(view: View?) {
        lin_google_cloud=view?.findViewById(R.id.lin_google_cloud)
        lin_login_success=view?.findViewById(R.id.lin_login_success)
        tv_photo_num=view?.findViewById(R.id.tv_photo_num)
        tv_video_num=view?.findViewById(R.id.tv_video_num)
        tv_storage_space=view?.findViewById(R.id.tv_storage_space)
        view?.findViewById<View>(R.id.tv_google_cloud)?.setOnClickListener(this)
        // With the flag set, the statistics panel shows at once and sign-in runs again, because
        // UploadData.driveService is only built from a fresh sign-in result.
        if (!PrefsHelper.isLoginGoogle(requireActivity())){
            lin_google_cloud?.visibility= View.VISIBLE
            lin_login_success?.visibility= View.GONE
        }else{
            lin_google_cloud?.visibility= View.GONE
            lin_login_success?.visibility= View.VISIBLE
            startSignIn(true)
        }
        // An IntEvent with value 10 (an album signed in to Drive) restarts sign-in without revoke,
        // so the album's upload keeps the access just granted. The subscription is released in
        // onDestroyView.
        subscription = RxBus.getInstance()
            .observe(
                IntEvent::class.java
            ).subscribe { event: IntEvent->
                if (event.value==10){
                    startSignIn(false)
                }
            }
    }

    /**
     * fristLogin true revokes the existing grant first, so the chooser asks for an account and
     * consent again; false keeps the current grant.
     */
    private fun startSignIn(fristLogin:Boolean) {
        // The loading state is cleared only when an RC_SIGN_IN result reaches onActivityResult.
        showLoading(true)
        firebaseAuth = FirebaseAuth.getInstance()
        // Requests the drive.file scope, the same scope that initDriveService gives the Drive
        // credential.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.OooOoO0)
            .OooO0o0(Scope("https://www.googleapis.com/auth/drive.file"))
            .OooO0OO()
            .OooO0Oo()
            .OooO0O0().OooO00o()

        // The client lives on PrivacyApplication and is built only when absent, so later calls
        // reuse it while this panel's activity lives; onDestroyView lets it go.
        if(PrivacyApplication.instance?.googleApiClient == null) {
            PrivacyApplication.instance?.googleApiClient =
                GoogleApiClient.Builder(requireActivity())
                    .enableAutoManage(activity!!) {
                        // This connection-failure listener only returns its argument, so a failed
                        // connection produces no message here.
                        it
                    }
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso) //所需谷歌登录 API 权限
                    .OooO0O0()
        }
        // Any exception from the client calls below, including the revoke, is printed and ignored,
        // so the sign-in intent is still launched.
        try {
            PrivacyApplication.instance?.googleApiClient!!.OooO0Oo()
            if(fristLogin) {
                Auth.GOOGLE_SIGN_IN_API_IMPL.revokeAccess(PrivacyApplication.instance?.googleApiClient!!)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Throws if PrivacyApplication.instance or its client is null at this point.
        val signInIntent = Auth.GOOGLE_SIGN_IN_API_IMPL.getSignInIntent(PrivacyApplication.instance?.googleApiClient!!)
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    private fun initDriveService(account: GoogleSignInAccount) {
        val credential = GoogleDriveCredential.usingOAuth2(
            context,
            listOf("https://www.googleapis.com/auth/drive.file")
        )
        // The account name picks which signed-in account's token the credential requests.
        credential.selectedAccountName = account.OooOo0O()

        // 配置HTTP传输，处理超时设置
        val transport: HttpTransport = AppHttpTransport()

        val jsonFactory = com.google.api.client.json.gson.GsonFactory.getDefaultInstance()

        // 创建并配置Drive服务
        UploadData.driveService =Drive.Builder(transport, jsonFactory, credential)
            .setHttpRequestInitializer { request: HttpRequest ->
                credential.initialize(request)
                // Each request gets the credential's authorization first, then the 60-second
                // timeouts.
                setHttpTimeouts(request)
            }
            .setApplicationName("Vprivate")
            .build()
       // list() only builds a request for this log line; nothing is sent.
       Log.e("测试一下","getDriveService: "+ UploadData.driveService!!.files().list())
        // Both jobs are started on other threads, so the login flag below is written before their
        // network calls return.
        queryDriveFolder()
        loadStorageInfo()
        PrefsHelper.setLoginGoogle(requireActivity(),true)
    }

    private fun loadStorageInfo() {
        Thread(Runnable {
            fetchStorageQuota(this)
        }).start()
    }

    private fun fetchStorageQuota(googleCloudFragment: com.valvatec.album.ui.fragment.GoogleCloudFragment) {
        try {
            Log.e("GoogleDrive","start")
            // setFields limits the response to the quota part of the About resource.
            val about: About = UploadData.driveService!!.about().get().setFields("storageQuota").execute()
            Log.e("GoogleDrive","start2")
            val storageQuota = about.getStorageQuota()
            Log.e("GoogleDrive","storageQuota=" + storageQuota)
            val used: Long? = storageQuota?.getUsage()
            Log.e("GoogleDrive","start3=" + used)
            val limit: Long? = storageQuota?.getLimit()
            Log.e("GoogleDrive","start4=" + limit)

            var storageInfo: String? = null
            Log.e("GoogleDrive","start5")
            // Text appears only when both values are present; for example, 500,000,000 used of
            // 15,000,000,000 gives something like "500 MB / 15 GB", depending on locale and
            // platform units.
            if (used != null && limit != null) {
                storageInfo = Formatter.formatFileSize(googleCloudFragment.mActivity, used) + " / " +
                    Formatter.formatFileSize(googleCloudFragment.mActivity, limit)
            }
            // A drive without a limit answers no limit; the text is then R.string.google_cloud.
            if (storageInfo == null) {
                storageInfo = googleCloudFragment.mActivity.getString(R.string.google_cloud)
            }
            // Copied into a non-null val so the UI-thread lambda captures a String.
            val finalStorageInfo: String = storageInfo
            // 在UI线程更新文本视图
            googleCloudFragment.mActivity.runOnUiThread {
              // The file count starts only from here, so it runs only after the quota request
              // succeeds.
              googleCloudFragment.showStorageInfo(googleCloudFragment,finalStorageInfo,limit,used)
            }
        } catch (e: Exception) {
            Log.e("GoogleDrive", "无法获取存储空间信息",e);
        }
    }

    private fun showStorageInfo(
        mContext: com.valvatec.album.ui.fragment.GoogleCloudFragment,
        storageInfo: String?,
        limit: Long?,
        used: Long?
    ) {
        mContext.tv_storage_space?.text=storageInfo
        startFileCount(limit,used)
    }

    private fun startFileCount(limit: Long?, used: Long?) {
        // Uses a new thread because countDriveFiles makes blocking network calls.
        Thread(Runnable { countDriveFiles(this) }).start()
    }


    private fun countDriveFiles(mContext: com.valvatec.album.ui.fragment.GoogleCloudFragment) {
        try {
            var imageCount = 0
            var videoCount = 0
            val allItems: MutableList<String?> = ArrayList<String?>()

            val allVideos: MutableList<String?> = ArrayList<String?>()
            var pageToken: String? = null
            // The first request has a null token; each page's nextPageToken requests the next
            // page, and the loop ends when a page returns no token.
            do {
                val result =
                    UploadData.driveService!!.files().list()
                        .setQ("(mimeType='image/jpeg' or mimeType='image/png' or mimeType='image/gif' or mimeType='image/webp' or mimeType='video/mp4' or mimeType='video/x-matroska' or mimeType='video/avi' or mimeType='video/quicktime' or mimeType='video/mpeg') and trashed = false")
                        .setSpaces("drive")
                        .setFields("nextPageToken, files(id, name, mimeType, size, createdTime)")
                        .setPageToken(pageToken)
                        .execute()

                for (file in result.getFiles()) {
                    val fileId = file.getId()
                    val fileName = file.getName()
                    val mimeType = file.getMimeType()
                    val fileSize = file.getSize() // 大小（仅限文件）
                    val fileCreatedTime = file.getCreatedTime().getValue() // 创建时间
                    val fileModifiedTime = file.getId()

                    // A MIME type containing "video" counts as a video; every other match from the
                    // query counts as an image.
                    if (mimeType.contains("video")) {
                        videoCount++
                        file.getVideoMediaMetadata()

                        // Try to get video metadata if available
                        println("No video metadata found for file: " + fileName)
                        // Makes one extra request per video; its failure is caught here, so a
                        // single file cannot stop the count.
                        try {
                            val detailedFile =
                                UploadData.driveService!!.files().get(fileId)
                                    .setFields("videoMediaMetadata")
                                    .execute()
                            detailedFile.getVideoMediaMetadata()
                            println("Video metadata is missing for file (after files.get): " + fileName)
                        } catch (e: java.lang.Exception) {
                            println("Error retrieving detailed file metadata: " + e.message)
                        }
                    } else {
                        imageCount++
                    }
                }

                pageToken = result.getNextPageToken()
            } while (pageToken != null)

            // For example, pages of 100, 100 and 20 files with 20 videos among them give 200
            // images and 20 videos.
            val finalImageCount = imageCount
            val finalVideoCount = videoCount
            mContext.mActivity.runOnUiThread(Runnable {
                // The count can finish after the fragment has left its activity; isAdded skips the
                // update in that case.
                if (mContext.isAdded) {
                    showFileCounts(mContext,finalImageCount, finalVideoCount, imageCount, videoCount)
                }
            })
        } catch (e: java.lang.Exception) {
            // A failure on any page, including a later one, discards the partial counts and leaves
            // the previous text.
            Log.e("GoogleDrive", "获取文件信息失败", e)
        }
    }

    private fun showFileCounts(
        mContext: com.valvatec.album.ui.fragment.GoogleCloudFragment,
        imageCount: Int,
        videoCount: Int,
        imageCount1: Int,
        videoCount1: Int
    ) {
        // For example, 12 images are shown as "12 " followed by the pieces string.
        mContext.tv_photo_num?.text=(imageCount.toString() + " " + getString(R.string.pieces))
        mContext.tv_video_num?.text=(videoCount.toString() + " " + getString(R.string.videos))
        Log.i("imageCount>>>",imageCount1.toString() +  videoCount1.toString())
    }

    // 60 second timeouts
    private fun setHttpTimeouts(request: HttpRequest) {
        request.setConnectTimeout(60 * 1000)
        request.setReadTimeout(60 * 1000)
    }

    private fun queryDriveFolder() {
       executor.execute(Runnable { this.findImageFolder(this) })
    }

    private fun findImageFolder(googleCloudFragment: com.valvatec.album.ui.fragment.GoogleCloudFragment): Unit {
        try {
            // Execute files list request
            val result =
                UploadData.driveService!!.files().list()
                    .setQ("mimeType = 'application/vnd.google-apps.folder' and name = 'image-yyi' and trashed = false")
                    .setSpaces("drive")
                    .setFields("files(id, name)")
                    .execute()

           googleCloudFragment.requireActivity().runOnUiThread(Runnable { if (googleCloudFragment.isAdded) updateLoginViews(googleCloudFragment) })
        } catch (userRecoverableEx: UserRecoverableAuthIOException) {
            Log.e("MainActivity", "Error listing files: ", userRecoverableEx)
            val intent = userRecoverableEx.intent
            // Called from the executor thread, not the UI thread.
            googleCloudFragment.startActivityForResult(intent, googleCloudFragment.AUTH_REQUEST_CODE)
        } catch (e: Exception) {
            Log.e("MainActivity", "Error listing files: ", e)
        }
    }

    private fun updateLoginViews(googleCloudFragment: com.valvatec.album.ui.fragment.GoogleCloudFragment) {
        if (!PrefsHelper.isLoginGoogle(requireActivity())){
            googleCloudFragment.lin_google_cloud?.visibility= View.VISIBLE
            googleCloudFragment.lin_login_success?.visibility= View.GONE
        }else{
            googleCloudFragment.lin_google_cloud?.visibility= View.GONE
            googleCloudFragment.lin_login_success?.visibility= View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Loading is hidden for every sign-in result, including a cancelled one with no data.
        if (requestCode == RC_SIGN_IN) {
            showLoading(false)
            if(data!=null) {
                val result = Auth.GOOGLE_SIGN_IN_API_IMPL.getSignInResultFromIntent(data)
                if(result != null) {
                    if (result.isSuccess()) {
                        // The same intent is read again as a Task; getResult throws ApiException
                        // on failure, which the catch below logs.
                        val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
                        try {
                            // Google Sign-In was successful
                            val account = task.getResult<ApiException>(ApiException::class.java)
                            initDriveService(account!!)
                        } catch (e: java.lang.Exception) {
                            // Google Sign-In failed
                            Log.e("测试一下", "Google Sign-In failed", e)
                        }
                    } else {
                        Log.e("测试一下", "authorization_failure")
                        Toast.makeText(requireActivity(), getString(R.string.authorization_failure), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }else if(requestCode == AUTH_REQUEST_CODE){
            // Any result other than OK is ignored, so the panel stays as it is.
            if (resultCode == Activity.RESULT_OK) {
                // 用户同意访问，重新发起请求
                startSignIn(false)
            }
        }
    }

    override fun onClick(v: View?) {
        // Ignores rapid repeated taps, so two sign-in flows cannot start back to back.
        if (AppUtils.isFastClick()){
           return
        }
        when (v?.id) {
            R.id.tv_google_cloud -> {
                // Revokes first, so a tap always lets the user choose an account again.
                startSignIn(true)
            }
        }
    }

    override fun onDestroyView() {
        // Unsubscribing first ensures that a later IntEvent cannot start sign-in after the client
        // has been cleared.
        subscription?.unsubscribe()
        PrivacyApplication.instance?.googleApiClient?.stopAutoManage(requireActivity())
        // Clearing the field makes the next startSignIn build a new client tied to the current
        // activity.
        PrivacyApplication.instance?.googleApiClient = null
        super.onDestroyView()
    }

}
