/*
 * First guide screen with two exits. The start button clears the launcher-checked flag and opens
 * SetPasswordActivity. The skip button clears the same flag and opens GuideTwoActivity. onCreate
 * inflates GuideBinding and sets it as content before wiring both buttons to onClick, because
 * bindClickListeners reads the binding. Both paths call finish(), so back never returns here.
 */
package com.valvatec.album.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.LocaleChangerAppCompatDelegate
import com.valvatec.album.R
import app.privacy.data.PrivacySettings
import app.ui.binding.GuideBinding
import app.util3.AppUtils

class GuideOneActivity : AppCompatActivity(), View.OnClickListener {
    private var activity: GuideOneActivity = this@GuideOneActivity
    private var localeDelegate: LocaleChangerAppCompatDelegate? = null
    private lateinit var binding: GuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppUtils.setTransparentStatusBar(activity)
        bindClickListeners()
    }
    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        binding.tvStart.setOnClickListener(activity)
        binding.tvJump.setOnClickListener(activity)
    }

    /**
     * 使用支持切换语言的代理
     */
    override fun getDelegate(): AppCompatDelegate {
        // The wrapper is created on the first call and then reused, so each instance has one
        // LocaleChangerAppCompatDelegate around the default delegate.
        if (localeDelegate == null) {
            localeDelegate = LocaleChangerAppCompatDelegate(super.getDelegate())
        }
        return localeDelegate as LocaleChangerAppCompatDelegate
    }

    public override fun onClick(v: View?) {
        // Throttled clicks are dropped before the view is even checked.
        if (AppUtils.isFastClick()) {
            return
        }
        if (null == v) {
            return
        }
        when (v.id) {
            R.id.tv_start -> {
                PrivacySettings.setLauncherChecked(activity, false)
                val intent = Intent(this, SetPasswordActivity::class.java)
                // Only this path adds the isShowCancel extra; GuideTwoActivity opens
                // SetPasswordActivity without it.
                intent.putExtra("isShowCancel", false)
                startActivity(intent)
                finish()
            }

            R.id.tv_jump -> {
                PrivacySettings.setLauncherChecked(this, false)
                startActivity(Intent(this, GuideTwoActivity::class.java))
                finish()
            }

            else -> {}
        }
    }

}
