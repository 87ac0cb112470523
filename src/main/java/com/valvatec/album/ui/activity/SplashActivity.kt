/*
 * Shows a splash screen styled from the launcher alias, then routes the user onward after two
 * seconds. onCreate sets a SHOW_ICON flag and calls AliasManager.showSplash on first launch.
 * initView picks the logo, name and colours and starts a thread that sleeps two seconds.
 * navigateAfterSplash then runs on the UI thread, but only if the activity is still alive.
 */
package com.valvatec.album.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.LocaleChangerAppCompatDelegate
import com.gyf.immersionbar.ImmersionBar
import com.valvatec.album.R
import app.privacy.data.PrefsHelper
import app.privacy.data.PrivacySettings
import kotlin.concurrent.thread
import app.util3.AliasManager
import app.util3.AppUtils

/**
 * SplashActivity shows the app logo / name theme depending on alias.
 */
class SplashActivity : AppCompatActivity() {

    private var splashContainer: LinearLayout? = null
    private var logoView: ImageView? = null
    private var nameView: TextView? = null
    private var shownFlag: Boolean? = false

    private var appCompatDelegate: LocaleChangerAppCompatDelegate? = null

    override fun getDelegate(): AppCompatDelegate {
        if (appCompatDelegate == null) {
            appCompatDelegate = LocaleChangerAppCompatDelegate(super.getDelegate())
        }
        return appCompatDelegate!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The flag is written before showSplash is called, so the call happens only while the
        // stored flag is false, which is normally just the first launch.
        if (!PrefsHelper.getPrivacyBoolean(this, "SHOW_ICON", false)) {
            PrefsHelper.putPrivacyBoolean(this, "SHOW_ICON", true)
            AliasManager.getInstance(this).showSplash()
        }

        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        initView()
    }

    private fun initView() {
        // A VipBottomTag of 1 is moved to 2 on this launch, and other values are left alone.
        if (PrefsHelper.getFansInt(this, "VipBottomTag", 0) == 1) {
            PrefsHelper.putFansInt(this, "VipBottomTag", 2)
        }
        splashContainer = findViewById(R.id.constraint_splash)
        logoView = findViewById(R.id.iv_logo)
        nameView = findViewById(R.id.tv_name)

        val aliasIndex = PrivacySettings.getLauncherAlias(this)
        // A negative alias shows the default logo and name
        if (aliasIndex >= 0) {
            logoView!!.visibility = View.VISIBLE
            nameView!!.visibility = View.VISIBLE
            // Aliases 0 to 3 each set their own logo, name and background, and 0 also sets white
            // name text. An index above 3 matches no branch, so the layout's own logo and name
            // stay, now made visible.
            when (aliasIndex) {
                0 -> {
                    logoView!!.setImageResource(R.mipmap.logo_fy1)
                    nameView!!.text = getString(R.string.app_name_3)
                    splashContainer!!.setBackgroundColor(resources.getColor(R.color.bg_fy))
                    nameView!!.setTextColor(resources.getColor(R.color.white))
                }
                1 -> {
                    logoView!!.setImageResource(R.mipmap.logo_yd1)
                    nameView!!.text = getString(R.string.app_name_2)
                    splashContainer!!.setBackgroundColor(resources.getColor(R.color.bg_yd))
                }
                2 -> {
                    logoView!!.setImageResource(R.mipmap.logo_jsq2)
                    nameView!!.text = getString(R.string.app_name_1)
                    splashContainer!!.setBackgroundColor(resources.getColor(R.color.bg_jsq))
                }
                3 -> {
                    logoView!!.setImageResource(R.mipmap.logo_jsq3)
                    nameView!!.text = getString(R.string.app_name_1)
                    splashContainer!!.setBackgroundColor(resources.getColor(R.color.bg_jsq1))
                }
            }
        } else {
            // A negative alias uses the launcher icon, app_name, colorPrimary background and black
            // text.
            logoView!!.visibility = View.VISIBLE
            nameView!!.visibility = View.VISIBLE
            logoView!!.setImageResource(R.mipmap.ic_launcher)
            nameView!!.text = getString(R.string.app_name)
            splashContainer!!.setBackgroundColor(resources.getColor(R.color.colorPrimary))
            nameView!!.setTextColor(resources.getColor(R.color.black))
        }

        // The two-second wait runs off the main thread. The isFinishing and isDestroyed check
        // skips navigation if the user left during the wait.
        thread {
            Thread.sleep(2000)
            runOnUiThread {
                if (!isFinishing && !isDestroyed) navigateAfterSplash(this@SplashActivity)
            }
        }
    }

    /**
     * When the launcher check is already recorded, the splash only finishes. Otherwise, without
     * isImport it opens HomeActivity. With isImport, it opens SetPasswordActivity with cancel
     * hidden, but only when no password exists. The splash finishes in every case.
     */
    private fun navigateAfterSplash(activity: SplashActivity) {
        if (!PrivacySettings.isLauncherChecked(activity)) {
            if (!PrefsHelper.getPrivacyBoolean(activity, "isImport", false)) {
                AppUtils.startActivity(activity, HomeActivity::class.java)
                activity.finish()
                return
            } else {
                if (!PrivacySettings.hasPassword(activity)) {
                    val intent = Intent(activity, SetPasswordActivity::class.java)
                    intent.putExtra("isShowCancel", false)
                    activity.startActivity(intent)
                }
            }
        }
        activity.finish()
    }
}
