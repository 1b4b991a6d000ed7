package com.talrotec.app.ui

import com.talrotec.app.dialog.NoticeDialogFragment

/**
 * Listener of the first-run notice dialog. Confirming does nothing by default, so a caller only
 * overrides what it needs, e.g. onDismiss.
 */
interface NoticeDialogCallback : NoticeDialogFragment.MyListener {
    override fun onCallBack() {
    }
}
