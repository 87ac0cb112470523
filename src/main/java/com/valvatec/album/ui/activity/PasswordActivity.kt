/*
 * Gates entry to the app behind a numeric PIN. onCreate asks BillingManager for membership state,
 * then wires the NumLockPanel, an optional HiddenCam and the retrieve-password link. A finished
 * PIN is matched by PrivacySettings.findPasswordIndex: a match may switch the stored space and
 * opens HomeActivity after one second, while a miss starts the camera and captures an image one
 * second later. The retrieve link sends an email and code through ApiRequests, and
 * EmailSendCallback reports the outcome to the dialog held in emailDialog. The capture listener,
 * startHiddenCam and onDestroy all share the hiddenCam field.
 */
package com.valvatec.album.ui.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.LocaleChangerAppCompatDelegate
import billing.BillingManager
import com.google.gson.Gson
import com.jayfeng.lesscode.core.NetworkLess
import com.jayfeng.lesscode.core.OooO0O0_2
import com.jayfeng.lesscode.core.OooO0o_2
import com.valvatec.album.R
import com.valvatec.album.widget.NumLockPanel
import com.valvatec.album.widget.PasswordEmailDialog
import com.valvatec.album.widget.hiddencam.HiddenCam
import com.valvatec.album.widget.hiddencam.OnImageCapturedListener
import app.privacy.data.AppRestulStore
import app.privacy.data.PrefsHelper
import app.privacy.data.PrivacySettings
import app.event.RxBus
import app.http.ApiRequests
import app.http.HttpHelper
import membership.PurchaseCallback
import org.json.JSONException
import org.json.JSONObject
import permission.PermissionHelper
import app.util3.AppUtils
import app.util3.FileUtils
import java.io.File

/**
 * PasswordActivity displays a numeric lock panel verifying the user's PIN.
 */
class PasswordActivity : AppCompatActivity() {

    private var numLockPanel: NumLockPanel? = null
    private var hiddenCam: HiddenCam? = null
    private var backgroundLayout: RelativeLayout? = null
    private var lockLabel: TextView? = null
    private var retrievePasswordView: TextView? = null
    private var emailDialog: PasswordEmailDialog? = null
    /**
     * Holds this same instance, set in onCreate, so anonymous callbacks and EmailSendCallback can
     * pass it as the context to AppRestulStore, PrivacySettings, PrefsHelper and ApiRequests.
     */
    private var activity: PasswordActivity? = null

    private var appCompatDelegate: LocaleChangerAppCompatDelegate? = null

    /**
     * Wraps the default delegate in LocaleChangerAppCompatDelegate on the first call and returns
     * the cached wrapper on every later call.
     */
    override fun getDelegate(): AppCompatDelegate {
        if (appCompatDelegate == null) {
            appCompatDelegate = LocaleChangerAppCompatDelegate(super.getDelegate())
        }
        return appCompatDelegate!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password)
        AppUtils.setTransparentStatusBar(this)
        activity = this
        subscribeToMembership()
        initViews()
    }

    /**
     * Stops and destroys the camera, then clears the field, so a capture posted by startHiddenCam
     * that runs after this finds null and does nothing.
     */
    override fun onDestroy() {
        if (hiddenCam != null) {
            hiddenCam!!.stop()
        }
        if (hiddenCam != null) {
            hiddenCam!!.destroy()
        }
        hiddenCam = null
        super.onDestroy()
    }

    /**
     * Each billing answer is applied on the UI thread. A SKU among the three membership IDs marks
     * the user subscribed, while any other SKU or a query-state report marks them unsubscribed,
     * and RxBus event 6 is posted in every case.
     */
    private fun subscribeToMembership() {
        BillingManager.getInstance().queryMembership(object : PurchaseCallback {
            override fun onSkuFound(subscribe: String) {
                runOnUiThread {
                    when (subscribe) {
                        "vprivate_monthly_membership",
                        "vprivate_annual_membership",
                        "vprivate_half_year_membership" -> AppRestulStore.setSubscribed(
                            activity,
                            true
                        )

                        else -> AppRestulStore.setSubscribed(activity, false)
                    }
                    RxBus.getInstance().post(6)
                }
            }

            override fun onQueryState(state: Int) {
                runOnUiThread {
                    AppRestulStore.setSubscribed(activity, false)
                    RxBus.getInstance().post(6)
                }
            }
        })
    }

    /**
     * Back is handed to AppUtils.moveBackOnDoublePress rather than closing the lock screen, as is
     * the panel's cancel action.
     */
    override fun onBackPressed() {
        AppUtils.moveBackOnDoublePress(this)
    }

    private fun initViews() {
        backgroundLayout = findViewById(R.id.ll_bg)
        lockLabel = findViewById(R.id.tv_lock)
        retrievePasswordView = findViewById(R.id.tv_retrieve_password)
        numLockPanel = findViewById(R.id.num_lock)

        numLockPanel?.setInputListener(object : NumLockPanel.InputListener {
            override fun inputFinish(input: String) {
                // -1 means no password matched. Otherwise the index selects a space: for example,
                // a PIN at index 1 while space 0 is current switches to space 1.
                val matchedIndex = PrivacySettings.findPasswordIndex(activity, input)
                if (matchedIndex != -1) {
                    val currentSpaceNum = PrivacySettings.getSpaceNum()
                    // After one second, a different space is stored, RxBus event 8 is posted and
                    // HomeActivity is opened. For the same space, HomeActivity is opened only when
                    // this activity is the task root. The lock screen finishes in every branch.
                    numLockPanel?.postDelayed({
                        if (currentSpaceNum != matchedIndex) {
                            PrivacySettings.setSpaceNum(matchedIndex)
                            RxBus.getInstance().post(8)
                            AppUtils.startActivity(
                                activity,
                                HomeActivity::class.java
                            )
                        } else if (isTaskRoot) {
                            AppUtils.startActivity(
                                activity,
                                HomeActivity::class.java
                            )
                        }
                        finish()
                    }, 1000)
                } else {
                    // On a wrong PIN the camera is started if it exists, the panel shows its error
                    // state, and its input is cleared for another try.
                    startHiddenCam()
                    numLockPanel?.showErrorStatus()
                    numLockPanel?.resetResult()
                }
            }

            override fun onCancel() {
                AppUtils.moveBackOnDoublePress(this@PasswordActivity)
            }
        })

        // The camera is built only when CAMERA is granted and capture is enabled in
        // PrivacySettings. Otherwise hiddenCam stays null, and every later use of it is skipped.
        if (PermissionHelper(this).isGranted(Manifest.permission.CAMERA) &&
            PrivacySettings.isCapture(this)
        ) {
            // Images go to FileUtils.tempPath, which is created first so HiddenCam receives an
            // existing directory.
            val tempDir = FileUtils.tempPath
            FileUtils.makeDirs(tempDir)
            hiddenCam = HiddenCam(this, File(tempDir), object : OnImageCapturedListener {
                // Once an image is saved the camera is stopped, and the next wrong PIN starts it
                // again.
                override fun onImageCaptured(file: File) {
                    if (hiddenCam != null) {
                        hiddenCam!!.stop()
                    }
                }

                override fun onImageCaptureError(exception: Throwable?) {
                    // no-op
                }
            })
        }

        retrievePasswordView?.setOnClickListener { onRetrieveClick(it) }

        applyBackgroundTheme()
    }

    /**
     * Starts the camera, then calls captureImage one second later. Both calls are skipped when no
     * camera was built.
     */
    private fun startHiddenCam() {
        if (hiddenCam != null) {
            hiddenCam!!.start()
        }
        numLockPanel?.postDelayed({
            if (hiddenCam != null) {
                hiddenCam!!.captureImage()
            }
        }, 1000)
    }

    /**
     * Value 1 uses bg_pwd_22 and switches the label and retrieve link to white text. Values 2 and
     * 3 change only the background. Any other value, such as 0, gives a transparent background.
     */
    private fun applyBackgroundTheme() {
        when (PrivacySettings.getPwdBg(this)) {
            1 -> {
                backgroundLayout?.setBackgroundResource(R.mipmap.bg_pwd_22)
                lockLabel?.setTextColor(getColor(R.color.white))
                retrievePasswordView?.setTextColor(getColor(R.color.white))
            }

            2 -> backgroundLayout?.setBackgroundResource(R.mipmap.bg_pwd_33)
            3 -> backgroundLayout?.setBackgroundResource(R.mipmap.bg_pwd_44)
            else -> backgroundLayout?.setBackgroundResource(R.color.transparent)
        }
    }

    /**
     * Stops with the net_tip string when NetworkLess.OooO00o() returns false. An empty stored
     * RetrievePassword value opens the email dialog, while a stored address is only reported as
     * already sent to, and no new request is made.
     */
    private fun onRetrieveClick(view: View) {
        if (!NetworkLess.OooO00o()) {
            OooO0o_2.OooO00o(getString(R.string.net_tip))
            return
        }
        val savedEmail =
            PrefsHelper.getPrivacyString(this@PasswordActivity, "RetrievePassword", "")
        if (savedEmail!!.isEmpty()) {
            emailDialog = PasswordEmailDialog(this@PasswordActivity) { email, code ->
                requestPasswordRecovery(this@PasswordActivity, email, code)
            }
            emailDialog!!.show()
        } else {
            OooO0o_2.OooO00o(
                getString(R.string.has_sent_to) + savedEmail + getString(R.string.email_address)
            )
        }
    }

    /**
     * Handles the sendEmail response for one address, logging through OooO0O0_2, reporting through
     * OooO0o_2, and setting the dialog's status with updateStatus.
     */
    private class EmailSendCallback(
        private val activity: PasswordActivity,
        private val email: String
    ) : HttpHelper.ResponseCallback {

        override fun onSuccess(response: Any) {
            OooO0O0_2.OooO0OO("SendEmailInfo>>>Success" + Gson().toJson(response.toString()))
            try {
                val jsonObject = JSONObject(response.toString())
                // The address is saved only when "data" is true, so a refused one can be entered
                // again.
                if (jsonObject.getBoolean("data")) {
                    PrefsHelper.putPrivacyString(activity.activity, "RetrievePassword", email)
                    OooO0o_2.OooO00o(
                        activity.getString(R.string.password_recovery_successful) +
                            email + activity.getString(R.string.to_see)
                    )
                    activity.emailDialog?.updateStatus(true)
                } else {
                    OooO0o_2.OooO00o(activity.getString(R.string.incorrect_email))
                    activity.emailDialog?.updateStatus(false)
                }
            } catch (e: JSONException) {
                // A body that is not JSON or lacks a boolean "data" field is only logged, and the
                // dialog status is left unchanged.
                OooO0O0_2.OooO0OO(e.toString())
            }
        }

        /**
         * A request failure is reported the same way as a refused address.
         */
        override fun onFailure2(message: String) {
            OooO0O0_2.OooO0OO("SendEmailInfo>>>Fail$message")
            OooO0o_2.OooO00o(activity.getString(R.string.incorrect_email))
            activity.emailDialog?.updateStatus(false)
        }
    }

    /**
     * The key argument is the address typed into the dialog. It is sent with the code and also
     * kept in the callback so it can be saved on success.
     */
    private fun requestPasswordRecovery(activity: PasswordActivity, key: String, code: String) {
        ApiRequests.sendEmail(
            activity.activity,
            key,
            code,
            EmailSendCallback(activity, key)
        )
    }
}
