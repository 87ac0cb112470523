/*
 * Builds the account and settings screen: a user card with avatar, name and membership expiry, and
 * a list of setting rows. initView finds each row by id and passes it through setupItem or
 * setupSwitchItem, which fill the title, icon and arrow and send every click to this fragment's
 * onClick. It then reads the current state from AppRestulStore, PrivacySettings and UserStore into
 * those views. An RxBus subscription on IntEvent re-runs the matching refresh method when values
 * 3, 4, 5, 6 or 8 arrive; the subscription is held in a field and released in onDestroy. onClick
 * drops rapid repeat taps, then gates its actions on network access, membership, a stored password
 * or runtime permissions.
 */
package com.valvatec.album.ui.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import base.BaseFragment
import com.bumptech.glide.Glide
import com.jayfeng.lesscode.core.OooO0o_2
import com.valvatec.album.R
import com.valvatec.album.ui.activity.AboutActivity
import com.valvatec.album.ui.activity.CamouflageActivity
import com.valvatec.album.ui.activity.CaptureRecordActivity
import com.valvatec.album.ui.activity.GoogleMemberActivity
import com.valvatec.album.ui.activity.H5Activity
import com.valvatec.album.ui.activity.OtherSettingActivity
import com.valvatec.album.ui.activity.SetPasswordActivity
import com.valvatec.album.ui.base.BaseActivity
import com.valvatec.album.widget.GlideRequestOptions
import com.valvatec.album.widget.SetPasswordTipDialog
import com.valvatec.album.widget.ToPayDialog
import app.privacy.data.AppRestulStore
import app.privacy.data.PrefsHelper
import app.privacy.data.PrivacySettings
import app.privacy.data.UserStore
import app.event.IntEvent
import app.event.RxBus
import rx.Subscription
import app.util3.AppUtils
import util.NetworkUtils
import util.ShareUtils

/**
 * Each clickable view registers this fragment as its listener, so every tap in the screen is
 * handled by the single onClick method and told apart by view id.
 */
class MineFragment : BaseFragment(), View.OnClickListener {

    /**
     * Membership card; tapping it opens GoogleMemberActivity, the same as memberButton, but only
     * when the network is available.
     */
    private var memberLayout: RelativeLayout? = null
    /**
     * Row for the remaining free days; updateFreeTimeItem shows it only when the VIP result has
     * IsFreeUser equal to 1.
     */
    private var freeTimeItem: View? = null
    /**
     * Advanced settings row; refreshUserState shows it only while PrivacySettings.getSpaceNum()
     * returns 0.
     */
    private var otherSettingItem: View? = null
    //用户信息
    private var userLayout: RelativeLayout? = null
    //模式
    private var modeItem: View? = null
    /**
     * Shown, together with unregistLine, only while UserStore reports a logged-in user.
     */
    private var unregistItem: View? = null//注销用户

    /**
     * Its text switches between the renew string and the open-membership string, depending on the
     * subscription and on vipEndTime.
     */
    private var memberButton: Button? = null
    private var logoutButton: Button? = null
    private var userPic: ImageView? = null
    /**
     * For a subscriber with an end time, it holds the part of vipEndTime before the first space,
     * wrapped in the jiang_yu and dao_qi strings.
     */
    private var memberTime: TextView? = null//会员有效时间
    private var userName: TextView? = null
    private var memberType: TextView? = null
    /**
     * Host activity, cached when initView runs and null before that; PrivacySettings calls and the
     * permission helpers receive it in place of mContext.
     */
    private var activity: Activity? = null
    //会员线
    private var memberLine: View? = null
    //注销用户线
    private var unregistLine: View? = null

    /**
     * Every id that initView and the update methods look up must exist in this layout or in the
     * row layouts it includes.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_me
    }

    /**
     * The order of steps matters: rows are set up first, captureItem is assigned before
     * captureSwitch is looked up inside it, the views are filled from stored state, and only then
     * does the event subscription start.
     */
    override fun initView(view: View) {
        activity = getActivity()


        /********************用户信息**********************/
        //用户信息
        userLayout = view.findViewById(R.id.rl_user)
        // Taps on the user card reach the rl_user branch, which returns at once for a logged-in
        // user.
        userLayout?.setOnClickListener(this)
        //退出登录
        logoutButton = view.findViewById(R.id.bt_logout)
        logoutButton?.setOnClickListener(this)
        memberButton = view.findViewById(R.id.bt_member)
        memberButton?.setOnClickListener(this)
        memberLayout = view.findViewById(R.id.rl_member)
        memberLayout?.setOnClickListener(this)
        //用户头像
        userPic = view.findViewById(R.id.iv_user_pic)
        //用户名
        userName = view.findViewById(R.id.tv_user_name)
        //VIP类型
        memberType = view.findViewById(R.id.tv_member_type)
        //VIP时间
        memberTime = view.findViewById(R.id.tv_member_time)

        //会员与开通会员间隔
        memberLine = view.findViewById(R.id.line_3)
        //注销用户间隔
        unregistLine = view.findViewById(R.id.line_unregist)

        /********************其它信息**********************/

        freeTimeItem = setupItem(
            view.findViewById(R.id.item_freetime),
            R.mipmap.ic_setting_free_time,
            getString(R.string.myfragment_free_time),
            false
        )

        // setupItem returns the row root, so keeping it lets refreshUserState show or hide the row
        // later. Rows whose return value is discarded are reached only through their click id.
        otherSettingItem = setupItem(
            view.findViewById(R.id.item_othersetting),
            R.mipmap.ic_setting_setting,
            getString(R.string.gaojishezhi),
            true
        )

        modeItem = setupItem(
            view.findViewById(R.id.item_update_logo),
            R.mipmap.ic_setting_mode,
            getString(R.string.geng_huan_app_pic),
            true
        )

        // The title set here is replaced straight away by updatePasswordItem, which picks
        // set_password or change_passwrod.
        setupItem(
            view.findViewById(R.id.item_update_password),
            R.mipmap.ic_setting_password,
            getString(R.string.xiu_gai_mi_ma),
            true
        )
        //分享我们
        setupItem(
            view.findViewById(R.id.item_share_we),
            R.mipmap.ic_setting_shareus,
            getString(R.string.fen_xiang_wo_men),
            true
        )

        setupItem(
            view.findViewById(R.id.item_about),
            R.mipmap.ic_setting_aboutus,
            getString(R.string.guan_yu_wo_men),
            true
        )

        setupItem(
            view.findViewById(R.id.item_zc),
            R.mipmap.ic_setting_privacy,
            getString(R.string.yin_si_zheng_ce),
            true
        )

        setupItem(
            view.findViewById(R.id.item_xy),
            R.mipmap.ic_setting_agreement,
            getString(R.string.yong_hu_xie_yi),
            true
        )

        setupItem(
            view.findViewById(R.id.item_feedback),
            R.mipmap.ic_setting_feedback,
            getString(R.string.feedback),
            true
        )

        setupItem(
            view.findViewById(R.id.item_kefu),
            R.mipmap.ic_setting_kefu,
            getString(R.string.lianxikefu),
            true
        )

        // Capture row: no arrow, switch visible. Only the inner iv_switch has a branch in onClick,
        // so a tap on the row itself falls to the else branch.
        captureItem = setupSwitchItem(
            view.findViewById(R.id.item_capture),
            R.mipmap.ic_setting_capture,
            getString(R.string.pic_capture),
            false,
            true
        )

        // Record row: arrow shown and switch hidden; tapping it opens CaptureRecordActivity.
        setupSwitchItem(
            view.findViewById(R.id.item_record),
            R.mipmap.ic_setting_record,
            getString(R.string.capture_record),
            true,
            false
        )

        unregistItem = setupItem(
            view.findViewById(R.id.item_unregist),
            R.mipmap.ic_setting_unregist,
            getString(R.string.zhuxiaozhanghao),
            true
        )



        // The switch is looked up inside captureItem because every row uses the same iv_switch id.
        // The onClick check v == captureSwitch depends on this exact reference.
        captureSwitch = captureItem?.findViewById(R.id.iv_switch)
        captureSwitch?.setOnClickListener(this)

        // Non-subscribers always see the switch off, whatever capture flag is stored;
        // updateCaptureSwitch applies the same rule again on every resume.
        if (AppRestulStore.isSubscribed(mContext)) {
            captureSwitch?.isSelected = PrivacySettings.isCapture(activity)
        } else {
            captureSwitch?.isSelected = false
        }

        updateModeItem(view)
        updatePasswordItem(view)
        refreshAllItems(view)
        refreshUserState()

        //隐藏自定义app图标
        modeItem?.visibility = View.GONE

        // The lambda captures the initial root view, so every later refresh works on that view
        // tree. The handle is kept in subscription so that onDestroy can release it.
        subscription = RxBus.getInstance().observe(IntEvent::class.java).subscribe { it ->
            when (it.value) {
                // Value 3 refreshes the mode text, 4 refreshes the password title, and 5, 6 and 8
                // all run the full refresh. Any other value is ignored.
                3 -> {
                    updateModeItem(view)
                }
                4 -> {
                    updatePasswordItem(view)
                }
                5 -> {
                    refreshAllItems(view)
                }
                6 -> {
                    refreshAllItems(view)
                }
                8 -> {
                    refreshAllItems(view)
                }
            }
        }
    }

    /**
     * Works like setupItem but also sets the switch visibility. It leaves tv_info untouched, so a
     * row set up this way keeps the info text from its layout.
     */
    private fun setupSwitchItem(
        root: View,
        iconRes: Int,
        title: String,
        showArrow: Boolean,
        showSwitch: Boolean
    ): View {
        val tvName = root.findViewById<TextView>(R.id.tv_name)
        val ivPic = root.findViewById<ImageView>(R.id.iv_pic)
        val ivArrow = root.findViewById<ImageView>(R.id.iv_jiantou)
        val ivSwitch = root.findViewById<ImageView>(R.id.iv_switch)

        // An iconRes of 0 keeps the icon view with whatever visibility and image the layout gives
        // it; only a real resource makes it visible.
        if (iconRes != 0) {
            ivPic.visibility = View.VISIBLE
            ivPic.setImageResource(iconRes)
        }

        tvName.text = title

        // The arrow and the switch can each be shown or hidden on their own; the capture row shows
        // only the switch and the record row only the arrow.
        ivArrow.visibility = if (showArrow) View.VISIBLE else View.GONE
        ivSwitch.visibility = if (showSwitch) View.VISIBLE else View.GONE

        root.setOnClickListener(this)
        return root
    }

    /**
     * Shared setup for plain rows: title, optional icon and arrow visibility. It registers the
     * click and returns the root so callers can keep a reference to the row.
     */
    private fun setupItem(root: View, iconRes: Int, title: String, showArrow: Boolean): View {
        val tvName = root.findViewById<TextView>(R.id.tv_name)
        val tvInfo = root.findViewById<TextView>(R.id.tv_info)
        val ivPic = root.findViewById<ImageView>(R.id.iv_pic)
        val ivArrow = root.findViewById<ImageView>(R.id.iv_jiantou)

        if (iconRes != 0) {
            ivPic.visibility = View.VISIBLE
            ivPic.setImageResource(iconRes)
        }

        tvName.text = title

        if (showArrow) {
            ivArrow.visibility = View.VISIBLE
        } else {
            ivArrow.visibility = View.GONE
        }

        root.setOnClickListener(this)
        return root
    }


    /**
     * When AppUtils.isFastClick() reports true, the tap is dropped before any branch runs.
     */
    override fun onClick(v: View) {
        if (AppUtils.isFastClick()) {
            return
        }
        when (v.id) {

            // Logging out needs network access; when offline, the net_tip toast is shown and the
            // handler returns.
            R.id.bt_logout -> {
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    AppUtils.showToast(mContext,resources.getString(R.string.net_tip))
                    return
                }


            }

            // The button and the card share one branch, so both open GoogleMemberActivity, and
            // only when online.
            R.id.bt_member, R.id.rl_member -> {
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    AppUtils.showToast(mContext,resources.getString(R.string.net_tip))
                    return
                }else{
                    AppUtils.startActivity(mContext,GoogleMemberActivity::class.java)
                }


            }

            R.id.item_about -> {
                AppUtils.startActivity(mContext, AboutActivity::class.java)
            }

            // Offline here shows net_tip through OooO0o_2.OooO00o instead of AppUtils.showToast.
            // Otherwise a tip dialog naming camera and storage is shown first, and its callback
            // starts the real request.
            R.id.item_kefu -> {
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    OooO0o_2.OooO00o(mContext.resources.getString(R.string.net_tip))
                    return
                }else{
                    AppUtils.showPermissionTipDialog(mContext,getString(R.string.permission_camera)+getString(R.string.permission_storage)){
                        // From API 33 storage reads are requested as READ_MEDIA_IMAGES and
                        // READ_MEDIA_VIDEO; older releases use READ_EXTERNAL_STORAGE and
                        // WRITE_EXTERNAL_STORAGE. Camera is requested in both cases.
                        if (Build.VERSION.SDK_INT >= 33) {
                            AppUtils.requestPermissionsSimple(mContext,getString(R.string.permission_camera)+getString(R.string.permission_storage),{ flag ->
                                if (!flag) {
                                    // Only a denied request gives feedback; a granted request ends
                                    // without further action in this branch.
                                    OooO0o_2.OooO00o(getString(R.string.please_grant_permisstion3))
                                }
                            },android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.CAMERA)
                        } else {
                            AppUtils.requestPermissionsSimple(mContext,getString(R.string.permission_camera)+getString(R.string.permission_storage),{ flag ->
                                if (!flag) {
                                    OooO0o_2.OooO00o(getString(R.string.please_grant_permisstion3))
                                }
                            },android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
                        }
                    }
                }

            }

            // Uses the same tip dialog and the same API 33 split of permission sets as the kefu
            // branch. The only difference is the callback, which ignores the result flag.
            R.id.item_othersetting -> {
                AppUtils.showPermissionTipDialog(mContext,getString(R.string.permission_camera)+getString(R.string.permission_storage)){
                    // The settings page opens whether or not the permissions were granted
                    if (Build.VERSION.SDK_INT >= 33) {
                        AppUtils.requestPermissionsSimple(mContext,getString(R.string.permission_camera)+getString(R.string.permission_storage),{ _ ->
                            AppUtils.startActivity(mContext, OtherSettingActivity::class.java)
                        },android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.CAMERA)
                    } else {
                        AppUtils.requestPermissionsSimple(mContext,getString(R.string.permission_camera)+getString(R.string.permission_storage),{ _ ->
                            AppUtils.startActivity(mContext, OtherSettingActivity::class.java)
                        },android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
                    }
                }
            }


            // Uses the cached activity rather than mContext as the launch context.
            R.id.item_record -> {
                AppUtils.startActivity(activity, CaptureRecordActivity::class.java)
            }

            R.id.item_share_we -> {
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    AppUtils.showToast(mContext, resources.getString(R.string.net_tip))
                    return
                }

                // The share text comes from the stored app start result. TextUtils.isEmpty treats
                // null and "" alike, so both fall back to the fixed link below.
                val appRect =
                        AppRestulStore.getAppStartResult(mContext)
                var share_text = appRect.serviceTip
                if (TextUtils.isEmpty(share_text)) {
                    share_text = "http://share.example/app"
                }
                ShareUtils.share(mContext, share_text)
            }

            // The checks run in this order: network, then subscription, then a stored password.
            // Each failure returns early, so CamouflageActivity opens only when all three pass.
            R.id.item_update_logo -> {
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    AppUtils.showToast(mContext, resources.getString(R.string.net_tip))
                    return
                }
                // A non-subscriber is sent to the membership screen instead of the camouflage
                // screen.
                if (!AppRestulStore.isSubscribed(mContext)) {//非VIP
                    AppUtils.startActivity(mContext,GoogleMemberActivity::class.java)
                    return
                }
                if (!PrivacySettings.hasPassword(mContext)) {
                    // The dialog is shown before setLeftText changes its left button to the cancel
                    // string.
                    val dialog = SetPasswordTipDialog(mContext, null)
                    dialog.show()
                    dialog.setLeftText(resources.getString(R.string.cancel))
                    return
                }

                AppUtils.startActivity(mContext, CamouflageActivity::class.java)
            }

            R.id.item_update_password -> {
                // The cast requires the fragment's context to be a BaseActivity. The current space
                // number is passed so the password screen works on that space.
                SetPasswordActivity.start(mContext as BaseActivity, PrivacySettings.getSpaceNum())
            }

            R.id.item_xy -> {
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    OooO0o_2.OooO00o(mContext.resources.getString(R.string.net_tip))
                    return
                }
                // The agreement URL is read from PrefsHelper under URL_AGREEMENT, and the built-in
                // default is used when nothing is stored.
                H5Activity.start(
                    mContext,
                    getString(R.string.yong_hu_xie_yi),
                    PrefsHelper.getPrivacyString(mContext, "URL_AGREEMENT", "https://static.example/protocol/agreement.htm")
                )
            }

            R.id.item_zc -> {
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    OooO0o_2.OooO00o(mContext.resources.getString(R.string.net_tip))
                    return
                }else{
                    // The same pattern as the agreement row, using the URL_PRIVACY key and its own
                    // default.
                    H5Activity.start(
                        mContext,
                        getString(R.string.yin_si_zheng_ce),
                        PrefsHelper.getPrivacyString(
                            mContext,
                            "URL_PRIVACY",
                            "https://static.example/protocol/privacy.html"
                        )
                    )
                }

            }

            // The comparison keeps this branch tied to the capture switch; other views with the
            // iv_switch id have no listener in this fragment.
            R.id.iv_switch -> {
                if (v == captureSwitch) {
                    // The tip dialog comes first, and requestCameraSwitch runs from its callback.
                    AppUtils.showPermissionTipDialog(activity, getString(R.string.permission_camera)) {
                        requestCameraSwitch(v)
                    }

                }
            }

            // A logged-in user returns immediately; otherwise the network check shows net_tip when
            // offline.
            R.id.rl_user -> {
                if (UserStore.isLoggedIn(mContext)) {
                    return
                }
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    AppUtils.showToast(mContext, resources.getString(R.string.net_tip))
                    return
                }
            }
            else -> {
            }
        }

    }

    /**
     * Unsubscribing stops RxBus from calling refresh methods that touch this fragment's views
     * after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (subscription!=null)
        subscription?.unsubscribe()
    }

    /**
     * Assigned at the end of initView and only read in onDestroy.
     */
    private var subscription: Subscription? = null
    /**
     * Root of the capture row; it is kept only so captureSwitch can be found inside it.
     */
    private var captureItem: View? = null
    /**
     * Its isSelected state is the on/off display; updateCaptureSwitch and requestCameraSwitch are
     * the methods that change it.
     */
    private var captureSwitch: View? = null
    /**
     * Returns the secondary text view of a row; the mode and free-time rows keep their info text
     * there.
     */
    private fun findInfoView(root: View): TextView {
        return root.findViewById(R.id.tv_info)
    }

    /**
     * Returns the title view of a row; updatePasswordItem rewrites the password row's title
     * through it.
     */
    private fun findNameView(root: View): TextView {
        return root.findViewById(R.id.tv_name)
    }

    /**
     * Re-reads the subscription and capture flag each time the fragment resumes, so the switch
     * matches the stored state after other screens have run.
     */
    override fun onResume() {
        super.onResume()
        updateCaptureSwitch()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The advanced settings row and the member line depend only on the space number being 0. The
     * unregister row, the logout button and the card texts depend on the login state.
     */
    private fun refreshUserState() {
        val loggedIn = UserStore.isLoggedIn(mContext)
        val spaceNum = PrivacySettings.getSpaceNum()
        // For example, spaceNum 0 shows the advanced settings row, and any other value such as 1
        // hides it.
        otherSettingItem?.visibility = if (spaceNum == 0) View.VISIBLE else View.GONE
        //注销账号
        unregistItem?.visibility = if (loggedIn) View.VISIBLE else View.GONE
        unregistLine?.visibility = if (loggedIn) View.VISIBLE else View.GONE
        if (loggedIn) {
            logoutButton?.visibility = View.VISIBLE

            // Only read while logged in; its nickName and userHeader fill the card.
            val userModel = UserStore.getUser(mContext)

            //设置用户名
            userName?.text = userModel.nickName



            //设置头像
            userPic?.let {
                // Glide is bound to this fragment, so the load follows the fragment's lifecycle;
                // GlideRequestOptions supplies the default head options.
                Glide.with(this)
                    .load(userModel.userHeader)
                    .apply(GlideRequestOptions.getDefaultHeadOptions())
                    .into(it)
            }

            val vitRect = AppRestulStore.getVipResult(mContext)
            // Both conditions are needed for the renew state; a subscriber whose vipEndTime is
            // null gets the open-membership texts.
            if (AppRestulStore.isSubscribed(mContext) && vitRect!!.vipEndTime != null) {
                memberButton?.setText(resources.getString(R.string.xu_fei_hui_yuan))
                // split(" ")[0] keeps the text before the first space, so "A 12:00" becomes "A"; a
                // value without a space is used whole.
                memberTime?.text =
                    resources.getString(R.string.jiang_yu) + vitRect.vipEndTime!!.split(" ")[0] + resources.getString(
                        R.string.dao_qi
                    )
                // A subscriber never sees the member line.
                memberLine?.visibility = View.GONE
            } else {
                memberButton?.setText(resources.getString(R.string.kai_tong_hui_yuan))
                memberTime?.setText(resources.getString(R.string.kai_tong_hui_yuan_tip1))

                // A non-subscriber sees the member line only in space 0.
                memberLine?.visibility = if (spaceNum == 0) View.VISIBLE else View.GONE
            }
        } else {
            // When logged out, the card resets to the default avatar, the tap-to-log-in name and
            // the open-membership texts.
            logoutButton?.visibility = View.GONE

            userPic?.setImageResource(R.mipmap.head_defaut)

            //设置可以点击登录
            userName?.setText(resources.getString(R.string.dian_ji_deng_lu))
            memberType?.setText(resources.getString(R.string.kai_tong_hui_yuan))
            memberTime?.setText(resources.getString(R.string.kai_tong_hui_yuan_tip1))
            memberButton?.setText(resources.getString(R.string.kai_tong_hui_yuan))
            memberLine?.visibility = if (spaceNum == 0) View.VISIBLE else View.GONE
        }

    }

    /**
     * A null root is ignored. The row's info text reads calculator_model when the fake logo is
     * selected and normal_model otherwise.
     */
    private fun updateModeItem(root: View?) {
        if (root == null) return
        if (PrivacySettings.isFakeLogoSelected(activity)) {
            findInfoView(root.findViewById(R.id.item_update_logo)).setText(R.string.calculator_model)
        } else {
            findInfoView(root.findViewById(R.id.item_update_logo)).setText(R.string.normal_model)
        }
    }

    private fun updatePasswordItem(root: View?) {
        if (root == null) return
        // Only slot 0 is checked, so the title reflects whether that slot already has a password,
        // whichever space is current.
        if (PrivacySettings.hasPasswordAt(activity, 0)) {
            findNameView(root.findViewById(R.id.item_update_password)).setText(R.string.change_passwrod)
        } else {
            findNameView(root.findViewById(R.id.item_update_password)).setText(R.string.set_password)
        }
    }

    /**
     * Runs the user card, free-time row and capture switch refreshes in that order; RxBus values
     * 5, 6 and 8 and initView all call it.
     */
    private fun refreshAllItems(root: View?) {
        if (root == null) return
        refreshUserState()
        updateFreeTimeItem(root)
        updateCaptureSwitch()
    }

    /**
     * The root!! uses below depend on the caller: refreshAllItems returns early on a null root
     * before calling this method.
     */
    private fun updateFreeTimeItem(root: View?) {
        //设置剩余遍历时间
        val vitRect = AppRestulStore.getVipResult(activity)
        // Only IsFreeUser equal to 1 counts as a trial user; any other value hides the row.
        if (vitRect.IsFreeUser == 1) { // 是否试用VIP用户
            Log.e("vipDataRect", "---$vitRect")
            // mfday is turned into display text by AppUtils.formatDays, and the span below colours
            // that whole text.
            val ss = AppUtils.formatDays(activity, vitRect.mfday)
            val span = SpannableString(ss)
            //设置指定位置文字的颜色
            span.setSpan(
                ForegroundColorSpan(Color.parseColor("#7187F6")),
                0,
                span.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            freeTimeItem?.visibility = View.VISIBLE
            // The row and its info text are shown or hidden together, so no stale day count stays
            // visible when the row is hidden.
            findInfoView(root!!.findViewById(R.id.item_freetime)).visibility = View.VISIBLE
            findInfoView(root!!.findViewById(R.id.item_freetime)).text = span
        } else {
            freeTimeItem?.visibility = View.GONE
            findInfoView(root!!.findViewById(R.id.item_freetime)).visibility = View.GONE
            // The hidden info view gets the zhang string in place of the last day count.
            findInfoView(root!!.findViewById(R.id.item_freetime)).setText(resources.getString(R.string.zhang))
        }
    }


    /**
     * The stored capture flag is shown only for subscribers; for everyone else the switch is
     * forced off.
     */
    private fun updateCaptureSwitch() {
        if (AppRestulStore.isSubscribed(mContext)) {
            captureSwitch?.isSelected = PrivacySettings.isCapture(activity)
        } else {
            captureSwitch?.isSelected = false
        }
    }

    /**
     * Camera permission is needed before anything changes. With permission, a subscriber toggles
     * the switch; a non-subscriber gets ToPayDialog and the switch stays as it was.
     */
    private fun requestCameraSwitch(v: View) {
        AppUtils.requestPermissionsSimple(activity, getString(R.string.permission_camera
        ), { flag ->
            if (flag) {
                if (AppRestulStore.isSubscribed(activity)) {
                    // The view is flipped first and its new state is then written, so the stored
                    // flag always matches what the switch shows.
                    v.isSelected = !v.isSelected
                    PrivacySettings.setCapture(activity, v.isSelected)
                } else {
                    ToPayDialog(mContext).show()
                }
            } else {
                val tip = getString(R.string.please_grant_permisstion2)
                // please_grant_permisstion2 is a format string, and the camera permission's
                // display name is put into it.
                val s = String.format(tip, getString(R.string.permission_camera))
                OooO0o_2.OooO00o(s)
            }
        },android.Manifest.permission.CAMERA)
    }


}
