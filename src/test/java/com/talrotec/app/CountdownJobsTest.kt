/*
 * Drives the countdown-day screens through their own views while the stub backend holds the data.
 * Each test logs in a fresh account, sometimes seeds days straight on the stub with addDay, and
 * launches every screen it needs as its own controller. It then checks both what the screen lists
 * and the rows the stub stored for that user. The helpers force a layout pass before reading list
 * rows and look up the open picker dialog by the WheelView inside it. They read toasts only after
 * idling the main looper.
 */
package com.talrotec.app

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.google.gson.JsonObject
import com.lxj.xpopup.core.BasePopupView
import com.talrotec.app.adapter.CountDownDayAdapter1
import com.talrotec.app.adapter.CountDownDayAdapter2
import com.talrotec.app.ui.MainActivity
import com.talrotec.app.ui.main.activity.AddCountDownDayActivity
import com.talrotec.app.ui.main.activity.AddCountDownTypeActivity
import com.talrotec.app.ui.main.activity.CountDownDayActivity
import com.talrotec.app.ui.main.activity.CountDownTypeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.util.Locale
import java.util.TimeZone

/**
 * Countdown days: the list reached from the home screen's drawer, adding a day, picking and
 * deleting a type and adding a type, against the stub backend.
 */
class CountdownJobsTest : AppTest() {

    /**
     * A getter, not a stored value: each test gets a new Application, so every read returns the
     * current one.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()
    private val zone = TimeZone.getDefault()

    /** Days left are counted in UTC, free of daylight-saving shifts. */
    @Before
    fun setUp() {
        // Forces UTC so a day boundary never shifts by an hour between the test's LocalDate.now()
        // and the app's count.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    /**
     * Restores the zone so later test classes in the same JVM keep the machine's default.
     */
    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
    }

    // ---- jobs -------------------------------------------------------------------------------

    @Test
    fun listFromTheDrawerSwitchesToGridAndDeletes() {
        // The two seeded days sit 10 and 30 days ahead. The test expects the nearer one, Trip, in
        // the first row.
        val me = loggedIn()
        val trip = addDay(me, "Trip", LocalDate.now().plusDays(10))
        val exam = addDay(me, "Exam", LocalDate.now().plusDays(30))
        // drainStarted clears any starts the home screen made during setup. After that,
        // nextStarted() reports only the drawer item's start.
        val home = launch(MainActivity::class.java).get()
        drainStarted()
        home.findViewById<View>(R.id.tvCountdown).performClick()
        assertEquals(CountDownDayActivity::class.java.name, nextStarted())

        // Robolectric does not open the started activity by itself, so the list is launched as its
        // own controller.
        val list = launch(CountDownDayActivity::class.java).get()
        waitUntil("two rows") { rows(list).size == 2 }
        assertTrue(recycler(list).adapter is CountDownDayAdapter1)
        assertTrue(text(rows(list)[0], R.id.tvTitle).startsWith("Trip"))
        assertEquals("10", text(rows(list)[0], R.id.tvNum))

        // The row's delete only opens a prompt. The right-hand prompt button confirms, and the
        // wait checks both the stub and the screen.
        rows(list)[0].findViewById<View>(R.id.tvDelete).performClick()
        list.dialog.findViewById<View>(R.id.prompt_tv_rigftbtn).performClick()
        waitUntil("the deleted day gone") { days(me).none { it["id"].asString == trip } && rows(list).size == 1 }
        assertTrue(text(rows(list)[0], R.id.tvTitle).startsWith("Exam"))

        // ivModel switches to the grid adapter. The test expects it laid out two per row, with the
        // remaining day still counting 30.
        list.findViewById<View>(R.id.ivModel).performClick()
        waitUntil("the grid") { recycler(list).adapter is CountDownDayAdapter2 && rows(list).size == 1 }
        assertEquals(2, (recycler(list).layoutManager as GridLayoutManager).spanCount)
        assertEquals("30", text(rows(list)[0], R.id.tvNum))
        assertEquals(listOf(exam), days(me).map { it["id"].asString })
    }

    /**
     * Covers the default type, the lunar calendar and the repeat wheel in one save.
     */
    @Test
    fun addDayWithTheDefaultTypeLunarDateAndRepeat() {
        val me = loggedIn()
        // types() sorts by sortOrder, so this is the type the add screen is expected to preselect.
        val first = types(me).first()
        val list = launch(CountDownDayActivity::class.java).get()
        val default = Locale.getDefault()
        // The add steps run under Simplified Chinese. The finally block restores the original
        // locale even when an assertion fails.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE)
        try {
            list.findViewById<View>(R.id.ivAdd).performClick()
            assertEquals(AddCountDownDayActivity::class.java.name, nextStarted())
            val add = launch(AddCountDownDayActivity::class.java).get()
            waitUntil("the default type") { text(add, R.id.tvType) == first["title"].asString }

            add.findViewById<EditText>(R.id.etName).setText("Wedding")
            add.findViewById<View>(R.id.tvLunarCalendar).performClick()
            // Turns the year wheel one year ahead and confirms. The date text is then expected to
            // begin with next year followed by a dash.
            pickDate(add, yearsAhead = 1)
            val date = text(add, R.id.tvSelectDate)
            assertTrue(date.startsWith("${LocalDate.now().year + 1}-"))
            add.findViewById<View>(R.id.llRepeat).performClick()
            // Index 2 of the repeat wheel is saved as repeatRule "weekly" with rrule
            // "FREQ=WEEKLY", as the assertions below check.
            pick(wheelIndex = 2) // none, daily, weekly, ...
            add.findViewById<View>(R.id.tvSave).performClick()
            waitUntil("the add screen closed") { add.isFinishing }

            val day = days(me).single()
            assertEquals("Wedding", day["name"].asString)
            assertEquals(first["id"].asString, day["countdownEditionId"].asString)
            assertEquals(date, day["targetTime"].asString)
            assertEquals("lunar_calendar", day["targetTimeType"].asString)
            assertEquals("weekly", day["repeatRule"].asString)
            assertEquals("FREQ=WEEKLY", day["rrule"].asString)
            waitUntil("the new day listed") { rows(list).size == 1 }
            assertTrue(text(rows(list)[0], R.id.tvTitle).startsWith("Wedding"))

            // A second add is possible: the earlier save does not close the screen when it opens again.
            list.findViewById<View>(R.id.ivAdd).performClick()
            // A second launch of the add screen must load its default type and stay open.
            val again = launch(AddCountDownDayActivity::class.java).get()
            waitUntil("the default type again") { text(again, R.id.tvType).isNotEmpty() }
            assertFalse(again.isFinishing)
        } finally {
            Locale.setDefault(default)
        }
    }

    /**
     * Covers the type picker: it is started for a result, a type is deleted in it, and a chosen
     * type is handed back.
     */
    @Test
    fun pickedTypeComesBackAndADeletedTypeIsGone() {
        val me = loggedIn()
        val add = launch(AddCountDownDayActivity::class.java).get()
        waitUntil("the default type") { text(add, R.id.tvType).isNotEmpty() }
        add.findViewById<View>(R.id.llType).performClick()
        // The tap on llType must have started the picker for a result with request code 10008. The
        // same intent is reused to launch the picker.
        val request = shadowOf(add).nextStartedActivityForResult
        assertEquals(CountDownTypeActivity::class.java.name, request.intent.component!!.className)
        assertEquals(10008, request.requestCode)

        val picker = launch(CountDownTypeActivity::class.java, request.intent).get()
        waitUntil("four types") { rows(picker).size == 4 }
        val last = types(me).last()
        rows(picker)[3].findViewById<View>(R.id.tvDelete).performClick()
        picker.dialog.findViewById<View>(R.id.prompt_tv_rigftbtn).performClick()
        // The test removes the last of the four types a new account has, then waits until the stub
        // and the picker both show three.
        waitUntil("the deleted type gone") { types(me).none { it["id"] == last["id"] } && rows(picker).size == 3 }

        val second = types(me)[1]
        assertEquals(second["title"].asString, text(rows(picker)[1], R.id.tvTitle))
        // Tapping a row's llRoot ends the picker with RESULT_OK. Robolectric does not route
        // results between separate controllers, so receiveResult hands the picker's result intent
        // to the add screen.
        rows(picker)[1].findViewById<View>(R.id.llRoot).performClick()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        shadowOf(add).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals(second["title"].asString, text(add, R.id.tvType))

        add.findViewById<EditText>(R.id.etName).setText("Anniversary dinner")
        pickDate(add, yearsAhead = 0)
        add.findViewById<View>(R.id.tvSave).performClick()
        waitUntil("the day stored") { days(me).size == 1 }
        // The saved day must carry the picked type's id, not the default first type's id.
        assertEquals(second["id"].asString, days(me).single()["countdownEditionId"].asString)
    }

    /**
     * Covers the colour swatches of the add-type screen.
     */
    @Test
    fun addTypeWithAColourSwatch() {
        // The new account holds four types, so the added type becomes the fifth row.
        val me = loggedIn()
        val picker = launch(CountDownTypeActivity::class.java).get()
        waitUntil("four types") { rows(picker).size == 4 }
        picker.findViewById<View>(R.id.tvAdd).performClick()
        assertEquals(AddCountDownTypeActivity::class.java.name, nextStarted())

        val add = launch(AddCountDownTypeActivity::class.java).get()
        val swatches = rows(add)
        // The screen shows seven swatches with the first marked. Tapping the fourth moves the mark
        // to index 3, and that swatch is stored as "#1C7F22".
        assertEquals(7, swatches.size)
        assertEquals(listOf(0), marked(add))
        swatches[3].performClick()
        assertEquals(listOf(3), marked(add))
        add.findViewById<EditText>(R.id.etName).setText("Sport")
        add.findViewById<View>(R.id.tvSave).performClick()
        waitUntil("the add screen closed") { add.isFinishing }

        val sport = types(me).single { it["title"].asString == "Sport" }
        assertEquals("#1C7F22", sport["color"].asString)
        waitUntil("the new type listed") { rows(picker).size == 5 }
        assertEquals("Sport", text(rows(picker)[4], R.id.tvTitle))
    }

    // ---- rules and error paths --------------------------------------------------------------

    /** The number on a row is the calendar days from today to the target date; past dates read 过期. */
    @Test
    fun daysLeftAreCalendarDaysToTheTargetAndPastDaysExpire() {
        // Four days straddle today: three days past, today, one day ahead and a hundred days
        // ahead.
        val me = loggedIn()
        val today = LocalDate.now()
        addDay(me, "Gone", today.minusDays(3))
        addDay(me, "Today", today)
        addDay(me, "Tomorrow", today.plusDays(1))
        addDay(me, "Later", today.plusDays(100))
        val list = launch(CountDownDayActivity::class.java).get()
        waitUntil("four rows") { rows(list).size == 4 }
        // A row title holds the name, then two spaces, then more text. substringBefore keys each
        // row by name, so the checks do not depend on row order.
        val shown = rows(list).associate { text(it, R.id.tvTitle).substringBefore("  ") to text(it, R.id.tvNum) }
        assertEquals("过期", shown["Gone"])
        assertEquals("0", shown["Today"])
        assertEquals("1", shown["Tomorrow"])
        assertEquals("100", shown["Later"])
        // The test expects the second row's content to carry today's date in ISO form.
        assertTrue(text(rows(list)[1], R.id.tvContent).contains(today.toString()))
    }

    /** The lunar-only yearly repeat is dropped when the day goes back to the Gregorian calendar. */
    @Test
    fun lunarYearlyRepeatIsDroppedWhenSwitchingBackToGregorian() {
        // The lunar-only repeat is chosen and then left behind.
        val me = loggedIn()
        val add = launch(AddCountDownDayActivity::class.java).get()
        waitUntil("the default type") { text(add, R.id.tvType).isNotEmpty() }
        add.findViewById<EditText>(R.id.etName).setText("Feast")
        add.findViewById<View>(R.id.tvLunarCalendar).performClick()
        add.findViewById<View>(R.id.llRepeat).performClick()
        // The wheel holds at least six items while the lunar calendar is on. Switching to
        // Gregorian before saving must reset the rule to "none".
        pick(wheelIndex = 5) // lunar yearly, offered while the lunar calendar is on
        add.findViewById<View>(R.id.tvGregorianCalendar).performClick()
        pickDate(add, yearsAhead = 1)
        add.findViewById<View>(R.id.tvSave).performClick()
        waitUntil("the add screen closed") { add.isFinishing }
        assertEquals("none", days(me).single()["repeatRule"].asString)
    }

    /** A blank name only shakes the field; without any type there is no default and saving asks for one. */
    @Test
    fun addDayRefusesABlankNameAndAMissingType() {
        // Every type of the account is deleted through the stub first, so the add screen finds no
        // type to preselect.
        val me = loggedIn()
        for (t in types(me)) api("DELETE", "/frontEnd/calendar/countdown-edition/delete?id=${t["id"].asString}", token = token(me))
        val add = launch(AddCountDownDayActivity::class.java).get()
        // The add screen's type request shows a loading popup. Once it is gone, the empty type
        // list has arrived.
        waitUntil("the type list loaded") { !loading() }
        add.findViewById<View>(R.id.tvSave).performClick()
        // A shake animation on the name field is the only reaction to a blank name. No request is
        // made.
        assertNotNull(add.findViewById<View>(R.id.etName).animation)

        add.findViewById<EditText>(R.id.etName).setText("Party")
        pickDate(add, yearsAhead = 0)
        add.findViewById<View>(R.id.tvSave).performClick()
        // With a name and a date but no type, saving shows the select-type hint. The screen stays
        // open and stores nothing.
        assertEquals(ctx.getString(R.string.countdown_select_hint), toast())
        assertEquals("", text(add, R.id.tvType))
        assertFalse(add.isFinishing)
        assertTrue(days(me).isEmpty())
    }

    /** The server refuses to delete a type still used by a day: its message shows and the type stays. */
    @Test
    fun deletingATypeInUseShowsTheRefusalAndKeepsIt() {
        // addDay always uses the first type, so that type is in use when the test tries to delete
        // it.
        val me = loggedIn()
        addDay(me, "Trip", LocalDate.now().plusDays(5))
        val picker = launch(CountDownTypeActivity::class.java).get()
        waitUntil("four types") { rows(picker).size == 4 }
        rows(picker)[0].findViewById<View>(R.id.tvDelete).performClick()
        picker.dialog.findViewById<View>(R.id.prompt_tv_rigftbtn).performClick()
        // The refusal text comes from the stub and shows as a toast. Four types stay both on the
        // stub and in the list.
        waitUntil("the refusal") { toast()?.contains("still used") == true }
        assertEquals(4, types(me).size)
        assertEquals(4, rows(picker).size)
    }

    /**
     * Spaces only count as a blank name.
     */
    @Test
    fun addTypeRefusesABlankName() {
        val me = loggedIn()
        val add = launch(AddCountDownTypeActivity::class.java).get()
        add.findViewById<EditText>(R.id.etName).setText("   ")
        add.findViewById<View>(R.id.tvSave).performClick()
        assertNotNull(add.findViewById<View>(R.id.etName).animation)
        // Idles the looper so anything the click posted has run before the screen is checked as
        // still open.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(add.isFinishing)
        assertEquals(4, types(me).size)
    }

    // ---- helpers ----------------------------------------------------------------------------

    private fun token(me: JsonObject) = me["accessToken"].asString

    /** A countdown day made directly on the stub (fixture) with the user's first type; its id. */
    private fun addDay(me: JsonObject, name: String, target: LocalDate): String {
        // Every seeded day uses the account's first type by sortOrder. The target is sent as
        // LocalDate.toString(), the ISO year-month-day form.
        val edition = types(me).first()["id"].asString
        return api("POST", "/frontEnd/calendar/countdown-day/create",
            """{"name":"$name","countdownEditionId":"$edition","targetTime":"$target"}""", token(me))["data"].asString
    }

    /**
     * Reads a stub table directly and keeps only the rows whose userId matches the account, so
     * other tests' data never leaks in.
     */
    private fun table(name: String, me: JsonObject) = server.store().json(name).map { it.asJsonObject }
        .filter { it["userId"].asString == me["userId"].asString }

    /**
     * The stub's countdownDays table, narrowed to this account.
     */
    private fun days(me: JsonObject) = table("countdownDays", me)

    /** The user's types in the order the app gets them. */
    private fun types(me: JsonObject) = table("editions", me).sortedBy { it["sortOrder"].asInt }

    /**
     * nextStartedActivity removes what it returns, so this loop empties the queue of started
     * activities.
     */
    private fun drainStarted() {
        while (nextStarted() != null) Unit
    }

    /**
     * Every screen tested here names its list R.id.recyclerView.
     */
    private fun recycler(a: Activity) = a.findViewById<RecyclerView>(R.id.recyclerView)

    /** The rows the screen's list shows after a layout pass. */
    private fun rows(a: Activity): List<View> {
        // RecyclerView lays out no children until measured. An exact 1080 by 4000 pass gives room
        // for every row these tests create, and only laid-out rows count.
        val root = a.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
        val rv = recycler(a)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Lists the indices of swatches whose ivSelect is visible. rows() runs a fresh layout on each
     * call.
     */
    private fun marked(a: Activity) =
        rows(a).indices.filter { rows(a)[it].findViewById<View>(R.id.ivSelect).visibility == View.VISIBLE }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Shown dialogs stay in ShadowDialog's list after closing. This takes the newest one still
     * showing that holds a WheelView, meaning the picker just opened.
     */
    private fun pickerDialog(): Dialog = ShadowDialog.getShownDialogs()
        .last { it.isShowing && all(it.window!!.decorView, WheelView::class.java).isNotEmpty() }

    /** Opens the date picker and confirms it, moved [yearsAhead] years on from the day it opens on. */
    private fun pickDate(a: Activity, yearsAhead: Int) {
        // Opens the date picker, whose first WheelView is taken to be the year.
        a.findViewById<View>(R.id.tvSelectDate).performClick()
        val year = all(pickerDialog().window!!.decorView, WheelView::class.java)[0]
        val want = (LocalDate.now().year + yearsAhead).toString()
        // Picks the first year entry that starts with the wanted year, since displayed values may
        // carry a suffix after the number.
        turn(year, year.displayedValues.indexOfFirst { it.startsWith(want) })
        // The dialog is looked up again here because turning the wheel may have replaced it.
        confirm(pickerDialog())
    }

    /** Turns the open option picker's wheel to [wheelIndex] and confirms. */
    private fun pick(wheelIndex: Int) {
        val dialog = pickerDialog()
        // setCurrentItem moves the wheel without notifying listeners, unlike turn(). The chosen
        // index is read when confirming.
        all(dialog.window!!.decorView, WheelView::class.java)[0].setCurrentItem(wheelIndex)
        confirm(dialog)
    }

    /**
     * Finds the confirm button by its text, not by id.
     */
    private fun confirm(dialog: Dialog) {
        all(dialog.window!!.decorView, TextView::class.java)
            .first { it.text.toString() == ctx.getString(R.string.app_confirm) }.performClick()
    }

    /** Whether the screen's loading popup is up. */
    private fun loading() = ShadowDialog.getShownDialogs()
        .any { it.isShowing && all(it.window!!.decorView, BasePopupView::class.java).isNotEmpty() }

    /**
     * Idles first so a toast posted by the last step is actually shown.
     */
    private fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        // A plain text toast returns its text here.
        ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it.isNotEmpty() }?.let { return it }
        // Otherwise the toast has a custom view, and all its TextViews are joined with spaces.
        val view = ShadowToast.getLatestToast()?.view ?: return null
        return all(view, TextView::class.java).joinToString(" ") { it.text }
    }
}
