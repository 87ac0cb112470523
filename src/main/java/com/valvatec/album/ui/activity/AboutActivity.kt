/*
 * Shows the about screen with the support email and the app version, and copies the email when its
 * row is tapped. The title bar is set up through the BaseActivity hook, with a back image that
 * finishes the activity.
 */
package com.valvatec.album.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jayfeng.lesscode.core.OooO0o_2
import app.util3.AppUtils
import com.valvatec.album.R
import com.valvatec.album.ui.base.BaseActivity

class AboutActivity : BaseActivity() {

    private var activityRef: AboutActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // copyEmail passes activityRef to the clipboard call, so it has to be assigned here,
        // before any tap on the email row can happen.
        activityRef = this
        initView()
    }

    private fun initView() {
        val customerLayout = findViewById<View>(R.id.ll_customer)
        customerLayout.visibility = View.VISIBLE
        
        val emailAddress = resources.getString(R.string.email_adress)
        val versionTextView = findViewById<TextView>(R.id.tv_version)
        findViewById<TextView>(R.id.tv_email).text = "Email：$emailAddress"
        versionTextView.text = "Version:${AppUtils.getVersionName(this)}"
        
        customerLayout.setOnClickListener { copyEmail(this, emailAddress, it) }
    }

    companion object {
        /**
         * Copies the email using the activity's own activityRef, then passes the copy_success
         * string to OooO0o_2.OooO00o; the clicked view is not used.
         */
        private fun copyEmail(activity: AboutActivity, email: String, v: View) {
            AppUtils.copyToClipboard(activity.activityRef, email)
            OooO0o_2.OooO00o(activity.resources.getString(R.string.copy_success))
        }

        private fun closeActivity(activity: AboutActivity, v: View) {
            activity.finish()
        }
    }

    override fun setupTitleBar() {
        setTitleText(resources.getString(R.string.about))
        setTitleBarColor(R.color.app_blue)
        setTitleColor(ContextCompat.getColor(this, R.color.white))
        val activity = this
        setLeftImage(R.mipmap.ic_back_white, 0) { closeActivity(activity, it) }
    }
}
