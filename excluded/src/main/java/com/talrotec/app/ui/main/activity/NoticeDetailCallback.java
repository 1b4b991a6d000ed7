/*
 * Function1 adapter for NoticeDetailActivity: it hands an incoming value to either the
 * detail-loading handler or the delete handler and returns that handler's result.
 */
package com.talrotec.app.ui.main.activity;

import com.talrotec.app.model.NoticeModel;

import kotlin.jvm.functions.Function1;

public final class NoticeDetailCallback implements Function1 {
    public final int which;
    public final NoticeDetailActivity activity;

    public NoticeDetailCallback(NoticeDetailActivity noticeDetailActivity, int i) {
        this.which = i;
        this.activity = noticeDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 casts to NoticeModel and any other selector casts to String. A null value passes
        // either cast unchanged.
        switch (this.which) {
            case 0:
                return NoticeDetailActivity.getNoticeDetail$lambda$3(this.activity, (NoticeModel) obj);
            default:
                return NoticeDetailActivity.deleteNotice$lambda$11(this.activity, (String) obj);
        }
    }
}
