/*
 * Full-screen gallery that pages through image paths passed in by intent, starting at a given
 * index, and keeps a "current/total" counter in sync while the user swipes. The two
 * startThisActivity overloads store the list and the start index under the keys "imgList" and
 * "position". afterCreate reads them back with the same keys, builds the pager and registers the
 * page listener.
 */
package com.talrotec.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.viewpager.widget.ViewPager
import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityViewpagerPhotoviewBinding
import com.talrotec.app.viewmodel.MainViewModel

class ViewPagerPhotoViewActivityFileId : BaseMvvmActivity<MainViewModel, ActivityViewpagerPhotoviewBinding>() {
    /**
     * Zero-based start index; it is 0 when the intent carries none.
     */
    private var position = 0
    var imgList: java.util.ArrayList<String>? = null

    fun startThisActivity(imgList: java.util.ArrayList<String>, position: Int, context: Activity) {
        val intent = Intent(context, ViewPagerPhotoViewActivityFileId::class.java)
        intent.putStringArrayListExtra("imgList", imgList)
        intent.putExtra("position", position)
        context.startActivity(intent)
    }

    fun startThisActivity(imgList: java.util.ArrayList<String>, position: Int, context: Context) {
        val intent = Intent(context, ViewPagerPhotoViewActivityFileId::class.java)
        intent.putStringArrayListExtra("imgList", imgList)
        intent.putExtra("position", position)
        // Android requires this flag when starting an activity from a non-Activity context, which
        // has no task to launch into.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_viewpager_photoview
    }

    override fun afterCreate() {
        imgList = intent.getStringArrayListExtra("imgList")
        position = intent.getIntExtra("position", 0)
        if (imgList != null) {
            // The counter is one-based: start index 2 in a list of 5 shows "3/5".
            mDataBind.textView.text =
                (position + 1).toString() + "/" + imgList!!.size
            mDataBind.viewPager.adapter = PhotoPagerAdapter(this)
            // Set after the adapter so the pager has pages to jump to.
            mDataBind.viewPager.currentItem = position
        }
        mDataBind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Reads the listener's own position parameter, which shadows the field set from the
            // intent.
            override fun onPageSelected(position: Int) {
                mDataBind.textView.text =
                    (position + 1).toString() + "/" + imgList!!.size
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
