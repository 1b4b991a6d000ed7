/*
 * Builds the concrete binding for activity_main_v1 by locating its views once and passing them to
 * the abstract parent's fields. The static map pairs each view id with a slot index, mapBindings
 * fills a 62-slot array from the root view, and the private constructor casts each slot to the
 * field's type. The mDirtyFlags field, guarded by this object's lock, tracks whether a rebind is
 * pending. invalidateAll sets it and asks for a rebind, and executeBindings clears it without
 * writing any view values, because the layout declares no variables or observed fields.
 */
package com.talrotec.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrotec.app.R;

public class ActivityMainV1BindingImpl extends ActivityMainV1Binding  {

    /**
     * Null because this layout tracks no included layouts with their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the map has 61 entries for slots 1
     * through 61, and slot 0 stays for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.llAudio, 36);
        sViewsWithIds.put(R.id.llAudioCancel, 37);
        sViewsWithIds.put(R.id.tvAudioCancel, 38);
        sViewsWithIds.put(R.id.llAudioSend, 39);
        sViewsWithIds.put(R.id.tvAudioSend, 40);
        sViewsWithIds.put(R.id.audioView, 41);
        sViewsWithIds.put(R.id.drawer, 42);
        sViewsWithIds.put(R.id.llUser, 43);
        sViewsWithIds.put(R.id.ivHead, 44);
        sViewsWithIds.put(R.id.tvNickName, 45);
        sViewsWithIds.put(R.id.ivNotice, 46);
        sViewsWithIds.put(R.id.ivSetUp, 47);
        sViewsWithIds.put(R.id.ivScan, 48);
        sViewsWithIds.put(R.id.tvPoints, 49);
        sViewsWithIds.put(R.id.tvBuyVip, 50);
        sViewsWithIds.put(R.id.tvMessage, 51);
        sViewsWithIds.put(R.id.tvSetUp, 52);
        sViewsWithIds.put(R.id.banner, 53);
        sViewsWithIds.put(R.id.rlVip, 54);
        sViewsWithIds.put(R.id.tvBuy, 55);
        sViewsWithIds.put(R.id.tvDevice, 56);
        sViewsWithIds.put(R.id.tvCountdown, 57);
        sViewsWithIds.put(R.id.tvTimer, 58);
        sViewsWithIds.put(R.id.tvInvitation, 59);
        sViewsWithIds.put(R.id.tvHelp, 60);
        sViewsWithIds.put(R.id.tvAboutUs, 61);
    }

    /**
     * All bits set at first, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainV1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 62 is the array size: the root at slot 0 plus the 61 mapped ids, so a new id
        // put in the map needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that slot; for example, slot 41 is R.id.audioView in
     * the map and is cast to AudioView, so a mismatch between the map and these casts fails with a
     * ClassCastException here.
     */
    private ActivityMainV1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange below has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (com.talrotec.app.views.AudioView) bindings[41]
            , (com.youth.banner.Banner) bindings[53]
            , (android.widget.Button) bindings[28]
            , (com.haibin.calendarview.CalendarLayout) bindings[2]
            , (com.haibin.calendarview.CalendarView) bindings[3]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.EditText) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[39]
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
            , (android.widget.LinearLayout) bindings[43]
            , (com.talrotec.app.views.LoadingLayout) bindings[12]
            , (com.lihang.ShadowLayout) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.RelativeLayout) bindings[54]
            , (com.talrotec.app.views.ControlledScrollRecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tag on the root DrawerLayout, which is the same view as root at slot 0,
        // before setRootTag associates this binding with the root view.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read and written under this lock, so a rebind request from another
        // thread cannot interleave with the check in hasPendingBindings or the reset in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind pass, which ends in executeBindings clearing the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still owed: -1 before construction ends, 0x1 after
            // invalidateAll, and back to 0 only once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared for this layout, so every id and value is accepted without being
        // stored, and true is returned for all of them.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag, so a later hasPendingBindings call returns false; no view values
        // are set here, and all view setup happens in calling code through the public fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
