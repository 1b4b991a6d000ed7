package com.talrotec.app.views.wechatvoice;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The hold-to-talk button of the voice input. The screen sets its text and handles its touches
 * (with WxVoiceGestureHelper); the view itself is a plain text view.
 */
public class WeChatVoiceTextView extends AppCompatTextView {

    public WeChatVoiceTextView(@NonNull Context context) {
        super(context);
    }

    public WeChatVoiceTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WeChatVoiceTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
