package com.talrotec.app.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.blankj.utilcode.util.GsonUtils
import com.luck.picture.lib.photoview.PhotoView
import com.talrotec.app.okhttp.OkhttpUtil

/**
 * Pages of the activity's imgList, which holds file ids, not URLs. Each page downloads its image
 * by id and shows it in a zoomable PhotoView.
 */
class PhotoPagerAdapter(private val activity: ViewPagerPhotoViewActivityFileId) : PagerAdapter() {

    // Each page's key object is its own PhotoView.
    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }

    override fun getCount(): Int {
        return activity.imgList?.size ?: 0
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photoView = PhotoView(activity)
        val params = HashMap<String, String>()
        params["id"] = activity.imgList!![position]
        // The download answers with the raw image; PhotoLoadCallback draws it into this page.
        OkhttpUtil.okHttpPostJson(
            "https://api.example/api/sys/file/manager/api/v3.4.1/download",
            GsonUtils.toJson(params),
            PhotoLoadCallback(activity, photoView)
        )
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        container.addView(photoView, -1, -2)
        // Tapping an image closes the viewer.
        photoView.setOnClickListener { activity.finish() }
        return photoView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
