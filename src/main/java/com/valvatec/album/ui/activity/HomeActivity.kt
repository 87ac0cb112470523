/*
 * HomeActivity hosts three tab pages in a pager that cannot be swiped, plus a side drawer whose
 * header holds settings entries. onCreate builds the views, checks membership status through the
 * billing singleton, and listens for integer bus events that refresh drawer labels or jump back to
 * the first tab. It then registers an accelerometer listener, moves old directory records into new
 * ones on a worker thread, may create an interstitial ad object, and reports an app-start action.
 * A strong shake opens the calculator or password screen when lock conditions hold. The permission
 * flows start album creation or the other-setting screen, and onDestroy releases the bus
 * subscription, the sensor listener and the ad controller.
 */
package com.valvatec.album.ui.activity

import android.Manifest
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.jayfeng.lesscode.core.OooO0o_2
import com.valvatec.album.PrivacyApplication
import com.valvatec.album.R
import com.valvatec.album.ui.base.BaseActivity
import com.valvatec.album.ui.fragment.HomeFragment
import com.valvatec.album.ui.fragment.MineFragment
import com.valvatec.album.ui.fragment.PictureFragment
import com.valvatec.album.widget.CreateAlbumDialog
import com.valvatec.album.widget.NoScrollViewPager
import com.valvatec.album.widget.SetPasswordTipDialog
import com.valvatec.album.widget.SpecialTab
import app.ads.banner.AdEventListener
import app.ads.banner.InterstitialAdController
import app.event.IntEvent
import app.event.RxBus
import app.http.ApiRequests
import app.http.HttpHelper
import app.privacy.data.AppRestulStore
import app.privacy.data.DirRepository
import app.privacy.data.FileRepository
import app.privacy.data.PrivacySettings
import app.util3.AppUtils
import app.util3.FileUtils
import app.util3.PrefsHelper
import adapter.FragmentPageAdapter
import ads2.InterstitialAdCallback
import ads2.InterstitialAdLoader
import billing.BillingManager
import membership.PurchaseCallback
import listener.PageChangeListener
import me.majiajie.pagerbottomtabstrip.OooO0O0_2
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import org.json.JSONObject
import rx.Subscription
import java.io.File
import java.util.ArrayList
import kotlin.concurrent.thread

/**
 * Handles taps on its own toolbar buttons and drawer header entries, and receives accelerometer
 * events for shake locking.
 */
class HomeActivity : BaseActivity(), View.OnClickListener, SensorEventListener {
    private var navigationView: NavigationView? = null
    private var drawerLayout: DrawerLayout? = null
    private var navigationBar: View? = null
    private var contentView: View? = null
    private var menuButton: ImageView? = null
    private var addButton: ImageView? = null
    private var pageNavigation: PageNavigationView? = null
    private var viewPager: NoScrollViewPager? = null
    /**
     * Built by the navigation builder in initViews after all tabs are added; it carries the tab
     * selection listener and is used by bus event 9 to select tab 0.
     */
    private var tabController: OooO0O0_2? = null
    private var otherSettingText: TextView? = null
    private var passwordText: TextView? = null
    private var modelText: TextView? = null
    private var languageText: TextView? = null

    /**
     * Kept so onDestroy can unsubscribe; otherwise the bus would keep calling a handler that
     * touches views of a destroyed activity.
     */
    private var subscription: Subscription? = null

    /**
     * Order matters: each tab is created before its fragment is appended, so tab i shows
     * fragments[i] (0 home, 1 pictures, 2 mine).
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    /**
     * Selecting index 1 or 2 hides the top navigation bar and index 0 shows it again. The pager
     * then jumps to the same index with smoothScroll false, so no slide animation plays.
     */
    private val tabSelectedListener = object : PageChangeListener {
        override fun onSelected(index: Int, old: Int) {
            if (index == 1 || index == 2) {
                navigationBar!!.visibility = View.GONE
            } else {
                navigationBar!!.visibility = View.VISIBLE
            }

            viewPager!!.setCurrentItem(index, false)
        }

        // A tap on the already selected tab does nothing.
        override fun onRepeat(index: Int) {

        }
    }
    private var sensorManager: SensorManager? = null
    /**
     * Debounce flag set when a shake is accepted and cleared on the UI thread after the delayed
     * action runs. Events inside that window are rejected, so a long shake starts only one delayed
     * thread.
     */
    private var triggered = false

    /**
     * Explicit reference for lambdas and anonymous objects, where this would name the inner object
     * instead of the activity.
     */
    private var activity: HomeActivity = this
    override fun setupTitleBar() {
        setToolbarVisible(false)
    }

    /**
     * Copies every directory of type zero and of type one into a newly created directory,
     * re-creates each file record under the new directory path, then deletes the old record and
     * empties its folder. With both lists empty it returns before the loading dialog is shown.
     */
    private fun doDBTransfer() {
        val picDirs = DirRepository.getZeroTypeDirs(this)
        val videoDirs = DirRepository.getOneTypeDirs(this)
        if (picDirs.isEmpty() && videoDirs.isEmpty()) {
            return
        }
        showLoading(getString(R.string.db_transfer_tip))
        // Database and file work runs off the UI thread; every UI change goes back through
        // runOnUiThread at the end.
        thread {
            Thread.sleep(500)
            for (bean in picDirs) {
                val oDirBean = DirRepository.createDir(bean.dirName, 0)
                // The !! turns a null result into a NullPointerException on this worker thread.
                val oPictureBeans = FileRepository.getPicturesIn(bean.dirPath)!!
                for (j in oPictureBeans.indices) {
                    val fbean2 = oPictureBeans.get(j)
                    val newFileBean = FileRepository.createFile(
                        oDirBean.dirPath + "/" + fbean2.picName, fbean2.picPath,
                        fbean2.picName, 0, 0,
                    )
                    // createFile does not take the original path, so it is copied from the old
                    // record and saved with an update keyed by the new record's id.
                    newFileBean.orginFilePath = fbean2.orginPicPath
                    newFileBean.update(newFileBean.getId())
                }
                // The old record is removed only after all its files have been copied, and its
                // folder is cleared after that.
                DirRepository.deleteDir(bean.id)
                FileUtils.clearDirectory(File(bean.dirPath))

            }
            for (i in videoDirs.indices) {
                val bean = videoDirs.get(i)
                val oDirBean =
                    DirRepository.createDir(bean.dirName, 0)
                val oVideoBeans = FileRepository.getVideosIn(bean.dirPath)!!
                for (j in oVideoBeans.indices) {
                    val fbean2 = oVideoBeans.get(j)
                    val newFileBean =
                        FileRepository.createFile(
                            oDirBean.dirPath + "/" + fbean2.videoName,
                            fbean2.videoPath,
                            fbean2.videoName, 1, FileUtils.getVideoDuration(
                                bean.dirPath + "/" + fbean2.videoName
                            )
                        )
                    newFileBean.orginFilePath = fbean2.orginVideoPath
                    newFileBean.update(newFileBean.getId())
                }
                DirRepository.deleteDir(bean.id)
                FileUtils.clearDirectory(File(bean.dirPath))

            }
            runOnUiThread {
                // Posts integer 7 on the bus so subscribers elsewhere can react once migration is
                // done, then hides the loading dialog.
                RxBus.getInstance().post(7)
                toggleLoading(false)
            }
        }

    }

    private fun initViews() {
        navigationBar = findViewById(R.id.navigation_bar)
        menuButton = navigationBar?.findViewById(R.id.img_menu)
        addButton = navigationBar?.findViewById(R.id.btn_add)
        contentView = findViewById(R.id.navigation_content)
        pageNavigation = contentView?.findViewById(R.id.tab)
        viewPager = contentView?.findViewById(R.id.viewPager)

        // The menu button is hidden and the drawer is locked closed, so a swipe gesture cannot
        // open the drawer.
        menuButton?.visibility = View.GONE
        pageNavigation?.visibility = View.VISIBLE

        drawerLayout = findViewById(R.id.drawer_layout)
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        navigationView = findViewById(R.id.nav_view)

        // Null text color and icon tint keep the menu items' own colors instead of the theme tint.
        navigationView?.setItemTextColor(null)
        navigationView?.setItemIconTintList(null)
        menuButton?.setOnClickListener(activity)
        addButton?.setOnClickListener(activity)
        viewPager?.setNoScroll(true)

        val pageBuilder = pageNavigation?.OooO0oo()
        pageBuilder?.OooO00o(
            createTab(
                R.mipmap.tab_home_normal,
                R.mipmap.tab_home_selected,
                getString(R.string.tab_home),
                fragments.size
            )
        )
        fragments.add(HomeFragment())
        pageBuilder?.OooO00o(
            createTab(
                R.mipmap.tab_pic_normal,
                R.mipmap.tab_pic_selected,
                getString(R.string.tab_a),
                fragments.size
            )
        )

        fragments.add(PictureFragment())
        pageBuilder?.OooO00o(

            createTab(
                R.mipmap.tab_me_normal,
                R.mipmap.tab_me_selected,
                getString(R.string.tab_c),
                fragments.size
            )
        )


        fragments.add(MineFragment())

        tabController = pageBuilder?.OooO0O0()
        tabController?.OooO00o(tabSelectedListener)

        //创建Fragment的适配器
        val pageAdapter: FragmentPageAdapter = FragmentPageAdapter(
            supportFragmentManager, fragments
        )
        viewPager?.setAdapter(pageAdapter)
        // A limit of 4 is above the three pages, so every fragment stays alive once created.
        viewPager?.setOffscreenPageLimit(4)

        otherSettingText = navigationView?.getHeaderView(0)?.findViewById(R.id.nav_othersetting)
        passwordText = navigationView?.getHeaderView(0)?.findViewById(R.id.nav_password)
        passwordText?.setOnClickListener(this)
        otherSettingText?.setOnClickListener(this)
        if (PrivacySettings.hasPassword(this)) {
            passwordText?.setText(R.string.change_passwrod)
        } else {
            passwordText?.setText(R.string.set_password)
        }
        // The other-setting entry shows only when the space number is 0. Bus event 8 applies the
        // same rule again later.
        if (PrivacySettings.getSpaceNum() == 0) {
            otherSettingText?.visibility = View.VISIBLE
        } else {
            otherSettingText?.visibility = View.GONE
        }
        navigationView?.getHeaderView(0)?.findViewById<View>(R.id.nav_about)?.setOnClickListener(this)

        navigationView?.getHeaderView(0)?.findViewById<View>(R.id.nav_member)?.setOnClickListener(this)

        modelText = navigationView?.getHeaderView(0)?.findViewById(R.id.tv_model)
        languageText = navigationView?.getHeaderView(0)?.findViewById(R.id.setting_item_subtitle)
        navigationView?.getHeaderView(0)?.findViewById<View>(R.id.nav_model)?.setOnClickListener(this)
        navigationView?.getHeaderView(0)?.findViewById<View>(R.id.setting_language)
            ?.setOnClickListener(this)
        if (PrivacySettings.isFakeLogoSelected(this)) {
            modelText?.setText(R.string.calculator_model)
        } else {
            modelText?.setText(R.string.normal_model)
        }
    }

    override fun onClick(view: View) {
        // Taps that come too soon after a previous one are dropped before any branch runs.
        if (AppUtils.isFastClick()) return
        when (view.id) {
            R.id.nav_password -> {
                SetPasswordActivity.start(this, PrivacySettings.getSpaceNum())
            }

            R.id.nav_othersetting -> {
                AppUtils.showPermissionTipDialog(
                    this,
                    getString(R.string.permission_camera) + getString(R.string.permission_storage)
                ) { requestCameraPermission(activity, it) }
            }

            R.id.btn_add -> {
                // The page is read at tap time so the album dialog targets the page that was
                // showing when the button was pressed.
                val page = viewPager!!.currentItem
                AppUtils.showPermissionTipDialog(
                    this,
                    getString(R.string.permission_storage)
                ) { requestAlbumPermission(activity, page, it) }
            }

            R.id.img_menu -> {
                if (drawerLayout!!.isDrawerOpen(Gravity.START)) {
                    drawerLayout!!.closeDrawer(Gravity.START)
                } else {
                    drawerLayout!!.openDrawer(Gravity.START)
                }
            }

            R.id.nav_about -> {
                AppUtils.startActivity(this, AboutActivity::class.java)
            }

            R.id.nav_member -> {
                AppUtils.startActivity(this, GoogleMemberActivity::class.java)
            }

            R.id.nav_model -> {
                // Without a password, a tip dialog with a cancel button is shown, the drawer
                // closes and the method returns without opening CamouflageActivity.
                if (!PrivacySettings.hasPassword(this)) {
                    val hintDialog = SetPasswordTipDialog(this, null)
                    hintDialog.show()
                    hintDialog.setLeftText(resources.getString(R.string.cancel))
                    drawerLayout!!.closeDrawer(Gravity.START)
                    return
                }
                AppUtils.startActivity(this, CamouflageActivity::class.java)
            }

            R.id.setting_language -> {
                // This activity is finished first, so it does not stay in the back stack behind
                // the language screen.
                finish()
                AppUtils.startActivity(this, SelectLanguageActivity::class.java)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // Obtains the billing singleton before subscribeProduct queries it.
        BillingManager.getInstance()
        // initViews must run before the bus subscription because the event handlers read the views
        // it assigns.
        initViews()
        subscribeProduct()
        // Event 4 refreshes the password label, 9 selects the first tab, 8 toggles the
        // other-setting entry and 3 refreshes the mode label. Other values are ignored.
        subscription = RxBus.getInstance().observe(
            IntEvent::class.java
        ).subscribe { message ->
            when (message.value) {
                4 -> if (null != passwordText) if (PrivacySettings.hasPassword(
                        this
                    )
                ) {
                    passwordText!!.setText(R.string.change_passwrod)
                } else {
                    passwordText!!.setText(R.string.set_password)
                }
                9 -> tabController?.setSelect(0)
                8 -> {
                    if (PrivacySettings.getSpaceNum() == 0) {
                        otherSettingText?.visibility = View.VISIBLE
                    } else {
                        otherSettingText?.visibility = View.GONE
                    }
                }
                3 -> if (PrivacySettings.isFakeLogoSelected(this)) {
                    modelText?.setText(R.string.calculator_model)
                } else {
                    modelText?.setText(R.string.normal_model)
                }
            }
        }
        registerShakeSensor()
        doDBTransfer()
        // No ad object is created for a subscribed user. Otherwise a channel metadata value equal
        // to a fixed string selects InterstitialAdController, and any other value selects
        // InterstitialAdLoader.
        if (!AppRestulStore.isSubscribed(activity)) {
            if (TextUtils.equals(AppUtils.getMetaData(activity, "UMENG_CHANNEL"), "1120020")) {
                InterstitialAdController(ProgressListener())
            } else {
                InterstitialAdLoader(activity, CompletionListener())
            }
        }

        // Reports the "appstart" action. ActionCallback only logs the reply.
        ApiRequests.reportAction(
            this,
            0,
            "appstart", "", "",
            ActionCallback()
        )
    }

    /**
     * A null or empty stored language falls back to the "following system" string.
     */
    private fun getLanguageName(): String {
        val language = PrefsHelper.getLanguage(this)
        return if (TextUtils.isEmpty(language)) getString(R.string.following_system) else language
    }

    /**
     * Builds one bottom tab from normal and selected icons and a title, grey when unchecked and
     * dark blue when checked.
     */
    private fun createTab(normal: Int, selected: Int, title: String, index: Int): BaseTabItem {
        val tab = SpecialTab(this)
        tab.initialize(normal, selected, title)
        tab.setTextDefaultColor(getResources().getColor(R.color.black_999))
        tab.setTextCheckedColor(getResources().getColor(R.color.app_darkblue))
        return tab
    }

    /**
     * Back first closes an open drawer. Next, if no password is set, it shows a tip dialog whose
     * callback finishes the activity. Only after both checks does the double-press exit logic run.
     */
    override fun onBackPressed() {
        if (drawerLayout!!.isDrawerOpen(Gravity.START)) {
            drawerLayout!!.closeDrawer(Gravity.START)
            return
        } else if (!PrivacySettings.hasPassword(this)) {
            SetPasswordTipDialog(this) {
                finish()
            }.show()
            return
        }
        AppUtils.exitOnDoublePress(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the interstitial controller and then the bus subscription and sensor listener
        // that onCreate set up.
        InterstitialAdController.destroy()

        if (null != subscription) subscription!!.unsubscribe()
        unregisterShakeSensor()
    }

    /**
     * Ad event handlers that do nothing when the ad shows, closes or times out.
     */
    private class ProgressListener : AdEventListener {
        override fun onShow() {
        }

        override fun onClose() {
        }

        override fun onTimeout() {

        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume so the label reflects a choice made in SelectLanguageActivity.
        languageText?.text = getLanguageName()
    }

    /**
     * Shown-ad callback with an empty handler.
     */
    private class CompletionListener : InterstitialAdCallback {
        override fun onAdShown() {
        }
    }

    /**
     * Each axis's absolute acceleration in m/s² is compared with the threshold. A resting phone
     * reads about (0, 0, 9.8) and fails, while a jolt with x = 20.5 passes. The lock must also be
     * enabled, a password set, shake-lock on, and the current activity must not be
     * CalculatorActivity.
     */
    override fun onSensorChanged(sensorEvent: SensorEvent?) {
        if (sensorEvent != null) {
            // 获取加速度传感器的三个方向上的值
            if (sensorEvent.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                val values = sensorEvent.values
                val xAxis = values[0]
                val yAxis = values[1]
                val zAxis = values[2]

                // 检测到符合条件的摇一摇动作，执行相应操作
                val threshold = 19f // 设置摇一摇动作的阈值
                val deltaX = Math.abs(xAxis)
                val deltaY = Math.abs(yAxis)
                val deltaZ = Math.abs(zAxis)
                // all conditions are evaluated on every event
                if (((deltaX > threshold) or (deltaY > threshold) or (deltaZ > threshold)) and !triggered and (getApplication() as PrivacyApplication).lockEnabled and PrivacySettings.hasPassword(
                        this
                    ) and PrivacySettings.isShakeLock(
                        this
                    ) and !((getApplication() as PrivacyApplication).currentActivity is CalculatorActivity) and !((getApplication() as PrivacyApplication).currentActivity is CalculatorActivity)
                ) {
                    triggered = true
                    // After 500 ms on a worker thread, the UI thread vibrates for 300 ms and
                    // clears the flag. It then opens the calculator if the fake logo is selected,
                    // or else the password screen if a password is still set.
                    thread {
                        Thread.sleep(500)
                        runOnUiThread {
                            // 执行所需操作
                            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
                            vibrator.vibrate(300) // 震动指定时间
                            triggered = false
                            if (PrivacySettings.isFakeLogoSelected(this)) {
                                AppUtils.startActivity(this, CalculatorActivity::class.java)
                            } else if (PrivacySettings.hasPassword(this)) {
                                AppUtils.startActivity(this, PasswordActivity::class.java)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Registered in onCreate and removed only in onDestroy, so shakes are still delivered while
     * other screens of the app are in front. This is why the current-activity check exists.
     */
    private fun registerShakeSensor() {
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        val accelerometerSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager?.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_UI)
    }

    private fun unregisterShakeSensor() {
        sensorManager?.unregisterListener(this)
    }

    /**
     * Any of the three membership ids stores subscribed as true. Any other id, or an onQueryState
     * report, stores false. Each write is posted to the UI thread.
     */
    private fun subscribeProduct() {
        BillingManager.getInstance().queryMembership(object : PurchaseCallback {
            override fun onSkuFound(subscribe: String) {
                runOnUiThread(Runnable {
                    when (subscribe) {
                        "vprivate_half_year_membership" -> {
                            //半年费
                            AppRestulStore.setSubscribed(activity, true)
                        }

                        "vprivate_annual_membership" -> {
                            //年费
                            AppRestulStore.setSubscribed(activity, true)
                        }

                        "vprivate_monthly_membership" -> {
                            //月费
                            AppRestulStore.setSubscribed(activity, true)
                        }

                        else -> {
                            AppRestulStore.setSubscribed(activity, false)
                        }
                    }
                })

            }

            override fun onQueryState(state: Int) {
                runOnUiThread(Runnable {
                    AppRestulStore.setSubscribed(activity, false)
                })
            }
        })
    }

    /**
     * 请求相册访问权限
     *
     * @param page
     */
    private fun requestAlbumPermission(activity: HomeActivity, page: Int, view: View?) {
        // Android 13 and later request READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, and earlier
        // versions request external storage read and write. On grant the album dialog opens for
        // the given page; on denial a message about granting permission is passed to
        // OooO0o_2.OooO00o.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppUtils.requestPermissionsSimple(
                activity, activity.getString(R.string.permission_storage),
                { granted ->
                    if (granted) {
                        CreateAlbumDialog(activity, page).show()
                    } else {
                        OooO0o_2.OooO00o(activity.getString(R.string.please_grant_permisstion))
                    }
                },
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            AppUtils.requestPermissionsSimple(
                activity, activity.getString(R.string.permission_storage),
                { granted ->
                    if (granted) {
                        CreateAlbumDialog(activity, page).show()
                    } else {
                        OooO0o_2.OooO00o(activity.getString(R.string.please_grant_permisstion))
                    }
                },
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

    }

    /**
     * Requests camera plus media or storage permissions chosen by API level, the same way as the
     * album flow, and its callback opens OtherSettingActivity.
     */
    private fun requestCameraPermission(activity: HomeActivity, view: View?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppUtils.requestPermissionsSimple(
                activity,
                activity.getString(R.string.permission_camera) + activity.getString(R.string.permission_storage),
                { _ ->
                    AppUtils.startActivity(
                        activity, OtherSettingActivity::class.java
                    )
                },
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA
            )
        } else {
            AppUtils.requestPermissionsSimple(
                activity,
                activity.getString(R.string.permission_camera) + activity.getString(R.string.permission_storage),
                { _ ->
                    AppUtils.startActivity(
                        activity, OtherSettingActivity::class.java
                    )
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }

    }

    /**
     * Failures are ignored. Success parses the result as a JSON object, which throws if the text
     * is not one, and then logs the text. Parse errors are printed and not rethrown.
     */
    private class ActionCallback : HttpHelper.ResponseCallback {
        override fun onFailure2(err: String?) {}

        override fun onSuccess(result: Any) {
            try {
                JSONObject(result.toString())
                Log.i("actionHandle>>>", Gson().toJson(result.toString()))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
