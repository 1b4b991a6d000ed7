// Stand-in for com.haibin.calendarview.CalendarView (library not served by any registry): only the members
// this app calls. A month grid (weeks start on Sunday) with a weekday header. It keeps the selected day,
// reports a tap on a day and a swipe to another month (or week while shrunk) through
// OnCalendarSelectListener, marks the days given to setSchemeDate with a dot, and has a year/month picker
// (showYearSelectLayout) whose year changes go to OnYearChangeListener. CalendarLayout shrinks it to the
// week of the selected day and expands it back.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Unlike the library's CalendarView, which is a FrameLayout holding pagers of month, week and year
 * views, this stub is a single View that draws either the month grid or a list of twelve month
 * names by itself.
 */
public class CalendarView extends View {

    /** Receives the selected day: isClick is true for a tap, false for a swipe or a month picked in the year picker. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Receives the year shown by the year picker when it opens and each time it changes. */
    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2099;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int OTHER_MONTH_COLOR = 0xFFBBBBBB;
    private static final int WEEK_BAR_COLOR = 0xFF999999;

    private final float rowHeight;
    private final float weekBarHeight;
    private final int accentColor;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint smallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String[] weekLabels = new String[7];
    private final String[] monthLabels = new String[12];
    private final GestureDetector gestureDetector;

    private final Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    /** 1 shows the whole month, 0 only the week of the selected day; CalendarLayout animates between them. */
    private float expandFraction = 1f;
    private boolean yearSelectMode;
    private int yearSelectYear;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Calendar-specific XML attributes are not read in this stub; the library takes colours, row
     * height, week start and year range from the layout's attributes, while here they are fixed in
     * code (for example the range MIN_YEAR to MAX_YEAR and a Sunday week start).
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        rowHeight = 46 * density;
        weekBarHeight = 32 * density;
        accentColor = resolveAccentColor(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * scaledDensity);
        smallTextPaint.setTextAlign(Paint.Align.CENTER);
        smallTextPaint.setTextSize(12 * scaledDensity);
        DateFormatSymbols symbols = DateFormatSymbols.getInstance(Locale.getDefault());
        String[] weekdays = symbols.getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            weekLabels[i] = weekdays[java.util.Calendar.SUNDAY + i];
        }
        System.arraycopy(symbols.getShortMonths(), 0, monthLabels, 0, 12);
        selected = today();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                performClick();
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // A fling changes the month, week or year at once in this stub, with no page that
                // follows the finger, unlike the library, whose pagers slide with the touch.
                onSwipe(e2.getX() < e1.getX() ? 1 : -1);
                return true;
            }
        });
    }

    private static int resolveAccentColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return 0xFF3F51B5;
    }

    // ---- the members the app calls ----

    /** Today's year. */
    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** Today's month, 1-12. */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    /** Today's day of month. */
    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    /** Marks the days in the map (keyed by Calendar.toString()); replaces the marks given before. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        invalidate();
    }

    /** Opens the year picker on the given year: 12 months to pick from, swipe or the arrows change the year. */
    public void showYearSelectLayout(int year) {
        yearSelectMode = true;
        yearSelectYear = Math.max(MIN_YEAR, Math.min(MAX_YEAR, year));
        requestLayout();
        invalidate();
        if (yearChangeListener != null) {
            yearChangeListener.onYearChange(yearSelectYear);
        }
    }

    // ---- used by CalendarLayout ----

    void setExpandFraction(float fraction) {
        expandFraction = Math.max(0f, Math.min(1f, fraction));
        if (expandFraction < 1f) {
            yearSelectMode = false;
        }
        requestLayout();
        invalidate();
    }

    // ---- grid ----

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return toCalendar(now);
    }

    private static Calendar toCalendar(java.util.Calendar c) {
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return day;
    }

    private static Calendar copy(Calendar c) {
        Calendar day = new Calendar();
        day.setYear(c.getYear());
        day.setMonth(c.getMonth());
        day.setDay(c.getDay());
        return day;
    }

    /** Empty cells before the 1st of the selected month (weeks start on Sunday). */
    private int leadingCells() {
        GregorianCalendar first = new GregorianCalendar(selected.getYear(), selected.getMonth() - 1, 1);
        return first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private int daysInMonth(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private int rowCount() {
        int cells = leadingCells() + daysInMonth(selected.getYear(), selected.getMonth());
        return (cells + 6) / 7;
    }

    private int selectedRow() {
        return (leadingCells() + selected.getDay() - 1) / 7;
    }

    private Calendar cellDay(int index) {
        GregorianCalendar c = new GregorianCalendar(selected.getYear(), selected.getMonth() - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, index - leadingCells());
        return toCalendar(c);
    }

    private float contentHeight() {
        float full = weekBarHeight + rowCount() * rowHeight;
        if (yearSelectMode) {
            return full;
        }
        float shrunk = weekBarHeight + rowHeight;
        return shrunk + (full - shrunk) * expandFraction;
    }

    /** How far the rows are moved up so the selected week stays in view while shrunk. */
    private float rowsOffset() {
        return (1f - expandFraction) * selectedRow() * rowHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (7 * rowHeight) : MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) Math.ceil(contentHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
    }

    private static float baseline(Paint paint, float centerY) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return centerY - (fm.ascent + fm.descent) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (yearSelectMode) {
            drawYearPicker(canvas);
        } else {
            drawMonth(canvas);
        }
    }

    private void drawMonth(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float cellWidth = cellWidth();
        smallTextPaint.setColor(WEEK_BAR_COLOR);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(weekLabels[i], left + cellWidth * (i + 0.5f),
                    baseline(smallTextPaint, top + weekBarHeight / 2f), smallTextPaint);
        }
        canvas.save();
        canvas.clipRect(left, top + weekBarHeight, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.translate(left, top + weekBarHeight - rowsOffset());
        Calendar today = today();
        float radius = Math.min(cellWidth, rowHeight) * 0.4f;
        int rows = rowCount();
        for (int index = 0; index < rows * 7; index++) {
            Calendar day = cellDay(index);
            float cx = cellWidth * (index % 7 + 0.5f);
            float cy = rowHeight * (index / 7 + 0.5f);
            boolean isSelected = day.equals(selected);
            boolean inMonth = day.getMonth() == selected.getMonth();
            int color;
            if (isSelected) {
                fillPaint.setColor(accentColor);
                canvas.drawCircle(cx, cy, radius, fillPaint);
                color = 0xFFFFFFFF;
            } else if (day.equals(today)) {
                color = accentColor;
            } else {
                color = inMonth ? TEXT_COLOR : OTHER_MONTH_COLOR;
            }
            textPaint.setColor(color);
            textPaint.setTypeface(day.equals(today) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(String.valueOf(day.getDay()), cx, baseline(textPaint, cy), textPaint);
            if (schemes.containsKey(day.toString())) {
                fillPaint.setColor(isSelected ? 0xFFFFFFFF : accentColor);
                canvas.drawCircle(cx, cy + radius * 0.65f, radius * 0.1f + 1f, fillPaint);
            }
        }
        canvas.restore();
    }

    private void drawYearPicker(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float headerY = baseline(textPaint, top + weekBarHeight / 2f);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(TEXT_COLOR);
        canvas.drawText(String.valueOf(yearSelectYear), left + width / 2f, headerY, textPaint);
        textPaint.setColor(yearSelectYear > MIN_YEAR ? TEXT_COLOR : OTHER_MONTH_COLOR);
        canvas.drawText("\u2039", left + width / 6f, headerY, textPaint);
        textPaint.setColor(yearSelectYear < MAX_YEAR ? TEXT_COLOR : OTHER_MONTH_COLOR);
        canvas.drawText("\u203A", left + width * 5f / 6f, headerY, textPaint);
        textPaint.setTypeface(Typeface.DEFAULT);
        float cellWidth = width / 3f;
        float cellHeight = yearCellHeight();
        for (int i = 0; i < 12; i++) {
            float cx = left + cellWidth * (i % 3 + 0.5f);
            float cy = top + weekBarHeight + cellHeight * (i / 3 + 0.5f);
            boolean current = yearSelectYear == selected.getYear() && i + 1 == selected.getMonth();
            textPaint.setColor(current ? accentColor : TEXT_COLOR);
            canvas.drawText(monthLabels[i], cx, baseline(textPaint, cy), textPaint);
        }
    }

    private float yearCellHeight() {
        return (contentHeight() - weekBarHeight) / 4f;
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void onTap(float x, float y) {
        float localX = x - getPaddingLeft();
        float localY = y - getPaddingTop();
        if (localX < 0 || localY < 0) {
            return;
        }
        if (yearSelectMode) {
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            if (localY < weekBarHeight) {
                if (localX < width / 3f) {
                    changePickerYear(-1);
                } else if (localX > width * 2f / 3f) {
                    changePickerYear(1);
                }
                return;
            }
            int col = (int) (localX / (width / 3f));
            int row = (int) ((localY - weekBarHeight) / yearCellHeight());
            if (col < 0 || col > 2 || row < 0 || row > 3) {
                return;
            }
            yearSelectMode = false;
            requestLayout();
            invalidate();
            select(firstShownDay(yearSelectYear, row * 3 + col + 1), false);
            return;
        }
        if (localY < weekBarHeight) {
            return;
        }
        int col = (int) (localX / cellWidth());
        int row = (int) ((localY - weekBarHeight + rowsOffset()) / rowHeight);
        if (col < 0 || col > 6 || row < 0 || row >= rowCount()) {
            return;
        }
        select(cellDay(row * 7 + col), true);
    }

    /** direction 1 = next, -1 = previous month (or week while shrunk, or year in the year picker). */
    private void onSwipe(int direction) {
        if (yearSelectMode) {
            changePickerYear(direction);
            return;
        }
        GregorianCalendar c = new GregorianCalendar(selected.getYear(), selected.getMonth() - 1, selected.getDay());
        if (expandFraction < 0.5f) {
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * direction);
            select(toCalendar(c), false);
        } else {
            c.set(java.util.Calendar.DAY_OF_MONTH, 1);
            c.add(java.util.Calendar.MONTH, direction);
            select(firstShownDay(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1), false);
        }
    }

    /** The day selected when a month is opened: today in the current month, else the 1st. */
    private Calendar firstShownDay(int year, int month) {
        Calendar today = today();
        if (today.getYear() == year && today.getMonth() == month) {
            return today;
        }
        Calendar day = new Calendar();
        day.setYear(year);
        day.setMonth(month);
        day.setDay(1);
        return day;
    }

    private void changePickerYear(int delta) {
        int year = yearSelectYear + delta;
        if (year < MIN_YEAR || year > MAX_YEAR) {
            return;
        }
        yearSelectYear = year;
        invalidate();
        if (yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
    }

    private void select(Calendar day, boolean isClick) {
        if (day.getYear() < MIN_YEAR || day.getYear() > MAX_YEAR) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(copy(day));
            }
            return;
        }
        selected = day;
        requestLayout();
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(copy(day), isClick);
        }
    }
}
