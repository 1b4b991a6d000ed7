/*
 * End-to-end Robolectric tests for the notes screens. Fixtures seed categories, notes and uploaded
 * files by calling the stub backend directly, while screen helpers lay activities out, tap list
 * rows and read toasts, dialogs and popups. Each test then drives the UI and checks the outcome in
 * the stub's store or on screen. All state hangs off `user`, which `signIn` sets, so every test
 * calls it before any fixture, `token` or `rows` lookup. Started activities are read from
 * Robolectric's queue and relaunched with the captured intent, which is why helpers drain that
 * queue before each tap.
 */
package com.talrotec.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.contrarywind.view.WheelView
import com.electronic.calendar.utils.AudioRecorder60ms
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.talrotec.app.adapter.AddNinePhotoAdapter
import com.talrotec.app.adapter.NoteListAdapter
import com.talrotec.app.adapter.NoteTypeHorizontalAdapter
import com.talrotec.app.adapter.NoteTypeSelectHorizontalAdapter
import com.talrotec.app.ui.MainActivity
import com.talrotec.app.ui.main.NoteListFragment
import com.talrotec.app.ui.main.NoteTypeFragment
import com.talrotec.app.ui.main.activity.AddNoteActivity
import com.talrotec.app.ui.main.activity.NoteActivity
import com.talrotec.app.ui.main.activity.NoteDetailActivity
import com.talrotec.app.util.CommonUtils
import com.youth.banner.Banner
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Notes, run from the home screen against the stub backend: list, search and date filter,
 * statistics dialog, note types, adding a note with attachments, a note's detail; then the rules
 * these rest on (filter parameters, attachment limits, error paths).
 */
class NoteJobsTest : AppTest() {

    /**
     * The Robolectric application, used for its cache directory, its queue of started activities,
     * its permissions and its package manager.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The signed-in user's JSON; `token`, `rows` and every fixture read it, so a test that skips
     * `signIn` fails on the uninitialised lateinit.
     */
    private lateinit var user: JsonObject

    // ---- fixtures: the stub called directly ----------------------------------------------------

    private fun signIn() {
        user = loggedIn()
    }

    /**
     * Re-read from `user` on every access, so it always belongs to whoever `signIn` last stored.
     */
    private val token get() = user.get("accessToken").asString

    /**
     * Returns the id the stub puts in `data`; `newNote` and the category assertions compare
     * against this id, not the name.
     */
    private fun newCategory(name: String): String =
        api("POST", "/frontEnd/calendar/note-category/create", """{"name":"$name"}""", token).get("data").asString

    /** A note of [category]; [media] is e.g. `,"picture":"id1,id2"`. */
    private fun newNote(title: String, category: String, media: String = ""): String =
        api("POST", "/frontEnd/calendar/note/create",
            """{"title":"$title","content":"About $title","categoryIds":["$category"]$media}""", token)
            .get("data").asString

    /**
     * Sends a multipart form directly with OkHttp (fileType is the extension, e.g. "jpg" for
     * "a.jpg"; the bytes go as octet-stream) and returns `data.id`, which a note then lists in
     * picture, audioFile or attachment.
     */
    private fun upload(file: File): String {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("fileType", file.extension)
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            .build()
        val request = Request.Builder().url(server.origin() + "/api/app-api/infra/file/uploadFile")
            .header("Authorization", "Bearer $token").post(body).build()
        // `use` closes the response; `body!!` and the JSON path throw unless the stub answered
        // with a body holding `data.id`.
        OkHttpClient().newCall(request).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data").get("id").asString
        }
    }

    /**
     * Writes [size] bytes of a fixed pattern into the cache directory, replacing any file of that
     * name; `media` later reads its real length (256 bytes by default).
     */
    private fun file(name: String, size: Int = 256): File =
        File(app.cacheDir, name).apply { writeBytes(ByteArray(size) { (it * 7).toByte() }) }

    /**
     * Reads a whole table from the stub's store and keeps only the signed-in user's rows,
     * comparing user ids as strings.
     */
    private fun rows(table: String): List<JsonObject> = server.store().json(table).map { it.asJsonObject }
        .filter { it.get("userId").asString == user.get("userId").asString }

    private fun myNotes() = rows("notes")
    /**
     * A set, so two categories with the same name count once.
     */
    private fun categoryNames() = rows("noteCategories").map { it.get("name").asString }.toSet()
    /**
     * `single` throws on no match or on several, so it also asserts that exactly one stored file
     * has [id].
     */
    private fun fileNamed(id: String) = server.store().json("files").map { it.asJsonObject }.single { it.get("id").asString == id }

    // ---- screen helpers ---------------------------------------------------------------------------

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lays the activity out on a phone-sized screen so its lists have rows to tap. */
    private fun layout(a: Activity) {
        // Idling first lets pending posts (e.g. adapters filling) land before measuring; the exact
        // 1080x1920 specs give lists a real height, and the second idle runs work posted during
        // layout.
        idle()
        val root = a.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        idle()
    }

    /**
     * Layout runs twice because a scroll only binds new rows on the next layout pass; `!!` throws
     * when [position] is -1 (a failed `indexOfFirst`) or the row is not bound.
     */
    private fun row(a: Activity, list: RecyclerView, position: Int): View {
        layout(a)
        list.scrollToPosition(position)
        layout(a)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The latest toast's text (blankj's ToastUtils shows it in a TextView of its own view). */
    private fun lastToast(): String? {
        // Idling lets a toast posted through the main handler appear before it is read.
        idle()
        @Suppress("DEPRECATION")
        val view = ShadowToast.getLatestToast()?.view
        // Prefers the first non-empty text inside a custom toast view and falls back to a plain
        // toast's text; null when no toast was shown.
        return view?.let { texts(it).firstOrNull { t -> t.isNotEmpty() } } ?: ShadowToast.getTextOfLatestToast()?.toString()
    }

    /**
     * Depth-first, so texts come in view order; EditTexts count because they are TextViews.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order list of [v] and all its descendants.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    private fun drainStarted() {
        // Empties the started-activity queue, so the next `nextStartedActivity` returns only what
        // a later tap starts, not an intent left over from a launch.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** Home -> drawer's notes entry -> NoteActivity, as the app starts it. */
    private fun openNotes(): NoteActivity {
        // The home launch may start activities of its own; they are drained so only the intent
        // from the notes entry is checked.
        val home = launch(MainActivity::class.java).get()
        drainStarted()
        home.findViewById<View>(R.id.llNote).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NoteActivity::class.java.name, intent.component?.className)
        // Relaunching with the captured intent keeps whatever extras the app put on it.
        return launch(NoteActivity::class.java, intent).get()
    }

    /**
     * `single` fails unless exactly one fragment of that type is attached to the activity.
     */
    private fun NoteActivity.notesTab() = supportFragmentManager.fragments.filterIsInstance<NoteListFragment>().single()
    private fun NoteActivity.typesTab() = supportFragmentManager.fragments.filterIsInstance<NoteTypeFragment>().single()
    private fun NoteListFragment.list() = requireView().findViewById<RecyclerView>(R.id.recyclerView)
    private fun NoteListFragment.chips() = requireView().findViewById<RecyclerView>(R.id.rvNoteType)
    /**
     * The list's adapter is a ConcatAdapter; exactly one of its parts holds the note rows.
     */
    private fun NoteListFragment.notes() = (list().adapter as ConcatAdapter).adapters.filterIsInstance<NoteListAdapter>().single()
    private fun NoteListFragment.chipAdapter() = chips().adapter as NoteTypeHorizontalAdapter

    /** The titles the notes tab shows: its rows, or none on its empty page; null while loading. */
    private fun shown(a: NoteActivity): List<String>? {
        val tab = a.notesTab()
        // A layout whose children are pages, as the checks below assume: child 0 the content,
        // child 2 the empty page.
        val pages = tab.requireView().findViewById<ViewGroup>(R.id.loading_layout)
        return when {
            // Sorted, so callers compare titles without caring about list order.
            pages.getChildAt(0).visibility == View.VISIBLE -> tab.notes().items.map { it.title }.sorted()
            pages.getChildAt(2).visibility == View.VISIBLE -> emptyList()
            else -> null
        }
    }

    /**
     * Order-insensitive; with no [titles] it waits for an empty list, e.g. `waitShown(a)` after a
     * filter that leaves nothing.
     */
    private fun waitShown(a: NoteActivity, vararg titles: String) =
        waitUntil("notes ${titles.toList()}") { shown(a) == titles.sorted() }

    /** Opens the date filter, turns the year wheel back [yearsBack] years and confirms. */
    private fun pickDate(a: NoteActivity, yearsBack: Int) {
        // Opens the date dialog; the first WheelView found in it is taken as the year wheel.
        a.findViewById<View>(R.id.ivCalendar).performClick()
        idle()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val year = allViews(root).filterIsInstance<WheelView>().first()
        // With 0 years back the wheel keeps its preset value, so confirming re-applies that date;
        // the confirm button is found by its text, and `single` fails unless exactly one view
        // matches.
        if (yearsBack > 0) {
            turn(year, year.value - yearsBack)
        }
        allViews(root).filterIsInstance<TextView>().single { it.text == a.getString(R.string.app_confirm) }.performClick()
    }

    private fun openAddNote(): AddNoteActivity {
        val notes = openNotes()
        // Drained so the FAB's intent is the next started activity.
        drainStarted()
        notes.findViewById<View>(R.id.fab).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AddNoteActivity::class.java.name, intent.component?.className)
        return launch(AddNoteActivity::class.java, intent).get()
    }

    private fun AddNoteActivity.chips() = findViewById<RecyclerView>(R.id.rvNoteType)
    private fun AddNoteActivity.photos() = findViewById<RecyclerView>(R.id.rvPhoto).adapter as AddNinePhotoAdapter

    /** Fills title and content and ticks the category chip called [category]. */
    private fun AddNoteActivity.fill(title: String, category: String) {
        // Chips load asynchronously, so it waits for them before looking one up; an unknown
        // [category] gives index -1 and `row` throws.
        val chips = chips().adapter as NoteTypeSelectHorizontalAdapter
        waitUntil("the category chips") { chips.items.isNotEmpty() }
        findViewById<EditText>(R.id.etTitle).setText(title)
        findViewById<EditText>(R.id.etContent).setText("Text of $title")
        row(this, chips(), chips.items.indexOfFirst { it.name == category }).performClick()
    }

    /**
     * Taps the grid's add tile, which opens PictureSelector's gallery, and hands the gallery's
     * result to the callback the app registered with it, as the library does once the user has
     * chosen [media].
     */
    private fun AddNoteActivity.pick(vararg media: LocalMedia) {
        // Granted up front so the gallery opens without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // The gallery ignores a second opening within 600 ms of SystemClock; Robolectric restarts
        // that clock for every test while the library's last-open time lives on.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        drainStarted()
        // The add tile is the grid's "" item; `indexOf` gives -1 once the grid is full.
        row(this, findViewById(R.id.rvPhoto), photos().items.indexOf("")).performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // Robolectric never runs the started gallery, so the callback registered in the library's
        // config is invoked directly with [media], in the order given.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(*media))
        idle()
    }

    /**
     * [size] defaults to the file's real length but can be overridden to fake a large file without
     * writing one.
     */
    private fun media(f: File, size: Long = f.length()) = LocalMedia().apply {
        path = f.path
        realPath = f.path
        this.size = size
    }

    private fun AddNoteActivity.publish() {
        // The screen finishes itself after a successful save; if the save is refused, `waitUntil`
        // fails instead.
        findViewById<View>(R.id.tvConfirm).performClick()
        waitUntil("the note to be published") { isFinishing }
    }

    /** Opens the note called [title] from the notes tab, as a tap on its row does. */
    private fun openDetail(title: String): NoteDetailActivity {
        val notes = openNotes()
        // Waits for the row because the list loads asynchronously.
        waitUntil("the note row") { shown(notes)?.contains(title) == true }
        val tab = notes.notesTab()
        drainStarted()
        // Drained just before the tap so the captured intent is the one the row click starts.
        row(notes, tab.list(), tab.notes().items.indexOfFirst { it.title == title }).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NoteDetailActivity::class.java.name, intent.component?.className)
        return launch(NoteDetailActivity::class.java, intent).get()
    }

    /**
     * Taps the right-hand button of the most recently shown dialog, by its id as spelled.
     */
    private fun confirmDialog() =
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.prompt_tv_rigftbtn).performClick()

    // ---- list, search and filters -------------------------------------------------------------

    @Test
    fun homeOpensNotesWithTheirListAndCategoryChips() {
        signIn()
        // One note in each of two categories, so every category chip has something to filter.
        val work = newCategory("Work")
        newNote("Report", work)
        newNote("Buy milk", newCategory("Home"))

        val notes = openNotes()
        waitShown(notes, "Buy milk", "Report")
        val chips = notes.notesTab().chipAdapter()
        // Three chips: the "all" chip (message_type0) first, then the categories in creation
        // order.
        waitUntil("the chips") { chips.items.size == 3 }
        assertEquals(listOf(notes.getString(R.string.message_type0), "Work", "Home"), chips.items.map { it.name })
        // Only checks that a bound row shows one of the titles, since the list's order is not
        // asserted.
        val shownRow = row(notes, notes.notesTab().list(), 0)
        assertTrue(texts(shownRow).any { it == "Report" || it == "Buy milk" })
    }

    @Test
    fun searchFiltersByTitleClearingRestoresAndABlankSearchIsIgnored() {
        signIn()
        val home = newCategory("Home")
        newNote("Buy milk", home)
        newNote("Call mum", home)
        val notes = openNotes()
        waitShown(notes, "Buy milk", "Call mum")
        val search = notes.notesTab().requireView().findViewById<SearchView>(R.id.searchView)

        // Asserted at once, without waiting: a blank submission must leave the list unchanged
        // rather than reload it.
        search.setQuery("   ", true)
        assertEquals("a blank search sends nothing", listOf("Buy milk", "Call mum"), shown(notes))

        search.setQuery("milk", true)
        waitShown(notes, "Buy milk")

        // The SearchView's close button clears the query, and the full list must come back.
        search.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn).performClick()
        waitShown(notes, "Buy milk", "Call mum")
    }

    @Test
    fun categoryChipAndDateFilterNarrowTheListTogether() {
        signIn()
        val work = newCategory("Work")
        newNote("Report", work)
        newNote("Buy milk", newCategory("Home"))
        val notes = openNotes()
        waitShown(notes, "Buy milk", "Report")
        val tab = notes.notesTab()
        waitUntil("the chips") { tab.chipAdapter().items.size == 3 }

        // Chip 1 is Work (chip 0 is "all"); the adapter's `typeId` must then hold Work's id.
        row(notes, tab.chips(), 1).performClick()
        waitShown(notes, "Report")
        assertEquals(work, tab.chipAdapter().typeId)

        // One year back matches no note, so the list empties; the current year restores Report
        // only, because the Work chip still applies, so both filters combine.
        pickDate(notes, 1)
        waitShown(notes)
        pickDate(notes, 0)
        waitShown(notes, "Report")

        // The "all" chip drops the category filter while the date stays.
        row(notes, tab.chips(), 0).performClick()
        waitShown(notes, "Buy milk", "Report")
    }

    // ---- statistics ---------------------------------------------------------------------------

    @Test
    fun statisticsDialogShowsTheServersCounts() {
        signIn()
        val work = newCategory("Work")
        newNote("One", work)
        newNote("Two", work)
        // Both notes were created just now, so the server counts 2 for today; the dialog must show
        // the server's figures.
        val stat = api("GET", "/frontEnd/calendar/note/stat", token = token).getAsJsonObject("data")
        assertEquals("2", stat.get("today").asString)

        val notes = openNotes()
        notes.findViewById<View>(R.id.ivData).performClick()
        // The dialog fragment's view is created asynchronously, so it waits until the tagged
        // fragment has one.
        waitUntil("the statistics dialog") {
            (notes.supportFragmentManager.findFragmentByTag("NoteDataDialogFragment") as DialogFragment?)?.view != null
        }
        val view = notes.supportFragmentManager.findFragmentByTag("NoteDataDialogFragment")!!.requireView()
        assertEquals(stat.get("today").asString, view.findViewById<TextView>(R.id.tvToday).text.toString())
        assertEquals(stat.get("week").asString, view.findViewById<TextView>(R.id.tvWeek).text.toString())
        assertEquals(stat.get("month").asString, view.findViewById<TextView>(R.id.tvMonth).text.toString())
    }

    // ---- note types ---------------------------------------------------------------------------

    private fun NoteActivity.editDialog(fromTypes: Boolean): View {
        idle()
        // A type added from the toolbar uses the activity's dialog, while one edited from a type
        // row's menu uses the types tab's child manager.
        val fm = if (fromTypes) typesTab().childFragmentManager else supportFragmentManager
        return (fm.findFragmentByTag("SetEditDialogFragment") as DialogFragment).requireView()
    }

    private fun NoteActivity.typeRow(name: String): View {
        val types = typesTab()
        val list = types.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // An unknown [name] gives -1 and `row` throws.
        return row(this, list, types.mAdapter.items.indexOfFirst { it.name == name })
    }

    @Test
    fun noteTypesAreAddedEditedDeletedAndATapFiltersTheNotesTab() {
        signIn()
        newNote("Report", newCategory("Work"))
        newNote("Buy milk", newCategory("Home"))
        val notes = openNotes()
        waitShown(notes, "Buy milk", "Report")
        // Page 1 is the types tab.
        notes.findViewById<ViewPager>(R.id.viewPager).currentItem = 1

        notes.findViewById<View>(R.id.ivEdit).performClick()
        notes.editDialog(false).run {
            findViewById<EditText>(R.id.etInput).setText("Travel")
            findViewById<View>(R.id.btnConfirm).performClick()
        }
        val types = notes.typesTab()
        // Waits until both the server has stored the type and the tab's adapter lists it.
        waitUntil("the new type") { "Travel" in categoryNames() && types.mAdapter.items.any { it.name == "Travel" } }

        // The row's more icon opens a popup whose edit entry opens the edit dialog.
        notes.typeRow("Travel").findViewById<View>(R.id.ivMore).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tvEdit).performClick()
        notes.editDialog(true).run {
            // The edit dialog shows the current name as a hint, not as text.
            assertEquals("Travel", findViewById<EditText>(R.id.etInput).hint.toString())
            findViewById<EditText>(R.id.etInput).setText("Trips")
            findViewById<View>(R.id.btnConfirm).performClick()
        }
        waitUntil("the renamed type") { "Trips" in categoryNames() && types.mAdapter.items.any { it.name == "Trips" } }
        // A rename replaces the name rather than adding a second category.
        assertFalse("Travel" in categoryNames())

        notes.typeRow("Trips").findViewById<View>(R.id.ivMore).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tvDelete).performClick()
        // Deletion goes through a confirmation dialog.
        confirmDialog()
        waitUntil("the type deleted") { "Trips" !in categoryNames() && types.mAdapter.items.none { it.name == "Trips" } }

        // Tapping a type row switches back to the notes tab (page 0) with that category filtered.
        notes.typeRow("Work").performClick()
        waitShown(notes, "Report")
        assertEquals(0, notes.findViewById<ViewPager>(R.id.viewPager).currentItem)
    }

    @Test
    fun aBlankTypeNameShakesTheFieldAndSavesNothing() {
        signIn()
        val notes = openNotes()
        notes.findViewById<View>(R.id.ivEdit).performClick()
        val dialog = notes.editDialog(false)
        val input = dialog.findViewById<EditText>(R.id.etInput)
        // Spaces only, which counts as blank.
        input.setText("   ")
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        idle()
        // The field's animation list being non-empty is the shake; the dialog stays added and
        // nothing is stored.
        assertTrue("the field shakes", shadowOf(input).animations.isNotEmpty())
        assertTrue(notes.supportFragmentManager.findFragmentByTag("SetEditDialogFragment")!!.isAdded)
        assertTrue(categoryNames().isEmpty())
    }

    // ---- new notes ----------------------------------------------------------------------------

    @Test
    fun aNoteWithPhotosUploadsThemAndTheNewNoteReferencesThem() {
        signIn()
        val work = newCategory("Work")
        newCategory("Home")
        val add = openAddNote()
        add.fill("Beach day", "Work")
        // Two files picked in one go.
        add.pick(media(file("sea.jpg")), media(file("sand.jpg")))
        val chosen = listOf("sand.jpg", "sea.jpg").map { File(app.cacheDir, it).path }
        // Expected order: sand.jpg (passed last) first, then sea.jpg, then the "" add tile.
        assertEquals("newest first, the add tile last", chosen + "", add.photos().items)

        add.publish()
        val note = myNotes().single()
        assertEquals("Beach day", note.get("title").asString)
        assertEquals("Text of Beach day", note.get("content").asString)
        assertEquals(listOf(work), note.getAsJsonArray("categoryIds").map { it.asString })
        // `picture` holds comma-separated file ids; each is mapped back to its stored file name.
        val names = note.get("picture").asString.split(",").map { fileNamed(it).get("name").asString }
        assertEquals(setOf("sea.jpg", "sand.jpg"), names.toSet())
    }

    @Test
    fun withoutACategoryTheNoteIsRefusedAndOnePickedFromTheTypeListIsTaken() {
        signIn()
        val work = newCategory("Work")
        val add = openAddNote()
        // Only one category exists, so one chip.
        waitUntil("the category chips") { add.chips().adapter!!.itemCount == 1 }
        add.findViewById<EditText>(R.id.etTitle).setText("Untyped")
        // Publishing without a category must show the hint toast, keep the screen open and store
        // nothing.
        add.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals(add.getString(R.string.note_select_note_type_hint), lastToast())
        assertFalse(add.isFinishing)
        assertTrue(myNotes().isEmpty())

        // The type row opens a picker dialog; confirming it untouched takes its current entry,
        // here the only category.
        add.findViewById<View>(R.id.llType).performClick()
        idle()
        allViews(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>()
            .single { it.text == add.getString(R.string.app_confirm) }.performClick()
        assertEquals("Work", add.findViewById<TextView>(R.id.tvType).text.toString())
        add.publish()
        assertEquals(listOf(work), myNotes().single().getAsJsonArray("categoryIds").map { it.asString })
    }

    @Test
    fun nineMediaFillTheGridAndAllNineAreUploaded() {
        signIn()
        newCategory("Work")
        val add = openAddNote()
        add.fill("Album", "Work")
        // Nine files: the grid limit.
        add.pick(*Array(9) { media(file("p$it.jpg")) })
        // At nine the add tile disappears, so no more can be picked.
        assertEquals("no add tile once nine are chosen", 9, add.photos().items.size)
        assertFalse("" in add.photos().items)

        add.publish()
        val ids = myNotes().single().get("picture").asString.split(",")
        assertEquals((0 until 9).map { "p$it.jpg" }.toSet(), ids.map { fileNamed(it).get("name").asString }.toSet())
    }

    @Test
    fun aVideoIsTakenAloneAndOneOver200MbIsRefused() {
        signIn()
        newCategory("Work")
        val add = openAddNote()
        add.fill("Clip", "Work")
        // 200 * 1024 * 1024 + 1 = 209,715,201 bytes, one byte over 200 MiB; it is refused with a
        // toast and the grid stays at just the add tile.
        add.pick(media(file("huge.mp4"), 200 * 1024 * 1024L + 1))
        assertEquals(add.getString(R.string.note_add_video_max), lastToast())
        assertEquals(listOf(""), add.photos().items)

        add.pick(media(file("clip.mp4")))
        // A video fills the grid alone and hides both the audio button and the file row.
        assertEquals("the video replaces the add tile", listOf(File(app.cacheDir, "clip.mp4").path), add.photos().items)
        assertEquals(View.GONE, add.findViewById<View>(R.id.btnAudio).visibility)
        assertEquals(View.GONE, add.findViewById<View>(R.id.llFile).visibility)

        add.publish()
        // `picture` then holds the single video's id.
        assertEquals("clip.mp4", fileNamed(myNotes().single().get("picture").asString).get("name").asString)
    }

    @Test
    fun aVideoDeletedFromTheGridIsNotSent() {
        signIn()
        newCategory("Work")
        val add = openAddNote()
        add.fill("Clip", "Work")
        add.pick(media(file("clip.mp4")))
        // Row 0's delete icon removes the video; the grid goes back to the add tile and audio
        // becomes available again.
        row(add, add.findViewById(R.id.rvPhoto), 0).findViewById<View>(R.id.delete).performClick()
        assertEquals(listOf(""), add.photos().items)
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.btnAudio).visibility)

        add.publish()
        // Nothing is uploaded, so `picture` is sent as an empty string.
        assertEquals("", myNotes().single().get("picture").asString)
    }

    @Test
    fun aRecordingIsSentAsAudioFileAndAPickedFileAsAttachment() {
        signIn()
        newCategory("Work")
        // The microphone gives ten 60 ms frames of a tone, then nothing more.
        val left = AtomicInteger(10 * AudioRecorder60ms.FRAME_BYTES)
        val drained = AtomicBoolean(false)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Fills up to [size] bytes with alternating values (counted from this read's start)
            // and counts them off; the first read that finds nothing left marks the source
            // drained.
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                val n = minOf(size, left.get())
                for (i in 0 until n) data[offset + i] = if (i % 2 == 0) 0x10 else 0x20
                left.addAndGet(-n)
                if (n == 0) drained.set(true)
                return n
            }
        })
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val add = openAddNote()
        add.fill("Voice memo", "Work")
        val talk = add.findViewById<View>(R.id.btnAudio)
        // Pressing the button starts recording and shows the recording panel.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.llAudio).visibility)
        // Waits until every frame has been read before releasing, so the recording holds all ten.
        waitUntil("the microphone's frames") { drained.get() }
        // Releasing stops the recording, and the file's name (ending in .wav) appears in its row.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10f, 10f, 0))
        val audio = add.findViewById<TextView>(R.id.tvAudioFile)
        assertEquals(View.VISIBLE, audio.visibility)
        assertTrue(audio.text.endsWith(".wav"))
        add.publish()
        val wav = fileNamed(myNotes().single().get("audioFile").asString)
        assertEquals(audio.text.toString(), wav.get("name").asString)
        // Size is the standard 44-byte WAV header plus the ten frames of data.
        assertEquals(44L + 10 * AudioRecorder60ms.FRAME_BYTES, wav.get("size").asLong)

        val second = openAddNote()
        second.fill("Contract", "Work")
        second.findViewById<View>(R.id.llFile).performClick()
        val request = shadowOf(second).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val doc = file("contract.pdf")
        shadowOf(second).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(doc)))
        assertEquals("contract.pdf", second.findViewById<TextView>(R.id.tvFile).text.toString())
        second.publish()
        val attached = myNotes().single { it.get("title").asString == "Contract" }
        // The picked document is uploaded and referenced by `attachment`.
        assertEquals("contract.pdf", fileNamed(attached.get("attachment").asString).get("name").asString)
    }

    // ---- note detail --------------------------------------------------------------------------

    @Test
    fun detailShowsTheNoteAndPreviewsItsPicturesAndDeleteRemovesIt() {
        signIn()
        // Files are uploaded first so the note can reference their ids in `picture`.
        val pictures = listOf(upload(file("a.jpg")), upload(file("b.jpg")))
        newNote("Holiday", newCategory("Trips"), ""","picture":"${pictures.joinToString(",")}"""")
        val detail = openDetail("Holiday")
        assertEquals("Holiday", detail.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("About Holiday", detail.findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.rlImage).visibility)
        val banner = detail.findViewById<Banner<*, *>>(R.id.banner)
        // One banner page per picture.
        assertEquals(2, banner.realCount)

        // Same reset as in `pick`, so the preview is not ignored as a repeated opening.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        drainStarted()
        layout(detail)
        // ViewPager2's first child is its internal RecyclerView; tapping the current page opens
        // PictureSelector's preview.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(banner.currentItem)!!.itemView.performClick()
        assertEquals(PictureSelectorTransparentActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // Delete with confirmation finishes the screen and removes the note on the server.
        detail.findViewById<View>(R.id.ivDelete).performClick()
        confirmDialog()
        waitUntil("the note deleted") { detail.isFinishing }
        assertTrue(myNotes().isEmpty())
    }

    @Test
    fun aVideoPlaysInTheDetailAndAnAudioOpensItsPlayerDialog() {
        signIn()
        val trips = newCategory("Trips")
        val video = upload(file("clip.mp4"))
        newNote("Film", trips, ""","picture":"$video"""")
        val sound = upload(file("talk.wav"))
        newNote("Voice", trips, ""","audioFile":"$sound"""")

        val film = openDetail("Film")
        // A note whose picture is a video shows the video icon on its banner.
        assertEquals(View.VISIBLE, film.findViewById<View>(R.id.ivVideo).visibility)
        layout(film)
        val banner = film.findViewById<Banner<*, *>>(R.id.banner)
        (banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(banner.currentItem)!!
            .itemView.performClick()
        assertEquals(View.VISIBLE, film.findViewById<View>(R.id.videoView).visibility)
        assertEquals(fileNamed(video).get("url").asString,
            film.findViewById<PlayerView>(R.id.videoView).player!!.currentMediaItem!!.localConfiguration!!.uri.toString())

        val url = fileNamed(sound).get("url").asString
        // Registers a 4300 ms length for the URL so the shadow player can prepare it; the create
        // listener captures the shadow of the player the dialog creates.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(4300, 0))
        var player: ShadowMediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        val voice = openDetail("Voice")
        val row = voice.findViewById<TextView>(R.id.tvAudio)
        assertEquals("talk.wav", row.text.toString())
        // Tapping the audio row opens the player dialog, titled with the file name.
        row.performClick()
        idle()
        val dialog = (voice.supportFragmentManager.findFragmentByTag("NoteAudioDialogFragment") as DialogFragment).requireView()
        assertEquals("talk.wav", dialog.findViewById<TextView>(R.id.tvAudioName).text.toString())
        // The end-time label must read what CommonUtils.timedate4 gives for 5000.
        waitUntil("the audio's length") {
            dialog.findViewById<TextView>(R.id.tvEndTime).text.toString() == CommonUtils.timedate4(5000)
        }
        // Play starts the player, and closing the dialog must release it.
        dialog.findViewById<View>(R.id.ivStatus).performClick()
        assertEquals(ShadowMediaPlayer.State.STARTED, player!!.state)
        dialog.findViewById<View>(R.id.ivClose).performClick()
        idle()
        assertEquals("closing the dialog ends playback", ShadowMediaPlayer.State.END, player!!.state)
    }

    @Test
    fun anAttachmentOpensInAViewerOrToastsWhenNoAppCanOpenIt() {
        signIn()
        val doc = upload(file("plan.pdf"))
        newNote("Plan", newCategory("Work"), ""","attachment":"$doc"""")
        val detail = openDetail("Plan")
        val row = detail.findViewById<TextView>(R.id.tvFile)
        assertEquals("plan.pdf", row.text.toString())

        // With nothing registered for ACTION_VIEW the tap shows the error toast and starts no
        // activity.
        drainStarted()
        row.performClick()
        assertEquals(detail.getString(R.string.note_file_err), lastToast())
        assertNull(shadowOf(app).nextStartedActivity)

        // Registers a viewer for this exact action and URL, so the next tap resolves and starts it
        // with the same data.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(fileNamed(doc).get("url").asString))
        shadowOf(app.packageManager).addResolveInfoForIntent(view, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "viewer.app"; name = "viewer.app.Viewer" }
        })
        row.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(view.data, opened.data)
    }
}
