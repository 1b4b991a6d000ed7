/*
 * Checks the start-up path under Robolectric, drawing with real pixels in native graphics mode.
 * The first test launches whichever activity the manifest marks as the launcher, then follows the
 * guide, the welcome screen and the home screen through the activities each one starts. The
 * privacy and first-open flags kept by UserHelper carry over from one launch to the next within a
 * test, so the second launch sees what the first one stored.
 */
package com.talrotec.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.talrotec.app.ui.GuideActivity
import com.talrotec.app.ui.MainActivity
import com.talrotec.app.ui.WelcomeActivity
import com.talrotec.app.util.UserHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: the host creates MyApplication from the manifest and launches the launcher
 * activity. The README's start command runs this class: it prints the screen that shows and saves
 * a screenshot to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {

    /**
     * The cast is unchecked because Class.forName gives an untyped Class; the !! calls throw if
     * the package declares no launcher activity.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launchFromManifest(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start and resume, so its views exist before
        // the test clicks them.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun firstRunShowsGuideThenHomeAndTheNextStartSkipsThePager() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        val welcome = launchFromManifest()
        assertTrue(welcome is WelcomeActivity)
        assertEquals(GuideActivity::class.java.name, nextStarted())

        val guide = launch(GuideActivity::class.java).get()
        guide.findViewById<View>(R.id.tv_agree).performClick()
        assertTrue(UserHelper.getUserPrivacy())
        assertTrue(guide.isFinishing)

        // The first welcome instance is still alive, so its button can be pressed after the guide
        // has finished.
        welcome.findViewById<View>(R.id.welcomeTvTomain).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertTrue(UserHelper.isFistOpen())

        val again = launchFromManifest()
        // On the second launch the flags are already set, so nothing is started at once and the
        // pager group stays hidden.
        assertEquals(null, nextStarted())
        assertFalse(again.findViewById<View>(R.id.welcomeFvGroup).visibility == View.VISIBLE)
        // The home screen opens only after the welcome delay, so the test polls for it instead of
        // checking once.
        waitUntil("the home screen after the welcome delay") { nextStarted() == MainActivity::class.java.name }

        val home = launch(MainActivity::class.java).get()
        println("Showing: " + home.javaClass.name)
        screenshot(home, File("target/start.png"))
    }

    /** A welcome screen closed within its two-second delay opens no home screen afterwards. */
    @Test
    fun welcomeClosedDuringItsDelayOpensNothing() {
        UserHelper.setUserPrivacy(true)
        UserHelper.setFirstOpen(true)
        launch(WelcomeActivity::class.java).pause().stop().destroy()
        // 2500 ms is past the two-second delay; idling the main looper then runs whatever is
        // queued there, so a callback left over from the destroyed screen would show up as a
        // started activity.
        Thread.sleep(2500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, nextStarted())
    }

    @Test
    fun disagreeAsksBeforeLeaving() {
        val guide = launch(GuideActivity::class.java).get()
        guide.findViewById<View>(R.id.tv_not_agree).performClick()
        // The cast is needed to reach the dialog field, which View lookups cannot return.
        assertTrue((guide as GuideActivity).dialog.isShowing)
        assertFalse(UserHelper.getUserPrivacy())
    }

    private fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // EXACTLY specs make the view tree lay out at 1080×1920 whatever the window size; it is
        // measured and laid out before drawing into a bitmap of the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect; use closes the stream even if
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + file.absolutePath)
    }
}
