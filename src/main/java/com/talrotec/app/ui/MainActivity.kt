/*
 * Main screen that ties a month calendar, the trip list for the chosen day and a chat-style input
 * that sends typed or recorded requests through a bound socket service. Picking a day updates
 * selectDay, reloads that month's marked dates and that day's trips, and shows the chat list only
 * when the day equals the calendar's current day. Text and voice sends first make sure
 * BackServices is bound and its socket is connected. If not, they start the connection and return,
 * and the "SocketConnect" bus observer later sends any text left in the input. Replies come back
 * as SocJson items over the "SocketMsg" bus and are appended to msgListAdapter, while the trip and
 * session buses trigger requestServer to reload the list.
 */
package com.talrotec.app.ui

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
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
import com.talrotec.app.databinding.ActivityMainBinding
import com.talrotec.app.dialog.AddClockDialogFragment
import com.talrotec.app.dialog.AddTripDialogFragment
import com.talrotec.app.dialog.NoticeDialogFragment
import com.talrotec.app.dialog.VersionUpdateDialog
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.livedata.SingleLiveDataBus
import com.talrotec.app.model.TripJson
import com.talrotec.app.popupwindow.HomeMorePopuWindow
import com.talrotec.app.socket.BackServices
import com.talrotec.app.socket.SocJson
import com.talrotec.app.ui.login.LoginActivity
import com.talrotec.app.ui.login.LoginChinaActivity
import com.talrotec.app.ui.main.activity.CountDownDayActivity
import com.talrotec.app.ui.main.activity.DeviceActivity
import com.talrotec.app.ui.main.activity.NoteActivity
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
import com.hjq.permissions.XXPermissions
import com.mob.pushsdk.MobPush
import com.mob.pushsdk.MobPushCallback
import com.mob.pushsdk.MobPushCustomMessage
import com.mob.pushsdk.MobPushNotifyMessage
import com.mob.pushsdk.MobPushReceiver
import java.util.Locale

/**
 * The base class supplies mDataBind and mViewModel and calls the hooks overridden here:
 * getLayoutId, afterCreate, requestServer and onClick. Nearly every onClick branch, and every send
 * path, is gated on UserHelper.isLogin().
 */
class MainActivity : BaseMvvmActivity<MainViewModel, ActivityMainBinding>() {
    /**
     * Day filter for the trip list and the date prefix of new alarms, in year-month-day form with
     * month and day zero-padded to two digits. Set first in afterCreate and updated on each
     * calendar selection.
     */
    private var selectDay: String = ""
    /**
     * Created on first use in showMorePopu and reused after that.
     */
    private var homeMorePopuWindow: HomeMorePopuWindow? = null
    /**
     * Created once in showDialog and guarded by isAdded so it is never shown twice at the same
     * time.
     */
    private var noticeDialog: NoticeDialogFragment? = null
    private var updateDialog: VersionUpdateDialog? = null

    /**
     * requestServer resets this to 1. The tripList observer replaces the list when it is 1 and
     * appends when it is anything else.
     */
    private var page: Int = 1
    private val tasksAdapter = TasksAdapter()


    // 创建 Intent 对象
    private var intentSocketService: Intent? = null

    // Service 连接的标志
    private var isSocketServiceBound = false
    /**
     * Set from the LocalBinder in onServiceConnected and kept until the activity is destroyed.
     * Every call through it is null-safe, so actions taken before binding finishes do nothing.
     */
    private var socketService: BackServices? = null

    // 声明 ServiceConnection 对象，顶部定义
    private var socketServiceConnection: ServiceConnection? = null


    /**
     * A new fragment is created each time setAddClockDialog or setAddTripDialog runs, replacing
     * any earlier instance.
     */
    private var addClockDialog: AddClockDialogFragment? = null
    private var addTripDialog: AddTripDialogFragment? = null

    /**
     * Becomes true on the first "start" event from the SocketConnect bus. It is reset to false
     * when a reconnect is requested or a "stop" event arrives. While false, a new "start" event
     * flushes pending input text and the talk button refuses to record.
     */
    private var isSocketStart = false
    /**
     * One message object reused for every text send. session_id is copied in from each incoming
     * SocJson, so later sends carry the latest session.
     */
    private val msg = SocJson()
    private var isVoice: Boolean = false
    private val bundle = Bundle()
    /**
     * Tracks the talk-button gesture from its down event and classifies later positions as
     * "cancel", "send" or neither.
     */
    private val wxHelper = WxVoiceGestureHelper()
    private val msgListAdapter = MsgListAdapter()
    /**
     * Kept so shouldScrollToBottom can ask which item is last visible.
     */
    private var layoutManager: LinearLayoutManager? = null
    private lateinit var helper: QuickAdapterHelper
    /**
     * Scrolls rvMsg to items.size - 1, the index of the last message.
     */
    private fun scrollToBottom() {
        mDataBind.rvMsg.smoothScrollToPosition(msgListAdapter.items.size - 1)  //丝滑上滚动
    }

    /**
     * True only when the last visible row is the last item. For example, with 10 items it is true
     * when row 9 is visible and false when row 7 is the last visible one. A missing layout manager
     * or an empty list gives -1 and so false.
     */
    private fun shouldScrollToBottom(): Boolean {
        val lastVisiblePosition = layoutManager?.findLastVisibleItemPosition() ?: -1
        val itemCount = layoutManager?.itemCount ?: 0
        return lastVisiblePosition != -1 && lastVisiblePosition == itemCount - 1
    }

    /**
     * Fills only year, month and day. The monthScheduleList observer uses the result both as the
     * map value and, through toString, as the map key.
     */
    private fun getSchemeCalendar(
        year: Int, month: Int, day: Int, color: Int, text: String?
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Asks for CAMERA through the shared PermissionInterceptor and hands the outcome and the
     * request code to ScanQrPermissionCallback.
     */
    private fun ScanQr(REQUEST: Int) {
        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .interceptor(PermissionInterceptor())
            .request(ScanQrPermissionCallback(this, REQUEST))
    }

    /**
     * Works through a fixed order of gates: login, hiding the manual-create panel, non-blank
     * input, service binding, socket connection, and finally the send. Each early return before
     * the send leaves the text in etInput. The SocketConnect observer relies on this, because it
     * sends whatever text is still there when the connection reports "start".
     */
    private fun handleSendButtonClick() {
        if (UserHelper.isLogin().not()) {
            // A device language of "zh" opens the Chinese login screen, and any other language
            // opens the default one.
            if (Locale.getDefault().language == "zh") {
                ActivityUtils.startActivity(LoginChinaActivity::class.java)
            } else {
                ActivityUtils.startActivity(LoginActivity::class.java)
            }
            return
        }

        if (mDataBind.llManuallyCreate.visibility == View.VISIBLE) {
            mDataBind.tvManuallyCreate.visibility = View.GONE
            mDataBind.llManuallyCreate.visibility = View.GONE
        }

        val data = mDataBind.etInput.text.toString().trim()
        // trim() runs first, so input made only of spaces or newlines counts as blank and just
        // shakes the field.
        if (data.isBlank()) {
            MyAnimation.shakeView(mDataBind.etInput)
            return
        }

        // 如果 Service 未绑定，初始化 Service
        if (!isSocketServiceBound) {
            // Binding is asynchronous. onServiceConnected starts the socket, and the text is sent
            // later by the SocketConnect observer rather than here.
            initSocketService()
            return
        }

        // 检查 Socket 连接状态
        if (socketService != null && !socketService!!.isSocketConnect()) {
            socketService?.socketStart()
            // Clearing the flag lets the next "start" event count as a fresh connection, which
            // sends the text still in etInput.
            isSocketStart = false
            return // 等待连接后再发送消息
        }

        // 构建消息对象并发送
        msg.type = "listen"
        msg.mode = "manual"
        msg.state = "detect"
        // The text is read again from the field and is the same trimmed value checked above.
        msg.text = mDataBind.etInput.text.toString().trim()
        socketService?.sendMsg(GsonUtils.toJson(msg))
        // The placeholder shown after clearing has text equal to home_send_success. The SocketMsg
        // observer removes it when it is still the last item and the reply arrives.
        mDataBind.etInput.text.clear() // 清空输入框
        showAiMessage(true, getString(R.string.home_send_success))
        // The chat list takes over the area where the create-trip prompt was shown.
        mDataBind.rvMsg.visibility = View.VISIBLE
        mDataBind.llCreateTrip.visibility = View.GONE
    }


    /**
     * Registers all listeners and bus observers, then sets up the adapters, the service intent and
     * the first data requests. intentSocketService is assigned here before the method returns.
     * Taps can only arrive after that, so initSocketService can use it with !!. Observers are
     * bound to this activity's lifecycle.
     */
    override fun afterCreate() {
        CommonUtils.setMargin(mDataBind.llUser)
        CommonUtils.setMargin(mDataBind.llTitle)
        // titleBar左边的 DrawerLayout
        mDataBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            // The left button opens the drawer and the right button opens the device screen. A
            // title tap first expands a collapsed calendar, and only a tap on an already expanded
            // calendar opens the year picker.
            override fun onLeftClick(titleBar: TitleBar) {
                super.onLeftClick(titleBar)
                mDataBind.drawerLayout.openDrawer(Gravity.START)
            }

            override fun onRightClick(titleBar: TitleBar) {
                super.onRightClick(titleBar)
                ActivityUtils.startActivity(DeviceActivity::class.java)
            }

            override fun onTitleClick(titleBar: TitleBar) {
                super.onTitleClick(titleBar)
                if (!mDataBind.calendarLayout.isExpand) {
                    mDataBind.calendarLayout.expand()
                    return
                }
                mDataBind.calendarView.showYearSelectLayout(mDataBind.calendarView.curYear)
            }
        })
        // A blank stored notice id means the notice has not been shown yet. Storing "1" right away
        // means it is shown only once per stored user data.
        if (UserHelper.getNoticeId().isNullOrBlank()) {
            showDialog()
            UserHelper.setNoticeId("1")
        }
        initPush()
        // Lets taps outside the manual-create panel close it. See hideManualCreateOnTouch.
        mDataBind.root.setOnTouchListener(View.OnTouchListener { v, event ->
            return@OnTouchListener hideManualCreateOnTouch(v, event)
        })
        // Runs after every layout pass, which includes the resize when the soft keyboard opens or
        // closes.
        mDataBind.root.viewTreeObserver.addOnGlobalLayoutListener {
            onKeyboardVisibilityChanged()
        }
        // Consuming ACTION_DOWN is required to receive ACTION_UP for this view, and the send fires
        // on UP. Because both are consumed, the view's own click handling does not run, so a tap
        // is handled here rather than through the tvSend branch in onClick. Other actions return
        // false.
        mDataBind.tvSend.setOnTouchListener(View.OnTouchListener { v, event ->

            if (event.action == MotionEvent.ACTION_DOWN) {
                return@OnTouchListener true // 如果按下时同样消耗事件
            } else if (event.action == MotionEvent.ACTION_UP) {
                handleSendButtonClick()
                return@OnTouchListener true // 返回 true 表示事件已处理，不会传递到其他按钮
            }

            return@OnTouchListener false
        })

        // 为 EditText 设置发送键监听器
        mDataBind.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                handleSendButtonClick()
            }
            // Returning false leaves the editor's default handling of the action in place after
            // the send.
            return@setOnEditorActionListener false
        }


        mDataBind.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // The send label shows the confirm string as soon as the input is non-empty and the
            // label is still blank. It is cleared again when the input becomes empty. Typing "a"
            // sets the label, typing "ab" leaves it unchanged, and deleting both letters clears
            // it.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    if (mDataBind.tvSend.text.toString().trim().isNotBlank()) {
                        return
                    }
                    mDataBind.tvSend.text = getString(R.string.photo_updata_confirm)
                } else {
                    mDataBind.tvSend.text = ""
                }
            }

        })
        // The whole press, move and release cycle of the talk button is handled in
        // handleTalkTouch.
        mDataBind.btnTalk.setOnTouchListener(View.OnTouchListener { v, event ->
            return@OnTouchListener handleTalkTouch(v, event)
        })

        // The title uses "year.MM" and tvDate uses "year-MM". Month 3 becomes "03". The tvDate
        // text is the month key sent to getMonthSchedule.
        mDataBind.titleBar.title =
            "${mDataBind.calendarView.curYear}.${mDataBind.calendarView.curMonth.toString().padStart(2, '0')}"
        mDataBind.tvDate.text =
            "${mDataBind.calendarView.curYear}-${mDataBind.calendarView.curMonth.toString().padStart(2, '0')}"
        if (UserHelper.isLogin()) {
            mViewModel.getMonthSchedule(mDataBind.tvDate.text.toString().trim())
        }
        // Starts on the calendar's current day so the first trip request targets today.
        selectDay = "${mDataBind.calendarView.curYear}-${
            mDataBind.calendarView.curMonth.toString().padStart(2, '0')
        }-${
            mDataBind.calendarView.curDay.toString().padStart(2, '0')
        }"
        mDataBind.tvDay.text = selectDay
        mDataBind.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {
            }

            override fun onCalendarSelect(
                calendar: com.haibin.calendarview.Calendar, isClick: Boolean
            ) {
                // Both sides are built as zero-padded year-month-day strings. The chat list stays
                // visible only when the selected day equals the calendar's current day and is
                // hidden for any other day.
                if ("${mDataBind.calendarView.curYear}-${
                        mDataBind.calendarView.curMonth.toString().padStart(2, '0')
                    }-${
                        mDataBind.calendarView.curDay.toString().padStart(2, '0')
                    }" == "${calendar.year}-${calendar.month.toString().padStart(2, '0')}-${
                        calendar.day.toString().padStart(2, '0')
                    }"
                ) {
                    mDataBind.rvMsg.visibility = View.VISIBLE
                } else {
                    mDataBind.rvMsg.visibility = View.GONE
                }
                // padStart(2) on the year only changes years below 10, so four-digit years pass
                // through as they are.
                selectDay =
                    "${calendar.year.toString().padStart(2, '0')}-${
                        calendar.month.toString().padStart(2, '0')
                    }-${
                        calendar.day.toString().padStart(2, '0')
                    }"
                mDataBind.titleBar.title =
                    "${calendar.year}.${calendar.month.toString().padStart(2, '0')}"
                mDataBind.tvDate.text =
                    "${calendar.year}-${calendar.month.toString().padStart(2, '0')}"
                // The month's marked dates are reloaded on every selection, even when the month
                // has not changed.
                if (UserHelper.isLogin()) {
                    mViewModel.getMonthSchedule(mDataBind.tvDate.text.toString().trim())
                }
                mDataBind.tvDay.text = selectDay
                // Reloads the first page of trips for the new selectDay.
                requestServer()
                if (mDataBind.llManuallyCreate.visibility == View.VISIBLE) {
                    mDataBind.tvManuallyCreate.visibility = View.GONE
                    mDataBind.llManuallyCreate.visibility = View.GONE
                }
            }
        })

        // While the year picker is open, the title and tvDate show only the year, without a month.
        mDataBind.calendarView.setOnYearChangeListener { year ->
            mDataBind.titleBar.title = "$year"
            mDataBind.tvDate.text = "$year"
        }
        // Toggles the calendar between week and month view and also closes the manual-create
        // panel.
        mDataBind.ivExpand.setOnClickListener {
            if (mDataBind.calendarLayout.isExpand) {
                mDataBind.calendarLayout.shrink()
            } else {
                mDataBind.calendarLayout.expand()
            }
            if (mDataBind.llManuallyCreate.visibility == View.VISIBLE) {
                mDataBind.tvManuallyCreate.visibility = View.GONE
                mDataBind.llManuallyCreate.visibility = View.GONE
            }
        }
        // Any layout change of the calendar, including the expand and shrink animations, updates
        // the arrow so it matches isExpand.
        mDataBind.calendarLayout.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (mDataBind.calendarLayout.isExpand) {
                mDataBind.ivExpand.setImageResource(R.drawable.ic_up_jiantou)
            } else {
                mDataBind.ivExpand.setImageResource(R.drawable.ic_down_jiantou)
            }
        }
        // The trip list, the service intent and the message list are set up after the observers
        // they depend on are registered.
        initTakeAdapter()
        intentSocketService = Intent(this, BackServices::class.java)
        initMsgList()

        SingleLiveDataBus.get().with("SocketConnect", String::class.java).observe(this, Observer {
            // "start" means the socket is connected. Only the first "start" after isSocketStart
            // was cleared sends text left in etInput, so repeated events do not resend it.
            if (it == "start") {
                hideProgress()
                if (!isSocketStart) {
                    isSocketStart = true
                    if (mDataBind.etInput.text.toString().trim().isNotBlank()) {
                        msg.type = "listen"
                        msg.mode = "manual"
                        msg.state = "detect"
                        msg.text = mDataBind.etInput.text.toString().trim()
                        socketService?.sendMsg(GsonUtils.toJson(msg))
                        mDataBind.etInput.text.clear()
                        showAiMessage(true, getString(R.string.home_send_success))
                    }
                }
            } else if (it == "hello") {
                // "hello" brings the chat list back in place of the create-trip prompt.
                mDataBind.rvMsg.visibility = View.VISIBLE
                mDataBind.llCreateTrip.visibility = View.GONE
            } else if (it == "stop") {
                // "stop" clears the started flag and calls onUnbind on the service object with the
                // stored intent. The ServiceConnection stays registered and isSocketServiceBound
                // is left unchanged.
                isSocketStart = false
                socketService?.let { service ->
                    intentSocketService?.let { intent ->
                        service.onUnbind(intent)
                    }
                }
            }
        })

        // Each incoming SocJson updates the session id, replaces a trailing "send success"
        // placeholder and is appended to the list. Every item is cast to SocJson, so a list item
        // of any other type would throw here.
        LiveDataBus.get().with("SocketMsg", SocJson::class.java).observe(this, Observer {
            hideProgress()
            it?.let { json ->
                if (!json.session_id.isNullOrBlank()) {
                    msg.session_id = json.session_id
                }
                if (msgListAdapter.items.size > 0 && (msgListAdapter.items.get(
                        msgListAdapter.items.size - 1
                    ) as SocJson).text == getString(R.string.home_send_success)
                ) {
                    msgListAdapter.remove(msgListAdapter.items.get(msgListAdapter.items.size - 1))
                }
                msgListAdapter.add(json)
                // Scrolls the outer NestedScrollView by the full content height and then to the
                // bottom so the new reply is in view.
                mDataBind.nestedScrollView.smoothScrollBy(
                    0,
                    mDataBind.nestedScrollView.getChildAt(0).height
                );
                mDataBind.nestedScrollView.setAnimation(null)
                mDataBind.nestedScrollView.fullScroll(View.FOCUS_DOWN)
            }
        })
        // Stores the trip on the message adapter, appends a marker item of type "backThead",
        // collapses the calendar and reloads the trip list so the new trip appears.
        SingleLiveDataBus.get().with("AiAddTrip", TripJson::class.java).observe(this, Observer {
            msgListAdapter.tripJson = it
            msgListAdapter.add(SocJson().apply { type = "backThead" })
            mDataBind.calendarLayout.shrink()
            mDataBind.nestedScrollView.smoothScrollBy(
                0,
                mDataBind.nestedScrollView.getChildAt(0).height
            );
            requestServer()
        })

        // On logout, the push alias is removed both in MobPush and on the server, but only when a
        // user id is stored. After that, user info is cleared, the matching login screen opens and
        // this activity finishes.
        SingleLiveDataBus.get().with("event_login_out", Boolean::class.java).observe(this, Observer {
            if (it == true) {
                if (!UserHelper.getUserId().isNullOrBlank()) {
                    MobPush.deleteAlias()
                    mViewModel.deleteAlias(UserHelper.getUserId())
                }
                UserHelper.celarUserInfo()
                if (Locale.getDefault().language == "zh") {
                    ActivityUtils.startActivity(LoginChinaActivity::class.java)
                } else {
                    ActivityUtils.startActivity(LoginActivity::class.java)
                }
                finish()
            }
        })

        // Shows the nickname and avatar from UserHelper's stored info instead of the emitted
        // value. The value only has to be non-null. Glide uses ic_head both while loading and on
        // failure.
        mViewModel.userModel.observe(this, Observer {
            hideProgress()
            if (it != null) {
                mDataBind.tvNickName.text = UserHelper.getUserInfo().nickname
                Glide.with(this)
                    .load(UserHelper.getUserInfo().avatar)
                    .centerCrop()
                    .circleCrop()
                    .placeholder(R.drawable.ic_head)
                    .error(R.drawable.ic_head)
                    .into(mDataBind.ivHead)
            }
        })
        mViewModel.updateModel.observe(this, Observer {
            hideProgress()
            if (it != null) {
                // 检查最新版本
                if ((AppUtils.getAppVersionName() != it.versionName) && it.downloadUrl.isNotBlank()) {
                    // An update is offered whenever the version names differ as strings and a
                    // download URL exists, whether the server's version is higher or lower. The
                    // single dialog is reused, and isAdded prevents it from being shown twice.
                    if (updateDialog == null) {
                        updateDialog = VersionUpdateDialog()
                    }
                    if (updateDialog?.isAdded == false) {
                        updateDialog?.setVersionUpdateEntity(it)
                        updateDialog?.show(supportFragmentManager, "VersionUpdateDialog")
                    }
                }
            }
        })
        // Requested after updateModel is observed so the response is delivered to the observer
        // above.
        mViewModel.getVersion()
        // Any non-null payload on this bus, like on "DeleteTrip" and "ImportantNotice" below,
        // reloads the first page of trips.
        LiveDataBus.get().with("AddTrip", String::class.java).observe(this, Observer {
            hideProgress()
            it?.let {
                requestServer()
            }
        })
        // A non-empty list replaces the adapter contents on page 1 and is appended on later pages.
        // An empty list on page 1 shows the empty page, and null on page 1 shows the error page.
        // Both clear the adapter, and on later pages neither changes anything.
        mViewModel.tripList.observe(this, Observer {
            hideProgress()
            it?.let {
                if (it.isNotEmpty()) {
                    showContentPage()
                    if (page == 1) {
                        tasksAdapter.submitList(it)
                    } else {
                        tasksAdapter.addAll(it)
                    }
                } else {
                    if (page == 1) {
                        showEmptyPage()
                        tasksAdapter.submitList(null)
                    }
                }
            } ?: kotlin.run {
                if (page == 1) {
                    showErrorPage()
                    tasksAdapter.submitList(null)
                }
            }
        })
        // Each entry is split on '-' into year, month and day and converted with toInt. Parts "03"
        // and "05" become month 3 and day 5. An entry with fewer than three parts or a non-numeric
        // part throws. Equal dates collapse into one map key. An empty list skips setSchemeDate
        // and leaves the earlier marks in place.
        mViewModel.monthScheduleList.observe(this, Observer {
            it?.let {
                if (it.isNotEmpty()) {
                    val map: MutableMap<String, Calendar> =
                        HashMap()
                    for ((index, item) in it.withIndex()) {
                        val arr: List<String> =
                            item.split("-")
                        val year = arr[0].toInt()
                        val month = arr[1].toInt()
                        val day = arr[2].toInt()
                        map[getSchemeCalendar(
                            year,
                            month,
                            day,
                            resources.getColor(R.color.colorAccent, null),
                            ""
                        ).toString()] = getSchemeCalendar(
                            year,
                            month,
                            day,
                            resources.getColor(R.color.colorAccent, null),
                            ""
                        )
                    }
                    // 标记日期
                    mDataBind.calendarView.setSchemeDate(map)
                }
            }
        })
        LiveDataBus.get().with("DeleteTrip", String::class.java).observe(this, Observer {
            hideProgress()
            it?.let {
                requestServer()
            }
        })
        LiveDataBus.get().with("ImportantNotice", String::class.java).observe(this, Observer {
            hideProgress()
            it?.let {
                requestServer()
            }
        })
    }

    /**
     * Starts the chat list empty. The layout manager is stored for shouldScrollToBottom.
     */
    private fun initMsgList() {
        layoutManager = LinearLayoutManager(this)
        mDataBind.rvMsg.layoutManager=layoutManager
        mDataBind.rvMsg.adapter = msgListAdapter
        msgListAdapter.submitList(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            val bundle = data.extras
        }
    }

    companion object {
        private var instance: MainActivity? = null

        @get:Synchronized
        val mainActivity: MainActivity
            get() {
                if (instance == null) {
                    instance = MainActivity()
                }
                return instance!!
            }
    }


    /**
     * Each return to this screen while logged in refreshes the profile and reloads the selected
     * day's trips.
     */
    override fun onResume() {
        super.onResume()
        if (UserHelper.isLogin()) {
            mViewModel.getInformation()
            requestServer()
        }
    }

    /**
     * Always restarts at page 1 for the current selectDay and shows the loading page until the
     * tripList observer answers.
     */
    override fun requestServer() {
        super.requestServer()
        if (UserHelper.isLogin()) {
            showLoadingPage()
            page = 1
            mViewModel.getTripList(1, selectDay)
        }
    }


    /**
     *  初始化 socket 服务
     */
    private fun initSocketService() {
        // Does nothing unless a user is logged in and a token is stored. After the first call,
        // socketServiceConnection is non-null, so every later call returns at once, even if
        // onServiceConnected has not run yet or the service has since disconnected.
        if (UserHelper.isLogin().not()) {
            return
        }
        if (UserHelper.getUserToken().isNullOrBlank()) return
        if (socketServiceConnection != null) {
            // Service 已经绑定
            return
        }
        // 初始化 ServiceConnection
        socketServiceConnection = object : ServiceConnection {
            // 当与 Service 成功连接时调用此方法
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // 从 Service 返回的 IBinder 中获取 LocalBinder
                val binder = service as BackServices.LocalBinder?
                // 通过 LocalBinder 获取 Service 实例
                socketService = binder?.getService()
                // 标记 Service 为已绑定
                isSocketServiceBound = true
                // Once connected, the service gets the audio view, the view's style is set and the
                // socket connection is started. The "start" event then arrives through the
                // SocketConnect bus.
                socketService?.setAudioView(mDataBind.audioView)
                mDataBind.audioView.setStyle(
                    AudioView.ShowStyle.STYLE_HOLLOW_LUMP,
                    AudioView.ShowStyle.STYLE_HOLLOW_LUMP
                )
                LogUtils.e("绑定服务成功,开始连接")
                socketService?.socketStart()

            }

            // 当与 Service 断开连接时调用此方法
            override fun onServiceDisconnected(name: ComponentName?) {
                // Only the flag is cleared. socketService and the connection object stay set, so
                // initSocketService will not bind again.
                LogUtils.e("服务断开")
                // 标记 Service 为未绑定
                isSocketServiceBound = false
            }
        }
        // 绑定服务
        bindService(intentSocketService!!, socketServiceConnection!!, Context.BIND_AUTO_CREATE)
    }

    /**
     * 录音按钮长按触摸监听
     */
    private fun handleTalkTouch(view: View, event: MotionEvent): Boolean {
        // Returning true for ACTION_DOWN is what makes later MOVE and UP events reach this method.
        // ACTION_DOWN runs four gates in order: binding, socket connection, started flag and
        // RECORD_AUDIO permission. Recording starts only when all four pass.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {


                if (!isSocketServiceBound) {
                    initSocketService()
                    return true
                }
                // 检查 Socket 连接状态
                if (socketService != null && !socketService!!.isSocketConnect()) {
                    // Requests a reconnect and clears the flag. Until the next "start" event,
                    // later presses stop at the isSocketStart check and show a toast.
                    isSocketStart = false
                    socketService?.socketStart()
                    return true // 等待连接后再发送消息
                }

                // 检查 服务是否可用
                if (!isSocketStart) {
                    // The socket is connected but no "start" event has been seen since the last
                    // reset, so recording is refused.
                    ToastUtils.showShort(getString(R.string.home_talk_err))
                    return true
                }
                // 检查录音权限
                if (XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO).not()
                ) {
                    // 申请录音权限
                    XXPermissions.with(this)
                        .permission(Manifest.permission.RECORD_AUDIO)
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            // Recording starts only if every requested permission was granted and
                            // the socket is still marked as started when the callback runs.
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                if (all) {
                                    mDataBind.btnTalk.text =
                                        getString(R.string.home_talk_stop)
                                    if (isSocketStart) {
                                        mDataBind.llAudio.visibility = View.VISIBLE
                                        mDataBind.llAudioCancel.setBackgroundResource(R.drawable.bg_send_cancel_black)
                                        mDataBind.tvAudioCancel.setTextColor(
                                            resources.getColor(
                                                R.color.white,
                                                null
                                            )
                                        )
                                        mDataBind.llAudioSend.setBackgroundResource(R.drawable.bg_send_send_black)
                                        mDataBind.tvAudioSend.setTextColor(
                                            resources.getColor(
                                                R.color.white,
                                                null
                                            )
                                        )
                                        socketService?.startPhoneRecord()
                                    }
                                }
                            }
                        })
                    // When permission had to be asked for, this press is consumed. The recording
                    // started by the callback continues until the next UP or CANCEL.
                    return true
                } else {
                    mDataBind.btnTalk.text =
                        getString(R.string.home_talk_stop)
                    mDataBind.llAudio.visibility = View.VISIBLE
                    mDataBind.llAudioCancel.setBackgroundResource(R.drawable.bg_send_cancel_black)
                    mDataBind.tvAudioCancel.setTextColor(
                        resources.getColor(
                            R.color.white,
                            null
                        )
                    )
                    mDataBind.llAudioSend.setBackgroundResource(R.drawable.bg_send_send_black)
                    mDataBind.tvAudioSend.setTextColor(
                        resources.getColor(
                            R.color.white,
                            null
                        )
                    )

                    // The down event is passed to wxHelper so later positions can be judged
                    // relative to it.
                    wxHelper.onDownEvent(event)
                    socketService?.startPhoneRecord()
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Only the highlighted target changes with the finger. "cancel" lights the cancel
                // box, "send" lights the send box, and any other state shows both dark.
                val state = wxHelper.onMoveEvent(event)
                if (state == "cancel") {
                    mDataBind.llAudioCancel.setBackgroundResource(R.drawable.bg_send_cancel_white)
                    mDataBind.tvAudioCancel.setTextColor(resources.getColor(R.color.black1, null))
                    mDataBind.llAudioSend.setBackgroundResource(R.drawable.bg_send_send_black)
                    mDataBind.tvAudioSend.setTextColor(resources.getColor(R.color.white, null))
                } else if (state == "send") {
                    mDataBind.llAudioCancel.setBackgroundResource(R.drawable.bg_send_cancel_black)
                    mDataBind.tvAudioCancel.setTextColor(resources.getColor(R.color.white, null))
                    mDataBind.llAudioSend.setBackgroundResource(R.drawable.bg_send_send_white)
                    mDataBind.tvAudioSend.setTextColor(resources.getColor(R.color.black1, null))

                } else {
                    mDataBind.llAudioCancel.setBackgroundResource(R.drawable.bg_send_cancel_black)
                    mDataBind.tvAudioCancel.setTextColor(resources.getColor(R.color.white, null))
                    mDataBind.llAudioSend.setBackgroundResource(R.drawable.bg_send_send_black)
                    mDataBind.tvAudioSend.setTextColor(resources.getColor(R.color.white, null))
                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                // A hidden recording panel means no recording was started on this press, so there
                // is nothing to stop or cancel.
                if (mDataBind.llAudio.visibility == View.GONE) {
                    return true
                }
                // The release position decides the outcome. "cancel" discards the recording, and
                // both "send" and any other state stop the recording and show the send
                // placeholder.
                val leaveState = wxHelper.onMoveEvent(event)
                if (leaveState == "cancel") {
                    // 处理长按取消逻辑
                    LogUtils.i("取消")
                    socketService?.cancelPhoneRecord()
                    mDataBind.btnTalk.text =
                        getString(R.string.home_talk)
                    mDataBind.llAudio.visibility = View.GONE
                } else if (leaveState == "send") {
                    LogUtils.i("发送")
                    socketService?.stopPhoneRecord()
                    mDataBind.btnTalk.text =
                        getString(R.string.home_talk)
                    mDataBind.llAudio.visibility = View.GONE
                    showAiMessage(true, getString(R.string.home_send_success))
                } else {
                    // A release outside both targets is handled the same as "send".
                    LogUtils.i("其他")
                    // 处理正常结束逻辑
                    socketService?.stopPhoneRecord()
                    mDataBind.btnTalk.text =
                        getString(R.string.home_talk)
                    mDataBind.llAudio.visibility = View.GONE
                    showAiMessage(true, getString(R.string.home_send_success))

                }


                return true
            }


            else -> {}
        }
        // Actions not listed above are not consumed.
        return false
    }

    /**
     *行程列表
     */
    private fun initTakeAdapter() {
        // Sets up the trip list. The finish, unfinish, delete and top actions show a progress
        // dialog and call the view model with the item's id, which is null if the position has no
        // item. ivSelect only toggles the row's expansion.
        mDataBind.rvTake.layoutManager = LinearLayoutManager(this)
        mDataBind.rvTake.addItemDecoration(RecyclerItemDecoration.VerticalItemDecoration(10))
        tasksAdapter.addOnItemChildClickListener(R.id.ivFinish) { adapter, view, position ->
            showProgress(true, getString(R.string.app_loading1))
            mViewModel.postFinishTrip(tasksAdapter.getItem(position)?.id)
        }
        tasksAdapter.addOnItemChildClickListener(R.id.ivUnfinished) { adapter, view, position ->
            showProgress(true, getString(R.string.app_loading1))
            mViewModel.postUnFinishTrip(tasksAdapter.getItem(position)?.id)
        }
        tasksAdapter.addOnItemChildClickListener(R.id.ivDelete) { adapter, view, position ->
            showProgress(true, getString(R.string.app_loading4))
            mViewModel.deleteTrip(tasksAdapter.getItem(position)?.id)
        }
        tasksAdapter.addOnItemChildClickListener(R.id.ivSelect) { adapter, view, position ->
            tasksAdapter.setSmoothExpand(position)
        }
        tasksAdapter.addOnItemChildClickListener(R.id.ivTop) { adapter, view, position ->
            showProgress(true, getString(R.string.app_loading1))
            // Items of type 2 use the alarm variant of the important-notice call, and all other
            // types use the regular one. Both pass 1.
            if (tasksAdapter.getItem(position)?.type == 2) {
                mViewModel.postImportantNoticeAlarm(tasksAdapter.getItem(position)?.id, 1)
            } else {
                mViewModel.postImportantNotice(tasksAdapter.getItem(position)?.id, 1)
            }
        }
        mDataBind.rvTake.adapter = tasksAdapter
    }


    /**
     * 全局view 触摸监听
     */
    private fun hideManualCreateOnTouch(view: View, event: MotionEvent): Boolean {
        // Only ACTION_DOWN is examined, and only while the manual-create panel is visible. A touch
        // outside llTripManuallyCreate, compared in screen coordinates via rawX and rawY, closes
        // the panel and consumes the event. A touch inside it falls through.
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (mDataBind.llManuallyCreate.visibility == View.VISIBLE) {
                // 获取 llManuallyCreate 的显示区域
                val llManuallyCreateRect = Rect()
                mDataBind.llTripManuallyCreate.getGlobalVisibleRect(llManuallyCreateRect)

                // 判断触摸点是否在 llManuallyCreate 的显示区域内
                if (!llManuallyCreateRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    mDataBind.tvManuallyCreate.visibility = View.GONE
                    mDataBind.llManuallyCreate.visibility = View.GONE
                    return true // 返回 true 表示事件已处理，不会传递到其他按钮

                }
            }
        }
        return false
    }

    /**
     * 键盘弹出时隐藏手动创建区域
     */
    private fun onKeyboardVisibilityChanged() {
        // The keyboard counts as open when it hides more than 15% of the root view. With a root
        // height of 2000 and a visible bottom of 1200, the 800 px gap is more than 300, so the
        // panel closes. A 100 px gap does not.
        val r = Rect()
        mDataBind.root.getWindowVisibleDisplayFrame(r) // 获取可见区域的矩形
        val screenHeight = mDataBind.root.height // 获取根布局的高度

        // 检测键盘是否弹出
        if (screenHeight - r.bottom > screenHeight * 0.15) {  // 键盘已弹出
            // 在这里处理键盘弹出时的逻辑
            if (mDataBind.llManuallyCreate.visibility == View.VISIBLE) {
                mDataBind.tvManuallyCreate.visibility = View.GONE
                mDataBind.llManuallyCreate.visibility = View.GONE
            }
        }
    }

    /**
     * Back opens the home screen instead of finishing, so this activity and its bound service stay
     * alive.
     */
    override fun onBackPressed() {
        val backHome = Intent(Intent.ACTION_MAIN)
        backHome.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        backHome.addCategory(Intent.CATEGORY_HOME)
        startActivity(backHome)
    }

    //消息推送
    private fun initPush() {
        // 语言参数设置
        MobPush.setUserLanguage(Locale.getDefault().language)
        // 注册推送监听
        val mobPushReceiver = object : MobPushReceiver {
            override fun onCustomMessageReceive(context: Context?, message: MobPushCustomMessage?) {
            }

            override fun onNotifyMessageReceive(context: Context?, message: MobPushNotifyMessage?) {
            }

            override fun onNotifyMessageOpenedReceive(context: Context?, message: MobPushNotifyMessage?) {
            }

            override fun onTagsCallback(context: Context?, tags: Array<out String>?, operation: Int, errorCode: Int) {
            }

            override fun onAliasCallback(context: Context?, alias: String?, operation: Int, errorCode: Int) {
            }
        }
        // The receiver and the registration id, device token and stopped-state callbacks have
        // empty bodies. Of the queries here, only the notification check acts on its result.
        MobPush.addPushReceiver(mobPushReceiver)
        // 获取注册ID
        MobPush.getRegistrationId(object : MobPushCallback<String> {
            override fun onCallback(data: String?) {
            }
        })
        // 获取device token
        MobPush.getDeviceToken(object : MobPushCallback<String> {
            override fun onCallback(data: String?) {
            }
        })
        MobPush.isPushStopped(object : MobPushCallback<Boolean> {
            override fun onCallback(data: Boolean?) {
            }
        })
        MobPush.isNotificationsEnabled(object : MobPushCallback<Boolean> {
            override fun onCallback(data: Boolean?) {
                LogUtils.i("isNotificationsEnabled: " + data)
                // Only an explicit false triggers the request. A null result is logged and
                // ignored.
                if (data == false) {
                    XXPermissions.with(this@MainActivity)
                        .permission("android.permission.NOTIFICATION_SERVICE")
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            }
                        })
                    return
                }
            }
        })
    }


    private fun showMorePopu() {
        // Choices 1 to 4 open, in order, the add-trip dialog, notes, the add-clock dialog and
        // countdown days. Any other value does nothing.
        if (homeMorePopuWindow == null) {
            homeMorePopuWindow = HomeMorePopuWindow(
                this@MainActivity,
                object : HomeMorePopuWindow.MyListener {
                    override fun onSelect(select: Int) {
                        when (select) {
                            1 -> {
                                setAddTripDialog()
                            }

                            2 -> {
                                ActivityUtils.startActivity(NoteActivity::class.java)
                            }

                            3 -> {
                                setAddClockDialog()
                            }

                            4 -> {
                                ActivityUtils.startActivity(CountDownDayActivity::class.java)
                            }
                        }
                    }

                    override fun onDismiss() {

                    }
                })
        }
        homeMorePopuWindow?.showAsDropDown(mDataBind.ivMore)
    }


    private fun showDialog() {
        // The dismiss callback does nothing. Showing is guarded by isAdded.
        if (noticeDialog == null) {
            noticeDialog = NoticeDialogFragment(object : NoticeDialogCallback {
                override fun onDismiss() {

                }
            })
        }
        if (noticeDialog?.isAdded == false) {
            noticeDialog?.show(supportFragmentManager, "NoticeDialogFragment")
        }
    }


    private fun setAddClockDialog() {
        // A new dialog and listener are built on every call, so the callback always reads the
        // current selectDay.
        addClockDialog = AddClockDialogFragment(object : AddClockDialogFragment.MyListener {
            override fun onCallBack(
                times: String, repeatRule: String, retryCount: String,retryTimes:String
            ) {
                showProgress(
                    true,
                    getString(R.string.app_loading1)
                )
                val map: HashMap<String, Any> = HashMap()
                map["alarmTitle"] = getString(R.string.home_clock)
                // The alarm time is selectDay, a space and the chosen time.
                map["alarmTime"] = "$selectDay $times"
                // "none" is sent as it is. Any other rule becomes a weekly recurrence rule in
                // iCalendar RRULE form with the given BYDAY value.
                if (repeatRule == "none") {
                    map["repeatPattern"] = "none"
                } else {
                    map["repeatPattern"] = "FREQ=WEEKLY;BYDAY=${repeatRule}"
                }
                // Both snooze values are converted with toInt, which throws if the dialog returns
                // non-numeric text.
                map["snoozeCount"] = retryCount.toInt()
                map["snoozeInterval"] = retryTimes.toInt()
                mViewModel.postAddClock(GsonUtils.toJson(map))

            }

            override fun onDismiss() {
            }

        })
        if (addClockDialog?.isAdded == false) {
            addClockDialog?.show(supportFragmentManager, "MainActivity")
        }
    }

    private fun setAddTripDialog() {
        // Collects the dialog's fields into a JSON body for postAddTrip. The current user is the
        // only entry in userIds.
        addTripDialog = AddTripDialogFragment(object : AddTripDialogFragment.MyListener {
            override fun onCallEdit(
                title: String,
                start_date: String,
                start_time: String,
                end_date: String,
                end_time: String,
                repetition: String,
                frequency: String
            ) {
                showProgress(
                    true,
                    getString(R.string.app_loading1)
                )
                val map = HashMap<String, Any>()
                map["userIds"] = arrayOf(UserHelper.getUserId())
                map["title"] = title
                map["startTime"] = "${start_date} ${start_time}"
                map["endTime"] = "${end_date} ${end_time}"
                map["repeatNum"] = repetition
                map["repeatRule"] = frequency
                map["source"] = "android"
                // The rrule key is present only for repeating trips. A frequency of "weekly"
                // becomes "FREQ=WEEKLY", uppercased with Locale.ROOT so the device language cannot
                // change the letters.
                if (frequency != "none") {
                    map["rrule"] = "FREQ=${frequency.uppercase(Locale.ROOT)}"
                }
                mViewModel.postAddTrip(GsonUtils.toJson(map))
            }

            override fun onDismiss() {

            }
        })
        if (addTripDialog?.isAdded == false) {
            addTripDialog?.show(supportFragmentManager, "MainActivity")
        }
    }

    /**
     * The login check runs before the id dispatch, so a signed-out user tapping any handled view
     * is sent to login instead.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (UserHelper.isLogin().not()) {
            if (Locale.getDefault().language == "zh") {
                ActivityUtils.startActivity(LoginChinaActivity::class.java)
            } else {
                ActivityUtils.startActivity(LoginActivity::class.java)
            }
            return
        }
        when (v?.id) {
            R.id.ivLeft -> {
                mDataBind.drawerLayout.openDrawer(Gravity.START)
            }

            R.id.tvDate -> {
                // Unlike a title tap, this opens the year picker in the same tap, expanding the
                // calendar first if needed.
                if (!mDataBind.calendarLayout.isExpand) {
                    mDataBind.calendarLayout.expand()
                }
                mDataBind.calendarView.showYearSelectLayout(mDataBind.calendarView.curYear)
            }

            R.id.ivRight -> {
                ActivityUtils.startActivity(DeviceActivity::class.java)
            }

            R.id.ivMore -> {
                showMorePopu()
            }

            R.id.llNote -> {
                ActivityUtils.startActivity(NoteActivity::class.java)

            }

            R.id.llUser -> {
                ActivityUtils.startActivity(InformationActivity::class.java)
            }

            R.id.tvMessage -> {
                ActivityUtils.startActivity(MessageCenterActivity::class.java)
            }

            R.id.ivNotice -> {
                ActivityUtils.startActivity(MessageCenterActivity::class.java)
            }

            R.id.tvHelp -> {
                ActivityUtils.startActivity(ProblemListActivity::class.java)
            }

            R.id.tvSetUp, R.id.ivSetUp -> {
                ActivityUtils.startActivity(SetUpActivity::class.java)
            }

            R.id.ivScan -> {
                ScanQr(
                    10003
                )
            }

            R.id.tvPoints -> {
                ActivityUtils.startActivity(VipCenterActivity::class.java)

            }

            R.id.tvBuyVip -> {
                ActivityUtils.startActivity(VipCenterActivity::class.java)
            }

            R.id.rlVip -> {
                ActivityUtils.startActivity(VipCenterActivity::class.java)

            }

            R.id.tvDevice -> {
                ActivityUtils.startActivity(DeviceActivity::class.java)
                if (mDataBind.llManuallyCreate.visibility == View.VISIBLE) {
                    mDataBind.tvManuallyCreate.visibility = View.GONE
                    mDataBind.llManuallyCreate.visibility = View.GONE
                }
            }

            R.id.tvCountdown -> {
                ActivityUtils.startActivity(CountDownDayActivity::class.java)
            }

            R.id.tvInvitation -> {
                ActivityUtils.startActivity(InvitationActivity::class.java)
            }

            R.id.tvAboutUs -> {
                ActivityUtils.startActivity(AboutUsActivity::class.java)
            }

            R.id.tvSend -> {
                handleSendButtonClick()

            }
            //添加行程
            R.id.ivAdd -> {
                // ivAdd toggles the manual-create panel together with its label. The views below
                // close it when they are tapped.
                if (mDataBind.llManuallyCreate.visibility == View.GONE) {
                    mDataBind.tvManuallyCreate.visibility = View.VISIBLE
                    mDataBind.llManuallyCreate.visibility = View.VISIBLE
                } else {
                    mDataBind.tvManuallyCreate.visibility = View.GONE
                    mDataBind.llManuallyCreate.visibility = View.GONE
                }

            }
            //添加底部
            R.id.llBottom, R.id.llContent -> {
                if (mDataBind.llManuallyCreate.visibility == View.VISIBLE) {
                    mDataBind.tvManuallyCreate.visibility = View.GONE
                    mDataBind.llManuallyCreate.visibility = View.GONE
                }
            }

            //手动添加行程
            R.id.llTripManuallyCreate -> {
                setAddTripDialog()
            }

            //语音
            R.id.ivVoice -> {
                // Switches between typing and the talk button and tracks the mode in isVoice. Each
                // switch also binds the service if it is not yet bound, and reconnects a dropped
                // socket so a "start" event can arrive before the first press.
                if (mDataBind.llManuallyCreate.visibility == View.VISIBLE) {
                    mDataBind.tvManuallyCreate.visibility = View.GONE
                    mDataBind.llManuallyCreate.visibility = View.GONE
                }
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
                if (!isSocketServiceBound) {
                    initSocketService()
                }
                // 检查 Socket 连接状态
                if (socketService != null && socketService?.isSocketConnect() == false) {
                    socketService?.socketStart()
                    // Clearing the flag makes the next "start" event count as a fresh connection.
                    isSocketStart = false
                    return// 等待连接后再发送消息
                }
            }

        }
    }

    override fun onDestroy() {
        // Calls onUnbind on the service object first when both service and intent exist. The
        // binding itself is released only through unbindService, which runs whenever a connection
        // object was created.
        super.onDestroy()
        // 解绑并停止 WebSocket 服务
        socketService?.let {
            if (intentSocketService != null) {
                // onUnbind is called on the service object directly. unbindService below releases
                // the binding whenever a connection object was bound.
                it.onUnbind(intentSocketService)
            }
        }
        if (socketServiceConnection != null) {
            unbindService(socketServiceConnection!!)
            isSocketServiceBound = false
        }
    }


}
