/*
 * Builds the concrete binding for activity_main. A static table assigns each of 65 view ids a slot
 * from 1 to 65, and mapBindings walks the inflated tree into a 66-slot array. The private
 * constructor casts each slot to the type ActivityMainBinding expects and passes it by position.
 * The root DrawerLayout takes slot 0 and has no entry in the table. The layout binds no
 * expressions, so the only state is mDirtyFlags, which records whether a rebind is pending and is
 * cleared by executeBindings.
 */
package com.talrotec.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrotec.app.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // For example, R.id.titleBar maps to 1, so the view with that id lands in bindings[1],
        // which the constructor passes as titleBar. Slot numbers must stay unique and below the
        // count given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.llTitle, 2);
        sViewsWithIds.put(R.id.ivLeft, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
        sViewsWithIds.put(R.id.ivMore, 5);
        sViewsWithIds.put(R.id.ivRight, 6);
        sViewsWithIds.put(R.id.calendarLayout, 7);
        sViewsWithIds.put(R.id.calendarView, 8);
        sViewsWithIds.put(R.id.llScroll, 9);
        sViewsWithIds.put(R.id.ivExpand, 10);
        sViewsWithIds.put(R.id.nestedScrollView, 11);
        sViewsWithIds.put(R.id.llContent, 12);
        sViewsWithIds.put(R.id.tvDay, 13);
        sViewsWithIds.put(R.id.rvTake, 14);
        sViewsWithIds.put(R.id.ivAiHead, 15);
        sViewsWithIds.put(R.id.tvAiHello, 16);
        sViewsWithIds.put(R.id.rvMsg, 17);
        sViewsWithIds.put(R.id.llCreateTrip, 18);
        sViewsWithIds.put(R.id.tvTitle, 19);
        sViewsWithIds.put(R.id.tvTime, 20);
        sViewsWithIds.put(R.id.swStickTop, 21);
        sViewsWithIds.put(R.id.ivLike, 22);
        sViewsWithIds.put(R.id.ivUnLike, 23);
        sViewsWithIds.put(R.id.llBottom, 24);
        sViewsWithIds.put(R.id.llTrip, 25);
        sViewsWithIds.put(R.id.llNote, 26);
        sViewsWithIds.put(R.id.llMeal, 27);
        sViewsWithIds.put(R.id.llPhoto, 28);
        sViewsWithIds.put(R.id.mShadowLayout, 29);
        sViewsWithIds.put(R.id.ivVoice, 30);
        sViewsWithIds.put(R.id.etInput, 31);
        sViewsWithIds.put(R.id.btnTalk, 32);
        sViewsWithIds.put(R.id.tvSend, 33);
        sViewsWithIds.put(R.id.ivAdd, 34);
        sViewsWithIds.put(R.id.tvManuallyCreate, 35);
        sViewsWithIds.put(R.id.llManuallyCreate, 36);
        sViewsWithIds.put(R.id.llTripManuallyCreate, 37);
        sViewsWithIds.put(R.id.llMealManuallyCreate, 38);
        sViewsWithIds.put(R.id.llPhotoManuallyCreate, 39);
        sViewsWithIds.put(R.id.llAudio, 40);
        sViewsWithIds.put(R.id.llAudioCancel, 41);
        sViewsWithIds.put(R.id.tvAudioCancel, 42);
        sViewsWithIds.put(R.id.llAudioSend, 43);
        sViewsWithIds.put(R.id.tvAudioSend, 44);
        sViewsWithIds.put(R.id.audioView, 45);
        sViewsWithIds.put(R.id.drawer, 46);
        sViewsWithIds.put(R.id.llUser, 47);
        sViewsWithIds.put(R.id.ivHead, 48);
        sViewsWithIds.put(R.id.tvNickName, 49);
        sViewsWithIds.put(R.id.ivNotice, 50);
        sViewsWithIds.put(R.id.ivSetUp, 51);
        sViewsWithIds.put(R.id.ivScan, 52);
        sViewsWithIds.put(R.id.tvPoints, 53);
        sViewsWithIds.put(R.id.tvBuyVip, 54);
        sViewsWithIds.put(R.id.tvMessage, 55);
        sViewsWithIds.put(R.id.tvSetUp, 56);
        sViewsWithIds.put(R.id.banner, 57);
        sViewsWithIds.put(R.id.rlVip, 58);
        sViewsWithIds.put(R.id.tvBuy, 59);
        sViewsWithIds.put(R.id.tvDevice, 60);
        sViewsWithIds.put(R.id.tvCountdown, 61);
        sViewsWithIds.put(R.id.tvTimer, 62);
        sViewsWithIds.put(R.id.tvInvitation, 63);
        sViewsWithIds.put(R.id.tvHelp, 64);
        sViewsWithIds.put(R.id.tvAboutUs, 65);
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 66 is one more than the highest slot, 65, which leaves room for the root at index 0.
        // Adding an id needs a new slot and this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical parameter order of ActivityMainBinding, not slot
        // order. For example, audioView comes first with bindings[45], and drawerLayout receives
        // bindings[0], the root. If the view in a slot does not match its cast, ClassCastException
        // is thrown when the binding is created.
        super(bindingComponent, root, 0
            , (com.talrotec.app.views.AudioView) bindings[45]
            , (com.youth.banner.Banner) bindings[57]
            , (android.widget.Button) bindings[32]
            , (com.haibin.calendarview.CalendarLayout) bindings[7]
            , (com.haibin.calendarview.CalendarView) bindings[8]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.EditText) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[47]
            , (com.lihang.ShadowLayout) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.RelativeLayout) bindings[58]
            , (com.talrotec.app.views.ControlledScrollRecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[19]
            );
        // drawerLayout holds the root, so this clears the marker tag that the binding framework
        // used to find the root.
        this.drawerLayout.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. Since executeBindings has nothing to
        // set, the only effect is to clear the flag again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag this binding uses, and any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Stores nothing and returns true for every variable id.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the constructor passed a count of 0, so
        // this reports no change to rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag under the same lock as invalidateAll, so hasPendingBindings sees
            // either the pending state or the cleared state.
            mDirtyFlags = 0;
        }
    }
}
