// Stand-in for com.lxj.xpopup.XPopup (library not served by any registry):
// only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

/** Entry point for building popups: {@code new XPopup.Builder(ctx)...asLoading(msg)}. */
public final class XPopup {

    private XPopup() {
    }

    public static final class Builder {

        private final Context context;
        private boolean hasShadowBg = true;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether the screen behind the popup is darkened. */
        public Builder hasShadowBg(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            this.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            this.dismissOnTouchOutside = dismiss;
            return this;
        }

        /** A centred spinner with {@code title} below it (no text when empty). */
        public BasePopupView asLoading(String title) {
            // Here the loading popup is an anonymous CenterPopupView built from the content below,
            // whereas the real asLoading returns a LoadingPopupView.
            BasePopupView popup = new CenterPopupView(context) {
                @Override
                protected View createContent() {
                    return loadingContent(getContext(), title);
                }
            };
            popup.hasShadowBg = hasShadowBg;
            popup.dismissOnBackPressed = dismissOnBackPressed;
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            return popup;
        }

        private static View loadingContent(Context context, String title) {
            float density = context.getResources().getDisplayMetrics().density;
            int padding = Math.round(20 * density);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(8 * density);
            box.setBackground(background);
            box.addView(new ProgressBar(context));
            if (!TextUtils.isEmpty(title)) {
                TextView text = new TextView(context);
                text.setText(title);
                text.setTextColor(Color.WHITE);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                text.setPadding(0, Math.round(10 * density), 0, 0);
                box.addView(text);
            }
            return box;
        }
    }
}
