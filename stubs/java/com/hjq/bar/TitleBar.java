// Stand-in for com.hjq.bar.TitleBar (library not served by any registry):
// only the members this app calls.
package com.hjq.bar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A title bar: a left item (back arrow), a centred title and a right item, each clickable.
 * XML attributes (android: namespace only):
 * <ul>
 * <li>android:title - the centred title</li>
 * <li>android:drawableStart - the left icon (default: a back arrow)</li>
 * <li>android:text - the right item's text; android:drawableEnd - the right item's icon</li>
 * <li>android:textColor - colour of all texts (default black)</li>
 * </ul>
 */
public class TitleBar extends FrameLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(dp(48));

        // Only android: attributes are read here, so the app: attributes of the real TitleBar,
        // such as title, rightTitle and leftIcon, have no effect in this stub.
        ColorStateList textColor = readColor(context, attrs, android.R.attr.textColor);
        if (textColor == null) {
            textColor = ColorStateList.valueOf(Color.BLACK);
        }

        leftView = newItem(Gravity.START | Gravity.CENTER_VERTICAL, textColor);
        Drawable leftIcon = readDrawable(context, attrs, android.R.attr.drawableStart);
        if (leftIcon != null) {
            leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(leftIcon, null, null, null);
        } else {
            // With no drawableStart this stub shows a text arrow glyph as the back item, whereas
            // the real TitleBar shows a back-arrow drawable by default.
            leftView.setText("\u2190");
            leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        }

        titleView = newItem(Gravity.CENTER, textColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setText(readText(context, attrs, android.R.attr.title));
        LayoutParams titleParams = (LayoutParams) titleView.getLayoutParams();
        titleParams.leftMargin = dp(64);
        titleParams.rightMargin = dp(64);

        rightView = newItem(Gravity.END | Gravity.CENTER_VERTICAL, textColor);
        rightView.setText(readText(context, attrs, android.R.attr.text));
        Drawable rightIcon = readDrawable(context, attrs, android.R.attr.drawableEnd);
        if (rightIcon != null) {
            rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rightIcon, null);
        }

        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(this);
            }
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(this);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(this);
            }
        });
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    private TextView newItem(int gravity, ColorStateList textColor) {
        TextView item = new TextView(getContext());
        item.setGravity(Gravity.CENTER);
        item.setSingleLine(true);
        item.setEllipsize(TextUtils.TruncateAt.END);
        item.setTextColor(textColor);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        item.setPadding(dp(16), 0, dp(16), 0);
        item.setCompoundDrawablePadding(dp(4));
        addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return item;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static CharSequence readText(Context context, AttributeSet attrs, int attr) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        CharSequence text = a.getText(0);
        a.recycle();
        return text;
    }

    private static Drawable readDrawable(Context context, AttributeSet attrs, int attr) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        Drawable drawable = a.getDrawable(0);
        a.recycle();
        return drawable;
    }

    private static ColorStateList readColor(Context context, AttributeSet attrs, int attr) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        ColorStateList color = a.getColorStateList(0);
        a.recycle();
        return color;
    }
}
