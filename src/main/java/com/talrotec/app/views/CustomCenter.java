/*
 * Centered XPopup popup that shows the custom_loading_text layout with the message passed to its
 * constructor.
 */
package com.talrotec.app.views;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrotec.app.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CustomCenter extends CenterPopupView {

    TextView tvMessage;
    private String message;
    public CustomCenter(@NonNull Context context,String message) {
        super(context);
        this.message=message;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_loading_text;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The text view is looked up in onCreate rather than in the constructor, and the stored
        // message is copied into it only at this point.
        tvMessage = findViewById(R.id.tvMessage);
        tvMessage.setText(message);
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }
}
