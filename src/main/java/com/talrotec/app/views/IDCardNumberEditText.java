/*
 * EditText that keeps its content grouped with a space after the 6th and 14th characters.
 * onTextChanged records where the cursor should land in selectPosition and handles the deletion of
 * a lone separator. afterTextChanged then regroups the text, writes it back with setText, restores
 * the cursor and passes the formatted string to an optional TextChangeListener. lastString keeps
 * the last formatted text, so a deletion can be compared against it, and static helpers read or
 * set these fields from outside.
 */
package com.talrotec.app.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

public class IDCardNumberEditText extends AppCompatEditText {

    private int selectPosition;
    private String lastString;

    public IDCardNumberEditText(Context context) {
        super(context);
        initView();
    }

    public IDCardNumberEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public IDCardNumberEditText(Context context, AttributeSet attributeSet, int def) {
        super(context, attributeSet, def);
        initView();
    }

    /**
     * Strips every space, then re-adds one after the 6th and 14th characters, so 18 characters
     * become groups of 6, 8 and 4. Exactly 6 characters end in a trailing space.
     */
    public static String addSpaceByCredit(String str) {
        if (TextUtils.isEmpty(str)) return "";
        str = str.replaceAll(" ", "");
        if (TextUtils.isEmpty(str)) return "";
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 1; i <= str.length(); i++) {
            if (i == 6) {
                stringBuilder.append(str.charAt(i - 1) + " ");
            } else if (i == 14) {
                stringBuilder.append(str.charAt(i - 1) + " ");
            } else {
                stringBuilder.append(str.charAt(i - 1));
            }
        }
        return stringBuilder.toString();
    }
    public static String getText(EditText editText) {
        return editText.getText().toString();
    }

    public static String getTextTrim(EditText editText) {
        return editText.getText().toString().replaceAll(" ", "");
    }

    private void initView() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A multi-character insertion at position 0 while the cursor sits at 0 leaves
                // selectPosition as it was.
                if (start == 0 && count > 1 && getSelectionStart() == 0) return;
                String trimStringAll = getTextTrim(IDCardNumberEditText.this);
                if (TextUtils.isEmpty(trimStringAll)) return;
                if (before > 0 && count == 0) {
                    selectPosition = start;
                    // a deleted separator space also removes the digit before it
                    if (!TextUtils.isEmpty(getLastString(IDCardNumberEditText.this)) && trimStringAll.equals(getLastString(IDCardNumberEditText.this).replaceAll(" ", ""))) {
                        StringBuilder stringBuilder = new StringBuilder(getLastString(IDCardNumberEditText.this));
                        // Removes the character before the deleted space from lastString. For
                        // example, deleting index 6 of "123456 78" drops the "6" and moves the
                        // cursor to 5, and setText re-runs this watcher to regroup.
                        stringBuilder.deleteCharAt(selectPosition - 1);
                        selectPosition = selectPosition - 1;
                        setText(stringBuilder.toString());
                    }
                    return;
                }
                // Typing at position 6 or 14 lands just before a separator. After regrouping, that
                // character moves past the space, so the cursor goes one further: start 6 with
                // count 1 gives 8.
                if (start + count == 7 || start + count == 15) {
                    selectPosition = start + count + 1;
                }else{
                    selectPosition = start + count;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = getText(IDCardNumberEditText.this);
                // On empty text the listener receives an empty string, and lastString and the
                // cursor are left untouched.
                if (TextUtils.isEmpty(str)) {
                    if (getTextChangeListener(IDCardNumberEditText.this) != null) {
                        getTextChangeListener(IDCardNumberEditText.this).textChange("");
                    }
                    return;
                }
                str = addSpaceByCredit(str);
                // Saved before any rewrite so the deletion branch can compare against the
                // formatted form.
                lastString = str;
                // The text is rewritten only when grouping changed it. The setText call re-enters
                // this watcher, and that pass finds the text already grouped, which ends the
                // recursion.
                if (!str.equals(getText(IDCardNumberEditText.this))) {
                    setText(str);
                    // The saved position is clamped because it can exceed the regrouped length.
                    setSelection(selectPosition > str.length() ? str.length() : selectPosition);//设置光标位置
                }
                if (getTextChangeListener(IDCardNumberEditText.this) != null) {
                    getTextChangeListener(IDCardNumberEditText.this).textChange(str);
                }
            }
        });
    }

    public interface TextChangeListener {
        public void textChange(String str);
    }

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.listener = textChangeListener;
    }

    private TextChangeListener listener;

    public static TextChangeListener getTextChangeListener(IDCardNumberEditText editText) {
        return editText.listener;
    }

    public static int getSelectPosition(IDCardNumberEditText editText) {
        return editText.selectPosition;
    }

    public static void setSelectPosition(IDCardNumberEditText editText, int selectPosition) {
        editText.selectPosition = selectPosition;
    }

    public static String getLastString(IDCardNumberEditText editText) {
        return editText.lastString;
    }

    public static void setLastString(IDCardNumberEditText editText,String text) {
        editText.lastString = text;
    }

}
