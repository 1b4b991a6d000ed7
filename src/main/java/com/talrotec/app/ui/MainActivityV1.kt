/*
 * Drives the main screen: a calendar-driven trip list, a chat area that talks to a bound
 * background socket service by typed text or hold-to-talk voice, a side drawer of account links,
 * and a popup for creating trips by hand. Outgoing text is serialized from a shared SocJson and
 * handed to BackServices, voice goes through its record methods, and replies come back as
 * LiveDataBus and SingleLiveDataBus events that append to the message list. Trip data flows
 * through MainViewModel: selecting a day, pulling to refresh, or any add, delete or notice event
 * reloads the list for selectDay. Sending has a required order: bind the service, wait for the
 * socket to connect (the "start" event), and only then send. The send button and the talk button
 * each check both steps and return early while either is pending.
 */
package com.talrotec.app.ui

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter4.QuickAdapterHelper
import com.talrotec.app.R
import com.talrotec.app.adapter.MsgListAdapter
import com.talrotec.app.adapter.TasksAdapter
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityMainV1Binding
import com.talrotec.app.dialog.AddTripDialogFragment
import com.talrotec.app.dialog.CommonDialog
import com.talrotec.app.dialog.VersionUpdateDialog
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.livedata.SingleLiveDataBus
import com.talrotec.app.model.TripJson
import com.talrotec.app.socket.BackServices
import com.talrotec.app.socket.SocJson
import com.talrotec.app.ui.login.LoginActivity
import com.talrotec.app.ui.login.LoginChinaActivity
import com.talrotec.app.ui.main.activity.CountDownDayActivity
import com.talrotec.app.ui.main.activity.DeviceActivity
import com.talrotec.app.ui.mine.activity.AboutUsActivity
import com.talrotec.app.ui.mine.activity.InformationActivity
import com.talrotec.app.ui.mine.activity.InvitationActivity
import com.talrotec.app.ui.mine.activity.MessageCenterActivity
import com.talrotec.app.ui.mine.activity.ProblemListActivity
import com.talrotec.app.ui.mine.activity.SetUpActivity
import com.talrotec.app.ui.mine.activity.VipCenterActivity
import com.talrotec.app.util.CommonUtils
import com.talrotec.app.util.MyAnimation
import com.talrotec.app.util.UserHelper
import com.talrotec.app.util.permissions.PermissionInterceptor
import com.talrotec.app.viewmodel.MainViewModel
import com.talrotec.app.views.AudioView
import com.talrotec.app.views.RecyclerItemDecoration
import com.talrotec.app.views.wechatvoice.WxVoiceGestureHelper
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions
import java.util.Locale

/**
 * Three content modes share one layout and are switched only by visibility: the day's trip list
 * (tvDay plus swipeLayout), the chat list (rvMsg), and the greeting (ivAiHead plus tvAiHello).
 */
class MainActivityV1 : BaseMvvmActivity<MainViewModel, ActivityMainV1Binding>() {

    companion object {
        /**
         * Set to the running screen in afterCreate and cleared in onDestroy only when it still
         * points to that same object.
         */
        private var instance: MainActivityV1? = null

        /**
         * The getter is synchronized and returns instance; when none is recorded it stores and
         * returns a newly constructed MainActivityV1 object.
         */
        @get:Synchronized
        val mainActivity: MainActivityV1
            get() {
                if (instance == null) {
                    instance = MainActivityV1()
                }
                return instance as MainActivityV1
            }
    }

    private lateinit var helper:QuickAdapterHelper
    /**
     * One dialog object is kept and reused across update checks.
     */
    private var updateDialog: VersionUpdateDialog? = null
    /**
     * Set to false by each socketStart call and by a "stop" event, and set to true when the
     * "start" event arrives. The "start" handler uses it so pending input is sent only once per
     * connection.
     */
    private var isSocketStart = false
    /**
     * Filled in onServiceConnected from the service's LocalBinder; it stays null until binding
     * completes.
     */
    private var socketService: BackServices? = null
    /**
     * Records whether the hold-to-talk button is showing; only the ivVoice toggle writes it.
     */
    private var isVoice = false
    /**
     * Created once by initSocketService; non-null means bindService was called, which onDestroy
     * uses to decide whether to unbind.
     */
    private var socketServiceConnection: ServiceConnection? = null
    /**
     * True only from onServiceConnected until onServiceDisconnected or onDestroy; every send path
     * checks it before touching socketService.
     */
    private var isSocketServiceBound = false
    /**
     * Built in afterCreate before any touch can reach initSocketService, which passes it to
     * bindService with a non-null assertion.
     */
    private var intentSocketService: Intent? = null

    /**
     * One outgoing message object is reused for every text send, so a session_id copied in from
     * incoming messages travels with all later sends.
     */
    private val msg = SocJson()
    /**
     * Stored so the scroll helpers can query the chat list's visible positions.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Tracks the finger during a hold-to-talk press and reports whether it is over the cancel or
     * the send area.
     */
    private val wxHelper = WxVoiceGestureHelper()


    /**
     * Requests the camera permission and opens ScanQRCodeActivity for a result only when all
     * requested permissions are granted. On permanent denial it shows a dialog whose confirm
     * button opens the system permission page; a plain denial does nothing. The permission page
     * callbacks are empty, so coming back from that page does not start the scan.
     */
    private fun ScanQr(requestCode: Int) {
        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        ActivityUtils.startActivityForResult(
                            this@MainActivityV1,
                            ScanQRCodeActivity::class.java,
                            requestCode
                        )
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    if (never) {
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        CommonDialog.getInstance().showNoTitle(
                            this@MainActivityV1,
                            dialog,
                            getString(R.string.common_permission_manual_fail_hint),
                            getString(R.string.app_cancel),
                            getString(R.string.common_permission_goto_setting_page), { dialog.dismiss() }, {
                                dialog.dismiss()
                                XXPermissions.startPermissionActivity(
                                    this@MainActivityV1, permissions, object : OnPermissionPageCallback {
                                        override fun onGranted() {

                                        }

                                        override fun onDenied() {

                                        }
                                    })
                            }, true
                        )
                    }
                }
            })
    }


    /**
     * Wires every listener and observer once per creation. selectDay and intentSocketService are
     * set here before the listeners and observers that read them can fire.
     */
    override fun afterCreate() {
        // Recorded first so the companion getter returns this screen from here on.
        instance = this
        CommonUtils.setMargin(mDataBind.llUser)
        // Left opens the drawer and right opens the device screen. A title tap expands a collapsed
        // calendar; a tap while it is already expanded opens the year picker at the current year.
        mDataBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                mDataBind.drawerLayout.openDrawer(GravityCompat.START)
            }

            override fun onRightClick(titleBar: TitleBar?) {
                super.onRightClick(titleBar)
                ActivityUtils.startActivity(DeviceActivity::class.java)
            }

            override fun onTitleClick(titleBar: TitleBar?) {
                super.onTitleClick(titleBar)
                if (!mDataBind.calendarLayout.isExpand) {
                    mDataBind.calendarLayout.expand()
                    return

                }
                mDataBind.calendarView.showYearSelectLayout(mDataBind.calendarView.curYear)
            }

        })

        // A touch outside llTripManuallyCreate while the manual-create popup is open closes the
        // popup and consumes the touch, so the view underneath does not also react. Every other
        // touch returns false and is handled normally.
        mDataBind.root.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (mDataBind.llManuallyCreate.visibility == View.VISIBLE) {
                    val rect = Rect()
                    mDataBind.llTripManuallyCreate.getGlobalVisibleRect(rect)
                    if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        mDataBind.tvManuallyCreate.visibility = View.GONE
                        mDataBind.llManuallyCreate.visibility = View.GONE
                        return@setOnTouchListener true
                    }
                }
            }
            false
        }

        // Detects the soft keyboard from how much of the root lies below the visible window frame,
        // and closes the manual-create popup when the keyboard appears.
        mDataBind.root.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            mDataBind.root.getWindowVisibleDisplayFrame(rect)

            val screenHeight = mDataBind.root.height
            val keypadHeight = screenHeight - rect.bottom
            // Anything over 15% of the root height counts as the keyboard. With a root height of
            // 2000 and a visible bottom of 1200, the hidden 800 exceeds 300 and the popup closes;
            // a bottom of 1900 hides only 100 and is ignored.
            if (keypadHeight > screenHeight * 0.15) {
                if (mDataBind.llManuallyCreate.visibility == View.VISIBLE) {
                    mDataBind.tvManuallyCreate.visibility = View.GONE
                    mDataBind.llManuallyCreate.visibility = View.GONE
                }
            }
        }

        // ACTION_DOWN must be consumed for ACTION_UP to reach this listener. Because both are
        // consumed, the view's own click handling does not run for them, so each press sends
        // exactly once, from here.
        mDataBind.tvSend.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    true
                }
                MotionEvent.ACTION_UP -> {
                    handleSendButtonClick()
                    true
                }
                else -> {
                    false
                }
            }
        }

        // Sends when the keyboard reports editor action id 4. Returning false lets the default
        // editor handling run as well.
        mDataBind.etInput.setOnEditorActionListener { view, i, keyEvent ->
            if (i == 4) {
                handleSendButtonClick()
            }
            return@setOnEditorActionListener false
        }

        mDataBind.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            // The label is set only when the text goes from empty to non-empty and is cleared when
            // the field empties. Further typing leaves it untouched.
            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().isNotEmpty()) {
                    if (mDataBind.tvSend.text.toString().isNotBlank()) return
                    mDataBind.tvSend.text = getString(R.string.photo_updata_confirm)
                } else {
                    mDataBind.tvSend.text = ""
                }
            }
        })

        // Each press passes three gates before recording: the service is bound, the socket is
        // connected, and the microphone permission is held. If a gate is unmet, the press only
        // starts that step and leaves llAudio hidden, so the matching ACTION_UP returns early and
        // nothing is recorded or sent.
        mDataBind.btnTalk.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A first press with no bound service only starts the bind. onServiceConnected
                    // then starts the socket, so the user has to press again.
                    if (!isSocketServiceBound) {
                        initSocketService()
                        return@setOnTouchListener true
                    }
                    // Restarts a dropped connection. Resetting isSocketStart makes the "start"
                    // handler treat the next connection as new.
                    if (socketService != null && !socketService!!.isSocketConnect()) {
                        socketService!!.socketStart()
                        isSocketStart = false
                        return@setOnTouchListener true
                    }
                    // Opens the recording overlay with both targets in their dark, unselected
                    // style. The down event goes to wxHelper so later moves are measured against
                    // it.
                    if (XXPermissions.isGranted(this@MainActivityV1, Manifest.permission.RECORD_AUDIO)) {
                        mDataBind.btnTalk.text = getString(R.string.home_talk_stop)
                        mDataBind.llAudio.visibility = View.VISIBLE
                        mDataBind.llAudioCancel.setBackgroundResource(R.drawable.bg_send_cancel_black)
                        mDataBind.tvAudioCancel.setTextColor(resources.getColor(R.color.white, null))
                        mDataBind.llAudioSend.setBackgroundResource(R.drawable.bg_send_send_black)
                        mDataBind.tvAudioSend.setTextColor(resources.getColor(R.color.white, null))

                        wxHelper.onDownEvent(motionEvent)
                        socketService?.startPhoneRecord()
                    } else {
                        XXPermissions.with(this@MainActivityV1)
                            .permission(Manifest.permission.RECORD_AUDIO)
                            .interceptor(PermissionInterceptor())
                            .request(object : OnPermissionCallback {

                                // A grant here only reports status; recording starts on the next
                                // press. If everything is granted but the socket has not reported
                                // "start", the talk error toast is shown.
                                override fun onGranted(permissions: List<String>, all: Boolean) {
                                    if (all) {
                                        if (!isSocketStart) {
                                            ToastUtils.showShort(getString(R.string.home_talk_err))
                                        }
                                    } else {
                                        ToastUtils.showShort(getString(R.string.common_permission_fail_hint))
                                    }
                                }

                                // A permanent denial sends the user to the system permission page.
                                // The failure toast is shown in both cases.
                                override fun onDenied(permissions: List<String>, never: Boolean) {
                                    if (never) {
                                        XXPermissions.startPermissionActivity(
                                            this@MainActivityV1,
                                            permissions
                                        )
                                    }
                                    ToastUtils.showShort(getString(R.string.common_permission_fail_hint))
                                }
                            })
                    }
                }

                // Highlights the cancel or send target in white while the finger is over it; any
                // other position shows both targets dark.
                MotionEvent.ACTION_MOVE -> {
                    val position = wxHelper.onMoveEvent(motionEvent)
                    when (position) {
                        "cancel" -> {
                            mDataBind.llAudioCancel.setBackgroundResource(R.drawable.bg_send_cancel_white)
                            mDataBind.tvAudioCancel.setTextColor(resources.getColor(R.color.black1, null))
                            mDataBind.llAudioSend.setBackgroundResource(R.drawable.bg_send_send_black)
                            mDataBind.tvAudioSend.setTextColor(resources.getColor(R.color.white, null))
                        }

                        "send" -> {
                            mDataBind.llAudioCancel.setBackgroundResource(R.drawable.bg_send_cancel_black)
                            mDataBind.tvAudioCancel.setTextColor(resources.getColor(R.color.white, null))
                            mDataBind.llAudioSend.setBackgroundResource(R.drawable.bg_send_send_white)
                            mDataBind.tvAudioSend.setTextColor(resources.getColor(R.color.black1, null))
                        }

                        else -> {
                            mDataBind.llAudioCancel.setBackgroundResource(R.drawable.bg_send_cancel_black)
                            mDataBind.tvAudioCancel.setTextColor(resources.getColor(R.color.white, null))
                            mDataBind.llAudioSend.setBackgroundResource(R.drawable.bg_send_send_black)
                            mDataBind.tvAudioSend.setTextColor(resources.getColor(R.color.white, null))
                        }
                    }
                }

                // The finger's final position decides the outcome. "cancel" discards the
                // recording, while "send" and any other position stop it and report it as sent.
                // Every path restores the button label and hides the overlay.
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // A hidden overlay means ACTION_DOWN never started recording, so there is
                    // nothing to stop or cancel.
                    if (mDataBind.llAudio.visibility == View.GONE) {
                        return@setOnTouchListener true
                    }
                    val position = wxHelper.onMoveEvent(motionEvent)
                    when (position) {
                        "cancel" -> {
                            LogUtils.i("取消")
                            socketService?.cancelPhoneRecord()
                            mDataBind.btnTalk.text = getString(R.string.home_talk)
                            mDataBind.llAudio.visibility = View.GONE
                        }

                        "send" -> {
                            LogUtils.i("发送")
                            socketService?.stopPhoneRecord()
                            mDataBind.btnTalk.text = getString(R.string.home_talk)
                            mDataBind.llAudio.visibility = View.GONE
                            showAiMessage(true, getString(R.string.home_send_success))
                        }

                        else -> {
                            LogUtils.i("其他")
                            socketService?.stopPhoneRecord()
                            mDataBind.btnTalk.text = getString(R.string.home_talk)
                            mDataBind.llAudio.visibility = View.GONE
                            showAiMessage(true, getString(R.string.home_send_success))
                        }
                    }
                }

                else -> {
                    // Other actions, such as extra pointers, are not consumed.
                    return@setOnTouchListener false
                }
            }
            // DOWN, MOVE, UP and CANCEL are all consumed. This includes a down press that only
            // triggered a bind, a reconnect or a permission request.
            return@setOnTouchListener true
        }
        // The title shows the year, a dot, and the month padded to two digits, so month 3 appears
        // as "03".
        mDataBind.titleBar.title =
            mDataBind.calendarView.curYear.toString() + "." + mDataBind.calendarView.curMonth.toString()
                .padStart(2, '0')

        // selectDay is a year-month-day string with two-digit month and day. It is the key sent to
        // getTripList and is compared against each calendar selection.
        selectDay =
            (mDataBind.calendarView.curYear.toString() + "-" + mDataBind.calendarView.curMonth.toString()
                .padStart(2, '0') + "-" + mDataBind.calendarView.curDay.toString().padStart(2, '0'))

        mDataBind.tvDay.text = selectDay
        mDataBind.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            // Selecting the day already held in selectDay toggles between that day's trip list and
            // the chat side. The chat side shows the message list when it has items and the
            // greeting otherwise. Any selection, new or repeated, then updates selectDay, the
            // title and tvDay, and reloads the trips.
            override fun onCalendarSelect(cal: Calendar?, isClick: Boolean) {
                if (selectDay == cal!!.year.toString() + "-" + cal.month.toString()
                        .padStart(2, '0') + "-" + cal.day.toString().padStart(2, '0')
                ) {
                    if (mDataBind.tvDay.visibility == View.GONE) {
                        mDataBind.tvDay.visibility = View.VISIBLE
                        mDataBind.swipeLayout.visibility = View.VISIBLE
                        mDataBind.ivAiHead.visibility = View.GONE
                        mDataBind.tvAiHello.visibility = View.GONE
                        mDataBind.rvMsg.visibility = View.GONE
                        mDataBind.llCreateTrip.visibility = View.GONE
                    } else {
                        mDataBind.tvDay.visibility = View.GONE
                        mDataBind.swipeLayout.visibility = View.GONE

                        if (msgListAdapter.items.size > 0) {
                            mDataBind.ivAiHead.visibility = View.GONE
                            mDataBind.tvAiHello.visibility = View.GONE
                            mDataBind.rvMsg.visibility = View.VISIBLE
                            mDataBind.llCreateTrip.visibility = View.GONE
                        } else {
                            mDataBind.ivAiHead.visibility = View.VISIBLE
                            mDataBind.tvAiHello.visibility = View.VISIBLE
                            mDataBind.rvMsg.visibility = View.GONE
                            mDataBind.llCreateTrip.visibility = View.GONE
                        }
                    }
                }
                // The year goes through padStart too, which leaves any year of two or more digits
                // unchanged, so the string matches the startup format.
                selectDay =
                    (cal.year.toString()
                        .padStart(2, '0') + "-" + cal.month.toString()
                        .padStart(2, '0') + "-" + cal.day.toString()
                        .padStart(2, '0'))
                mDataBind.titleBar.title = cal.year.toString() + "." + cal.month.toString().padStart(2, '0')
                mDataBind.tvDay.text = selectDay
                requestServer()

                // Any calendar selection also closes the manual-create popup.
                if (mDataBind.llManuallyCreate.visibility == View.VISIBLE) {
                    mDataBind.tvManuallyCreate.visibility = View.GONE
                    mDataBind.llManuallyCreate.visibility = View.GONE
                }
            }

        })
        mDataBind.calendarView.setOnYearChangeListener(object : CalendarView.OnYearChangeListener {
            // While the year picker is open, the title shows only the year. The next
            // onCalendarSelect restores the year.month form.
            override fun onYearChange(year: Int) {
                mDataBind.titleBar.title = year.toString()
            }

        })

        mDataBind.ivExpand.setOnClickListener {
            if (mDataBind.calendarLayout.isExpand) mDataBind.calendarLayout.shrink() else mDataBind.calendarLayout.expand()
            if (mDataBind.llManuallyCreate.visibility == View.VISIBLE) {
                mDataBind.tvManuallyCreate.visibility = View.GONE
                mDataBind.llManuallyCreate.visibility = View.GONE
            }
        }

        // Runs after every layout pass of the calendar, so the arrow follows expand and shrink
        // whether they come from ivExpand, the title bar or the AiAddTrip event.
        mDataBind.calendarLayout.addOnLayoutChangeListener { view, i, i1, i2, i3, i4, i5, i6, i7 ->
            if (mDataBind.calendarLayout.isExpand) {
                mDataBind.ivExpand.setImageResource(R.drawable.ic_up_jiantou)
            } else {
                mDataBind.ivExpand.setImageResource(R.drawable.ic_down_jiantou)
            }
        }

        setSpringViewMore(false)
        // Pull-to-refresh resets paging and reloads the first page for selectDay, without the
        // loading page that requestServer shows.
        mDataBind.swipeLayout.setOnRefreshListener {
            page = 1
            mViewModel.getTripList(1, selectDay)
        }

        initTakeAdapter()
        intentSocketService = Intent(this, BackServices::class.java)
        initMsgList()

        SingleLiveDataBus.get()
            .with("SocketConnect", String::class.java)
            .observe(this) {
                when (it) {
                    "stop" -> {
                        // "stop" marks the socket as down and calls the service's onUnbind
                        // directly; isSocketServiceBound is left unchanged here.
                        isSocketStart = false
                        if (socketService != null && intentSocketService != null) {
                            socketService!!.onUnbind(intentSocketService!!)
                        }
                    }

                    "start" -> {
                        hideProgress()
                        // Sends any text typed before the connection was up
                        if (!isSocketStart) {
                            isSocketStart = true
                            // Pending text is sent in the same shape handleSendButtonClick builds,
                            // through the shared msg, then the field is cleared.
                            if (mDataBind!!.etInput.text.toString().trim().isNotBlank()) {
                                msg.type = "listen"
                                msg.mode = "manual"
                                msg.state = "detect"
                                msg.text = mDataBind!!.etInput.text.toString().trim()
                                if (socketService != null) {
                                    val sendMsg = GsonUtils.toJson(msg)
                                    socketService!!.sendMsg(sendMsg)
                                }

                                mDataBind!!.etInput.text.clear()
                                showAiMessage(true, getString(R.string.home_send_success))
                            }
                        }
                    }

                    "hello" -> {
                        // A "hello" event switches to the chat view, hiding the greeting, the
                        // day's trip list and the create-trip area.
                        mDataBind.ivAiHead.visibility = View.GONE
                        mDataBind.tvAiHello.visibility = View.GONE
                        mDataBind.rvMsg.visibility = View.VISIBLE
                        mDataBind.tvDay.visibility = View.GONE
                        mDataBind.swipeLayout.visibility = View.GONE
                        mDataBind.llCreateTrip.visibility = View.GONE
                    }
                }
            }

        // Each non-null socket message is appended to the chat list. A non-blank session_id is
        // copied into msg so later sends carry it.
        LiveDataBus.get()
            .with("SocketMsg", SocJson::class.java)
            .observe(this) { json ->
                hideProgress()
                if (json != null) {
                    if (!json.session_id.isNullOrBlank()) {
                        msg.session_id = json.session_id
                    }
                    msgListAdapter.add(json)
                    // Scrolls by the full content height; NestedScrollView clamps this to its
                    // bottom, which brings the new message into view.
                    mDataBind.nestedScrollView.smoothScrollBy(0, mDataBind.nestedScrollView.getChildAt(0).height)
                }
            }

        // A trip proposed by the AI is stored on the adapter, and a marker item of type
        // "backThead" is appended so the list shows it. The calendar collapses to leave room.
        SingleLiveDataBus.get()
            .with("AiAddTrip", TripJson::class.java)
            .observe(this) { json ->
                msgListAdapter.tripJson = json
                val backJson = SocJson()
                backJson.type = "backThead"
                msgListAdapter.add(backJson)
                mDataBind.calendarLayout.shrink()
                mDataBind.nestedScrollView.smoothScrollBy(0, mDataBind.nestedScrollView.getChildAt(0).height)
            }

        // Logout clears stored user data and opens the login screen matching the device language
        // ("zh" gets LoginChinaActivity). It then finishes this screen so it is removed from the
        // stack.
        SingleLiveDataBus.get()
            .with("event_login_out", Boolean::class.java)
            .observe(this) { loggedOut ->
                if (loggedOut) {
                    UserHelper.celarUserInfo()
                    if (Locale.getDefault().language == "zh") {
                        ActivityUtils.startActivity(LoginChinaActivity::class.java)
                    } else {
                        ActivityUtils.startActivity(LoginActivity::class.java)
                    }
                    finish()
                }
            }

        // The model is only checked for null; the nickname and avatar are read from UserHelper.
        // ic_head is shown while the avatar loads and if loading fails.
        mViewModel.userModel.observe(this) { model ->
            hideProgress()
            if (model != null) {
                mDataBind.tvNickName.text = UserHelper.getUserInfo().nickname
                Glide.with(this)
                    .load(UserHelper.getUserInfo().avatar)
                    .centerCrop()
                    .circleCrop()
                    .placeholder(R.drawable.ic_head)
                    .error(R.drawable.ic_head)
                    .into(mDataBind.ivHead)
            }
        }

        // Offers an update whenever the server's version name differs from the installed one and a
        // download URL is present. The isAdded check keeps the reused dialog from being shown
        // twice.
        mViewModel.updateModel.observe(this) { entity ->
            hideProgress()
            if (entity != null && AppUtils.getAppVersionName() != entity.versionName) {
                if (entity.downloadUrl.isNotBlank()) {
                    if (updateDialog == null) {
                        updateDialog = VersionUpdateDialog()
                    }
                    if (updateDialog != null && !updateDialog!!.isAdded) {
                        updateDialog?.setVersionUpdateEntity(entity)
                        updateDialog?.show(supportFragmentManager, "VersionUpdateDialog")
                    }
                }
            }
        }

        // A trip added elsewhere reloads the selected day's list and hides any progress dialog.
        // The DeleteTrip and ImportantNotice observers below follow the same rule.
        LiveDataBus.get()
            .with("AddTrip", String::class.java)
            .observe(this) {
                hideProgress()
                if (it != null) {
                    requestServer()
                }
            }

        // Page 1 replaces the list, and any other page appends to it. An empty or null result
        // changes the page state only on page 1, so a later page that fails keeps what is already
        // shown.
        mViewModel.tripList.observe(this) { list ->
            hideProgress()
            if (list != null) {
                if (list.size > 0) {
                    showContentPage()
                    if (page == 1) {
                        tasksAdapter.submitList(list)
                    } else {
                        tasksAdapter.addAll(list)
                    }
                } else if (page == 1) {
                    showEmptyPage()
                }
            } else if (page == 1) {
                showErrorPage()
            }
        }

        LiveDataBus.get()
            .with("DeleteTrip", String::class.java)
            .observe(this) {
                hideProgress()
                if (it != null) {
                    requestServer()
                }
            }

        LiveDataBus.get()
            .with("ImportantNotice", String::class.java)
            .observe(this) {
                hideProgress()
                if (it != null) {
                    requestServer()
                }
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main_v1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            data.extras
        }
    }

    /**
     * Back presses are swallowed, so the system default of finishing this screen does not run.
     */
    override fun onBackPressed() {}

    /**
     * Routes clicks by view id. Several entries also close the manual-create popup if it is open.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.llUser -> ActivityUtils.startActivity(InformationActivity::class.java)
            R.id.tvMessage, R.id.ivNotice -> ActivityUtils.startActivity(MessageCenterActivity::class.java)
            R.id.tvHelp -> ActivityUtils.startActivity(ProblemListActivity::class.java)
            R.id.tvSetUp, R.id.ivSetUp -> ActivityUtils.startActivity(SetUpActivity::class.java)
            R.id.ivScan -> ScanQr(10003)
            R.id.tvPoints, R.id.tvBuyVip, R.id.rlVip -> ActivityUtils.startActivity(VipCenterActivity::class.java)
            R.id.tvDevice -> {
                ActivityUtils.startActivity(DeviceActivity::class.java)
                if (mDataBind.llManuallyCreate.visibility == View.VISIBLE) {
                    mDataBind.tvManuallyCreate.visibility = View.GONE
                    mDataBind.llManuallyCreate.visibility = View.GONE
                }
            }

            R.id.tvCountdown -> ActivityUtils.startActivity(CountDownDayActivity::class.java)
            R.id.tvInvitation -> ActivityUtils.startActivity(InvitationActivity::class.java)
            R.id.tvAboutUs -> ActivityUtils.startActivity(AboutUsActivity::class.java)
            R.id.tvSend -> handleSendButtonClick()
            // ivAdd shows or hides the popup and its label together.
            R.id.ivAdd -> {
                if (mDataBind.llManuallyCreate.visibility == View.GONE) {
                    mDataBind.tvManuallyCreate.visibility = View.VISIBLE
                    mDataBind.llManuallyCreate.visibility = View.VISIBLE
                } else {
                    mDataBind.tvManuallyCreate.visibility = View.GONE
                    mDataBind.llManuallyCreate.visibility = View.GONE
                }
            }

            R.id.llBottom, R.id.llContent -> {
                if (mDataBind.llManuallyCreate.visibility == View.VISIBLE) {
                    mDataBind.tvManuallyCreate.visibility = View.GONE
                    mDataBind.llManuallyCreate.visibility = View.GONE
                }
            }

            R.id.llTripManuallyCreate -> setAddTripDialog()
            R.id.ivVoice -> {
                if (mDataBind.llManuallyCreate.visibility == View.VISIBLE) {
                    mDataBind.tvManuallyCreate.visibility = View.GONE
                    mDataBind.llManuallyCreate.visibility = View.GONE
                }
                // Switches between text input and the hold-to-talk button
                if (mDataBind.btnTalk.visibility == View.GONE) {
                    isVoice = true
                    mDataBind.etInput.visibility = View.GONE
                    mDataBind.tvSend.visibility = View.GONE
                    mDataBind.btnTalk.visibility = View.VISIBLE
                } else {
                    isVoice = false
                    mDataBind.etInput.visibility = View.VISIBLE
                    mDataBind.tvSend.visibility = View.VISIBLE
                    mDataBind.btnTalk.visibility = View.GONE
                }
                // Switching modes in either direction also binds the service and reconnects the
                // socket if needed, so a connection is being prepared before the user sends
                // anything.
                if (!isSocketServiceBound) {
                    initSocketService()
                }
                if (socketService != null && !socketService!!.isSocketConnect()) {
                    socketService?.socketStart()
                    isSocketStart = false
                }
            }
        }
    }

    /**
     * The service is unbound whenever a connection was bound, also while it is still connecting
     * or after it disconnected.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared reference only when it still points here, so a newer screen created
        // before this one is destroyed keeps its entry.
        if (instance === this) {
            instance = null
        }
        if (socketService != null && intentSocketService != null) {
            // The service's onUnbind is called directly before the binding itself is released.
            socketService!!.onUnbind(intentSocketService!!)
        }
        if (socketServiceConnection != null) {
            unbindService(socketServiceConnection!!)
            isSocketServiceBound = false
        }
    }

    /**
     * Shows the loading page and reloads the first page for selectDay. It is called from calendar
     * selection and from trip change events.
     */
    override fun requestServer() {
        super.requestServer()
        showLoadingPage()
        page = 1
        mViewModel.getTripList(1, selectDay)
    }

    /**
     * Closes the popup, sends the trimmed input as a manual "listen" message and switches to the
     * chat view. Blank input only shakes the field.
     */
    private fun handleSendButtonClick() {
        if (mDataBind.llManuallyCreate.visibility == View.VISIBLE) {
            mDataBind.tvManuallyCreate.visibility = View.GONE
            mDataBind.llManuallyCreate.visibility = View.GONE
        }
        if (mDataBind.etInput.text.toString().trim().isNotBlank()) {
            // With no service bound yet, the text stays in the field. Once the socket is bound and
            // connected, the "start" handler sends it.
            if (!isSocketServiceBound) {
                initSocketService()
                return
            }
            // The same applies to a dropped connection: resetting isSocketStart lets the next
            // "start" event send the waiting text.
            if (socketService != null && !socketService!!.isSocketConnect()) {
                socketService!!.socketStart()
                isSocketStart = false
                return
            }
            // These fields are set on the shared msg, so a session_id from earlier replies is
            // kept.
            msg.type = "listen"
            msg.mode = "manual"
            msg.state = "detect"
            msg.text = mDataBind.etInput.text.toString().trim()
            if (socketService != null) {
                val sendMsg = GsonUtils.toJson(msg)
                socketService!!.sendMsg(sendMsg)
            }
            mDataBind.etInput.text.clear()
            showAiMessage(true, getString(R.string.home_send_success))
            mDataBind.ivAiHead.visibility = View.GONE
            mDataBind.tvAiHello.visibility = View.GONE
            mDataBind.rvMsg.visibility = View.VISIBLE
            mDataBind.tvDay.visibility = View.GONE
            mDataBind.swipeLayout.visibility = View.GONE
            mDataBind.llCreateTrip.visibility = View.GONE
            return
        }
        MyAnimation.shakeView(mDataBind.etInput)
    }

    /**
     * The layout manager is kept in a field so shouldScrollToBottom can read positions from it.
     */
    private fun initMsgList() {
        layoutManager = LinearLayoutManager(this)
        mDataBind.rvMsg.layoutManager = layoutManager
        mDataBind.rvMsg.adapter = msgListAdapter
        msgListAdapter.submitList(null)
    }

    /**
     * Binds only for a logged-in user with a non-blank token who has not bound yet. Otherwise
     * nothing happens, and callers have already returned, so that press has no effect.
     * isSocketServiceBound becomes true only in onServiceConnected.
     */
    private fun initSocketService() {
        if (UserHelper.isLogin()) {
            // The null check on socketServiceConnection means at most one ServiceConnection is
            // created and one bindService call made for this screen.
            if (!UserHelper.getUserToken().isNullOrBlank() && socketServiceConnection == null) {
                socketServiceConnection = object : ServiceConnection {
                    // The binder is cast to BackServices.LocalBinder to reach the service. The
                    // audio view is handed to the service and the socket connect starts at once,
                    // so the user does not need a second action to connect.
                    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                        val binder = service as BackServices.LocalBinder?
                        socketService = binder?.getService()
                        isSocketServiceBound = true
                        socketService?.setAudioView(mDataBind.audioView)
                        mDataBind.audioView.setStyle(AudioView.ShowStyle.STYLE_HOLLOW_LUMP, AudioView.ShowStyle.STYLE_HOLLOW_LUMP)
                        LogUtils.e("绑定服务成功,开始连接")
                        socketService?.socketStart()
                    }

                    // Clearing the flag sends the next send or talk press down the bind path
                    // again.
                    override fun onServiceDisconnected(name: ComponentName?) {
                        LogUtils.e("服务断开")
                        isSocketServiceBound = false
                    }
                }
                bindService(intentSocketService!!, socketServiceConnection!!, BIND_AUTO_CREATE)
            }
        }
    }

    private val tasksAdapter = TasksAdapter()
    private val bundle = Bundle()
    /**
     * Item buttons call the view model with the tapped trip's id, and each server call opens a
     * progress dialog first.
     */
    private fun initTakeAdapter() {
        mDataBind.rvTake.layoutManager = LinearLayoutManager(this)
        mDataBind.rvTake.addItemDecoration(RecyclerItemDecoration.VerticalItemDecoration(10))
        tasksAdapter.addOnItemChildClickListener(R.id.ivFinish) { _, _, position ->
            showProgress(true, getString(R.string.app_loading1))
            mViewModel.postFinishTrip(tasksAdapter.getItem(position)?.id)
        }
        tasksAdapter.addOnItemChildClickListener(R.id.ivUnfinished) { _, _, position ->
            showProgress(true, getString(R.string.app_loading1))
            mViewModel.postUnFinishTrip(tasksAdapter.getItem(position)?.id)
        }
        tasksAdapter.addOnItemChildClickListener(R.id.ivDelete) { _, _, position ->
            showProgress(true, getString(R.string.app_loading4))
            mViewModel.deleteTrip(tasksAdapter.getItem(position)?.id)
        }
        // ivSelect only expands the row locally, with no server call.
        tasksAdapter.addOnItemChildClickListener(R.id.ivSelect) { _, _, position ->
            tasksAdapter.setSmoothExpand(position)
        }
        tasksAdapter.addOnItemChildClickListener(R.id.ivTop) { _, _, position ->
            showProgress(true, getString(R.string.app_loading1))
            val item = tasksAdapter.getItem(position)
            // Type 2 trips use the alarm variant of the important notice
            if (item != null && item.type == 2) {
                mViewModel.postImportantNoticeAlarm(tasksAdapter.getItem(position)?.id, 1)
                return@addOnItemChildClickListener
            }
            mViewModel.postImportantNotice(tasksAdapter.getItem(position)?.id, 1)
        }
        mDataBind.rvTake.adapter = tasksAdapter
    }

    /**
     * Current page of the trip list; when it is 1, the next result replaces the list instead of
     * appending.
     */
    private var page = 1
    private val msgListAdapter = MsgListAdapter()
    /**
     * Empty until afterCreate builds it from the calendar's current day.
     */
    private var selectDay = ""
    private val taskList = mutableListOf<String>()
    private var addTripDialog: AddTripDialogFragment? = null

    /**
     * Refreshes account info whenever the screen returns to the foreground; the result updates the
     * drawer header through the userModel observer.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getInformation()
    }

    /**
     * Scrolls to the last message index; with no messages that index is -1.
     */
    private fun scrollToBottom() {
        mDataBind.rvMsg.smoothScrollToPosition(msgListAdapter.items.size - 1)
    }

    /**
     * A new dialog object is created on every call. Its edit callback posts the trip as JSON, with
     * the current user as the only entry in userIds.
     */
    private fun setAddTripDialog() {
        addTripDialog = AddTripDialogFragment(object : AddTripDialogFragment.MyListener {
            override fun onCallEdit(
                title: String,
                startDate: String,
                startTime: String,
                endDate: String,
                endTime: String,
                repeatNum: String,
                repeatRule: String
            ) {
                showProgress(true, getString(R.string.app_loading1))
                val map: MutableMap<String, Any?> = HashMap()
                map["userIds"] = arrayOf(UserHelper.getUserId())
                map["title"] = title
                // Date and time are joined with a single space, so startDate "D" and startTime "T"
                // give "D T"; the end time follows the same pattern.
                map["startTime"] = "$startDate ${startTime}"
                map["endTime"] = "$endDate ${endTime}"
                map["repeatNum"] = repeatNum
                map["repeatRule"] = repeatRule
                map["source"] = "android"
                // rrule is added only when a repeat is chosen: a repeatRule of "weekly" becomes
                // "FREQ=WEEKLY", and "none" leaves the key out.
                if (repeatRule != "none") map["rrule"] = "FREQ=${repeatRule.uppercase()}"
                mViewModel.postAddTrip(GsonUtils.toJson(map))
            }

            override fun onDismiss() {

            }
        })
        if (!addTripDialog!!.isAdded) addTripDialog!!.show(supportFragmentManager, "MainActivityV1")
    }

    /**
     * True only when the last row is visible. With 5 items and a last visible position of 4 it
     * returns true; with 3 it returns false. A missing layout manager or an empty list gives -1
     * and returns false.
     */
    private fun shouldScrollToBottom(): Boolean {
        val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: -1
        val totalItemCount = layoutManager?.itemCount ?: 0
        return lastVisibleItemPosition != -1 && lastVisibleItemPosition == totalItemCount - 1
    }
}
