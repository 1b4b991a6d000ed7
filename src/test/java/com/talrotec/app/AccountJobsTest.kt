/*
 * Drives the account and settings screens under Robolectric the way a user would: it clicks rows
 * to open screens, builds each next activity from the intent the app started, fills fields and
 * confirms dialogs, then checks both the stub server's store and what the screen shows. Activities
 * come from screen(), which records every controller so closeScreens can tear them down in reverse
 * order after each test. Asynchronous work is awaited with waitUntil on a condition, and helpers
 * such as toast(), fragment() and startedNames() drain the main looper first so queued posts have
 * run. Server state is read straight from the store's "users", "aliases" and "files" collections
 * rather than through the app.
 */
package com.talrotec.app

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.contrarywind.view.WheelView
import com.google.gson.JsonObject
import com.hjq.bar.TitleBar
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.talrotec.app.ui.MainActivity
import com.talrotec.app.ui.WebContentActivity
import com.talrotec.app.ui.login.LoginActivity
import com.talrotec.app.ui.mine.activity.AboutUsActivity
import com.talrotec.app.ui.mine.activity.AccountAuthActivity
import com.talrotec.app.ui.mine.activity.AccountSafeActivity
import com.talrotec.app.ui.mine.activity.ChangePwdActivity
import com.talrotec.app.ui.mine.activity.InformationActivity
import com.talrotec.app.ui.mine.activity.SetUpActivity
import com.talrotec.app.ui.mine.activity.WriteOffActivity
import com.talrotec.app.util.Constant
import com.talrotec.app.util.UserHelper
import com.talrotec.app.viewmodel.MainViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

/**
 * Account and settings: the screens opened from the home drawer as the
 * app opens them, their MainViewModel calls against the stub backend, and the rules they rest on.
 */
class AccountJobsTest : AppTest() {

    /**
     * A getter, so every use asks Robolectric for the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller that screen() launches, in launch order; closeScreens walks it backwards so
     * later screens are torn down before the ones that opened them.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** Screens of this test stop observing the process-wide buses once it ends. */
    @After
    fun closeScreens() = screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }

    /**
     * A null intent leaves the choice of launch intent to launch(); follow() passes the intent the
     * app actually started, so its extras reach the new screen.
     */
    private fun <T : Activity> screen(type: Class<T>, intent: Intent? = null): T =
        launch(type, intent).also { screens.add(it) }.get()

    // ---- change password ----------------------------------------------------------------------

    @Test
    fun changePasswordFromSettingsThenLogsOut() {
        // The tests below rely on this user's password being "secret1", as the later assertions
        // against the store show.
        val me = loggedIn()
        // Each screen along the drawer path stays alive, so the test can check that all of them
        // finish after the change.
        val home = screen(MainActivity::class.java)
        val setUp = open(home, R.id.tvSetUp, SetUpActivity::class.java)
        val safe = open(setUp, R.id.tvAccountSafe, AccountSafeActivity::class.java)
        val change = open(safe, R.id.tvSetPassword, ChangePwdActivity::class.java)

        change.fill("secret1", "secret2", "secret2")
        change.click(R.id.btnConfirm)
        // Polls the store until the server has taken the new password; the UI result is checked
        // only afterwards.
        waitUntil("the new password on the server") { password(me) == "secret2" }
        waitUntil("the change screen to close") { change.isFinishing }
        assertEquals(app.getString(R.string.change_password_success), toast())
        assertTrue(safe.isFinishing && setUp.isFinishing)
        // the change logs out: the home screen hands over to the login screen
        waitUntil("the logout") { !UserHelper.isLogin() && home.isFinishing }
        // startedNames() consumes the started-activity queue, so this check sees every screen
        // started since the last read.
        assertTrue(startedNames().contains(LoginActivity::class.java.name))
        // The login answer's "code" is 0 on success here, so the new password works and the old
        // one is refused.
        assertEquals(0, emailLogin(me, "secret2")["code"].asInt)
        assertNotEquals(0, emailLogin(me, "secret1")["code"].asInt)
    }

    @Test
    fun changePasswordChecksEachFieldAndTheConfirmationBeforeSending() {
        val me = loggedIn()
        val change = screen(ChangePwdActivity::class.java)

        change.fill("secret1", "", "")
        change.click(R.id.btnConfirm)
        assertEquals(app.getString(R.string.setup_input_new_psd), toast())

        change.fill("secret1", "secret2", "secret3")
        change.click(R.id.btnConfirm)
        assertEquals(app.getString(R.string.register_pwd_hint), toast())
        // Gives a stray request time to land before asserting the stored password and the open
        // screen are unchanged.
        idleFor(200)
        assertEquals("secret1", password(me))
        assertFalse(change.isFinishing)
    }

    @Test
    fun wrongOldPasswordIsRefusedAndAnEmailedCodeStandsInForIt() {
        val me = loggedIn()
        UserHelper.setLoginUser(me["email"].asString)
        val change = screen(ChangePwdActivity::class.java)

        change.fill("wrong-one", "secret2", "secret2")
        change.click(R.id.btnConfirm)
        // The refusal text is the server's own message, so it is compared exactly.
        waitUntil("the server's refusal") { toast() == "The old password (or e-mailed code) is wrong" }
        assertFalse(change.isFinishing)
        assertTrue(UserHelper.isLogin())
        assertEquals("secret1", password(me))

        change.click(R.id.tvGetCode)
        // Both must hold: the server has issued a code, and the button's label has turned into a
        // countdown ending in "s".
        waitUntil("the code and the countdown") {
            server.lastCode(me["email"].asString) != null && change.text(R.id.tvGetCode).endsWith("s")
        }
        // While the countdown runs the button must not take another click.
        assertFalse(change.findViewById<View>(R.id.tvGetCode).isClickable)
        // The e-mailed code goes into the old-password field and is accepted in its place.
        change.fill(server.lastCode(me["email"].asString)!!, "secret2", "secret2")
        change.click(R.id.btnConfirm)
        waitUntil("the new password on the server") { password(me) == "secret2" }
        waitUntil("the change screen to close") { change.isFinishing }
    }

    // ---- logout -------------------------------------------------------------------------------

    @Test
    fun logoutDeletesThePushAliasClearsTheUserAndShowsLogin() {
        val me = loggedIn()
        val id = me["userId"].asString
        // Registers a push alias through the API with the user's token, so logout has one to
        // delete.
        api("POST", "/frontEnd/calendar/mob-push-alias/create", """{"userId":"$id","loginDeviceType":"android"}""", token(me))
        assertEquals(1, aliases(id))
        val home = screen(MainActivity::class.java)
        val setUp = open(home, R.id.tvSetUp, SetUpActivity::class.java)

        setUp.click(R.id.tvLogOut)
        // The confirm button inside the logout dialog fragment; clicking tvLogOut alone only shows
        // the dialog.
        dialogView(setUp, "LoginOutDialogFragment").findViewById<View>(R.id.tvLoginOut).performClick()
        waitUntil("the alias to go from the server") { aliases(id) == 0 }
        assertTrue(setUp.isFinishing && home.isFinishing)
        assertFalse(UserHelper.isLogin())
        // Both the token and the user id must be cleared, not just the login flag.
        assertTrue(UserHelper.getUserToken().isNullOrEmpty() && UserHelper.getUserId().isNullOrEmpty())
        assertTrue(startedNames().contains(LoginActivity::class.java.name))
    }

    // ---- delete account -----------------------------------------------------------------------

    @Test
    fun deleteAccountRemovesItOnTheServerAndLogsOut() {
        val me = loggedIn()
        val id = me["userId"].asString
        val home = screen(MainActivity::class.java)
        val setUp = open(home, R.id.tvSetUp, SetUpActivity::class.java)
        val safe = open(setUp, R.id.tvAccountSafe, AccountSafeActivity::class.java)
        val writeOff = open(safe, R.id.tvDeleteAccount, WriteOffActivity::class.java)

        // The agreement must be ticked first; without it the next test shows the click only shakes
        // the agreement.
        writeOff.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        writeOff.click(R.id.tvWriteOff)
        val confirm = writeOff.dialog
        assertTrue(confirm.isShowing)
        // The right button confirms the deletion; the left one cancels, as the next test uses.
        confirm.findViewById<View>(R.id.prompt_tv_rigftbtn).performClick()
        waitUntil("the account to go from the server") { user(id) == null }
        waitUntil("the screens to close") { writeOff.isFinishing && safe.isFinishing && setUp.isFinishing }
        waitUntil("the logout") { !UserHelper.isLogin() && home.isFinishing }
        assertTrue(startedNames().contains(LoginActivity::class.java.name))
        // The old token no longer works once the account is gone, so the server answers 401.
        assertEquals(401, api("GET", "/member/user/get", token = token(me))["code"].asInt)
        assertNotEquals(0, emailLogin(me, "secret1")["code"].asInt)
    }

    @Test
    fun deleteWithoutTheTickShakesTheAgreementAndAsksNothing() {
        val me = loggedIn()
        val writeOff = screen(WriteOffActivity::class.java)

        writeOff.click(R.id.tvWriteOff)
        // A running animation on the agreement text is how the shake shows up; no confirmation
        // dialog is opened.
        assertTrue(writeOff.findViewById<View>(R.id.tvServicePrivacy).animation != null)
        assertFalse(writeOff.dialog.isShowing)

        // cancelling the confirmation keeps the account too
        writeOff.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        writeOff.click(R.id.tvWriteOff)
        writeOff.dialog.findViewById<View>(R.id.prompt_tv_leftbtn).performClick()
        idleFor(200)
        // After cancelling, the dialog is gone but the screen stays open and the account remains.
        assertFalse(writeOff.dialog.isShowing || writeOff.isFinishing)
        assertTrue(user(me["userId"].asString) != null && UserHelper.isLogin())
    }

    // ---- profile ------------------------------------------------------------------------------

    @Test
    fun profileEditsReachTheServerAndTheScreen() {
        val me = loggedIn()
        val id = me["userId"].asString
        val home = screen(MainActivity::class.java)
        val info = open(home, R.id.llUser, InformationActivity::class.java)
        // Waits for the profile to load before editing, so later text checks are not racing the
        // first fetch.
        waitUntil("the profile") { info.text(R.id.tvNickName) == user(id)!!["nickname"].asString }

        // nickname
        info.click(R.id.llNickName)
        val edit = dialogView(info, "SetEditDialogFragment")
        // Padded with spaces: the server must store "Ada", trimmed.
        edit.findViewById<TextView>(R.id.etInput).text = "  Ada  "
        edit.findViewById<View>(R.id.btnConfirm).performClick()
        waitUntil("the nickname") { user(id)!!["nickname"].asString == "Ada" && info.text(R.id.tvNickName) == "Ada" }

        // sex
        info.click(R.id.llSex)
        // tvNv stands for female, which the server stores as sex 2.
        dialogView(info, "SelectSexDialogFragment").findViewById<View>(R.id.tvNv).performClick()
        waitUntil("the sex") { user(id)!!["sex"].asInt == 2 }
        assertEquals(app.getString(R.string.app_female), info.text(R.id.tvSex))

        // birthday: the year wheel turned to its first year (a hundred years back)
        info.click(R.id.llBirth)
        // The first wheel of the shown date picker is the year wheel; item 0 is its earliest year.
        val year = wheels(picker())[0]
        turn(year, 0)
        submit(picker())
        // The current year minus 100 followed by a dash, so it matches the start of the stored
        // birthday string.
        val born = (Calendar.getInstance().get(Calendar.YEAR) - 100).toString() + "-"
        waitUntil("the birthday") { user(id)!!["birthday"].asString.startsWith(born) }
        waitUntil("the birthday on screen") { info.text(R.id.tvBirth) == user(id)!!["birthday"].asString }

        // country: the second region of the server's list
        waitUntil("the regions") { vm(info).allRegions.value != null }
        info.click(R.id.llAddress)
        // Index 1 is the second region of the stub server's list, expected to be "United States".
        wheels(picker())[0].setCurrentItem(1)
        submit(picker())
        waitUntil("the country") { user(id)!!["country"].asString == "United States" }
        waitUntil("the country on screen") { info.text(R.id.tvAddress) == "United States" }

        // avatar: picked from the gallery (the picker's answer is handed to the app's callback)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // the picker refuses a second open within 600 ms of the last by the uptime clock, which
        // Robolectric restarts for every test while the library's last-open time lives on
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        // Opens the avatar choice dialog; tvPhoto picks the gallery.
        info.click(R.id.llHead)
        dialogView(info, "SelectImgDialogFragment").findViewById<View>(R.id.tvPhoto).performClick()
        assertTrue(startedNames().contains(PictureSelectorSupporterActivity::class.java.name))
        // A tiny file is enough: only the upload and the URL it yields are checked, not the image.
        val picture = File(app.cacheDir, "face.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        // Calls the result listener the app registered with the picker directly, standing for the
        // user's selection.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { realPath = picture.path; fileName = picture.name }))
        waitUntil("the avatar") { user(id)!!["avatar"].asString.isNotEmpty() }
        val avatar = user(id)!!["avatar"].asString
        // The newest file record uploaded for this user; its URL must be what the profile now
        // holds as the avatar.
        val file = server.store().json("files").map { it.asJsonObject }.last { it["userId"].asString == id }
        assertEquals(file["url"].asString, avatar)
        // The locally saved user info must also take the new avatar.
        waitUntil("the saved profile") { UserHelper.getUserInfo().avatar == avatar }
    }

    @Test
    fun blankNicknameShakesTheFieldAndKeepsTheDialog() {
        val me = loggedIn()
        val info = screen(InformationActivity::class.java)
        info.click(R.id.llNickName)
        val edit = dialogView(info, "SetEditDialogFragment")
        edit.findViewById<TextView>(R.id.etInput).text = "   "
        // Only blanks: they count as empty, so the field shakes and nothing is sent.
        edit.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(edit.findViewById<View>(R.id.etInput).animation != null)
        idleFor(200)
        assertTrue(fragment(info, "SetEditDialogFragment").isAdded)
        // The nickname stays the server's default, the part of the e-mail before '@'.
        assertEquals(me["email"].asString.substringBefore('@'), user(me["userId"].asString)!!["nickname"].asString)
    }

    @Test
    fun nicknameDialogComesBackWhenTheScreenIsRecreated() {
        loggedIn()
        // The controller itself is kept so the test can recreate the activity.
        val info = launch(InformationActivity::class.java).also { screens.add(it) }
        info.get().click(R.id.llNickName)
        // fragment() casts without a null check, so this throws if the dialog was never added.
        fragment(info.get(), "SetEditDialogFragment")
        // Destroys and rebuilds the activity; the fragment manager must bring the dialog back with
        // it.
        info.recreate()
        assertTrue(fragment(info.get() as AppCompatActivity, "SetEditDialogFragment").isAdded)
    }

    // ---- linked accounts ----------------------------------------------------------------------

    @Test
    fun linkedAccountsListsTheThreeServices() {
        loggedIn()
        val setUp = screen(SetUpActivity::class.java)
        val auth = open(setUp, R.id.tvAccountAuth, AccountAuthActivity::class.java)
        for (row in listOf(R.id.llWeiXin, R.id.llInstagram, R.id.llGoogle)) {
            // isShown also requires every ancestor to be visible, not just the row.
            assertTrue(auth.findViewById<View>(row).isShown)
        }
    }

    // ---- settings -----------------------------------------------------------------------------

    @Test
    fun settingsShowsAndClearsTheCacheAndChecksTheVersion() {
        loggedIn()
        // A 4096-byte file in the cache directory so the shown cache size cannot be "0KB".
        val junk = File(File(app.cacheDir, "junk").apply { mkdirs() }, "old.bin").apply { writeBytes(ByteArray(4096)) }
        val home = screen(MainActivity::class.java)
        val setUp = open(home, R.id.tvSetUp, SetUpActivity::class.java)
        assertNotEquals("0KB", setUp.text(R.id.tvCache))
        // The installed version name the settings screen shows by default here.
        assertEquals("1.0.0", setUp.text(R.id.tvVersion))

        setUp.click(R.id.llClearCache)
        assertEquals(app.getString(R.string.setup_clear_cache_success), toast())
        assertEquals("0KB", setUp.text(R.id.tvCache))
        assertFalse(junk.exists())

        setUp.click(R.id.llVersion)
        // The stub server has no newer release for this version, so only a toast appears and no
        // dialog.
        waitUntil("the version answer") { toast() == app.getString(R.string.app_updata_no) }
        assertNull(setUp.supportFragmentManager.findFragmentByTag("VersionUpdateDialog"))
    }

    @Test
    fun settingsVersionCheckOffersTheNewerRelease() {
        // Lower than the server's "1.0.0", so the check must offer an update.
        installedVersion("0.9.0")
        val setUp = screen(SetUpActivity::class.java)
        setUp.click(R.id.llVersion)
        // Waits for the dialog's view, not only the fragment, because the next line reads a field
        // from it.
        waitUntil("the update dialog") { setUp.supportFragmentManager.findFragmentByTag("VersionUpdateDialog")?.view != null }
        assertEquals("1.0.0", dialogView(setUp, "VersionUpdateDialog").findViewById<TextView>(R.id.tvVersion).text.toString())
    }

    // ---- legal pages --------------------------------------------------------------------------

    @Test
    fun legalPageShowsTheServersTextUnderItsTitle() {
        val setUp = screen(SetUpActivity::class.java)
        val page = open(setUp, R.id.tvLicense, WebContentActivity::class.java)
        val web = page.findViewById<WebView>(R.id.webView)
        // The licence page loads HTML data fetched from the server rather than a URL; "content
        // type 2" marks the requested text.
        waitUntil("the licence text") { shadowOf(web).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("content type 2"))
        assertEquals(app.getString(R.string.setup_license), page.findViewById<TitleBar>(R.id.titleBar).title.toString())
    }

    @Test
    fun webPageLoadsTheUrlItIsGivenAndClosesWithoutOne() {
        val from = screen(AboutUsActivity::class.java)
        // The number is passed through as given; the page must load exactly the URL it receives.
        WebContentActivity.startActivity(from, 10001, "https://app.vendor.example/yszc.html")
        val page = follow(WebContentActivity::class.java)
        assertEquals("https://app.vendor.example/yszc.html", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // With an empty URL the page finishes itself at once.
        WebContentActivity.startActivity(from, 10001, "")
        assertTrue(follow(WebContentActivity::class.java).isFinishing)
    }

    // ---- about us and update ------------------------------------------------------------------

    @Test
    fun aboutUsOffersTheUpdateAndDownloadsIt() {
        installedVersion("0.9.0")
        loggedIn()
        val home = screen(MainActivity::class.java)
        val about = open(home, R.id.tvAboutUs, AboutUsActivity::class.java)
        // The title ends with the installed version name.
        assertTrue(about.text(R.id.tvTitle).endsWith("0.9.0"))
        // The update click acts only on a loaded answer, so it waits for updateModel.
        waitUntil("the version answer") { vm(about).updateModel.value != null }

        about.click(R.id.tvUpdata)
        val dialog = dialogView(about, "VersionUpdateDialog")
        assertEquals("1.0.0", dialog.findViewById<TextView>(R.id.tvVersion).text.toString())

        // A mounted external storage and permission to install packages are both required before
        // the download starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        val apk = File(Constant.SD_DIR + "/resource", "newapk.apk")
        // The dialog is dismissed once the download finishes, which is the signal to compare the
        // file.
        waitUntil("the download") { about.supportFragmentManager.findFragmentByTag("VersionUpdateDialog") == null }
        // Asks the server for the same release and fetches its download URL directly, so the saved
        // APK can be compared byte for byte.
        val release = api("GET", "/frontEnd/api/version/getAppVersionByplatform?platform=android&versions=0.9.0")
        val url = release["data"].asJsonObject["downloadUrl"].asString
        assertArrayEquals(okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().body!!.bytes(),
            apk.readBytes())
        // the downloaded package goes to the system installer
        val install = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun aFailedUpdateDownloadShowsTheButtonsAgain() {
        installedVersion("0.9.0")
        val about = screen(AboutUsActivity::class.java)
        waitUntil("the version answer") { vm(about).updateModel.value != null }
        about.click(R.id.tvUpdata)
        val dialog = dialogView(about, "VersionUpdateDialog")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // a file where the download folder belongs, so the download cannot be saved
        val blocker = File(Constant.SD_DIR + "/resource").apply { deleteRecursively(); parentFile!!.mkdirs(); writeText("") }
        // The finally block removes the file so later downloads in the same run can create the
        // folder again.
        try {
            dialog.findViewById<View>(R.id.btnConfirm).performClick()
            // After the failed save the dialog must offer its buttons again.
            waitUntil("the buttons back") { dialog.findViewById<View>(R.id.btnConfirm).visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tvClose).visibility)
        } finally {
            blocker.delete()
        }
    }

    @Test
    fun aboutUsOffersNothingWhenTheInstalledVersionIsCurrent() {
        val about = screen(AboutUsActivity::class.java)
        waitUntil("the version answer") { vm(about).updateModel.value != null }
        about.click(R.id.tvUpdata)
        // Gives a dialog time to appear if one were going to.
        idleFor(100)
        assertNull(about.supportFragmentManager.findFragmentByTag("VersionUpdateDialog"))
    }

    // ---- first-run notice ---------------------------------------------------------------------

    @Test
    fun noticeShowsOnTheFirstStartOnly() {
        // On a first start no notice id is stored, so the notice must show.
        val home = screen(MainActivity::class.java)
        val notice = fragment(home, "NoticeDialogFragment")
        assertTrue(notice.dialog!!.isShowing)
        notice.requireView().findViewById<View>(R.id.tvConfirm).performClick()
        idleFor(100)
        assertFalse(notice.isAdded)
        // Confirming stores the notice id "1", which is what suppresses the notice next time.
        assertEquals("1", UserHelper.getNoticeId())

        // A second home screen with the stored id must not show the notice again.
        val again = screen(MainActivity::class.java)
        assertNull(again.supportFragmentManager.findFragmentByTag("NoticeDialogFragment"))
    }

    // ---- helpers ------------------------------------------------------------------------------

    private fun token(me: JsonObject) = me["accessToken"].asString

    /**
     * Null when no user with that id is in the store, which is how the deletion test sees that the
     * account is gone.
     */
    private fun user(id: String): JsonObject? =
        server.store().json("users").map { it.asJsonObject }.firstOrNull { it["id"].asString == id }

    private fun password(me: JsonObject) = user(me["userId"].asString)!!["password"].asString

    /**
     * Counts every alias stored for the user; the logout test expects 1 before and 0 after.
     */
    private fun aliases(userId: String) =
        server.store().json("aliases").count { it.asJsonObject["userId"].asString == userId }

    /**
     * Logs in without a token; only the answer's code is read by the callers.
     */
    private fun emailLogin(me: JsonObject, password: String) =
        api("POST", "/member/auth/email-login", """{"email":"${me["email"].asString}","password":"$password"}""")

    /** The installed app's version name as the package manager reports it. */
    private fun installedVersion(name: String) {
        // Changes the version name that the app itself reads from the package manager.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = name
    }

    /**
     * Returns the activity-scoped instance, the same one the screen observes, so its LiveData
     * shows what the screen got.
     */
    private fun vm(activity: AppCompatActivity) = ViewModelProvider(activity)[MainViewModel::class.java]

    /**
     * Wall-clock waiting through waitUntil, so the work waitUntil runs between polls goes on
     * during the pause.
     */
    private fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        waitUntil("$ms ms") { System.currentTimeMillis() >= end }
    }

    /** Clicks [id] on [from] and creates the activity the app asked for from its intent. */
    private fun <T : Activity> open(from: Activity, id: Int, type: Class<T>): T {
        // The click only queues an intent; follow() turns it into a running activity.
        from.click(id)
        return follow(type)
    }

    /**
     * Each poll takes started intents off the queue; those for other classes are dropped, not put
     * back.
     */
    private fun <T : Activity> follow(type: Class<T>): T {
        var intent: Intent? = null
        waitUntil("${type.simpleName} to open") {
            intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            intent != null
        }
        // Launching with the captured intent gives the new screen the extras the app put in.
        return screen(type, intent)
    }

    private fun startedNames(): List<String> {
        // Idles first so startActivity calls still posted to the main looper have been made.
        shadowOf(Looper.getMainLooper()).idle()
        // Reading empties the queue, so a later call sees only intents started after this one.
        return generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * editText1 holds the old password or the e-mailed code, editText2 the new one, editText3 its
     * confirmation.
     */
    private fun ChangePwdActivity.fill(old: String, new: String, confirm: String) {
        findViewById<TextView>(R.id.editText1).text = old
        findViewById<TextView>(R.id.editText2).text = new
        findViewById<TextView>(R.id.editText3).text = confirm
    }

    /**
     * Idles so a just-committed dialog fragment is added; the cast throws if no fragment has the
     * tag.
     */
    private fun fragment(activity: AppCompatActivity, tag: String): DialogFragment {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /**
     * requireView throws if the dialog fragment has no view yet.
     */
    private fun dialogView(activity: AppCompatActivity, tag: String): View = fragment(activity, tag).requireView()

    /** The picker dialog on screen (BasePickerView stand-in: a bar of cancel, title, confirm over wheels). */
    private fun picker(): Dialog = ShadowDialog.getShownDialogs()
        .last { it.isShowing && all(it.window!!.decorView, WheelView::class.java).isNotEmpty() }

    /**
     * Wheels come in view-tree order, so index 0 is the leftmost.
     */
    private fun wheels(dialog: Dialog) = all(dialog.window!!.decorView, WheelView::class.java)

    /**
     * Among the bar's text views (cancel, title, confirm) index 2 is the confirm button.
     */
    private fun submit(dialog: Dialog) = all(dialog.window!!.decorView, TextView::class.java)
        .filter { it !is WheelView }[2].performClick()

    /**
     * Null when no toast has been shown since the last reset.
     */
    private fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast() ?: return null
        // Toast.view is deprecated but still carries the text of custom-layout toasts.
        @Suppress("DEPRECATION")
        val view = toast.view
        // The first non-empty text in a custom toast view wins; plain toasts fall back to the
        // toast's own text.
        val shown = view?.let { all(it, TextView::class.java).firstOrNull { t -> t.text.isNotEmpty() }?.text?.toString() }
        return shown ?: ShadowToast.getTextOfLatestToast()
    }
}
