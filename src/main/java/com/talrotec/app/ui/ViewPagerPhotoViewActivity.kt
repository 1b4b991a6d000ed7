/*
 * Shows a full-screen, swipeable gallery of zoomable images. Callers pass a list of image strings
 * and a start index as the "imgList" and "position" extras. afterCreate builds a PagerAdapter that
 * creates one PhotoView per page and loads it with Glide. A "current/total" label follows the
 * selected page, and tapping any image closes the screen.
 */
package com.talrotec.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityViewpagerPhotoviewBinding
import com.talrotec.app.viewmodel.MainViewModel
import com.luck.picture.lib.photoview.PhotoView

class ViewPagerPhotoViewActivity : BaseMvvmActivity<MainViewModel, ActivityViewpagerPhotoviewBinding>() {

    /**
     * Null when the extra is missing; the pager then gets no adapter.
     */
    private var imgList: ArrayList<String>? = null

    private var position = 0

    /**
     * Both starters are members, so an instance is needed to call them.
     */
    fun startThisActivity(imgList: ArrayList<String>, position: Int, context: Activity) {
        context.startActivity(
            Intent(context, ViewPagerPhotoViewActivity::class.java)
                .putStringArrayListExtra("imgList", imgList)
                .putExtra("position", position)
        )
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a non-activity Context.
     */
    fun startThisActivity(imgList: ArrayList<String>, position: Int, context: Context) {
        context.startActivity(
            Intent(context, ViewPagerPhotoViewActivity::class.java)
                .putStringArrayListExtra("imgList", imgList)
                .putExtra("position", position)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun afterCreate() {
        imgList =
            intent.getStringArrayListExtra("imgList")
        position = intent.getIntExtra("position", 0)
        if (imgList != null) {
            // The label is 1-based, so position 2 of 5 images shows "3/5".
            mDataBind.textView.text = "${position + 1}/${imgList!!.size}"
            mDataBind.viewPager.adapter = object : PagerAdapter() {
                // instantiateItem returns the view itself as the page key, so identity comparison
                // is enough.
                override fun isViewFromObject(view: View, o: Any): Boolean {
                    return view === o
                }

                override fun getCount(): Int {
                    return imgList!!.size
                }

                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val photoView = PhotoView(this@ViewPagerPhotoViewActivity)
                    Glide.with(this@ViewPagerPhotoViewActivity).load(imgList!![position]).fitCenter().into(photoView)
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                    container.addView(photoView, -1, -2)
                    photoView.setOnClickListener { finish() }
                    return photoView
                }

                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    // ViewPager keeps only nearby pages, so removed pages are rebuilt and reloaded
                    // through instantiateItem.
                    container.removeView(`object` as View)
                }
            }
            // Set after the adapter is attached, because ViewPager ignores setCurrentItem while it
            // has no adapter.
            mDataBind.viewPager.currentItem = position
        }
        mDataBind.viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // Recomputes the label from the newly selected index.
                override fun onPageSelected(position: Int) {
                    mDataBind.textView.text = "${position + 1}/${imgList!!.size}"
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_viewpager_photoview
    }

}
