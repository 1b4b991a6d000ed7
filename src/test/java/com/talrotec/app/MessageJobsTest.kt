/*
 * Drives the drawer screens behind the home screen through Robolectric against the stub server:
 * message centre, help and notices, feedback, invitations, VIP plans and agreements. Each test
 * first gets an account through home() or loggedIn(), which sets the shared account field that uid
 * and token read from. The test then clicks through opens(), which clears the started-intent
 * queue, clicks, and builds the screen from the intent the click starts. Lists are read through
 * rows() and row(), which give a visible RecyclerView a tall layout so every adapter position is
 * bound. What is on screen is then compared with the stub's tables or with direct api() calls made
 * with the same token.
 */
package com.talrotec.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.talrotec.app.ui.AgreementTxtActivity
import com.talrotec.app.ui.MainActivity
import com.talrotec.app.ui.WebContentActivity
import com.talrotec.app.ui.main.activity.NoticeDetailActivity
import com.talrotec.app.ui.main.activity.NoticeListActivity
import com.talrotec.app.ui.mine.MessageListFragment
import com.talrotec.app.ui.mine.activity.AddFeedBackActivity
import com.talrotec.app.ui.mine.activity.AgreementActivity
import com.talrotec.app.ui.mine.activity.InvitationActivity
import com.talrotec.app.ui.mine.activity.MessageCenterActivity
import com.talrotec.app.ui.mine.activity.ProblemListActivity
import com.talrotec.app.ui.mine.activity.VipCenterActivity
import com.talrotec.app.ui.mine.activity.VipCenterActivityV1
import com.talrotec.app.ui.mine.activity.VipListActivity
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.util.UserHelper
import com.talrotec.app.util.googlepay.GoogleBillingManager
import com.talrotec.stub.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Messages, help, feedback, invitations and VIP, reached from the home screen's drawer
 * against the stub backend, and the rules these screens rest on.
 */
class MessageJobsTest : AppTest() {

    /**
     * A getter, so each read returns the Robolectric application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by home() or loggedIn() at the start of each test. Reading uid or token before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var account: JsonObject
    private val uid get() = account.get("userId").asString
    private val token get() = account.get("accessToken").asString

    // ---- jobs ------------------------------------------------------------------------------------

    @Test
    fun messageCentreShowsTheServersMessagesInThreeTabs() {
        // The feedback post follows the login, so the message centre has messages of both types to
        // show.
        val home = home()
        api("POST", "/frontEnd/api/user-feedback/create", """{"feedbackType":"1","title":"Crash","content":"It stops at start"}""", token)
        val screen = opens(home.findViewById(R.id.tvMessage), MessageCenterActivity::class.java)
        // The window needs a real size before its pager and lists can lay out rows.
        layout(screen.window.decorView)

        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        // Each tab draws its title in a custom view, so the titles are read from its tvTitle and
        // not from the tab's own text.
        assertEquals(listOf(R.string.message_type0, R.string.message_type1, R.string.message_type2).map(app::getString),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvTitle).text.toString() })
        val lists = screen.supportFragmentManager.fragments.filterIsInstance<MessageListFragment>()
            .map { it.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        // Newest first, matching the expected row order. Tab 0 lists every message, and tabs 1 and
        // 2 list only their type.
        val messages = table("messages").filter { it.get("userId").asString == uid }.sortedByDescending { it.get("id").asLong }
        fun titles(type: Int) = messages.filter { type == 0 || it.get("type").asInt == type }.map { it.get("title").asString }
        assertEquals(3, lists.size)
        for (type in 0..2) {
            waitUntil("tab $type") { rows(lists[type], R.id.tvTitle) == titles(type) }
        }
        // Guards against a pass where a filtered tab matches only because both sides are empty.
        assertTrue(titles(1).isNotEmpty() && titles(2).isNotEmpty())
        tabs.getTabAt(2)!!.select()
        assertEquals(2, screen.findViewById<ViewPager>(R.id.viewPager).currentItem)
    }

    @Test
    fun helpListsTheQuestionsAndATapOpensTheAnswer() {
        val home = home()
        val screen = opens(home.findViewById(R.id.tvHelp), ProblemListActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The expected rows are the faq table ordered by sortOrder.
        val faq = table("faq").sortedBy { it.get("sortOrder").asInt }
        waitUntil("the questions") { rows(list, R.id.tvTitle) == faq.map { it.get("question").asString } }

        // The row's read flag doubles as its open state: an unread question shows its answer, a tap folds it.
        fun answer() = row(list, 0).findViewById<TextView>(R.id.tvContent)
        assertEquals(faq[0].get("answer").asString, answer().text.toString())
        row(list, 0).findViewById<View>(R.id.llTitle).performClick()
        assertEquals(View.GONE, answer().visibility)
        row(list, 0).findViewById<View>(R.id.llTitle).performClick()
        assertEquals(View.VISIBLE, answer().visibility)
    }

    @Test
    fun feedbackIsStoredOnTheServerAndConfirmed() {
        val home = home()
        val help = opens(home.findViewById(R.id.tvHelp), ProblemListActivity::class.java)
        // The help screen's title bar has a right-hand item that opens the feedback form.
        val screen = opens(rightOf(help.findViewById(R.id.titleBar)), AddFeedBackActivity::class.java)
        val types = screen.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf(app.getString(R.string.feedback_suggestion), app.getString(R.string.feedback_dysfunction)),
            rows(types, R.id.tvTypeName))
        // Row 1 is the dysfunction type, which the server stores as feedbackType "1".
        row(types, 1).performClick()
        screen.findViewById<EditText>(R.id.etTitle).setText("Alarm")
        screen.findViewById<EditText>(R.id.etContent).setText("The alarm rang twice")
        screen.findViewById<View>(R.id.btnSubmit).performClick()

        waitUntil("the success dialog") { screen.dialog.isShowing }
        assertEquals(app.getString(R.string.app_submit_true),
            screen.dialog.findViewById<TextView>(R.id.prompt_tv_content).text.toString())
        val stored = table("feedback").single { it.get("userId").asString == uid }
        // The expected contact is the account's e-mail, which home() also stored as the login
        // user.
        assertEquals(listOf("1", "Alarm", "The alarm rang twice", account.get("email").asString),
            listOf("feedbackType", "title", "content", "contactInfo").map { stored.get(it).asString })
        // Confirming the success dialog closes the form.
        screen.dialog.findViewById<View>(R.id.prompt_btn_text).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun invitationListsInviteesAndSharesTheLink() {
        val home = home()
        val email = "invitee.${System.nanoTime()}@mail.test"
        api("POST", "/member/auth/send-email-code", """{"toMails":["$email"]}""")
        // The inviter code is "U" followed by the inviting user's id. Registering with it links
        // the invitee to this user.
        api("POST", "/member/auth/email-register",
            """{"email":"$email","code":"${server.lastCode(email)}","password":"secret1","inviterCode":"U$uid"}""")
        val invitee = table("users").single { it.get("email").asString == email }

        val screen = opens(home.findViewById(R.id.tvInvitation), InvitationActivity::class.java)
        // The right-hand list must show exactly the functions the server returns for type=member,
        // in the same order.
        val functions = api("GET", "/frontEnd/calendar/tags/getCommon?type=member", token = token).getAsJsonArray("data")
        waitUntil("the invitee") { rows(screen.findViewById(R.id.rvInvitation), R.id.tvName) == listOf(invitee.get("nickname").asString) }
        waitUntil("the VIP functions") {
            rows(screen.findViewById(R.id.rvRight), R.id.textView) == functions.map { it.asJsonObject.get("name").asString }
        }

        screen.findViewById<View>(R.id.btnConfirm).performClick()
        var sheet: Intent? = null
        // Sharing opens a chooser that wraps an ACTION_SEND intent, not the send intent itself.
        waitUntil("the share sheet") { sheet = started(); sheet != null }
        assertEquals(Intent.ACTION_CHOOSER, sheet!!.action)
        val send = sheet!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text must end with the share link the server gives for this user.
        val link = api("POST", "/frontEnd/calendar/share-info/create", "", token).getAsJsonObject("data").get("shareLink").asString
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(link))
    }

    @Test
    fun vipCentreOrdersThePlanButBillingLeavesItUnpaid() {
        val home = home()
        val screen = opens(home.findViewById(R.id.tvBuyVip), VipCenterActivity::class.java)
        val products = api("GET", "/frontEnd/calendar/product/list", token = token).getAsJsonArray("data").map { it.asJsonObject }
        // The tiles count from 1 while the product list counts from 0, so products[2] fills
        // tvPrice3 and products[1] fills tvName2 and llType2.
        waitUntil("the prices") { text(screen, R.id.tvPrice3) == products[2].get("usPrice").asString }
        assertEquals(products[1].get("productUsName").asString, text(screen, R.id.tvName2))
        assertEquals(app.getString(R.string.vip_buy_hint), text(screen, R.id.tvContent))

        screen.findViewById<View>(R.id.llType2).performClick()
        // The pay button reads the pay label, then "$", then the chosen product's US price.
        assertEquals(app.getString(R.string.app_pay) + "$" + products[1].get("usPrice").asString, text(screen, R.id.btnConfirm))
        screen.findViewById<View>(R.id.btnConfirm).performClick()
        waitUntil("the order") { table("orders").any { it.get("userId").asString == uid } }
        val order = table("orders").single { it.get("userId").asString == uid }
        assertEquals(products[1].get("productId").asString, order.get("productId").asString)

        // Billing has no Play Store to connect to here: the helper's connection check ends the query, no purchase
        // flow opens and nothing is verified.
        waitUntil("the order number") { LiveDataBus.get().with("SubmitOrder", String::class.java).value == order.get("orderNo").asString }
        assertFalse(GoogleBillingManager.getInstance().isReady)
        assertFalse(screen.dialog.isShowing)
        assertEquals("unpaid", table("orders").single { it.get("userId").asString == uid }.get("status").asString)
        // With no purchase verified, the profile keeps an empty expiry date and no level record is
        // written.
        assertEquals("", api("GET", "/member/user/get", token = token).getAsJsonObject("data").get("expiryDate").asString)
        assertTrue(table("levelRecords").none { it.get("userId").asString == uid })
    }

    @Test
    fun vipRecordsAreListed() {
        val home = home()
        // A record the server holds for this user (this stub never grants one through billing).
        val record = JsonObject().apply {
            listOf("userId" to uid, "backgroundUrl" to "", "icon" to "", "name" to "VIP", "remark" to "Yearly VIP until 2031-01-01",
                "createTime" to "2030-01-01 10:00:00").forEach { addProperty(it.first, it.second) }
            // openType 3 is what the list below shows as vip_open_type3.
            listOf("discountPercent" to 0, "experience" to 0, "level" to 1, "openType" to 3).forEach { addProperty(it.first, it.second) }
        }
        // The record is written through Store's declared insert method, called by reflection with
        // access checks turned off.
        Store::class.java.getDeclaredMethod("insert", String::class.java, JsonObject::class.java)
            .apply { isAccessible = true }.invoke(server.store(), "levelRecords", record)
        val vip = opens(home.findViewById(R.id.rlVip), VipCenterActivity::class.java)
        // The VIP centre's title bar has a right-hand item that opens the list of records.
        val screen = opens(rightOf(vip.findViewById(R.id.titleBar)), VipListActivity::class.java)

        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the record") { rows(list, R.id.tvVipListTime2) == listOf("Yearly VIP until 2031-01-01") }
        assertEquals(listOf("2030-01-01 10:00:00"), rows(list, R.id.tvVipListTime1))
        assertEquals(listOf(app.getString(R.string.vip_open_type3)), rows(list, R.id.tvVipListTime3))
    }

    /**
     * Notices are served from the same faq table as help. viewNotice is the unread marker, and it
     * is visible on a question the user has not read.
     */
    @Test
    fun noticesListTheServersEntriesAndTheDetailMarksOneRead() {
        account = loggedIn()
        val screen = launch(NoticeListActivity::class.java).get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        val faq = table("faq").sortedBy { it.get("sortOrder").asInt }
        waitUntil("the notices") { rows(list, R.id.tvTitle) == faq.map { it.get("question").asString } }
        assertEquals(View.VISIBLE, row(list, 0).findViewById<View>(R.id.viewNotice).visibility)

        val detail = opens(row(list, 0).findViewById(R.id.llRoot), NoticeDetailActivity::class.java)
        waitUntil("the detail") { text(detail, R.id.tvTitle) == faq[0].get("question").asString }
        assertEquals(faq[0].get("answer").asString, text(detail, R.id.tvContent))
        // Opening the detail adds that question's id to the user's readFaq list on the server.
        assertTrue(me().getAsJsonArray("readFaq").map { it.asString }.contains(faq[0].get("id").asString))
    }

    @Test
    fun agreementTextAgreementPagesAndVipCenterV1Open() {
        account = loggedIn()
        // The expected title, content and time come from the server's contentType=2 agreement.
        val served = api("GET", "/frontEnd/api/agreement-content/queryAgreementContent?contentType=2").getAsJsonObject("data")
        val document = launch(AgreementTxtActivity::class.java,
            Intent(app, AgreementTxtActivity::class.java).putExtra("contentType", 2).putExtra("title", "Licence")).get()
        waitUntil("the agreement text") { text(document, R.id.tvContent) == served.get("content").asString }
        assertEquals(listOf(served.get("title").asString, served.get("createTime").asString),
            listOf(text(document, R.id.tvTitle), text(document, R.id.tvTime)))

        val agreement = launch(AgreementActivity::class.java).get()
        agreement.findViewById<View>(R.id.tvPrivacy).performClick()
        // The privacy link starts WebContentActivity with the page address under the "url" extra.
        val page = started()!!
        assertEquals(WebContentActivity::class.java.name, page.component?.className)
        assertEquals("https://app.vendor.example/yszc.html", page.getStringExtra("url"))

        val v1 = launch(VipCenterActivityV1::class.java).get()
        // The yuan prices are fixed by the screen and not loaded from the product list. The
        // default plan's price shows first, and tapping llType3 switches the button to that tile's
        // price.
        assertEquals(app.getString(R.string.app_pay) + "￥99", text(v1, R.id.btnConfirm))
        v1.findViewById<View>(R.id.llType3).performClick()
        assertEquals(app.getString(R.string.app_pay) + "￥549", text(v1, R.id.btnConfirm))
    }

    // ---- rules the jobs rest on --------------------------------------------------------------------

    @Test
    fun feedbackIsCheckedInOrderTypeTitleContentAndNothingIsSentUntilItPasses() {
        // Each submit fixes only the previous failure, so the toasts show the order: type, then
        // title, then content.
        account = loggedIn()
        val screen = launch(AddFeedBackActivity::class.java).get()
        val title = screen.findViewById<EditText>(R.id.etTitle)
        val content = screen.findViewById<EditText>(R.id.etContent)
        val submit = screen.findViewById<View>(R.id.btnSubmit)
        content.setText("Long enough text")
        submit.performClick()
        assertEquals(app.getString(R.string.feedback_type_hint), toast())

        row(screen.findViewById(R.id.recyclerView), 0).performClick()
        submit.performClick()
        // A missing title is reported with the title field's own hint as the toast.
        assertEquals(title.hint.toString(), toast())

        title.setText("Idea")
        // A short text padded with spaces is refused, and the content hint is shown.
        content.setText(" abc ")
        submit.performClick()
        assertEquals(content.hint.toString(), toast())
        assertFalse(screen.dialog.isShowing)
        // No dialog was shown and nothing was stored, so no request was sent.
        assertTrue(table("feedback").none { it.get("userId").asString == uid })
    }

    @Test
    fun messagesLoadTheNextPageWhileTheServerHasMore() {
        account = loggedIn()
        // The 21 posts, together with what the account already has, must give 22 messages. The
        // "all" list must match every one of them, which needs more than the first page.
        repeat(21) {
            api("POST", "/frontEnd/api/user-feedback/create", """{"feedbackType":"0","title":"Idea $it","content":"More colours, please"}""", token)
        }
        val screen = launch(MessageCenterActivity::class.java).get()
        layout(screen.window.decorView)
        val all = screen.supportFragmentManager.fragments.filterIsInstance<MessageListFragment>()[0]
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val titles = table("messages").filter { it.get("userId").asString == uid }.sortedByDescending { it.get("id").asLong }
            .map { it.get("title").asString }
        assertEquals(22, titles.size)
        waitUntil("both pages") { rows(all, R.id.tvTitle) == titles }
    }

    @Test
    fun theTopPlanTileBuysTheFirstProductAndTheSecondTabOffersNoPurchase() {
        home()
        val screen = launch(VipCenterActivity::class.java).get()
        val first = api("GET", "/frontEnd/calendar/product/list", token = token).getAsJsonArray("data")[0].asJsonObject
        waitUntil("the prices") { text(screen, R.id.tvPrice1) == first.get("usPrice").asString }
        // rlType0 is the top tile. It selects the first product, whose price shows in tvPrice1.
        screen.findViewById<View>(R.id.rlType0).performClick()
        assertEquals(app.getString(R.string.app_pay) + "$" + first.get("usPrice").asString, text(screen, R.id.btnConfirm))
        screen.findViewById<View>(R.id.btnConfirm).performClick()
        waitUntil("the order") { table("orders").any { it.get("userId").asString == uid } }
        assertEquals(first.get("productId").asString, table("orders").single { it.get("userId").asString == uid }.get("productId").asString)

        // On the second tab the pay button and the currency row are hidden, so nothing can be
        // bought there.
        screen.findViewById<View>(R.id.tvType2).performClick()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btnConfirm).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llMoneyType).visibility)
    }

    @Test
    fun markingAllReadAndDeletingANoticeChangeTheServerAndTheList() {
        account = loggedIn()
        val screen = launch(NoticeListActivity::class.java).get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        val faq = table("faq").sortedBy { it.get("sortOrder").asInt }
        waitUntil("the notices") { rows(list, R.id.tvTitle).size == faq.size }

        // The list's title-bar item marks every notice read on the server. The wait below checks
        // both the server and the dots.
        screen.findViewById<View>(R.id.tvRight).performClick()
        waitUntil("all read") { me().getAsJsonArray("readFaq").size() == faq.size }
        waitUntil("the dots gone") {
            rows(list, R.id.tvTitle).size == faq.size &&
                (0 until faq.size).all { row(list, it).findViewById<View>(R.id.viewNotice).visibility != View.VISIBLE }
        }

        val detail = opens(row(list, 0).findViewById(R.id.llRoot), NoticeDetailActivity::class.java)
        waitUntil("the detail") { text(detail, R.id.tvTitle) == faq[0].get("question").asString }
        // On the detail screen the same right-hand item deletes the notice. The server records
        // this in hiddenFaq and the screen closes.
        detail.findViewById<View>(R.id.tvRight).performClick()
        waitUntil("the detail to close") { detail.isFinishing }
        assertEquals(listOf(faq[0].get("id").asString), me().getAsJsonArray("hiddenFaq").map { it.asString })
        // A fresh list must no longer show the deleted first notice.
        launch(NoticeListActivity::class.java).get().findViewById<RecyclerView>(R.id.recyclerView).let { again ->
            waitUntil("the list without it") { rows(again, R.id.tvTitle) == faq.drop(1).map { it.get("question").asString } }
        }
    }

    @Test
    fun aFailedOrEmptyLoadShowsItsPlaceholderPage() {
        account = loggedIn()
        val none = launch(InvitationActivity::class.java).get()
        // A fresh account has no invitees, so the empty placeholder appears. The safe call allows
        // for a placeholder that is not in the hierarchy yet.
        waitUntil("the empty page") { none.findViewById<View>(R.id.empty_view)?.visibility == View.VISIBLE }

        // The server does not know this token, so the VIP record request fails and the error
        // placeholder must show.
        UserHelper.setUserToken("expired")
        val failed = launch(VipListActivity::class.java).get()
        waitUntil("the error page") { failed.findViewById<View>(R.id.err_view)?.visibility == View.VISIBLE }
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** Signs a new user in as the app stores a login and opens the home screen with the profile loaded. */
    private fun home(): MainActivity {
        // The login user is set before MainActivity launches, so the drawer and feedback see it as
        // a real login would.
        account = loggedIn()
        UserHelper.setLoginUser(account.get("email").asString)
        val home = launch(MainActivity::class.java).get()
        // Returns only after the profile for this uid has been loaded and saved.
        waitUntil("the user's profile") { UserHelper.getUserInfo()?.id == uid }
        return home
    }

    /**
     * Takes the next started intent off Robolectric's queue, or returns null when the queue is
     * empty.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /** Clicks [view] and opens the screen the click starts, which must be [type]. */
    private fun <T : Activity> opens(view: View, type: Class<T>): T {
        // Clears stale intents so that the intent seen after the click is the one the click
        // started.
        while (started() != null) continue
        view.performClick()
        var intent: Intent? = null
        waitUntil("${type.simpleName} to open") { intent = started(); intent != null }
        // The check fails at once if the click opened some other screen.
        assertEquals(type.name, intent?.component?.className)
        return launch(type, intent).get()
    }

    /** The right item of a title bar. */
    private fun rightOf(titleBar: ViewGroup): View = titleBar.getChildAt(2)

    /**
     * Fixes the width at 1080 px, with 1920 px as the default height.
     */
    private fun layout(view: View, height: Int = 1920) {
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, height)
    }

    /** Lays the list out (tall enough for every row) when it is on screen and returns the row at [position]. */
    private fun row(list: RecyclerView, position: Int): View {
        // Only a shown list is laid out. A hidden tab's list keeps its current rows. The !! below
        // fails if the row at that position is not bound.
        if (list.isShown) layout(list, 20_000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Lays the list out when it is on screen and returns, row by row, the text of each row's view [id]. */
    private fun rows(list: RecyclerView, id: Int): List<String> {
        // The height of 20,000 px binds every row at once. Unbound positions are dropped by
        // mapNotNull, so a comparison with the expected list keeps failing until all rows exist.
        if (list.isShown) layout(list, 20_000)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(id)?.text?.toString()
        }
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun toast(): String? {
        // Runs pending main-looper work first, so a toast posted by the last click is already
        // shown.
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast() ?: return null
        // This version prefers ShadowToast's text and reads the custom view only when that text is
        // null or empty.
        return ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }
            ?: toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    private fun table(name: String): List<JsonObject> = server.store().json(name).map { it.asJsonObject }

    /**
     * single() fails unless exactly one user row has this uid.
     */
    private fun me(): JsonObject = table("users").single { it.get("id").asString == uid }
}
