/*
 * Network callback that shows a received bitmap in a PhotoView through Glide, scaled with
 * fitCenter.
 */
package com.talrotec.app.ui

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.talrotec.app.okhttp.CallBackUtil
import com.luck.picture.lib.photoview.PhotoView
import okhttp3.Call
import okhttp3.Response

class PhotoLoadCallback(
    private val activity: ViewPagerPhotoViewActivityFileId,
    private val photoView: PhotoView
) : CallBackUtil<Bitmap>() {
    override fun onParseResponse(call: Call, response: Response): Bitmap? {
        return null
    }

    /**
     * Glide ties this load to the activity's lifecycle, so the request is dropped if the activity
     * is destroyed first.
     */
    override fun onResponse(bitmap: Bitmap) {
        Glide.with(activity).load(bitmap).fitCenter().into(photoView)
    }

    override fun onFailure(call: Call, e: Exception, err: String) {
    }
}
