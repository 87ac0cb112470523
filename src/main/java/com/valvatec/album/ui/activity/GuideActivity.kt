/*
 * Shows four guide pages in a ViewPager with radio-button dots, then sends the user on to the home
 * screen or the password screen. The pages are inflated once and kept in pageViews; the pager
 * adapter only attaches and detaches those same views. A page listener moves the checked dot and
 * hides the dots on the last page. Every page wires its buttons to onClick, and both exits set the
 * launcher flag in PrivacySettings to false before finishing.
 */
package com.valvatec.album.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.LocaleChangerAppCompatDelegate
import androidx.viewpager.widget.ViewPager
import app.privacy.data.PrivacySettings
import app.util3.AppUtils
import com.valvatec.album.R

class GuideActivity : AppCompatActivity(), View.OnClickListener {

    private var viewPager: ViewPager? = null
    private val pageViews = ArrayList<View>()
    private var activityRef: GuideActivity? = null
    private var delegate: LocaleChangerAppCompatDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        activityRef = this
        AppUtils.setTransparentStatusBar(this)
        
        initViews()
    }

    private fun initViews() {
        viewPager = findViewById(R.id.viewPager)
        val mpgViews0 = View.inflate(activityRef, R.layout.guide_1, null)
        val mpgViews1 = View.inflate(activityRef, R.layout.guide_2, null)
        val mpgViews2 = View.inflate(activityRef, R.layout.guide_3, null)
        val mpgViews3 = View.inflate(activityRef, R.layout.guide_4, null)
        
        pageViews.add(mpgViews0)
        pageViews.add(mpgViews1)
        pageViews.add(mpgViews2)
        pageViews.add(mpgViews3)

        viewPager?.adapter = object : androidx.viewpager.widget.PagerAdapter() {
            override fun getCount(): Int = pageViews.size

            // Removing only detaches the view; it stays in pageViews and is attached again when
            // the page is instantiated later.
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val p = pageViews[position]
                container.addView(p)
                return p
            }

            // instantiateItem returns the page view itself as the key, so a view matches its key
            // only when both are the same object.
            override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
                return arg0 == arg1
            }
        }

        val radioGroup = findViewById<RadioGroup>(R.id.radio_group)
        // One indicator per page except the last one
        for (i in 0 until pageViews.size - 1) {
            val rb = RadioButton(activityRef)
            rb.setBackgroundResource(R.drawable.select_radio)
            rb.buttonDrawable = null
            // Each dot is 14dp square with 8dp on each side, converted to pixels for the current
            // screen.
            val layoutParams = LinearLayout.LayoutParams(AppUtils.dpToPx(this, 14f), AppUtils.dpToPx(this, 14f))
            layoutParams.leftMargin = AppUtils.dpToPx(this, 8f)
            layoutParams.rightMargin = AppUtils.dpToPx(this, 8f)
            rb.layoutParams = layoutParams
            radioGroup.addView(rb)
        }
        // The first dot starts checked to match page 0, which the pager shows first.
        radioGroup.check(radioGroup.getChildAt(0).id)

        viewPager?.addOnPageChangeListener(GuideActivityPageChangeListener(radioGroup))

        mpgViews0.findViewById<View>(R.id.tv_jump).setOnClickListener(this)
        mpgViews0.findViewById<View>(R.id.tv_start).setOnClickListener(this)
        mpgViews1.findViewById<View>(R.id.tv_jump).setOnClickListener(this)
        mpgViews1.findViewById<View>(R.id.tv_start).setOnClickListener(this)
        mpgViews2.findViewById<View>(R.id.tv_jump).setOnClickListener(this)
        mpgViews2.findViewById<View>(R.id.tv_start).setOnClickListener(this)
        mpgViews3.findViewById<View>(R.id.tv_jump).setOnClickListener(this)
        mpgViews3.findViewById<View>(R.id.tv_set_password).setOnClickListener(this)
    }

    class GuideActivityPageChangeListener(private val radioGroup: RadioGroup) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageSelected(position: Int) {
            // The last page has no indicator, so the group is hidden there
            if (position != 3) {
                // Page index equals dot index for pages 0 to 2, e.g. page 1 checks the second dot;
                // 3 is the last index of the four pages.
                radioGroup.check(radioGroup.getChildAt(position).id)
                radioGroup.visibility = View.VISIBLE
            } else {
                radioGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Created on the first call and then reused, so every caller gets the same
     * LocaleChangerAppCompatDelegate wrapped around the superclass delegate.
     */
    override fun getDelegate(): AppCompatDelegate {
        if (delegate == null) {
            delegate = LocaleChangerAppCompatDelegate(super.getDelegate())
        }
        return delegate!!
    }

    override fun onClick(v: View) {
        if (AppUtils.isFastClick()) return
        when (v.id) {
            R.id.tv_jump -> {
                PrivacySettings.setLauncherChecked(this, false)
                AppUtils.startActivity(this, HomeActivity::class.java)
                // Finishing takes the guide off the back stack, so going back from the next screen
                // does not return here.
                finish()
            }
            // Jumps straight to the last page, index 3, without animation; that page offers
            // tv_jump and tv_set_password to leave the guide.
            R.id.tv_start -> viewPager?.setCurrentItem(3, false)
            R.id.tv_set_password -> {
                AppUtils.startActivity(this, SetPasswordActivity::class.java)
                PrivacySettings.setLauncherChecked(this, false)
                finish()
            }
        }
    }
}
