/*
 * Function1 adapter for NoticeListActivity. Both branches belong to getNoticeList: one takes the
 * list result and the other an Integer.
 */
package com.talrotec.app.ui.main.activity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class NoticeListCallback implements Function1 {
    public final int which;
    public final NoticeListActivity activity;

    public NoticeListCallback(NoticeListActivity noticeListActivity, int i) {
        this.which = i;
        this.activity = noticeListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 casts the value to ArrayList and any other selector casts it to Integer. The handler's
        // return value becomes invoke's result.
        switch (this.which) {
            case 0:
                return NoticeListActivity.getNoticeList$lambda$2(this.activity, (ArrayList) obj);
            default:
                return NoticeListActivity.getNoticeList$lambda$4(this.activity, (Integer) obj);
        }
    }
}
