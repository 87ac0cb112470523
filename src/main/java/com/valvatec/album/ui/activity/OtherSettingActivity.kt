/*
 * Advanced settings screen that binds six rows from included item layouts and keeps the password
 * row and two switches in step with PrivacySettings. All row and switch taps go through one
 * onClick. onCreate must call initItems before refreshPasswordItems, because the refresh reads the
 * views that initItems stores in fields. An RxBus subscription on IntEvent refreshes the rows on
 * value 4 and shows a timed pair of dialogs on value 14; it is released in onDestroy. The logo,
 * password-keyboard and capture features check AppRestulStore subscription and then require a
 * password before acting.
 */
package com.valvatec.album.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jayfeng.lesscode.core.OooO0o_2
import com.valvatec.album.R
import com.valvatec.album.ui.base.BaseActivity
import com.valvatec.album.widget.FourthBottomDialog
import com.valvatec.album.widget.SetPasswordTipDialog
import com.valvatec.album.widget.ThirdBottomDialog
import app.privacy.data.AppRestulStore
import app.privacy.data.PrivacySettings
import app.event.ActionLogger
import app.event.Counter
import app.event.Flags
import app.event.IntEvent
import app.event.RxBus
import rx.Subscription
import app.util3.AppUtils

/**
 * 功能：高级设置页面
 */
class OtherSettingActivity : BaseActivity(), View.OnClickListener {

    /**
     * Only rows whose text or switch changes after setup are kept; the record row is bound but not
     * stored.
     */
    private var passwordItem: View? = null
    private var captureItem: View? = null
    private var shakeItem: View? = null
    /**
     * These switches are the iv_switch children of their rows, and their isSelected state mirrors
     * the stored preference.
     */
    private var shakeSwitch: View? = null
    private var captureSwitch: View? = null
    private var updateLogoItem:View? = null
    private var passwordKeyboardItem:View? = null
    /**
     * Held so that onDestroy can unsubscribe.
     */
    private var subscription: Subscription? = null

    override fun setupTitleBar() {
        setTitleText(resources.getString(R.string.gaojishezhi))
        setLeftImage(R.mipmap.ic_back_black, 0) { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_other_setting)
        initItems()
        refreshPasswordItems()

        // Subscribing after the rows exist lets a value 4 event refresh them safely.
        subscription = RxBus.getInstance().observe(IntEvent::class.java).subscribe { intEvent ->
            when (intEvent.value) {
                4 -> refreshPasswordItems()
                14 -> {
                    // For value 14, ThirdBottomDialog is shown, then after 2000 ms on the main
                    // looper it is dismissed and FourthBottomDialog is shown.
                    val thirdBottomDialog = ThirdBottomDialog(this, 1)
                    thirdBottomDialog.show()
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(
                        {
                            thirdBottomDialog.dismiss()
                            val fourthBottomDialog = FourthBottomDialog(this, 0)
                            fourthBottomDialog.show()
                        }, 2000
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // Unsubscribing before super.onDestroy stops bus events from reaching this activity after
        // it is destroyed.
        subscription?.unsubscribe()
        subscription = null
        super.onDestroy()
    }

    /**
     * 配置密码条目及开关状态
     */
    private fun refreshPasswordItems() {
        // Password slot 1 chooses the row text. When it is set, the row offers modification and
        // hides the subtitle; otherwise it offers setup and shows a hint subtitle.
        if (PrivacySettings.hasPasswordAt(this, 1)) {
            passwordItem?.findViewById<TextView>(R.id.tv_name)?.text = getString(R.string.password2_modify)
            passwordItem?.findViewById<TextView>(R.id.tv_secondname)?.visibility = View.GONE
        } else {
            passwordItem?.findViewById<TextView>(R.id.tv_name)?.text = getString(R.string.password2_setting)
            passwordItem?.findViewById<TextView>(R.id.tv_secondname)?.text = getString(R.string.password2_tip)
            passwordItem?.findViewById<TextView>(R.id.tv_secondname)?.visibility = View.VISIBLE
        }
        // Switch states are read again from storage on every refresh rather than cached in the
        // activity.
        captureSwitch?.isSelected = PrivacySettings.isCapture(this)
        shakeSwitch?.isSelected = PrivacySettings.isShakeLock(this)
    }

    /**
     * 设置条目
     */
    private fun initItems() {
        // After the title, the flags are arrow then switch; only the capture and shake rows get a
        // switch.
        passwordItem = bindSettingItem(findViewById(R.id.item_password), R.mipmap.ic_setting_password2, getString(R.string.password2_setting), true, false)
        captureItem = bindSettingItem(findViewById(R.id.item_capture), R.mipmap.ic_setting_capture, getString(R.string.pic_capture), false, true)
        bindSettingItem(findViewById(R.id.item_record), R.mipmap.ic_setting_record, getString(R.string.capture_record), true, false)
        shakeItem = bindSettingItem(findViewById(R.id.item_shake), R.mipmap.ic_setting_shake, getString(R.string.shake2lock), false, true)
        // Every row uses the iv_switch id, so each switch is found inside its own row, and onClick
        // tells the two apart by identity.
        captureSwitch = captureItem?.findViewById(R.id.iv_switch)
        shakeSwitch = shakeItem?.findViewById(R.id.iv_switch)
        updateLogoItem = bindSettingItem(findViewById(R.id.item_item_update_logo), R.mipmap.ic_setting_pretend, getString(R.string.geng_huan_app_pic), true, false)
        passwordKeyboardItem = bindSettingItem(findViewById(R.id.item_password_keyboard), R.mipmap.ic_setting_password_keyboard, getString(R.string.set_assword_keyboard), true, false)
        // Switch taps reach onClick with the id iv_switch, separate from the row click set in
        // bindSettingItem.
        captureSwitch?.setOnClickListener(this)
        shakeSwitch?.setOnClickListener(this)
    }

    /**
     * 绑定设置展示条目
     */
    private fun bindSettingItem(root: View, imgRid: Int, name: String, hasJiantou: Boolean, hasSwitch: Boolean): View {
        // Each root must contain tv_name, iv_pic, iv_jiantou and iv_switch; otherwise findViewById
        // returns null and the non-null calls below throw.
        val tvName = root.findViewById<TextView>(R.id.tv_name)
        val ivPic = root.findViewById<ImageView>(R.id.iv_pic)
        val ivJiantou = root.findViewById<ImageView>(R.id.iv_jiantou)
        val ivSwitch = root.findViewById<ImageView>(R.id.iv_switch)
        // An icon id of 0 leaves iv_pic as the layout defines it.
        if (imgRid != 0) {
            ivPic.visibility = View.VISIBLE
            ivPic.setImageResource(imgRid)
        }
        tvName.text = name
        ivJiantou.visibility = if (hasJiantou) View.VISIBLE else View.GONE
        ivSwitch.visibility = if (hasSwitch) View.VISIBLE else View.GONE
        // The whole row is clickable, and onClick matches on the root's id, such as item_password.
        root.setOnClickListener(this)
        return root
    }

    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        when (view.id) {
            R.id.item_password -> {
                // With no password at all, a tip dialog with a cancel label is shown instead;
                // otherwise SetPasswordActivity.start runs with 1.
                if (!PrivacySettings.hasPassword(this)) {
                    val setTipDialog = SetPasswordTipDialog(this, null)
                    setTipDialog.show()
                    setTipDialog.setLeftText(resources.getString(R.string.cancel))
                    return
                }
                SetPasswordActivity.start(this, 1)
            }
            R.id.item_record -> AppUtils.startActivity(this, CaptureRecordActivity::class.java)
            // Both switches share iv_switch, so the branch compares the view with the stored
            // fields.
            R.id.iv_switch -> {
                if (view == captureSwitch) {
                    ActionLogger.logClick("高级设置", "入侵抓拍")
                    // The capture switch is not flipped here. A camera permission tip comes first,
                    // then the request, and onCameraPermissionResult decides whether to toggle.
                    AppUtils.showPermissionTipDialog(
                        this,
                        getString(R.string.permission_camera)
                    ) {
                        AppUtils.requestPermissionsSimple(
                            this,
                            getString(R.string.permission_camera),
                            { granted: Boolean ->
                                onCameraPermissionResult(this, view, granted)
                            },
                            "android.permission.CAMERA"
                        )
                    }
                } else if (view == shakeSwitch) {
                    // 是否有密码
                    if (PrivacySettings.hasPassword(this)) {
                        // The view is toggled first and its new isSelected value is then saved, so
                        // the screen and storage agree.
                        view.isSelected = !view.isSelected
                        // 更新摇一摇锁定开关状态
                        PrivacySettings.setShakeLock(this, view.isSelected)
                    } else {
                        val setTipDialog = SetPasswordTipDialog(this, null)
                        setTipDialog.show()
                        setTipDialog.setLeftText(resources.getString(R.string.cancel))
                        return
                    }
                }
            }
            R.id.item_item_update_logo->{
                ActionLogger.logClick("高级设置","防偷窥图标、名称")
                // 判断是否已经订阅
                if (!AppRestulStore.isSubscribed(this)) {
                    // Without a subscription, Counter.count is reset to 0, the message goes to
                    // OooO0o_2.OooO00o, and GoogleMemberActivity opens. Nothing else happens.
                    Counter.count = 0
                    OooO0o_2.OooO00o(getString(R.string.anti_peeping_need_vip))
                    AppUtils.startActivity(this, GoogleMemberActivity::class.java)
                    return
                }
                // 是否有密码
                if (!PrivacySettings.hasPassword(this)) {
                    // The subscription is checked before the password, so users who are not
                    // subscribed never see this dialog.
                    val setTipDialog = SetPasswordTipDialog(this, null)
                    setTipDialog.show()
                    setTipDialog.setLeftText(resources.getString(R.string.cancel))
                    return
                }else{
                    AppUtils.startActivity(this, ChangeLogoDetailActivity::class.java)
                }
            }
            // Same gate order as the logo row: subscription, then password, then
            // ChangePwdBgActivity.
            R.id.item_password_keyboard -> {
                ActionLogger.logClick("高级设置","设置密码键盘")
                // 判断是否已经订阅
                if (!AppRestulStore.isSubscribed(this)) {
                    Counter.count = 0
                    OooO0o_2.OooO00o(getString(R.string.password_keyboard_need_vip))
                    AppUtils.startActivity(this, GoogleMemberActivity::class.java)
                    return
                }
                // 是否有密码
                if (!PrivacySettings.hasPassword(this)) {
                    val setTipDialog = SetPasswordTipDialog(this, null)
                    setTipDialog.show()
                    setTipDialog.setLeftText(resources.getString(R.string.cancel))
                    return
                }
                AppUtils.startActivity(this, ChangePwdBgActivity::class.java)
            }
        }
    }
    /**
     * Called with the result of the camera request; view is the capture switch passed in from
     * onClick.
     */
    private fun onCameraPermissionResult(
        activity: OtherSettingActivity,
        view: View,
        granted: Boolean
    ) {
        if (!granted) {
            // When permission is denied, the camera permission name is formatted into
            // please_grant_permisstion2 and passed to OooO0o_2.OooO00o. The switch stays
            // unchanged.
            val tip = String.format(
                activity.getString(R.string.please_grant_permisstion2),
                activity.getString(R.string.permission_camera)
            )
            OooO0o_2.OooO00o(tip)
            return
        }
        // 判断是否订阅
        if (!AppRestulStore.isSubscribed(activity)) {
            // Here users who are not subscribed are sent to GoogleMemberActivity without the
            // Counter.count reset done in the two gated rows.
            AppUtils.startActivity(
                activity,
                GoogleMemberActivity::class.java
            )
        } else {
            if (PrivacySettings.hasPassword(activity)) {
                view.isSelected = !view.isSelected
                // 更新入侵抓拍开关状态
                PrivacySettings.setCapture(activity, view.isSelected)
                // Flags.ready is used once. The first toggle while it is true clears it and posts
                // 14 on the bus; later toggles reset Counter.count to 0 instead.
                if (Flags.ready) {
                    Flags.ready = false
                    RxBus.getInstance().post(14)
                } else {
                    Counter.count = 0
                }
            } else {
                // With no password, the switch stays as it is and the same cancel-labelled tip
                // dialog is shown.
                val setTipDialog = SetPasswordTipDialog(activity, null)
                setTipDialog.show()
                setTipDialog.setLeftText(activity.resources.getString(R.string.cancel))
            }
        }
    }
}
