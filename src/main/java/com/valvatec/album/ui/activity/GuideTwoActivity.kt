/*
 * Second guide screen, built from the guide_4 layout with views looked up by id instead of a
 * binding. The set-password button opens SetPasswordActivity, and the skip button opens
 * HomeActivity. Back also goes to HomeActivity instead of the previous screen. Every exit calls
 * finish(), so this screen leaves the back stack.
 */
package com.valvatec.album.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.LocaleChangerAppCompatDelegate
import com.valvatec.album.R
import app.util3.AppUtils

class GuideTwoActivity : AppCompatActivity(), View.OnClickListener {
    private var activity: GuideTwoActivity = this@GuideTwoActivity
    private var localeDelegate: LocaleChangerAppCompatDelegate? = null
    private var setPasswordView: TextView? = null
    private var jumpView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.guide_4)
        bindClickListeners()
    }
    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        // findViewById returns null when the id is absent from the layout, which is why both
        // fields are nullable and use safe calls.
        setPasswordView = findViewById(R.id.tv_set_password)
        jumpView = findViewById(R.id.tv_jump)
        setPasswordView?.setOnClickListener(activity)
        jumpView?.setOnClickListener(activity)
    }

    /**
     * 使用支持切换语言的代理
     */
    override fun getDelegate(): AppCompatDelegate {
        // Same lazy wrapping as GuideOneActivity, with one locale-aware delegate per instance.
        if (localeDelegate == null) {
            localeDelegate = LocaleChangerAppCompatDelegate(super.getDelegate())
        }
        return localeDelegate as LocaleChangerAppCompatDelegate
    }

    /**
     * Back is redirected to HomeActivity and this screen is finished, so the user cannot step back
     * into the guide.
     */
    public override fun onBackPressed() {
        AppUtils.startActivity(activity, HomeActivity::class.java)
        finish()
    }

    public override fun onClick(v: View?) {
        // Fast repeated taps are ignored before the id is checked.
        if (AppUtils.isFastClick()) {
            return
        }
        if (null == v) {
            return
        }
        when (v.id) {
            R.id.tv_set_password -> {
                val intent = Intent(this, SetPasswordActivity::class.java)
                startActivity(intent)
                finish()
            }

            R.id.tv_jump -> {
                AppUtils.startActivity(this, HomeActivity::class.java)
                finish()
            }

            else -> {}
        }
    }
}
