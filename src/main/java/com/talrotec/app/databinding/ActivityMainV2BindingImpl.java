/*
 * Builds the concrete binding for activity_main_v2 in three steps. It walks the inflated tree
 * once, collects every view whose id is listed into an array slot, and hands the slots to
 * ActivityMainV2Binding's constructor as typed fields. No variables or observed fields are
 * handled, so the rebind cycle is only bookkeeping on one dirty flag. invalidateAll sets the flag
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * set. The flag is read and written only while holding the instance lock.
 */
package com.talrotec.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrotec.app.R;

public class ActivityMainV2BindingImpl extends ActivityMainV2Binding {

    /**
     * No included layouts carry their own bindings, so mapBindings has no include entries to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root. For
     * example, R.id.calendarView maps to 3, so that view lands in bindings[3] and becomes the
     * calendarView field. Every slot number must be unique and smaller than the size passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.calendarLayout, 2);
        sViewsWithIds.put(R.id.calendarView, 3);
        sViewsWithIds.put(R.id.llScroll, 4);
        sViewsWithIds.put(R.id.ivExpand, 5);
        sViewsWithIds.put(R.id.nestedScrollView, 6);
        sViewsWithIds.put(R.id.llContent, 7);
        sViewsWithIds.put(R.id.ivAiHead, 8);
        sViewsWithIds.put(R.id.tvAiHello, 9);
        sViewsWithIds.put(R.id.tvDay, 10);
        sViewsWithIds.put(R.id.swipeLayout, 11);
        sViewsWithIds.put(R.id.loading_layout, 12);
        sViewsWithIds.put(R.id.rvTake, 13);
        sViewsWithIds.put(R.id.rvMsg, 14);
        sViewsWithIds.put(R.id.llCreateTrip, 15);
        sViewsWithIds.put(R.id.tvTitle, 16);
        sViewsWithIds.put(R.id.tvTime, 17);
        sViewsWithIds.put(R.id.swStickTop, 18);
        sViewsWithIds.put(R.id.ivLike, 19);
        sViewsWithIds.put(R.id.ivUnLike, 20);
        sViewsWithIds.put(R.id.llBottom, 21);
        sViewsWithIds.put(R.id.llTrip, 22);
        sViewsWithIds.put(R.id.llMeal, 23);
        sViewsWithIds.put(R.id.llPhoto, 24);
        sViewsWithIds.put(R.id.mShadowLayout, 25);
        sViewsWithIds.put(R.id.ivVoice, 26);
        sViewsWithIds.put(R.id.etInput, 27);
        sViewsWithIds.put(R.id.btnTalk, 28);
        sViewsWithIds.put(R.id.tvSend, 29);
        sViewsWithIds.put(R.id.ivAdd, 30);
        sViewsWithIds.put(R.id.tvManuallyCreate, 31);
        sViewsWithIds.put(R.id.llManuallyCreate, 32);
        sViewsWithIds.put(R.id.llTripManuallyCreate, 33);
        sViewsWithIds.put(R.id.llMealManuallyCreate, 34);
        sViewsWithIds.put(R.id.llPhotoManuallyCreate, 35);
        sViewsWithIds.put(R.id.audioView, 36);
        sViewsWithIds.put(R.id.voice_view, 37);
        sViewsWithIds.put(R.id.drawer, 38);
        sViewsWithIds.put(R.id.llUser, 39);
        sViewsWithIds.put(R.id.ivHead, 40);
        sViewsWithIds.put(R.id.tvNickName, 41);
        sViewsWithIds.put(R.id.ivNotice, 42);
        sViewsWithIds.put(R.id.ivSetUp, 43);
        sViewsWithIds.put(R.id.ivScan, 44);
        sViewsWithIds.put(R.id.tvPoints, 45);
        sViewsWithIds.put(R.id.tvBuyVip, 46);
        sViewsWithIds.put(R.id.tvMessage, 47);
        sViewsWithIds.put(R.id.tvSetUp, 48);
        sViewsWithIds.put(R.id.banner, 49);
        sViewsWithIds.put(R.id.rlVip, 50);
        sViewsWithIds.put(R.id.tvBuy, 51);
        sViewsWithIds.put(R.id.tvDevice, 52);
        sViewsWithIds.put(R.id.tvCountdown, 53);
        sViewsWithIds.put(R.id.tvTimer, 54);
        sViewsWithIds.put(R.id.tvInvitation, 55);
        sViewsWithIds.put(R.id.tvHelp, 56);
        sViewsWithIds.put(R.id.tvAboutUs, 57);
    }

    /**
     * Uses 58 slots: the root at index 0 plus the 57 listed ids at 1 through 57. Adding an id with
     * slot 58 without raising this size would index past the array.
     */
    public ActivityMainV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument casts one slot to the type of its field, in the exact parameter order of
     * ActivityMainV2Binding's constructor. The leading 0 is the count of observed local fields. A
     * view whose class no longer matches its cast throws ClassCastException here.
     */
    private ActivityMainV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talrotec.app.views.AudioView) bindings[36]
            , (com.youth.banner.Banner) bindings[49]
            , (com.talrotec.app.views.wechatvoice.WeChatVoiceTextView) bindings[28]
            , (com.haibin.calendarview.CalendarLayout) bindings[2]
            , (com.haibin.calendarview.CalendarView) bindings[3]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.EditText) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[39]
            , (com.talrotec.app.views.LoadingLayout) bindings[12]
            , (com.lihang.ShadowLayout) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.RelativeLayout) bindings[50]
            , (com.talrotec.app.views.ControlledScrollRecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[16]
            , (com.talrotec.app.views.wechatvoice.WeChatVoiceView) bindings[37]
            );
        // Clears the plain tag the root carried in the inflated tree, which mapBindings has
        // already read. setRootTag then attaches this binding to the root so it can be found from
        // the view later.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so a rebind is scheduled as soon as construction
        // finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because only one flag bit is in use and no other bits
                // need keeping.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Matches no variable id: both arguments are ignored and true is returned for every call,
        // so no state changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count passed up is 0. There
        // is therefore never a change to act on.
        return false;
    }
    @Override
    public void executeBindings() {
        // Nothing is pushed into the views here; the method only clears the flag.
        // hasPendingBindings then returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The initializer runs right after the super constructor, and then
     * the constructor's invalidateAll narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
