// Stand-in for com.bigkoo.pickerview.view.TimePickerView (library not served by any registry):
// only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Wheels for year, month, day, hour, minute and second (those switched on by setType), the date
 * limited to the range set on the builder, starting at its date. Fields without a wheel keep the start
 * date's value. Each item carries its label (e.g. "2024" + year label). Dates are Gregorian.
 */
public class TimePickerView extends BasePickerView {

    private static final int FIELDS = 6;
    /** Current choice: year, month (1-12), day, hour, minute, second. */
    private final int[] values;
    /** Value of each wheel's first item. */
    private final int[] lows = new int[FIELDS];
    private final int[] start;
    private final int[] end;
    private final WheelView[] wheels = new WheelView[FIELDS];

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? fields(options.startDate)
                : new int[]{1900, 1, 1, 0, 0, 0};
        end = options.endDate != null ? fields(options.endDate)
                : new int[]{2100, 12, 31, 23, 59, 59};
        values = fields(options.date != null ? options.date : Calendar.getInstance());
        for (int k = 0; k < FIELDS; k++) {
            if (options.type[k]) {
                final int field = k;
                wheels[k] = addWheel();
                wheels[k].setOnItemSelectedListener(index -> {
                    values[field] = lows[field] + index;
                    refresh(field + 1);
                });
            }
        }
        refresh(0);
    }

    /** Recomputes the allowed values of fields {@code from}..second and keeps the choice inside. */
    private void refresh(int from) {
        for (int k = from; k < FIELDS; k++) {
            // The range bounds the date only: hours, minutes and seconds always run in full.
            int low = k < 3 && sameUpTo(start, k) ? start[k] : smallest(k);
            int high = k < 3 && sameUpTo(end, k) ? end[k] : largest(k);
            high = Math.max(low, high);
            values[k] = Math.max(low, Math.min(high, values[k]));
            lows[k] = low;
            if (wheels[k] != null) {
                List<String> items = new ArrayList<>();
                for (int v = low; v <= high; v++) {
                    items.add((k == 0 || v >= 10 ? String.valueOf(v) : "0" + v) + options.labels[k]);
                }
                wheels[k].setAdapter(new ArrayWheelAdapter<>(items));
                wheels[k].setCurrentItem(values[k] - low);
            }
        }
    }

    /** Whether the choice matches {@code bound} in every field before {@code k}. */
    private boolean sameUpTo(int[] bound, int k) {
        for (int j = 0; j < k; j++) {
            if (values[j] != bound[j]) {
                return false;
            }
        }
        return true;
    }

    private static int smallest(int k) {
        return k == 1 || k == 2 ? 1 : 0;
    }

    private int largest(int k) {
        switch (k) {
            case 1:
                return 12;
            case 2:
                return new GregorianCalendar(values[0], values[1] - 1, 1)
                        .getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                // minute, second (the year always takes its bounds from the range)
                return 59;
        }
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    @Override
    protected void onSubmit(View submitView) {
        if (options.timeSelectListener != null) {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
            options.timeSelectListener.onTimeSelect(chosen.getTime(), submitView);
        }
    }
}
