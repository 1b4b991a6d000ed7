/*
 * Drives the sign-in, registration and password-reset screens through Robolectric against the stub
 * server, then checks both what the screens do and what the stub stored. Most tests fill fields
 * through the small Activity extensions and click a button. They then wait for the next screen
 * with opened(), which takes started intents off the application's queue. They finish by comparing
 * UserHelper's stored login with the server's users, tokens and codes tables through
 * assertLoggedInAs(). Tests that switch the default locale to Simplified Chinese to reach the
 * phone-based screens rely on restoreLocale() to undo it.
 */
package com.talrotec.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.google.GooglePlus
import com.google.gson.JsonObject
import com.hjq.bar.TitleBar
import com.talrotec.app.ui.MainActivity
import com.talrotec.app.ui.login.CodeActivity
import com.talrotec.app.ui.login.LoginActivity
import com.talrotec.app.ui.login.LoginChinaActivity
import com.talrotec.app.ui.login.PasswordActivity
import com.talrotec.app.ui.login.RegisterActivity
import com.talrotec.app.util.UserHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/**
 * Login and registration: the login screens as the app opens them, their
 * MainViewModel calls against the stub backend, and the rules they rest on.
 */
class LoginJobsTest : AppTest() {

    /**
     * Read once when the test instance is built, before any test changes it, so that
     * restoreLocale() can put it back.
     */
    private val locale: Locale = Locale.getDefault()

    @After
    fun restoreLocale() {
        // The default locale is JVM-wide, so a test that switched to Simplified Chinese would
        // otherwise leak that locale into every later test.
        Locale.setDefault(locale)
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Waits until the app asks for an activity of [type], then creates it from that intent. */
    private fun <T : Activity> opened(type: Class<T>): T {
        // Set inside the waitUntil condition and read after it, so it is a var that the lambda
        // captures.
        var intent: Intent? = null
        waitUntil("${type.simpleName} to open") {
            // The lazy sequence pulls started intents one by one until one names the wanted class,
            // or until nextStartedActivity returns null and the queue is empty. Intents for other
            // screens that come before the match are consumed and lost.
            intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.component?.className == type.name }
            intent != null
        }
        // The activity is built from the very intent the app started, so the extras the previous
        // screen set reach it.
        return launch(type, intent).get()
    }

    /**
     * Returns the text of the most recent toast, or null if none was shown.
     */
    private fun toast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        // A toast with a custom view keeps its text in android.R.id.message, so that is read
        // first. ShadowToast's own text is only the fallback for plain text toasts.
        return toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
            ?: ShadowToast.getTextOfLatestToast()
    }

    /**
     * The failure label embeds the last toast seen, so a timeout reports which message appeared
     * instead.
     */
    private fun waitForToast(text: String) = waitUntil("toast \"$text\" (last: ${toast()})") { toast() == text }

    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * checkbox2 is the terms and privacy consent box that every login and register button checks
     * last.
     */
    private fun Activity.agree() = findViewById<CheckBox>(R.id.checkbox2).setChecked(true)
    /**
     * These screens reject input by starting an animation on the offending view, so an attached
     * animation is how the tests detect a validation failure that shows no toast.
     */
    private fun Activity.shaken(id: Int) = findViewById<View>(id).animation != null

    /**
     * first() throws NoSuchElementException when the stub has no user with that id, which fails
     * the test at once.
     */
    private fun user(id: String): JsonObject =
        server.store().json("users").map { it.asJsonObject }.first { it.get("id").asString == id }

    /** The template the last code for [email] was asked for with. */
    private fun template(email: String): String =
        server.store().json("codes").map { it.asJsonObject }.first { it.get("id").asString == email }.get("template").asString

    /** The stored login is one the server knows, and the profile fetched with it was saved. */
    private fun assertLoggedInAs(userId: String) {
        // The access token UserHelper holds must be a row in the server's tokens table that
        // belongs to this user. first() throws if the server never issued that token.
        assertTrue(UserHelper.isLogin())
        assertEquals(userId, UserHelper.getUserId())
        val token = server.store().json("tokens").map { it.asJsonObject }
            .first { it.get("id").asString == UserHelper.getUserToken() }
        assertEquals(userId, token.get("userId").asString)
        assertEquals(token.get("refreshToken").asString, UserHelper.getRefreshToken())
        // The saved profile's id proves that the profile request made with the new token finished
        // and was saved.
        assertEquals(userId, UserHelper.getUserInfo().id)
    }

    /**
     * Always starts a fresh LoginActivity. The etPhone field holds the e-mail address on this
     * screen.
     */
    private fun emailLogin(email: String, password: String): LoginActivity =
        launch(LoginActivity::class.java).get().apply {
            type(R.id.etPhone, email)
            type(R.id.etPassword, password)
            agree()
            click(R.id.btnLogin)
        }

    /**
     * Builds an 11-digit number: "139" followed by nanoTime mod 100,000,000, left-padded to 8
     * digits. For example, nanoTime 123456789012 gives 56789012 and the number 13956789012, while
     * nanoTime 1234 gives 13900001234.
     */
    private fun newPhone() = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    private fun chinaLogin(): LoginChinaActivity {
        // The locale must be set before launch, because the test expects this screen to read it
        // when it is created. restoreLocale() resets it afterwards.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE)
        return launch(LoginChinaActivity::class.java).get()
    }

    // ---- email login --------------------------------------------------------------------------

    @Test
    fun gatedHomeClickOpensEmailLoginWhichStoresTheLoginAndShowsHome() {
        // newAccount() supplies an account whose password is "secret1", which is typed below.
        // Clicking ivLeft on a home screen with no login starts LoginActivity.
        val account = newAccount()
        val home = launch(MainActivity::class.java).get()
        home.click(R.id.ivLeft)
        val login = opened(LoginActivity::class.java)

        login.type(R.id.etPhone, account.get("email").asString)
        login.type(R.id.etPassword, "secret1")
        login.agree()
        login.click(R.id.btnLogin)

        opened(MainActivity::class.java)
        assertLoggedInAs(account.get("userId").asString)
        assertEquals(account.get("email").asString, UserHelper.getLoginUser())
        // A successful login must finish LoginActivity so that Back does not return to it.
        assertTrue(login.isFinishing)
        // The push alias is registered after the home screen opens, so the test waits for it
        // instead of asserting it at once.
        waitUntil("the push alias on the server") {
            server.store().json("aliases").any { it.asJsonObject.get("userId").asString == UserHelper.getUserId() }
        }
    }

    /**
     * Each step fixes only the previous failure, so every assertion shows which check runs next.
     * The order is empty address, malformed address, blank password, then missing consent.
     */
    @Test
    fun emailLoginChecksAddressPasswordAndConsentInTurnBeforeSending() {
        val login = launch(LoginActivity::class.java).get()
        login.click(R.id.btnLogin)
        assertTrue(login.shaken(R.id.etPhone))

        login.type(R.id.etPhone, "not-an-address")
        login.type(R.id.etPassword, "secret1")
        login.agree()
        login.click(R.id.btnLogin)
        waitForToast(login.getString(R.string.login_invalid_email))

        login.type(R.id.etPhone, "someone@mail.test")
        // Two spaces count as an empty password, so blank input is shaken exactly like no input.
        login.type(R.id.etPassword, "  ")
        login.click(R.id.btnLogin)
        assertTrue(login.shaken(R.id.etPassword))

        login.type(R.id.etPassword, "secret1")
        login.findViewById<CheckBox>(R.id.checkbox2).isChecked = false
        login.click(R.id.btnLogin)
        assertTrue(login.shaken(R.id.tvServicePrivacy))
        // The Google button is gated by the same consent box, so with it unchecked nothing logs
        // in.
        login.click(R.id.ivLoginGoogle)
        assertFalse(UserHelper.isLogin())
    }

    @Test
    fun wrongPasswordIsRefusedWithTheServersMessageAndNothingStored() {
        val account = newAccount()
        val login = emailLogin(account.get("email").asString, "wrong-one")
        // The toast shows the server's own message text rather than an app string, so a wrong
        // password never becomes a stored login.
        waitForToast("Wrong e-mail address or password")
        assertFalse(UserHelper.isLogin())
        assertNull(UserHelper.getUserToken())
        // The screen stays open so the user can try again.
        assertFalse(login.isFinishing)
    }

    // ---- Google sign-in, WeChat ----------------------------------------------------------------

    @Test
    fun googleSignInLogsInThroughSocialLoginAndShowsHome() {
        // The stub backend gives the GooglePlus platform a userID in its db. The app sends that id
        // as the social key of a social login.
        val login = launch(LoginActivity::class.java).get()
        login.agree()
        login.click(R.id.ivLoginGoogle)

        opened(MainActivity::class.java)
        val google = ShareSDK.getPlatform(GooglePlus.NAME).db.get("userID")
        // The stub stores the social key as a "social60:" prefix followed by the platform's user
        // id, so a match proves the app sent the id it got from sign-in.
        assertEquals("social60:$google", user(UserHelper.getUserId()).get("socialKey").asString)
        assertLoggedInAs(UserHelper.getUserId())
    }

    @Test
    fun weChatLoginWithoutTheWeChatAppSaysSo() {
        val login = chinaLogin()
        login.agree()
        // In the test runtime no client for that platform is installed, so the app must stop with
        // the login_wx_no_client toast instead of logging in.
        login.click(R.id.ivLoginWeiXin)
        waitForToast(login.getString(R.string.login_wx_no_client))
        assertFalse(UserHelper.isLogin())
    }

    // ---- SMS login, one-click login --------------------------------------------------------------

    @Test
    fun smsCodeLoginSendsACodeCountsDownAndLogsIn() {
        // The Chinese locale makes the gated home click open LoginChinaActivity instead of the
        // e-mail screen.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE)
        launch(MainActivity::class.java).get().click(R.id.ivLeft)
        val login = opened(LoginChinaActivity::class.java)
        val phone = newPhone()

        login.type(R.id.etPhone, phone)
        login.click(R.id.tvGetCode)
        // While the countdown runs, the button text ends in "s" and the button is not clickable,
        // which blocks a second request.
        waitUntil("the countdown") { login.findViewById<TextView>(R.id.tvGetCode).text.endsWith("s") }
        assertFalse(login.findViewById<View>(R.id.tvGetCode).isClickable)
        // lastCode reads the code the stub generated for this phone, which stands in for the SMS
        // the user would receive.
        val code = server.lastCode(phone)
        assertNotNull(code)

        login.type(R.id.etCode, code!!)
        login.agree()
        login.click(R.id.btnLogin)
        opened(MainActivity::class.java)
        assertEquals(phone, user(UserHelper.getUserId()).get("mobile").asString)
        assertLoggedInAs(UserHelper.getUserId())
        // For an SMS login, the remembered login user is the phone number rather than an e-mail
        // address.
        assertEquals(phone, UserHelper.getLoginUser())
    }

    @Test
    fun oneClickLoginSendsTheVerifierTokenAndShowsHome() {
        val login = chinaLogin()
        login.agree()
        login.click(R.id.tvOneLogin)

        opened(MainActivity::class.java)
        // A one-click login is stored with a social key that starts with "phone:", unlike the
        // Google key above.
        assertTrue(user(UserHelper.getUserId()).get("socialKey").asString.startsWith("phone:"))
        assertLoggedInAs(UserHelper.getUserId())
    }

    @Test
    fun smsLoginChecksPhoneCodeAndConsentInTurnBeforeSending() {
        val login = chinaLogin()
        login.click(R.id.tvGetCode)
        assertTrue(login.shaken(R.id.etPhone))

        // Dropping the leading "1" leaves 10 digits, one short of a valid number.
        val short = newPhone().substring(1)
        login.type(R.id.etPhone, short)
        login.click(R.id.tvGetCode)
        waitForToast(login.getString(R.string.login_invalid_phone))
        // The same toast is expected again for the login button. Without the reset, the toast from
        // the code button would satisfy the second wait even if the login button showed nothing.
        ShadowToast.reset()
        login.click(R.id.btnLogin)
        waitForToast(login.getString(R.string.login_invalid_phone))

        login.type(R.id.etPhone, newPhone())
        login.click(R.id.btnLogin)
        assertTrue(login.shaken(R.id.etCode))
        login.type(R.id.etCode, "123456")
        login.click(R.id.btnLogin)
        assertTrue(login.shaken(R.id.tvServicePrivacy))
        // One-click login is also gated by consent.
        login.click(R.id.tvOneLogin)
        assertFalse(UserHelper.isLogin())
    }

    @Test
    fun wrongSmsCodeIsRefusedWithTheServersMessage() {
        val login = chinaLogin()
        val phone = newPhone()
        login.type(R.id.etPhone, phone)
        login.click(R.id.tvGetCode)
        waitUntil("the code") { server.lastCode(phone) != null }
        // Adding one and wrapping at 1,000,000 always gives a different six-digit code. For
        // example, "000123" becomes "000124" and "999999" becomes "000000".
        val wrong = ((server.lastCode(phone)!!.toInt() + 1) % 1_000_000).toString().padStart(6, '0')

        login.type(R.id.etCode, wrong)
        login.agree()
        login.click(R.id.btnLogin)
        waitForToast("The verification code is wrong or has expired")
        assertFalse(UserHelper.isLogin())
    }

    // ---- register, forgot password ---------------------------------------------------------------

    @Test
    fun registerByEmailCreatesAnAccountThatCanLogIn() {
        // nanoTime makes the address unique, so it never collides with an account made earlier in
        // the run.
        val email = "new.${System.nanoTime()}@mail.test"
        val login = launch(LoginActivity::class.java).get()
        login.type(R.id.etPhone, email)
        login.click(R.id.tvRegister)

        val register = opened(RegisterActivity::class.java)
        // The register screen opens with the address already typed on the login screen.
        assertEquals(email, register.findViewById<TextView>(R.id.etPhone).text.toString())
        register.agree()
        register.click(R.id.btnLogin)
        val code = opened(CodeActivity::class.java)
        // The stub records which template each code was requested with. A registration must use
        // "app_register", while a reset must use "app_forget_password".
        assertEquals("app_register", template(email))
        code.type(R.id.etCode, server.lastCode(email)!!)
        code.click(R.id.btnLogin)
        val password = opened(PasswordActivity::class.java)
        password.type(R.id.etPassword, "brand-new")
        password.click(R.id.btnLogin)

        opened(MainActivity::class.java)
        assertEquals(email, user(UserHelper.getUserId()).get("email").asString)
        assertLoggedInAs(UserHelper.getUserId())
        // The same credentials sent straight to the API succeed (code 0), so the account is usable
        // outside the app too.
        val again = api("POST", "/member/auth/email-login", """{"email":"$email","password":"brand-new"}""")
        assertEquals(0, again.get("code").asInt)
    }

    @Test
    fun registerRefusesAnInvalidEmailAndAWrongCode() {
        // RegisterActivity is started directly with the extras the login screen would pass: type 1
        // and the address under "phone".
        val register = launch(RegisterActivity::class.java, Intent().putExtra("type", 1).putExtra("phone", "nobody")).get()
        register.agree()
        register.click(R.id.btnLogin)
        waitForToast(register.getString(R.string.login_invalid_email))

        val email = "coded.${System.nanoTime()}@mail.test"
        // A real code is requested first, so the refusal below comes from a mismatch and not from
        // a missing code.
        api("POST", "/member/auth/send-email-code", """{"toMails":["$email"]}""")
        val password = launch(PasswordActivity::class.java,
            Intent().putExtra("type", 1).putExtra("phone", email).putExtra("code", "000000x")).get()
        password.type(R.id.etPassword, "brand-new")
        password.click(R.id.btnLogin)
        waitForToast("The verification code is wrong or has expired")
        assertFalse(UserHelper.isLogin())
        // A refused code must not leave a half-created user behind.
        assertTrue(server.store().json("users").none { it.asJsonObject.get("email").asString == email })
    }

    @Test
    fun aCodeScreenOpensOnlyForTheCodeJustAskedFor() {
        val email = "twice.${System.nanoTime()}@mail.test"
        val register = launch(RegisterActivity::class.java, Intent().putExtra("type", 1).putExtra("phone", email)).get()
        register.agree()
        register.click(R.id.btnLogin)
        opened(CodeActivity::class.java)
        // Drains every started intent so that the assertion below sees only what the second launch
        // starts.
        while (nextStarted() != null) continue

        // The second launch uses the same address with type 2. The test expects no activity to
        // start from it.
        launch(RegisterActivity::class.java, Intent().putExtra("type", 2).putExtra("phone", email))
        assertNull(nextStarted())
    }

    @Test
    fun forgotPasswordSetsANewPasswordAndTheOldOneIsRefused() {
        val account = newAccount()
        val email = account.get("email").asString
        val login = launch(LoginActivity::class.java).get()
        login.type(R.id.etPhone, email)
        login.click(R.id.tvForgotPassword)

        val register = opened(RegisterActivity::class.java)
        // The same RegisterActivity serves the reset flow. The title bar tells the two apart.
        assertEquals(register.getString(R.string.login_forgot_password), register.findViewById<TitleBar>(R.id.titleBar).title.toString())
        register.agree()
        register.click(R.id.btnLogin)
        val code = opened(CodeActivity::class.java)
        assertEquals("app_forget_password", template(email))
        code.type(R.id.etCode, server.lastCode(email)!!)
        code.click(R.id.btnLogin)
        val password = opened(PasswordActivity::class.java)
        password.type(R.id.etPassword, "reset-pass")
        password.click(R.id.btnLogin)
        waitForToast(password.getString(R.string.login_change_password_success))
        // A successful reset closes the whole register, code and password chain and does not log
        // the user in.
        assertTrue(password.isFinishing && code.isFinishing && register.isFinishing)
        assertFalse(UserHelper.isLogin())

        emailLogin(email, "reset-pass")
        opened(MainActivity::class.java)
        assertLoggedInAs(account.get("userId").asString)
        val old = api("POST", "/member/auth/email-login", """{"email":"$email","password":"secret1"}""")
        // The old password is now refused with code 1001.
        assertEquals(1001, old.get("code").asInt)
    }
}
