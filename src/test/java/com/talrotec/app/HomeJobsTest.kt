/*
 * Exercises the home screen and the screens it opens, Robolectric-driven, against the stub backend
 * inherited from AppTest, by touching real views and then reading the server's stored JSON or the
 * rendered rows. Each test first logs in with loggedIn(), or deliberately does not, then opens an
 * activity, acts, and polls with until(), which advances the main looper in 20 ms steps between
 * checks. Voice tests share one Mic, installed as the AudioRecord source before each test and
 * removed after it. Helpers reach private state, such as the calendar's scheme map or the
 * activity's view model, by reflection through field().
 */
package com.talrotec.app

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.electronic.calendar.utils.AudioRecorder60ms
import com.google.gson.JsonObject
import com.haibin.calendarview.CalendarView
import com.hjq.bar.TitleBar
import com.talrotec.app.adapter.MsgListAdapter
import com.talrotec.app.databinding.ActivityMainV2Binding
import com.talrotec.app.dialog.AddClockDialogFragment
import com.talrotec.app.dialog.AddTripDialogFragment
import com.talrotec.app.socket.BackServices
import com.talrotec.app.ui.MainActivity
import com.talrotec.app.ui.MainActivityV1
import com.talrotec.app.ui.ScanQRCodeActivity
import com.talrotec.app.ui.login.LoginActivity
import com.talrotec.app.ui.main.activity.ReminderFrequencyActivity
import com.talrotec.app.ui.main.activity.SelectHolidaysActivity
import com.talrotec.app.util.CommonUtils
import com.talrotec.app.util.UserHelper
import com.talrotec.app.viewmodel.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate

/**
 * The home screen: calendar, trips, alarms and the assistant, driven through MainActivity's
 * own views against the stub backend (HTTP and the assistant WebSocket).
 */
class HomeJobsTest : AppTest() {

    /**
     * Looked up on each access, so it always refers to the application Robolectric set up for the
     * running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * ISO form (year-month-day), the same prefix the server stores in startTime, endTime and
     * alarmTime.
     */
    private val today: String get() = LocalDate.now().toString()
    /**
     * One instance per test object; recording threads read it while the test thread feeds it.
     */
    private val mic = Mic()

    @Before
    fun setUp() {
        // Every AudioRecord created during the test reads its bytes from mic instead of returning
        // silence.
        ShadowAudioRecord.setSource(mic)
    }

    @After
    fun clearMicrophone() {
        // Removes the global source so it cannot leak into a later test.
        ShadowAudioRecord.clearSource()
    }

    // ---- calendar -----------------------------------------------------------------------------------

    @Test
    fun calendarMarksEventDaysListsATappedDaysTripsAndTitleOpensTheYear() {
        // Read once so the marked day and the expected title-bar year come from the same instant.
        val now = LocalDate.now()
        // Yields a day other than today that stays in the current month: the 1st moves forward to
        // the 2nd, and any later day steps back one.
        val day = if (now.dayOfMonth == 1) now.plusDays(1) else now.minusDays(1)
        trip(loggedIn(), "Piano lesson", "$day 09:00", "$day 10:00")
        val home = open(MainActivity::class.java)
        val calendar = home.findViewById<CalendarView>(R.id.calendarView)
        // Scheme keys are the year followed by a two-digit month and day, as key() builds them, so
        // exactly one marked day is expected.
        until("the event's day marked") { marks(calendar) == setOf(key(day)) }

        // Waits for home's first list before tapping, so a late answer for today cannot overwrite
        // the tapped day's trips.
        showDay(home, day)
        assertEquals(day.toString(), home.findViewById<TextView>(R.id.tvDay).text.toString())
        val rv = home.findViewById<RecyclerView>(R.id.rvTake)
        until("the tapped day's trip listed") { texts(rv, R.id.tvTitle) == listOf("Piano lesson") }

        // The title bar's child 1 is the view tapped here; afterwards the title is expected to
        // read just the current year.
        val bar = home.findViewById<TitleBar>(R.id.titleBar)
        (bar.getChildAt(1) as TextView).performClick()
        assertEquals("${now.year}", bar.title.toString())
    }

    @Test
    fun rowTimeShowsDatesOnlyWhenATripSpansDays() {
        // Two trips for the same user: one crossing midnight and one inside today.
        val user = loggedIn()
        val next = LocalDate.now().plusDays(1)
        trip(user, "Night shift", "$today 22:00", "$next 06:00")
        trip(user, "Lunch", "$today 12:00", "$today 13:00")
        val home = open(MainActivity::class.java)
        val rv = home.findViewById<RecyclerView>(R.id.rvTake)
        val now = LocalDate.now()
        // Same-day rows show bare times; the overnight row prefixes each time with month月day日,
        // with a space only before the end time.
        until("both rows") {
            texts(rv, R.id.tvTime) == listOf("12:00--13:00",
                "${now.monthValue}月${now.dayOfMonth}日22:00--${next.monthValue}月${next.dayOfMonth}日 06:00")
        }
    }

    // ---- add trip -----------------------------------------------------------------------------------

    @Test
    fun tripAddedFromThePlusMenuIsStoredAndListed() {
        // The trip is created through the UI, so the store starts empty and single() below can
        // succeed.
        val user = loggedIn()
        val home = open(MainActivity::class.java)
        val now = LocalDate.now()
        val tomorrow = now.plusDays(1)
        // Selecting tomorrow first makes the new trip land in the list that is currently shown.
        showDay(home, tomorrow)
        val dialog = plusMenu(home, R.id.tv_1, AddTripDialogFragment::class.java)
        dialog.findViewById<EditText>(R.id.etInput).setText("Team lunch")
        dialog.findViewById<View>(R.id.tvStartDate).performClick()
        // The date picker's wheels open on today's year, month and day, and the year wheel runs up
        // to 2099.
        val date = all(latestDialog(), WheelView::class.java)
        assertEquals(listOf(now.year, now.monthValue, now.dayOfMonth), date.map { values(it).first() })
        assertEquals(2099, values(date[0]).last())
        pick(tomorrow.year, tomorrow.monthValue, tomorrow.dayOfMonth)
        dialog.findViewById<View>(R.id.tvStartTime).performClick()
        // Destructuring takes the first two wheels as hour and minute, expected to be 0–23 and
        // 0–59.
        val (hour, minute) = all(latestDialog(), WheelView::class.java)
        assertEquals((0..23).toList(), values(hour))
        assertEquals((0..59).toList(), values(minute))
        pick(9, 0)
        dialog.findViewById<View>(R.id.tvEndDate).performClick()
        pick(tomorrow.year, tomorrow.monthValue, tomorrow.dayOfMonth)
        dialog.findViewById<View>(R.id.tvEndTime).performClick()
        pick(10, 0)
        dialog.findViewById<View>(R.id.btnConfirm).performClick()

        // Polls the store, not the UI, because creation is asynchronous.
        until("the trip on the server") { events(user).any { it["title"].asString == "Team lunch" } }
        val stored = events(user).single()
        // startsWith allows the server to append seconds after the minutes.
        assertTrue(stored["startTime"].asString.startsWith("$tomorrow 09:00"))
        assertTrue(stored["endTime"].asString.startsWith("$tomorrow 10:00"))
        // With no repeat chosen, the trip is stored with repeatRule "none" and an empty rrule.
        assertEquals("none", stored["repeatRule"].asString)
        assertEquals("", stored["rrule"].asString)
        until("the trip in the day's list") { texts(home.findViewById(R.id.rvTake), R.id.tvTitle) == listOf("Team lunch") }
    }

    @Test
    fun tripRepeatChoiceIsSentAsAnRrule() {
        // fillTripTimes confirms each picker at its opening value, so only the repeat choice
        // differs from the defaults.
        val user = loggedIn()
        val home = open(MainActivity::class.java)
        val dialog = plusMenu(home, R.id.tv_1, AddTripDialogFragment::class.java)
        dialog.findViewById<EditText>(R.id.etInput).setText("Standup")
        fillTripTimes(dialog)
        dialog.findViewById<View>(R.id.tvRepeat).performClick()
        // Wheel index 1 is the choice whose label is countdown_add_repeat_1; it maps to daily,
        // FREQ=DAILY and repeatNum "1".
        find(latestDialog()) { it is WheelView }!!.let { (it as WheelView).setCurrentItem(1) }
        confirm(latestDialog())
        assertEquals(app.getString(R.string.countdown_add_repeat_1), dialog.findViewById<TextView>(R.id.tvRepeat).text.toString())
        dialog.findViewById<View>(R.id.btnConfirm).performClick()

        until("the trip on the server") { events(user).isNotEmpty() }
        val stored = events(user).single()
        assertEquals("daily", stored["repeatRule"].asString)
        assertEquals("FREQ=DAILY", stored["rrule"].asString)
        assertEquals("1", stored["repeatNum"].asString)
    }

    @Test
    fun blankTripTitleToastsItsHintAndSendsNothing() {
        // Reaches the trip dialog through ivAdd and the manual-create entry rather than the plus
        // popup.
        val user = loggedIn()
        val home = open(MainActivity::class.java)
        home.findViewById<View>(R.id.ivAdd).performClick()
        home.findViewById<View>(R.id.llTripManuallyCreate).performClick()
        val dialog = dialogView(home, AddTripDialogFragment::class.java)
        fillTripTimes(dialog)
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        // An empty title keeps the dialog open, shows the hint as a toast and stores no event.
        assertEquals(app.getString(R.string.home_add_trip_hint), lastToast())
        assertTrue(fragment(home, AddTripDialogFragment::class.java)!!.isAdded)
        assertTrue(events(user).isEmpty())
    }

    // ---- add alarm ----------------------------------------------------------------------------------

    @Test
    fun alarmIsStoredWithItsRepeatDaysAndSnooze() {
        // Relies on the alarm dialog's default time: without touching the wheels, the stored time
        // is 01:00 today.
        val user = loggedIn()
        val home = open(MainActivity::class.java)
        val dialog = plusMenu(home, R.id.tv_3, AddClockDialogFragment::class.java)
        dialog.findViewById<View>(R.id.tvRepeat).performClick()
        // tvType1 on the holiday screen selects all seven weekdays; the dialog lists them joined
        // by commas.
        answer(home, SelectHolidaysActivity::class.java) { it.findViewById<View>(R.id.tvType1).performClick() }
        val days = listOf(R.string.app_mon, R.string.app_tue, R.string.app_wed, R.string.app_thu, R.string.app_fri,
            R.string.app_sat, R.string.app_sun).joinToString(",") { app.getString(it) }
        assertEquals(days, dialog.findViewById<TextView>(R.id.tvRepeat).text.toString())
        dialog.findViewById<View>(R.id.tvFrequency).performClick()
        // Interval row 2 and count row 1 are expected to become snoozeInterval 15 and snoozeCount
        // 3.
        answer(home, ReminderFrequencyActivity::class.java) {
            row(it.findViewById(R.id.rvInterval), 2).performClick()
            row(it.findViewById(R.id.rvCount), 1).performClick()
        }
        dialog.findViewById<View>(R.id.btnConfirm).performClick()

        until("the alarm on the server") { alarms(user).isNotEmpty() }
        val alarm = alarms(user).single()
        assertEquals("$today 01:00", alarm["alarmTime"].asString)
        // The seven selected days become a weekly RRULE with every BYDAY code.
        assertEquals("FREQ=WEEKLY;BYDAY=MO,TU,WE,TH,FR,SA,SU", alarm["repeatPattern"].asString)
        assertEquals(15, alarm["snoozeInterval"].asInt)
        assertEquals(3, alarm["snoozeCount"].asInt)
        // The alarm appears in the same rvTake list as trips, labeled with the home_clock type
        // text.
        until("the alarm row") { texts(home.findViewById(R.id.rvTake), R.id.tvType) == listOf(app.getString(R.string.home_clock)) }
    }

    @Test
    fun pmAlarmWithoutRepeatIsStoredAsHour13AndNone() {
        val user = loggedIn()
        val home = open(MainActivity::class.java)
        val dialog = plusMenu(home, R.id.tv_3, AddClockDialogFragment::class.java)
        // Only the PM toggle changes, so the default 1 o'clock becomes hour 13.
        dialog.findViewById<View>(R.id.tvPM).performClick()
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        until("the alarm on the server") { alarms(user).isNotEmpty() }
        val alarm = alarms(user).single()
        assertEquals("$today 13:00", alarm["alarmTime"].asString)
        assertEquals("none", alarm["repeatPattern"].asString)
        // With no frequency chosen, snoozeCount stays 0.
        assertEquals(0, alarm["snoozeCount"].asInt)
    }

    @Test
    fun reminderFrequencyNeedsBothChoices() {
        // Opened directly, so there is no caller waiting for a result.
        val screen = open(ReminderFrequencyActivity::class.java)
        // Child 2 of the title bar is its right-hand confirm action, as used in answer().
        val right = screen.findViewById<TitleBar>(R.id.titleBar).getChildAt(2)
        // With nothing chosen, confirming sets an animation on the interval list instead of
        // finishing.
        right.performClick()
        assertNotNull(screen.findViewById<View>(R.id.rvInterval).animation)
        row(screen.findViewById(R.id.rvInterval), 0).performClick()
        // Once an interval is chosen, the count list is the one animated, and the screen still
        // stays open.
        right.performClick()
        assertNotNull(screen.findViewById<View>(R.id.rvCount).animation)
        assertFalse(screen.isFinishing)
    }

    // ---- trip row actions ---------------------------------------------------------------------------

    @Test
    fun rowActionsChangeTheTripOnTheServerAndTheRow() {
        // Only the first trip's id is kept; the others fill the list so that the open-menu check
        // can compare rows.
        val user = loggedIn()
        val id = trip(user, "Dentist", "$today 09:00", "$today 10:00")
        trip(user, "Gym", "$today 11:00", "$today 12:00")
        trip(user, "Dinner", "$today 19:00", "$today 20:00")
        val home = open(MainActivity::class.java)
        val rv = home.findViewById<RecyclerView>(R.id.rvTake)
        // Every action is tapped on row 0, which the assertions expect to remain the Dentist trip
        // throughout.
        fun tap(viewId: Int) = row(rv, 0).findViewById<View>(viewId).performClick()
        until("three rows") { rv.childCount == 3 }
        tap(R.id.ivSelect)
        // Opening row 0's menu scrolls that row sideways, while rows 1 and 2 stay at scrollX 0.
        until("the first row's menu open") { row(rv, 0).scrollX > 0 }
        assertEquals(listOf(0, 0), listOf(row(rv, 1).scrollX, row(rv, 2).scrollX))
        tap(R.id.ivFinish)
        // The server reflects finish and unfinish as status 1 and 0.
        until("finished") { event(id)!!["status"].asInt == 1 }
        tap(R.id.ivUnfinished)
        until("unfinished") { event(id)!!["status"].asInt == 0 }
        tap(R.id.ivTop)
        // Pinning sets warn to 1, and the pinned trip is still first.
        until("pinned") { event(id)!!["warn"].asInt == 1 }
        assertEquals("Dentist", texts(rv, R.id.tvTitle).first())
        tap(R.id.ivDelete)
        // event() searches all users and returns null once the row is deleted from the store.
        until("deleted and gone from the list") { event(id) == null && rv.adapter!!.itemCount == 2 }
    }

    // ---- assistant text chat ------------------------------------------------------------------------

    @Test
    fun sentTextShowsWithTheAssistantsReply() {
        loggedIn()
        // Must run before open() so the activity's bind call receives this service's binder.
        assistantService()
        val home = open(MainActivity::class.java)
        val input = home.findViewById<EditText>(R.id.etInput)
        // nanoTime suffixes make each message unique, so replies can be matched to their own text.
        val said = listOf("hello there", "what can you do").map { "$it ${System.nanoTime()}" }
        input.setText(said[0])
        press(home.findViewById(R.id.tvSend))
        // Waiting for the input to clear confirms the first send was taken before the second text
        // is typed.
        until("the first message sent") { input.text.isEmpty() }
        input.setText(said[1])
        press(home.findViewById(R.id.tvSend))
        // A reply can come before the "Sent" placeholder that follows its own send: that one stays last.
        fun shown() = messages(home).filter { it != app.getString(R.string.home_send_success) }
        until("both replies") { shown().size == 4 && shown()[3].startsWith("You said \"${said[1]}\"") }
        // Without placeholders, the order is send, reply, send, reply.
        assertEquals(listOf(said[0], said[1]), listOf(shown()[0], shown()[2]))
        assertTrue(shown()[1].startsWith("You said \"${said[0]}\""))
    }

    @Test
    fun blankChatTextShakesTheInput() {
        loggedIn()
        val home = open(MainActivity::class.java)
        press(home.findViewById(R.id.tvSend))
        // An empty send sets an animation on the input and sends nothing.
        assertNotNull(home.findViewById<View>(R.id.etInput).animation)
    }

    // ---- assistant voice ----------------------------------------------------------------------------

    @Test
    fun heldTalkSendsItsFramesAndSlidingUpDiscardsThem() {
        loggedIn()
        assistantService()
        // Granted before opening so the talk button can start recording without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val home = open(MainActivity::class.java)
        home.findViewById<View>(R.id.ivVoice).performClick()
        // isSocketStart is private, so it is read reflectively; talking before it is true is
        // refused, as the next test shows.
        until("the assistant session") { field(home, "isSocketStart") == true }
        val talk = home.findViewById<View>(R.id.btnTalk)
        val panel = home.findViewById<View>(R.id.llAudio)

        // Loads three frames before the press; drained turns true only after a read returns 0,
        // meaning all were consumed.
        mic.feed(3)
        // The second argument is y; ACTION_DOWN at y 300 shows the recording panel.
        touch(talk, MotionEvent.ACTION_DOWN, 300f)
        assertEquals(View.VISIBLE, panel.visibility)
        until("three frames recorded") { mic.drained }
        // Released at y 0, above the press point; the panel hides on release either way.
        touch(talk, MotionEvent.ACTION_UP, 0f)
        assertEquals(View.GONE, panel.visibility)

        mic.feed(2)
        touch(talk, MotionEvent.ACTION_DOWN, 300f)
        until("two frames recorded") { mic.drained }
        touch(talk, MotionEvent.ACTION_UP, 300f)
        assertEquals(View.GONE, panel.visibility)
        // The reply awaited counts 3 frames, those of the first hold, not the 2 recorded in the
        // second.
        until("the reply to the voice turn") {
            messages(home).lastOrNull() == "I received 3 audio frames, 3840 bytes, about 0.1 seconds of audio."
        }
        // The entry just before the reply is the voice message placeholder.
        assertTrue(messages(home).dropLast(1).lastOrNull()?.startsWith("[voice message") == true)
    }

    @Test
    fun talkBeforeTheSessionStartedToastsTheError() {
        loggedIn()
        val service = assistantService()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val home = open(MainActivity::class.java)
        home.findViewById<View>(R.id.ivVoice).performClick()
        // The main looper does not run here, so the session's "start" cannot reach the screen yet.
        val end = System.currentTimeMillis() + 10_000
        while (!service.isSocketConnect()) {
            assertTrue("the socket connects", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
        touch(home.findViewById(R.id.btnTalk), MotionEvent.ACTION_DOWN, 300f)
        // Pressing talk while the session is unstarted shows home_talk_err, and the recording
        // panel stays hidden.
        assertEquals(app.getString(R.string.home_talk_err), lastToast())
        assertEquals(View.GONE, home.findViewById<View>(R.id.llAudio).visibility)
    }

    // ---- the assistant's trip card ------------------------------------------------------------------

    @Test
    fun assistantTripCardPinsAndLikesReachTheServer() {
        val user = loggedIn()
        assistantService()
        val home = open(MainActivity::class.java)
        // The unique title lets the server lookup and the card lookup find exactly this trip.
        val title = "Dentist ${System.nanoTime()}"
        // The stub assistant parses this sentence into a trip creation for today at 10:00.
        home.findViewById<EditText>(R.id.etInput).setText("add trip $title at $today 10:00")
        press(home.findViewById(R.id.tvSend))
        until("the trip on the server") { events(user).any { it["title"].asString == title } }
        val id = events(user).single()["id"].asString
        until("the reply") { messages(home).contains("I added the trip \"$title\" on $today 10:00.") }
        val rvMsg = home.findViewById<RecyclerView>(R.id.rvMsg)
        // Re-resolved on every use, since rows may be rebound after each update; exactly one row
        // must show the trip card.
        fun card() = (0 until rvMsg.adapter!!.itemCount).map { row(rvMsg, it) }
            .single { it.findViewById<View>(R.id.llCreateTrip).visibility == View.VISIBLE }
        assertEquals(title, card().findViewById<TextView>(R.id.tvTitle).text.toString())
        // The created trip also appears in today's list on the home screen.
        until("the trip listed for today") { texts(home.findViewById(R.id.rvTake), R.id.tvTitle) == listOf(title) }

        card().findViewById<SwitchCompat>(R.id.swStickTop).performClick()
        until("pinned") { event(id)!!["warn"].asInt == 1 }
        card().findViewById<View>(R.id.ivLike).performClick()
        // isOk cycles through "1" for a like, "" when the like is tapped again, and "0" for an
        // unlike.
        until("liked") { event(id)!!["isOk"].asString == "1" }
        card().findViewById<View>(R.id.ivLike).performClick()
        until("like taken back") { event(id)!!["isOk"].asString == "" }
        card().findViewById<View>(R.id.ivUnLike).performClick()
        until("unliked") { event(id)!!["isOk"].asString == "0" }
    }

    // ---- home variants, scan, login gate ------------------------------------------------------------

    @Test
    fun homeVariantsOpenWithTheirLayouts() {
        loggedIn()
        // The V1 home loads the logged-in user's profile; its nickname is compared with the one
        // UserHelper holds.
        val v1 = open(MainActivityV1::class.java)
        assertNotNull(v1.findViewById<CalendarView>(R.id.calendarView))
        until("the profile on the V1 home") {
            v1.findViewById<TextView>(R.id.tvNickName).text.toString() == UserHelper.getUserInfo()?.nickname
        }
        // The V2 layout is only inflated through data binding, not launched, to check that it
        // contains a calendar.
        val v2 = DataBindingUtil.inflate<ActivityMainV2Binding>(LayoutInflater.from(v1), R.layout.activity_main_v2, null, false)
        assertNotNull(v2.root.findViewById<CalendarView>(R.id.calendarView))
    }

    @Test
    fun scanButtonOpensTheScannerOnceTheCameraIsGranted() {
        loggedIn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val home = open(MainActivity::class.java)
        home.findViewById<View>(R.id.ivScan).performClick()
        // Idling lets the permission check and the posted start run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(ScanQRCodeActivity::class.java.name, started.intent.component?.className)
        // The scanner is started for a result with request code 10003.
        assertEquals(10003, started.requestCode)
    }

    @Test
    fun clicksWhileLoggedOutGoToLoginFirst() {
        // No loggedIn() here, so the click must be gated.
        val home = open(MainActivity::class.java)
        home.findViewById<View>(R.id.ivMore).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every started activity, because other starts may be queued before the login
        // screen.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.contains(LoginActivity::class.java.name))
        // No popup opens; the login gate runs in place of the plus menu.
        assertNull(shadowOf(app).latestPopupWindow)
    }

    // ---- text encoding of lists and maps ------------------------------------------------------------

    @Test
    fun aMapWithAListValueComesBackFromItsText() {
        val text = CommonUtils.MapToString(mapOf("days" to listOf("sat", "sun"), "title" to "Gym"))
        // The round trip must keep the list value as a list, not flatten it into a string.
        assertEquals(mapOf("days" to listOf("sat", "sun"), "title" to "Gym"), CommonUtils.StringToMap(text))
    }

    // ---- helpers --------------------------------------------------------------------------------------

    /** A microphone giving a set number of 60 ms frames, then nothing until the recording stops. */
    private class Mic : ShadowAudioRecord.AudioRecordSource {
        /**
         * Bytes still to hand out; it is volatile because the recorder thread reads and writes it.
         */
        @Volatile private var left = 0
        @Volatile var drained = true

        fun feed(frames: Int) {
            // One frame is FRAME_BYTES long, so feeding n frames gives exactly n full reads at the
            // recorder's frame size.
            left = frames * AudioRecorder60ms.FRAME_BYTES
            drained = false
        }

        override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
            val n = minOf(size, left)
            // A zero-byte read is the signal tests wait on: every fed frame has been consumed.
            if (n == 0) drained = true
            // Fills a repeating byte pattern so frames are not all zero.
            for (i in offset until offset + n) data[i] = (i % 64).toByte()
            left -= n
            return n
        }
    }

    /**
     * Returns the launched activity itself, with an optional intent such as one received from a
     * caller.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        launch(type, intent).get()

    /** Like waitUntil, also letting the main looper's clock move on (layout frames, delayed posts). */
    private fun until(what: String, done: () -> Boolean) = waitUntil(what) {
        // Advancing the looper's clock by 20 ms per poll lets layout passes, animations and
        // delayed posts run between checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    }

    /**
     * Each request is authorized with the logged-in user's access token.
     */
    private fun token(user: JsonObject) = user["accessToken"].asString

    /**
     * Posts directly to the backend; the title is inserted into the JSON unescaped, so it must
     * contain no quote or backslash. Returns the id from the response's data field.
     */
    private fun trip(user: JsonObject, title: String, start: String, end: String): String =
        api("POST", "/frontEnd/calendar/events/create", """{"title":"$title","startTime":"$start","endTime":"$end"}""",
            token(user))["data"].asString

    /**
     * Reads a named JSON array from the stub store and keeps only the rows of the given user.
     */
    private fun table(name: String, user: JsonObject) =
        server.store().json(name).map { it.asJsonObject }.filter { it["userId"].asString == user["userId"].asString }

    private fun events(user: JsonObject) = table("events", user)
    private fun alarms(user: JsonObject) = table("alarms", user)
    private fun event(id: String) = server.store().json("events").map { it.asJsonObject }.firstOrNull { it["id"].asString == id }

    /** The BackServices instance that binding to the service hands out (Robolectric creates none itself). */
    private fun assistantService(): BackServices {
        // Creating the service runs onCreate; its binder is what the activity will receive.
        val service = Robolectric.buildService(BackServices::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BackServices::class.java),
            service.onBind(Intent(app, BackServices::class.java)))
        // Makes bindService call onServiceConnected directly during the call, instead of through a
        // later post.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true)
        return service
    }

    private fun field(target: Any, name: String): Any? {
        // Walks from the runtime class up through its superclasses, since the field may be
        // declared in a base class.
        var type: Class<*>? = target.javaClass
        while (type != null) {
            // runCatching swallows NoSuchFieldException and moves on; the return inside it exits
            // field() because the lambda is inline.
            runCatching { return type!!.getDeclaredField(name).apply { isAccessible = true }.get(target) }
            type = type.superclass
        }
        error("no field $name")
    }

    @Suppress("UNCHECKED_CAST")
    private fun marks(calendar: CalendarView) = (field(calendar, "schemes") as Map<String, *>).keys

    /**
     * For example, month 3 day 5 gives the year followed by 0305.
     */
    private fun key(day: LocalDate) = "%d%02d%02d".format(day.year, day.monthValue, day.dayOfMonth)

    /** Taps the day's cell of the shown month (weeks start on Sunday, as the month grid draws them). */
    private fun tapDay(calendar: CalendarView, day: LocalDate) {
        until("the calendar laid out") { calendar.width > 0 }
        val density = calendar.resources.displayMetrics.density
        // Counts cells from Sunday: the 1st's weekday modulo 7 gives its column, with Sunday as 0.
        // For a month starting on a Wednesday (3), day 10 gives cell 12, so column 5 and row 1.
        val cell = day.withDayOfMonth(1).dayOfWeek.value % 7 + day.dayOfMonth - 1
        // x is the center of the column within the padded width; for column 5 that is 5.5 column
        // widths.
        val x = calendar.paddingLeft + (calendar.width - calendar.paddingLeft - calendar.paddingRight) / 7f * (cell % 7 + 0.5f)
        // The first row starts 32 dp below the top padding, and each row is 46 dp tall; row 1's
        // center is 1.5 rows down.
        val y = calendar.paddingTop + 32 * density + 46 * density * (cell / 7 + 0.5f)
        // The arguments are y then x, matching touch()'s parameter order.
        touch(calendar, MotionEvent.ACTION_DOWN, y, x)
        touch(calendar, MotionEvent.ACTION_UP, y, x)
    }

    private fun touch(view: View, action: Int, y: Float, x: Float = 10f) {
        // Down time and event time are the same, so each event looks like a fresh, instant touch.
        val time = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(time, time, action, x, y, 0)
        // Dispatched through the view hierarchy so touch listeners see it, unlike performClick().
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    private fun press(view: View) {
        // A tap at (10, 5) built from a down and an up, for views that react to touches rather
        // than to clicks.
        touch(view, MotionEvent.ACTION_DOWN, 5f)
        touch(view, MotionEvent.ACTION_UP, 5f)
    }

    private fun row(rv: RecyclerView, position: Int): View {
        // Waits until the adapter position is bound to an attached holder; this never happens for
        // a row that is off-screen.
        until("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The text of view [id] in each row on screen, top to bottom. */
    private fun texts(rv: RecyclerView, id: Int): List<String> =
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(id).text.toString() }

    private fun messages(home: MainActivity): List<String> =
        (home.findViewById<RecyclerView>(R.id.rvMsg).adapter as MsgListAdapter).items.map { it.text }

    private fun <T : DialogFragment> fragment(home: MainActivity, type: Class<T>): T? =
        home.supportFragmentManager.fragments.filterIsInstance(type).lastOrNull()

    private fun <T : DialogFragment> dialogView(home: MainActivity, type: Class<T>): View {
        // The fragment is added asynchronously, so this waits for its view to exist.
        until("the ${type.simpleName}") { fragment(home, type)?.view != null }
        return fragment(home, type)!!.requireView()
    }

    /** Opens the "+" popup and picks [item] in it; returns the dialog that opens. */
    private fun <T : DialogFragment> plusMenu(home: MainActivity, item: Int, type: Class<T>): View {
        // ivMore opens the popup; its content is reached through Robolectric's record of the
        // latest popup.
        home.findViewById<View>(R.id.ivMore).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(item).performClick()
        return dialogView(home, type)
    }

    /**
     * Pickers open as plain dialogs, so they are found through the newest dialog's decor view.
     */
    private fun latestDialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    private fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        // Depth-first, parent before children, returning the first match.
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun confirm(dialog: View) =
        find(dialog) { it is TextView && it.text.toString() == app.getString(R.string.app_confirm) }!!.performClick()

    /** Picks today (dates) or now (times) in each picker of the trip dialog. */
    private fun fillTripTimes(dialog: View) {
        for (id in listOf(R.id.tvStartDate, R.id.tvStartTime, R.id.tvEndDate, R.id.tvEndTime)) {
            dialog.findViewById<View>(id).performClick()
            // Confirming without turning leaves each picker on its opening value.
            confirm(latestDialog())
        }
    }

    /** Follows the screen [home] started for a result, lets [choose] act on it, confirms and hands the result back. */
    private fun <T : Activity> answer(home: MainActivity, type: Class<T>, choose: (T) -> Unit) {
        // Idling first lets the click's posted startActivityForResult run.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component?.className)
        // Launched with the same intent, so the screen sees whatever extras the home screen
        // passed.
        val screen = open(type, started.intent)
        choose(screen)
        // The title bar's right action confirms the choice and is expected to finish the screen
        // with a result.
        screen.findViewById<TitleBar>(R.id.titleBar).getChildAt(2).performClick()
        assertTrue(screen.isFinishing)
        // Hands that result code and intent to home, as the system would after the screen
        // finishes.
        shadowOf(home).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // Lets home process the result before the caller inspects the dialog.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Shows [day]'s trips once home has shown its first list (today's page), whose late answer would
     * otherwise replace the day's: the next month opens on its 1st with a swipe, any other day is tapped.
     */
    private fun showDay(home: MainActivity, day: LocalDate) {
        var listed = false
        (field(home, "mViewModel") as MainViewModel).tripList.observe(home) { listed = true }
        until("home's first trip list") { listed }
        val calendar = home.findViewById<CalendarView>(R.id.calendarView)
        // Any day other than a 1st is treated as a day of the shown month and tapped directly.
        if (day.dayOfMonth != 1) return tapDay(calendar, day)
        until("the calendar laid out") { calendar.width > 0 }
        val time = SystemClock.uptimeMillis()
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex()) {
            // A leftward swipe across the calendar: x goes through 0.8, 0.5 and 0.2 of the width,
            // 20 ms apart, at y 200.
            val event = MotionEvent.obtain(time, time + 20L * i, action, calendar.width * (0.8f - 0.3f * i), 200f, 0)
            calendar.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** The numbers a wheel offers, without their labels. */
    private fun values(wheel: WheelView) = wheel.displayedValues.map { it.filter(Char::isDigit).toInt() }

    /** Turns the open picker's wheels to [chosen], one value a wheel, as a finger would, and confirms. */
    private fun pick(vararg chosen: Int) {
        // zip stops at the shorter list, so extra wheels keep their current values.
        for ((wheel, value) in all(latestDialog(), WheelView::class.java).zip(chosen.toList())) {
            // A value not offered gives indexOf -1, which is passed on to turn() as it is.
            turn(wheel, values(wheel).indexOf(value))
        }
        confirm(latestDialog())
    }

    private fun lastToast(): String? {
        // Idling first lets a toast posted by the click be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowToast.getTextOfLatestToast()?.let { return it }
        // Toasts built on a custom view have no plain text, so the first TextView inside the view
        // is read instead.
        val view = ShadowToast.getLatestToast()?.view ?: return null
        return (find(view) { it is TextView } as TextView?)?.text?.toString()
    }
}
