/*
 * Steps the user through four tutorial fragments in a ViewPager, with a page indicator and one
 * button. The button and swiping share the `index` field. onPageSelected sets it to the visible
 * page and relabels the button "complete" on the last page and "next" on the others. A button
 * click reads `index` and either moves the pager forward by one or, on the last page, closes the
 * screen.
 */
package com.talrotec.app.ui.main.activity

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talrotec.app.R
import com.talrotec.app.base.AdapterViewPager
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityAddDeviceTutorialBinding
import com.talrotec.app.ui.main.AddDeviceTutorial1Fragment
import com.talrotec.app.ui.main.AddDeviceTutorial2Fragment
import com.talrotec.app.ui.main.AddDeviceTutorial3Fragment
import com.talrotec.app.ui.main.AddDeviceTutorial4Fragment
import com.talrotec.app.viewmodel.MainViewModel

class AddDeviceTutorialActivity : BaseMvvmActivity<MainViewModel, ActivityAddDeviceTutorialBinding>() {

    /**
     * Only the page-change listener updates this value, so it follows both swipes and button taps;
     * it starts at 0 to match the first page.
     */
    private var index = 0

    private val fragment1 = AddDeviceTutorial1Fragment()
    private val fragment2 = AddDeviceTutorial2Fragment()
    private val fragment3 = AddDeviceTutorial3Fragment()
    private val fragment4 = AddDeviceTutorial4Fragment()

    private var fragmentList: MutableList<Fragment> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_add_device_tutorial
    }

    override fun afterCreate() {
        fragmentList.add(fragment1)
        fragmentList.add(fragment2)
        fragmentList.add(fragment3)
        fragmentList.add(fragment4)

        val adapter = AdapterViewPager(supportFragmentManager, fragmentList)
        mDataBind.viewPager.adapter = adapter
        // The limit equals the page count, so every tutorial page stays alive while the user
        // swipes between them.
        mDataBind.viewPager.offscreenPageLimit = fragmentList.size
        mDataBind.indicator.setViewPager(mDataBind.viewPager)
        mDataBind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

            override fun onPageSelected(position: Int) {
                index = position
                // With four pages, position 3 gets the "complete" label and positions 0 to 2 get
                // "next".
                mDataBind.tvStart.text = if (position == fragmentList.size - 1) {
                    getString(R.string.app_complete)
                } else {
                    getString(R.string.app_next)
                }
            }

            override fun onPageScrollStateChanged(state: Int) { }
        })

        mDataBind.tvStart.setOnClickListener { view ->
            if (index == fragmentList.size - 1) {
                finish()
                return@setOnClickListener
            }
            // Changing the current item fires onPageSelected, which then updates `index` and the
            // label; for example, a tap at index 2 moves to 3 and the button switches to
            // "complete".
            mDataBind.viewPager.currentItem = index + 1
        }
    }
}
