/*
 * Forwards a view click to one of four static handlers chosen by the type code, passing both a
 * target and an extra object, each cast to the type that handler takes.
 */
package com.talrotec.app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrotec.app.ui.main.activity.DeviceActivity;
import com.talrotec.app.ui.main.activity.DeviceActivity$ScanQr$1;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public final class MultiTargetClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to
    public final int type;
    public final Object target;
    /**
     * Second argument for the handler: a List for codes 0 and 1, and a view holder for code 2 and
     * every other code.
     */
    public final Object extra;

    public MultiTargetClickListener(Object obj, Object obj2, int case0) {
        this.type = case0;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        // The List casts are raw, so the element type is never checked here; only the outer class
        // is verified at click time.
        switch (this.type) {
            case 0:
                MainActivityV1$ScanQr$1.onDeniedSettingsClick((MainActivityV1) this.target, (List) this.extra, view);
                break;
            case 1:
                DeviceActivity$ScanQr$1.openPermissionSettings((DeviceActivity) this.target, (List) this.extra, view);
                break;
            case 2:
                MultiItemTypeAdapter.b((MultiItemTypeAdapter) this.target, (ViewHolder) this.extra, view);
                break;
            default:
                BannerAdapter.b((BannerAdapter) this.target, (RecyclerView.ViewHolder) this.extra, view);
                break;
        }
    }
}
