/*
 * Launch screen that chooses between a swipeable guide and a quick hand-off to MainActivity.
 * afterCreate may first open GuideActivity when the privacy flag is unset, then observes the view
 * model's login model. Once the first-open and privacy flags are both set, it posts the stored
 * token or starts a two-second timer. A non-null login result jumps to MainActivity, while null
 * falls back to the timer. Otherwise it shows the five-image guide pager, and a click on
 * welcomeTvTomain or tvStart marks first open and goes to MainActivity.
 */
package com.talrotec.app.ui

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ActivityUtils
import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityWelcomeBinding
import com.talrotec.app.model.LoginModel
import com.talrotec.app.util.UserHelper
import com.talrotec.app.viewmodel.MainViewModel
import com.gyf.immersionbar.BarHide
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class WelcomeActivity : BaseMvvmActivity<MainViewModel, ActivityWelcomeBinding>() {

    /**
     * The guide pages in display order. The array size also sets the page count, the offscreen
     * limit and which index counts as the last page.
     */
    private val guideImages =
        arrayOf(R.drawable.ic_guide1, R.drawable.ic_guide2, R.drawable.ic_guide3, R.drawable.ic_guide4, R.drawable.ic_guide5)
    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds the pending two-second timer so that setTime can replace it and onDestroy can dispose
     * it.
     */
    private var timerDisposable: Disposable? = null

    override fun getLayoutId() = R.layout.activity_welcome

    /**
     * hideProgress runs for both outcomes. A non-null model clears the whole activity stack after
     * starting MainActivity, while null waits on the timer instead.
     */
    private fun onLoginModelChanged(loginModel: LoginModel?) {
        hideProgress()
        if (loginModel != null) {
            ActivityUtils.startActivity(MainActivity::class.java)
            ActivityUtils.finishAllActivities()
        } else {
            setTime()
        }
    }

    /**
     * Unlike the login path, this finishes only this activity and leaves any earlier ones in
     * place.
     */
    private fun onTimerFinished(l: Long?) {
        ActivityUtils.startActivity(MainActivity::class.java)
        finish()
    }

    private fun setTime() {
        // An earlier timer is disposed first, so repeated calls never start MainActivity twice.
        timerDisposable?.dispose()
        timerDisposable = Observable.timer(2, TimeUnit.SECONDS).subscribe { l -> onTimerFinished(l) }
    }

    override fun afterCreate() {
        mImmersionBar.reset().statusBarDarkFont(false).hideBar(BarHide.FLAG_HIDE_BAR).init()

        // GuideActivity opens on top of this one, but afterCreate keeps running, so the checks
        // below still apply.
        if (!UserHelper.getUserPrivacy()) {
            startActivity(Intent(this, GuideActivity::class.java))
        }

        // The observer is registered before postToken is called, so the result reaches
        // onLoginModelChanged.
        val loginModelLiveData = mViewModel.loginModel
        loginModelLiveData.observe(this, Observer { this.onLoginModelChanged(it) })

        // Example: with both flags set, a logged-in user waits for the token result and anyone
        // else waits for the timer. Both paths return before the guide pager is built.
        if (UserHelper.isFistOpen() && UserHelper.getUserPrivacy()) {
            if (UserHelper.isLogin()) {
                mViewModel.postToken()
            } else {
                setTime()
            }
            return
        } else {
            mDataBind.welcomeFvGroup.visibility = View.VISIBLE
        }
        mDataBind.welcomeViewPager.adapter = GuidePagerAdapter(guideImages)
        mDataBind.indicator.setViewPager(mDataBind.welcomeViewPager)
        // Keeps all five pages alive, so no page is destroyed while swiping.
        mDataBind.welcomeViewPager.offscreenPageLimit = guideImages.size
        mDataBind.welcomeViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Example: with five images, only index 4 shows the bottom bar; INVISIBLE keeps
                // its space in the layout.
                mDataBind.llBottom.visibility = if (position == guideImages.size - 1) View.VISIBLE else View.INVISIBLE
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        val id = view?.id
        // Both exits record first open, so later launches skip the guide.
        if (id == R.id.welcomeTvTomain) {
            ActivityUtils.startActivity(MainActivity::class.java)
            UserHelper.setFirstOpen(true)
            finish()
        } else if (id == R.id.tvStart) {
            if (mDataBind.tvStart.visibility == View.VISIBLE) {
                ActivityUtils.startActivity(MainActivity::class.java)
                UserHelper.setFirstOpen(true)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both timers are cleared here, so a pending two-second timer cannot open MainActivity
        // after this screen is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        timerDisposable?.dispose()
        timerDisposable = null
    }

    /**
     * Adapter for the fixed set of guide pages. Each page is a new full-size ImageView, and that
     * view also serves as the page's key object.
     */
    class GuidePagerAdapter(private val mPagerImages: Array<Int>) : PagerAdapter() {
        private val mSize: Int = mPagerImages.size

        override fun getCount(): Int {
            return mSize
        }

        override fun isViewFromObject(view: View, o: Any): Boolean {
            // The identity check works because instantiateItem returns the same ImageView it added
            // to the container.
            return view === o
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the view that instantiateItem added for this page.
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val iv = ImageView(container.context)
            iv.scaleType = ImageView.ScaleType.CENTER_CROP
            container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val resId = getItem(position)
            iv.setImageResource(resId)
            return iv
        }

        fun getItem(position: Int): Int {
            return mPagerImages[position]
        }
    }
}
