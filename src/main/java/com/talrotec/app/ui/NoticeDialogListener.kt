/*
 * Listener for NoticeDialogFragment whose callback and dismiss handlers do nothing.
 */
package com.talrotec.app.ui

import com.talrotec.app.dialog.NoticeDialogFragment

class NoticeDialogListener : NoticeDialogFragment.MyListener {
    override fun onCallBack() {

    }

    override fun onDismiss()  {

    }

}
