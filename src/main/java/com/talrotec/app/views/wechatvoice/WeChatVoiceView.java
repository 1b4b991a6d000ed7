package com.talrotec.app.views.wechatvoice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrotec.app.R;

/**
 * The panel shown while holding to talk (layout view_voice): a bubble with the hint,
 * the cancel and send targets, and the bottom arc with the microphone.
 */
public class WeChatVoiceView extends FrameLayout {

    public WeChatVoiceView(@NonNull Context context) {
        this(context, null);
    }

    public WeChatVoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeChatVoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_voice, this, true);
    }
}
