/*
 * Shows three message lists in a swipeable pager under a tab strip, where each tab uses a custom
 * layout with a title and an indicator image. afterCreate makes three MessageListFragment
 * instances tagged 0, 1 and 2, attaches them to the pager and then gives each tab its custom view,
 * styled as selected for the first tab. A tab listener then restyles tabs through selectTab and
 * moves the pager. The index field holds the position the listener last switched to.
 */
package com.talrotec.app.ui.mine.activity

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talrotec.app.R
import com.talrotec.app.base.AdapterViewPager
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityMessageBinding
import com.talrotec.app.ui.mine.MessageListFragment
import com.talrotec.app.viewmodel.MainViewModel
import com.google.android.material.tabs.TabLayout

class MessageCenterActivity : BaseMvvmActivity<MainViewModel, ActivityMessageBinding>() {

    private val fragment1 = MessageListFragment()
    private val fragment2 = MessageListFragment()
    private val fragment3 = MessageListFragment()
    private var fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Starts at 0 to match the first tab, which afterCreate styles as selected.
     */
    private var index = 0
    /**
     * A selected tab gets the accent colour, bold text and a visible indicator; any other tab gets
     * black_666, normal weight and an INVISIBLE indicator, which keeps its layout space so the
     * title does not shift. Tabs without a custom view are left alone.
     */
    private fun selectTab(tab: TabLayout.Tab?, isSelect: Boolean) {
        if (tab?.customView != null) {
            val view = tab.customView?.findViewById<TextView>(R.id.tvTitle)
            if (isSelect) view?.setTextColor(
                resources.getColor(
                    R.color.colorAccent,
                    null
                )
            ) else view?.setTextColor(resources.getColor(R.color.black_666, null))
            view?.typeface =
                if (isSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            tab.customView?.let {
                val ivIndex = it.findViewById<ImageView>(R.id.ivIndex)
                ivIndex?.visibility = if (isSelect) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    override fun afterCreate() {
        val names = arrayListOf(
            getString(R.string.message_type0),
            getString(R.string.message_type1),
            getString(R.string.message_type2)
        )
        // The order of the add calls sets the page order, so page i shows the fragment tagged i
        // under title names[i].
        fragment1.setData(0)
        fragmentList.add(fragment1)
        fragment2.setData(1)
        fragmentList.add(fragment2)
        fragment3.setData(2)
        fragmentList.add(fragment3)

        names.forEach {
            mDataBind.tabLayout.addTab(mDataBind.tabLayout.newTab())
        }
        val mAdapterViewPager = AdapterViewPager(supportFragmentManager, fragmentList)
        mDataBind.viewPager.adapter = mAdapterViewPager
        // With three pages and a limit of 3, every page stays created, so switching tabs does not
        // rebuild a list.
        mDataBind.viewPager.offscreenPageLimit = fragmentList.size
        mDataBind.apply {
            // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be
            // set after this call or they would be dropped.
            tabLayout.setupWithViewPager(viewPager)
            for (i in names.indices) {
                val tab = tabLayout.getTabAt(i)
                if (tab != null) {
                    val view = View.inflate(this@MessageCenterActivity, R.layout.tab_item_txt, null)
                    val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                    tvTitle.text = names[i]
                    // Only tab 0 is styled here because the pager starts on page 0 and the
                    // listener is not attached yet, so nothing else would style it.
                    if (i == 0) {
                        tvTitle.setTextColor(
                            resources.getColor(
                                R.color.colorAccent,
                                null
                            )
                        )
                        tvTitle.typeface = Typeface.DEFAULT_BOLD
                        view.findViewById<ImageView>(R.id.ivIndex).visibility =
                            View.VISIBLE
                    }
                    tab.customView = view
                }
            }
        }
        mDataBind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                selectTab(tab, true)
            }

            // Example: index is 0 and the user taps tab 2, so tab 2 is restyled, the pager moves
            // to page 2 and index becomes 2; tab 0 is reset through onTabUnselected.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (index != tab.position) {
                    selectTab(tab, true)
                    mDataBind.viewPager.currentItem = tab.position
                    index = tab.position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                selectTab(tab, false)
            }

        })
    }

    override fun getLayoutId() = R.layout.activity_message
}
