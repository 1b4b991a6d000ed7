/*
 * Drives the device, pairing, tutorial, album, upload, scanner and photo-viewer screens against
 * the stub backend. Native graphics mode makes Bitmap pixels real, so QR pictures drawn by png()
 * can be decoded by the app's scanner. Tests build their state with fixtures that call the stub
 * directly, such as pair, album and picture. They check results through the stub's stored tables,
 * filtered by the logged-in user from UserHelper. When a step makes the app start another screen,
 * drainStarted is called before it and launchStarted afterwards. That way the queued intent,
 * extras included, opens in a new controller, which launch registers so AppTest closes it after
 * the test.
 */
package com.talrotec.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.photoview.PhotoView
import com.talrotec.app.dialog.SelectImgDialogFragment
import com.talrotec.app.model.DeviceModel
import com.talrotec.app.model.PhotoAlbumModel
import com.talrotec.app.ui.MainActivity
import com.talrotec.app.ui.ScanIDActivity
import com.talrotec.app.ui.ScanQRCodeActivity
import com.talrotec.app.ui.ViewPagerPhotoViewActivity
import com.talrotec.app.ui.ViewPagerPhotoViewActivityFileId
import com.talrotec.app.ui.WebContentActivity
import com.talrotec.app.ui.main.activity.AddDeviceTutorialActivity
import com.talrotec.app.ui.main.activity.DeviceActivity
import com.talrotec.app.ui.main.activity.PhotoAlbumActivity
import com.talrotec.app.ui.main.activity.PhotoAlbumDetailActivity
import com.talrotec.app.ui.main.activity.UpdataPhotoActivity
import com.talrotec.app.util.UserHelper
import com.talrotec.app.views.ScanViewFinder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Devices, pairing (typed or scanned), the add-device tutorial, photo albums of a device and their
 * photos, uploads, and the ID-card scanner and photo viewers, driven through the
 * app's own screens against the stub backend. Native graphics, so the QR scanner reads real pictures.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceJobsTest : AppTest() {

    /**
     * Path prefix of the calendar endpoints used by the fixtures.
     */
    private val cal = "/frontEnd/calendar"
    /**
     * Read on each use, because each test has its own Application.
     */
    private val app get() = RuntimeEnvironment.getApplication()


    /** Closes this test's screens, so they stop listening on the app-wide event bus. */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): ActivityController<T> = launch(type, intent)

    // ---- devices --------------------------------------------------------------------------------

    @Test
    fun homeDrawerOpensTheDevicesWithTheirMembersAndTheRecommendations() {
        // The second account is created first. loggedIn() then makes the newer account the one
        // whose token token() returns.
        val other = newAccount()
        loggedIn()
        val code = newCode()
        // The other account pairs the code first, then the logged-in account pairs the same code.
        // The device therefore has two members, and rvHead is expected to list 2.
        pair(code, other.get("accessToken").asString)
        pair(code)
        val home = open(MainActivity::class.java).get()
        drainStarted()
        home.findViewById<View>(R.id.tvDevice).performClick()
        assertEquals(DeviceActivity::class.java.name, nextStarted())

        val devices = open(DeviceActivity::class.java).get()
        waitUntil("the device row") { rows(devices, R.id.rvDevice).size == 1 }
        val row = rows(devices, R.id.rvDevice)[0]
        // The title is the device_name string followed by "Calendar " and the pairing code, as the
        // stub names it.
        assertEquals(devices.getString(R.string.device_name) + "Calendar $code", text(row, R.id.tvTitle))
        assertEquals(2, row.findViewById<RecyclerView>(R.id.rvHead).adapter!!.itemCount)
        assertEquals(View.GONE, devices.findViewById<View>(R.id.llNoDevice).visibility)

        // The first recommendation page, size 20, is read from the stub. The screen must list the
        // same titles in the same order.
        val expected = api("GET", "$cal/recommend/page?pageNo=1&pageSize=20", token = token())
            .getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject.get("title").asString }
        waitUntil("the recommendations") {
            rows(devices, R.id.rvRecommend).mapNotNull { it.findViewById<TextView>(R.id.tvTitle)?.text?.toString() } == expected
        }
    }

    // ---- pairing --------------------------------------------------------------------------------

    @Test
    fun aScannedQrCodeFillsTheCodeFieldAndPairsTheDevice() {
        loggedIn()
        val sn = "SN" + System.nanoTime()
        // getCode gives a pairing code for a fresh serial. The device it pairs is later titled
        // with the serial's last four characters.
        val code = api("POST", "$cal/device/getCode", """{"sn":"$sn"}""", token()).get("data").asString
        // The camera permission is granted up front so the scan button opens the scanner instead
        // of asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val devices = open(DeviceActivity::class.java).get()
        // A new account has no device, so the placeholder shows, and tapping it opens the code
        // dialog.
        waitUntil("the no-device placeholder") { devices.findViewById<View>(R.id.llNoDevice).visibility == View.VISIBLE }
        devices.findViewById<View>(R.id.llNoDevice).performClick()
        // The dialog fragment is added asynchronously, so the lookup polls until its view exists.
        val dialog = dialogFragment(devices, "SetCodeDialogFragment")

        dialog.requireView().findViewById<View>(R.id.ivScan).performClick()
        val request = shadowOf(devices).nextStartedActivityForResult
        assertEquals(ScanQRCodeActivity::class.java.name, request.intent.component!!.className)
        // Decodes a QR picture of the code in a separately launched scanner. receiveResult then
        // delivers the scanner's result intent back to the device list.
        val result = scan(request.intent, png("pair.png", code))
        assertEquals(Activity.RESULT_OK, shadowOf(result).resultCode)
        shadowOf(devices).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(result).resultIntent)
        val input = dialog.requireView().findViewById<EditText>(R.id.etInput)
        assertEquals(code, input.text.toString())

        dialog.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        waitUntil("the paired device") { rows(devices, R.id.rvDevice).size == 1 }
        assertEquals(devices.getString(R.string.device_name) + "Calendar " + sn.takeLast(4),
            text(rows(devices, R.id.rvDevice)[0], R.id.tvTitle))
        assertTrue(myDevices().any { it.get("sn").asString == sn })
    }

    @Test
    fun aBlankCodeIsRefusedWithAToastAndAnUnknownCodeShowsTheServersMessage() {
        loggedIn()
        val devices = open(DeviceActivity::class.java).get()
        devices.findViewById<View>(R.id.ivAdd).performClick()
        val dialog = dialogFragment(devices, "SetCodeDialogFragment")
        val view = dialog.requireView()

        view.findViewById<EditText>(R.id.etInput).setText("   ")
        view.findViewById<View>(R.id.btnConfirm).performClick()
        // For a blank code, the toast text is the same as the dialog's title, and the dialog stays
        // added.
        assertEquals(text(view, R.id.tvTitle), lastToast())
        assertTrue(dialog.isAdded)

        view.findViewById<EditText>(R.id.etInput).setText("12")
        view.findViewById<View>(R.id.btnConfirm).performClick()
        // "12" matches no device, so the stub's error message appears as the toast and the
        // placeholder stays.
        waitUntil("the refusal") { lastToast() == "Unknown pairing code: 12" }
        assertEquals(View.VISIBLE, devices.findViewById<View>(R.id.llNoDevice).visibility)
        assertTrue(myDevices().isEmpty())
    }

    /** What the scanner hands back: the second comma field; a web link opens as a page; no code, a toast. */
    @Test
    fun theScannerKeepsTheSecondFieldOpensLinksAndToastsWhenNothingIsRead() {
        // A login is set so the scanner's screen opens as for a signed-in user.
        loggedIn()
        val scanner = open(ScanQRCodeActivity::class.java).get()
        val view = scanner.findViewById<ZXingView>(R.id.mZXingView)

        // A picture with no QR code makes the scanner toast its error and stay open.
        view.decodeQRCode(png("blank.png", null).path)
        waitUntil("the unreadable-picture toast") { lastToast() == "扫码解析出错" }
        assertFalse(scanner.isFinishing)

        // Earlier starts are dropped first so the web page check sees only the link's start.
        drainStarted()
        view.decodeQRCode(png("link.png", "https://example.test/help").path)
        waitUntil("the web page") { nextStarted() == WebContentActivity::class.java.name }
        assertFalse(scanner.isFinishing)

        // A comma-separated code yields its second field, "AB12CD", as the ScanData extra, and the
        // scanner finishes.
        view.decodeQRCode(png("fields.png", "SN-1,AB12CD,x").path)
        waitUntil("the result") { scanner.isFinishing }
        assertEquals("AB12CD", shadowOf(scanner).resultIntent.getStringExtra("ScanData"))
    }

    // ---- unpairing ------------------------------------------------------------------------------

    @Test
    fun unpairingAsksFirstAndThenRemovesTheDevice() {
        loggedIn()
        val deviceId = pair(newCode())
        // The cast gives access to the screen's prompt dialog.
        val devices = open(DeviceActivity::class.java).get() as DeviceActivity
        waitUntil("the device row") { rows(devices, R.id.rvDevice).size == 1 }

        rows(devices, R.id.rvDevice)[0].findViewById<View>(R.id.tvDelete).performClick()
        assertTrue(devices.dialog.isShowing)
        // The left prompt button cancels. The dialog closes and the stub still holds the device.
        devices.dialog.findViewById<View>(R.id.prompt_tv_leftbtn).performClick()
        assertFalse(devices.dialog.isShowing)
        assertEquals(1, myDevices().size)

        rows(devices, R.id.rvDevice)[0].findViewById<View>(R.id.tvDelete).performClick()
        // The right prompt button confirms. The list empties and the stub drops the device.
        devices.dialog.findViewById<View>(R.id.prompt_tv_rigftbtn).performClick()
        waitUntil("the no-device placeholder") { devices.findViewById<View>(R.id.llNoDevice).visibility == View.VISIBLE }
        assertTrue(myDevices().none { it.get("id").asString == deviceId })

        // An unpair seen before does not act on a device list opened later.
        pair(newCode())
        // A later device list must show the newly paired device.
        val again = open(DeviceActivity::class.java).get()
        waitUntil("the new device row") { rows(again, R.id.rvDevice).size == 1 }
    }

    // ---- tutorial -------------------------------------------------------------------------------

    @Test
    fun theTutorialStepsThroughFourPagesAndCompletes() {
        loggedIn()
        val devices = open(DeviceActivity::class.java).get()
        // Clears the starts made while the device list set up, so nextStarted() reflects the
        // ivModel tap.
        drainStarted()
        devices.findViewById<View>(R.id.ivModel).performClick()
        assertEquals(AddDeviceTutorialActivity::class.java.name, nextStarted())

        val tutorial = open(AddDeviceTutorialActivity::class.java).get()
        val pager = tutorial.findViewById<ViewPager>(R.id.viewPager)
        val button = tutorial.findViewById<TextView>(R.id.tvStart)
        // ViewPager creates its page fragments only once laid out. Without this pass, no page
        // fragment would have a view.
        layout(tutorial)
        assertEquals(4, pager.adapter!!.count)
        assertEquals(4, tutorial.supportFragmentManager.fragments.count { it.view != null })
        // Pages 0 to 2 show the next label and each tap advances one page. On page 3 the label
        // reads complete, and the next tap finishes the screen.
        for (page in 0..2) {
            assertEquals(page, pager.currentItem)
            assertEquals(tutorial.getString(R.string.app_next), button.text.toString())
            button.performClick()
        }
        assertEquals(3, pager.currentItem)
        assertEquals(tutorial.getString(R.string.app_complete), button.text.toString())
        assertFalse(tutorial.isFinishing)
        button.performClick()
        assertTrue(tutorial.isFinishing)
    }

    // ---- albums ---------------------------------------------------------------------------------

    @Test
    fun aDeviceRowOpensItsAlbumsAndANewAlbumIsAdded() {
        // Covers opening a device's albums from its row and adding an album.
        loggedIn()
        val deviceId = pair(newCode())
        // The stub is seeded with one album so the list starts with "Trips".
        album(deviceId, "Trips")
        val devices = open(DeviceActivity::class.java).get()
        waitUntil("the device row") { rows(devices, R.id.rvDevice).size == 1 }
        drainStarted()
        // The tap on llRoot queues the album list's start, and launchStarted opens it with that
        // intent.
        rows(devices, R.id.rvDevice)[0].findViewById<View>(R.id.llRoot).performClick()
        val albums = launchStarted(PhotoAlbumActivity::class.java)
        waitUntil("the album") { albumTitles(albums) == listOf("Trips") }

        albums.findViewById<View>(R.id.ivAdd).performClick()
        // ivAdd opens the edit dialog. A confirmed name is appended after the existing albums and
        // stored under the same device.
        val dialog = dialogFragment(albums, "SetEditDialogFragment")
        dialog.requireView().findViewById<EditText>(R.id.etInput).setText("Family")
        dialog.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        waitUntil("the new album") { albumTitles(albums) == listOf("Trips", "Family") }
        assertTrue(folders().any { it.get("title").asString == "Family" && it.get("deviceId").asString == deviceId })
    }

    /**
     * Covers a blank album name.
     */
    @Test
    fun aBlankAlbumNameShakesTheFieldAndSendsNothing() {
        // A device is paired so the album list has a device to open.
        loggedIn()
        val albums = openAlbums(pair(newCode()))
        albums.findViewById<View>(R.id.ivAdd).performClick()
        val dialog = dialogFragment(albums, "SetEditDialogFragment")
        val input = dialog.requireView().findViewById<EditText>(R.id.etInput)
        // The hint shows the add-album wording. Spaces only get a shake, the dialog stays, and no
        // folder is stored.
        assertEquals(albums.getString(R.string.photo_add_hint), input.hint.toString())
        input.setText("  ")
        dialog.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        assertNotNull(input.animation)
        assertTrue(dialog.isAdded)
        assertTrue(folders().isEmpty())
    }

    // ---- an album's photos ----------------------------------------------------------------------

    @Test
    fun anAlbumShowsItsPhotosIsRenamedLosesAPhotoAndIsDeleted() {
        // Covers showing, renaming and deleting an album and deleting one of its photos.
        loggedIn()
        val deviceId = pair(newCode())
        val folderId = album(deviceId, "Summer")
        // Two picture records in the folder show up as two rows.
        repeat(2) { picture(folderId) }
        val detail = openAlbum(openAlbums(deviceId)) as PhotoAlbumDetailActivity
        waitUntil("two photos") { rows(detail, R.id.recyclerView).size == 2 }
        assertEquals("Summer", text(detail.window.decorView, R.id.tvName))
        // The count is the photo_album_detail_num string followed by the number, here "2".
        assertEquals(detail.getString(R.string.photo_album_detail_num) + 2, text(detail.window.decorView, R.id.tvNum))

        // Tapping the name opens the edit dialog. The new name shows on screen and is stored on
        // the folder.
        detail.findViewById<View>(R.id.tvName).performClick()
        val dialog = dialogFragment(detail, "SetEditDialogFragment")
        dialog.requireView().findViewById<EditText>(R.id.etInput).setText("Winter")
        dialog.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        waitUntil("the new name") { text(detail.window.decorView, R.id.tvName) == "Winter" }
        assertEquals("Winter", folders().single().get("title").asString)

        // Each photo row has its own delete, confirmed by the prompt's right button.
        rows(detail, R.id.recyclerView)[0].findViewById<View>(R.id.ivDelete).performClick()
        detail.dialog.findViewById<View>(R.id.prompt_tv_rigftbtn).performClick()
        waitUntil("one photo left") { rows(detail, R.id.recyclerView).size == 1 }
        assertEquals(1, pictures(folderId).size)

        // The screen's own ivDelete removes the whole album. The screen closes, and the folder and
        // its remaining picture are gone from the stub.
        detail.findViewById<View>(R.id.ivDelete).performClick()
        detail.dialog.findViewById<View>(R.id.prompt_tv_rigftbtn).performClick()
        waitUntil("the album closed") { detail.isFinishing }
        assertTrue(folders().isEmpty())
        assertTrue(pictures(folderId).isEmpty())
    }

    // ---- uploads --------------------------------------------------------------------------------

    @Test
    fun pickedImagesAreUploadedAddedToTheAlbumAndListed() {
        // Covers uploading picked images.
        loggedIn()
        val folderId = album(pair(newCode()), "Garden")
        // Kept as a controller so the detail screen can be paused and resumed after the upload.
        val detailController = openAlbumController(folderId)
        val upload = pick(detailController.get(), png("rose.png", "rose"), png("tulip.png", "tulip"))
        waitUntil("two picked rows") { rows(upload, R.id.recyclerView).size == 2 }
        // Only the first picked image gets a typed name.
        rows(upload, R.id.recyclerView)[0].findViewById<EditText>(R.id.editText).setText("Red rose")

        upload.findViewById<View>(R.id.tvConfirm).performClick()
        waitUntil("the upload screen closed") { upload.isFinishing }
        val stored = pictures(folderId)
        // The renamed image keeps the typed name. The other falls back to its file name, and both
        // URLs point into the stub's /files/.
        assertEquals(listOf("Red rose", "tulip.png"), stored.map { it.get("pictureName").asString })
        assertTrue(stored.all { it.get("pictureUrl").asString.startsWith(server.origin() + "/files/") })

        // Pausing and resuming the detail screen makes it load the new pictures into its list.
        detailController.pause().resume()
        waitUntil("the uploaded photos listed") { rows(detailController.get(), R.id.recyclerView).size == 2 }
    }

    @Test
    fun aPickedImageRemovedBeforeConfirmingIsNotUploaded() {
        // Covers removing a picked image before confirming.
        loggedIn()
        val folderId = album(pair(newCode()), "Garden")
        val upload = pick(openAlbumController(folderId).get(), png("a.png", "a"), png("b.png", "b")) as UpdataPhotoActivity
        waitUntil("two picked rows") { rows(upload, R.id.recyclerView).size == 2 }
        // Removing the first picked row before confirming means only b.png is stored.
        rows(upload, R.id.recyclerView)[0].findViewById<View>(R.id.tvDelete).performClick()
        upload.dialog.findViewById<View>(R.id.prompt_tv_rigftbtn).performClick()
        waitUntil("one row left") { rows(upload, R.id.recyclerView).size == 1 }

        upload.findViewById<View>(R.id.tvConfirm).performClick()
        waitUntil("the upload screen closed") { upload.isFinishing }
        assertEquals(listOf("b.png"), pictures(folderId).map { it.get("pictureName").asString })
    }

    // ---- ID-card scanner and photo viewers ------------------------------------------------------

    @Test
    fun theIdCardScannerShowsItsFinderAndOffersAPicture() {
        // No login is needed here: the ID scanner sets up without server calls.
        val scanner = open(ScanIDActivity::class.java).get()
        val preview = scanner.findViewById<ViewGroup>(R.id.scannerView)
        // The scanner preview's first child must be the finder overlay.
        assertTrue(preview.getChildAt(0) is ScanViewFinder)
        scanner.findViewById<View>(R.id.ctvImg).performClick()
        // ctvImg offers picking a picture through SelectImgDialogFragment.
        assertTrue(dialogFragment(scanner, "SelectImgDialogFragment") is SelectImgDialogFragment)
        val flash = scanner.findViewById<android.widget.CheckedTextView>(R.id.ctvFlash)
        // The flash toggle starts checked, and a tap unchecks it.
        assertTrue(flash.isChecked)
        flash.performClick()
        assertFalse(flash.isChecked)
    }

    @Test
    fun thePhotoViewersShowTheGivenPicturesFromTheGivenPosition() {
        // A login is needed for the by-id viewer's file download later in the test.
        loggedIn()
        // The same icon under three query strings gives three distinct URLs.
        val urls = arrayListOf("a", "b", "c").map { server.origin() + "/static/icon.png?$it" }
        // startThisActivity on a throwaway instance queues the viewer's start from app, with
        // position 1.
        ViewPagerPhotoViewActivity().startThisActivity(ArrayList(urls), 1, app)
        val viewer = launchStarted(ViewPagerPhotoViewActivity::class.java)
        val pager = viewer.findViewById<ViewPager>(R.id.viewPager)
        // Position 1 of 3 reads "2/3". Moving the pager to item 2 updates it to "3/3".
        assertEquals("2/3", text(viewer.window.decorView, R.id.textView))
        assertEquals(1, pager.currentItem)
        assertEquals(3, pager.adapter!!.count)
        pager.currentItem = 2
        assertEquals("3/3", text(viewer.window.decorView, R.id.textView))

        // The file is uploaded to the stub first, and the viewer gets only its id.
        val fileId = uploadFile(png("photo.png", "photo")).get("id").asString
        ViewPagerPhotoViewActivityFileId().startThisActivity(arrayListOf(fileId), 0, app)
        val byId = launchStarted(ViewPagerPhotoViewActivityFileId::class.java)
        assertEquals("1/1", text(byId.window.decorView, R.id.textView))
        // The pager creates its PhotoView child only after a layout pass. The picture is fetched
        // from the stub, so the test waits for a drawable.
        layout(byId)
        val photo = byId.findViewById<ViewPager>(R.id.viewPager).getChildAt(0) as PhotoView
        waitUntil("the downloaded picture") { photo.drawable != null }
    }

    // ---- helpers --------------------------------------------------------------------------------

    private fun token(): String = UserHelper.getUserToken()

    /**
     * Base 36 of nanoTime, last six characters, upper case. For example, 1295 is "zz" in base 36
     * and gives "ZZ".
     */
    private fun newCode(): String = java.lang.Long.toString(System.nanoTime(), 36).takeLast(6).uppercase()

    /** Pairs the device of a code for the user of the token (fixture); returns the device id. */
    private fun pair(code: String, token: String = token()): String =
        api("POST", "$cal/device/addDeviceByMatchCode", """{"matchCode":"$code"}""", token).get("data").asString

    /**
     * Creates a folder on the device through the stub and returns its id.
     */
    private fun album(deviceId: String, title: String): String =
        api("POST", "$cal/photo-folder/create", """{"deviceId":"$deviceId","title":"$title"}""", token()).get("data").asString

    /**
     * Each call adds one picture record to the folder, pointing at the stub's static icon.
     */
    private fun picture(folderId: String) {
        api("POST", "$cal/picture-file/create",
            """{"photoFolderIds":["$folderId"],"pictureUrl":"${server.origin()}/static/icon.png","pictureSize":68}""", token())
    }

    /**
     * A device is the user's when its userIds list holds the logged-in user's id.
     */
    private fun myDevices(): List<JsonObject> = server.store().json("devices").map { it.asJsonObject }
        .filter { d -> d.getAsJsonArray("userIds").any { it.asString == UserHelper.getUserId() } }

    /**
     * The stub's folders, narrowed to the logged-in user.
     */
    private fun folders(): List<JsonObject> = server.store().json("folders").map { it.asJsonObject }
        .filter { it.get("userId").asString == UserHelper.getUserId() }

    /**
     * Pictures are matched by folder, not by user.
     */
    private fun pictures(folderId: String): List<JsonObject> = server.store().json("pictures").map { it.asJsonObject }
        .filter { it.get("photoFolderId").asString == folderId }

    /**
     * Sends the file as a multipart part named "file" to the stub's upload endpoint with the
     * user's token, and returns the response's data object.
     */
    private fun uploadFile(file: File): JsonObject {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("image/png".toMediaType())).build()
        val request = Request.Builder().url(server.origin() + "/api/app-api/infra/file/uploadFile").post(body)
            .header("Authorization", "Bearer " + token()).build()
        OkHttpClient().newCall(request).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data")
        }
    }

    /** The album list of a device, opened the way a device row opens it. */
    private fun openAlbums(deviceId: String): AppCompatActivity {
        // Clears earlier starts so launchStarted finds this start. The DeviceModel carries only
        // the device id that matters here.
        drainStarted()
        PhotoAlbumActivity().startActivity(DeviceModel("", deviceId, "", "Calendar", emptyList()))
        return launchStarted(PhotoAlbumActivity::class.java)
    }

    /** Taps the first album of the list and opens its detail screen. */
    private fun openAlbum(albums: AppCompatActivity): AppCompatActivity {
        // Waits for at least one album row, then opens the first one.
        waitUntil("an album row") { rows(albums, R.id.recyclerView).isNotEmpty() }
        drainStarted()
        rows(albums, R.id.recyclerView)[0].performClick()
        return launchStarted(PhotoAlbumDetailActivity::class.java)
    }

    /**
     * The detail screen reads its album from the "PhotoAlbumModel" extra, so the intent carries
     * one built from the stub.
     */
    private fun openAlbumController(folderId: String) =
        open(PhotoAlbumDetailActivity::class.java, Intent(app, PhotoAlbumDetailActivity::class.java)
            .putExtra("PhotoAlbumModel", albumModel(folderId)))

    /**
     * The folder's device is looked up in the stub store. The device's album list is then fetched
     * and the matching entry deserialized, so the model matches what the app receives.
     */
    private fun albumModel(folderId: String): PhotoAlbumModel {
        val deviceId = folders().single { it.get("id").asString == folderId }.get("deviceId").asString
        val list = api("GET", "$cal/photo-folder/myList?deviceId=$deviceId", token = token()).getAsJsonArray("data")
        return com.blankj.utilcode.util.GsonUtils.fromJson(
            list.single { it.asJsonObject.get("id").asString == folderId }.toString(), PhotoAlbumModel::class.java)
    }

    /** What the gallery pick of the detail screen does with the chosen files. */
    private fun pick(detail: Activity, vararg files: File): AppCompatActivity {
        // Builds the picked entries with path, file name and byte size, the fields set here.
        val picked = ArrayList(files.map { f -> LocalMedia().apply { realPath = f.path; fileName = f.name; size = f.length() } })
        drainStarted()
        // The album model comes from the detail screen's intent, so the detail screen must have
        // been opened with that extra, as openAlbumController does.
        UpdataPhotoActivity().startActivity(detail.intent.getSerializableExtra("PhotoAlbumModel") as PhotoAlbumModel, picked)
        return launchStarted(UpdataPhotoActivity::class.java)
    }

    private fun albumTitles(albums: Activity): List<String> = rows(albums, R.id.recyclerView).map { text(it, R.id.textView) }

    /**
     * Each nextStarted() call removes one queued start until none are left.
     */
    private fun drainStarted() {
        while (nextStarted() != null) { /* drop what earlier steps started */ }
    }

    /**
     * Fails unless the next queued start is of the expected class. Launching with that intent
     * passes its extras to the screen.
     */
    private fun <T : AppCompatActivity> launchStarted(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return open(type, intent).get()
    }

    /** Runs the scanner on a picture the way a gallery pick does; returns the finished scanner. */
    private fun scan(intent: Intent, picture: File): Activity {
        // Uses the intent the device list sent, then decodes the file path as a gallery pick
        // would.
        val scanner = open(ScanQRCodeActivity::class.java, intent).get()
        scanner.findViewById<ZXingView>(R.id.mZXingView).decodeQRCode(picture.path)
        waitUntil("the scanner's result") { scanner.isFinishing }
        return scanner
    }

    /**
     * A fragment added by a click only gets its view after the looper runs. The lambda stores each
     * lookup, and the method returns once the view is there.
     */
    private fun dialogFragment(activity: AppCompatActivity, tag: String): DialogFragment {
        var found: DialogFragment? = null
        waitUntil("the $tag") {
            found = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
            found?.view != null
        }
        return found!!
    }

    /**
     * An exact 1080 by 1920 measure and layout, so lists and pagers create their children.
     */
    private fun layout(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /** The laid-out rows of a RecyclerView on screen. */
    private fun rows(activity: Activity, id: Int): List<View> {
        // Lays out first, because RecyclerView has no children until laid out.
        layout(activity)
        val list = activity.findViewById<RecyclerView>(id)
        // A hidden list, such as one hidden behind a placeholder, counts as having no rows.
        if (!list.isShown) return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    /** The text of the latest toast (blankj ToastUtils puts it in a TextView of its own view). */
    private fun lastToast(): String? {
        // Idles so a toast posted by the last step has been shown.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast() ?: return null
        // Returns the first non-empty TextView text found depth-first in the toast's view.
        fun find(v: View?): String? = when (v) {
            is TextView -> v.text?.toString()?.takeIf { it.isNotEmpty() }
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Falls back to the plain toast text when there is no view or it holds no text.
        @Suppress("DEPRECATION")
        return find(toast.view) ?: ShadowToast.getTextOfLatestToast()
    }

    /** A white PNG with the QR code of [content] (none when null). */
    private fun png(name: String, content: String?): File {
        // 300 pixels a side, large enough for the encoder to draw the QR code.
        val side = 300
        val pixels = IntArray(side * side) { Color.WHITE }
        if (content != null) {
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, side, side)
            // The matrix is indexed x then y. Pixel (x, y) sits at y times side plus x, so (5, 2)
            // is entry 605.
            for (y in 0 until side) for (x in 0 until side) if (matrix[x, y]) pixels[y * side + x] = Color.BLACK
        }
        val bitmap = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888)
        // Each picture gets its own nanoTime folder, so names reused by tests, such as "a.png",
        // never overwrite each other.
        val file = File(File(app.cacheDir, System.nanoTime().toString()).apply { mkdirs() }, name)
        // Written as lossless PNG, so the scanner reads exactly the drawn pixels.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
