// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (library not served by any registry):
// only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

/**
 * Up to three wheels of options. setPicker links them (the second wheel shows the list belonging
 * to the first wheel's item, the third the list belonging to the first two); setNPicker gives
 * each wheel its own fixed list. On confirm the listener gets the three positions.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private WheelView wheel1;
    private WheelView wheel2;
    private WheelView wheel3;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        linked2 = options2;
        linked3 = options2 != null ? options3 : null;
        setUpWheels(options1, options2 != null, linked3 != null);
        wheel1.setOnItemSelectedListener(index -> {
            showLinked2();
            showLinked3();
        });
        if (wheel2 != null) {
            wheel2.setOnItemSelectedListener(index -> showLinked3());
        }
        showLinked2();
        showLinked3();
    }

    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        linked2 = null;
        linked3 = null;
        setUpWheels(options1, options2 != null, options3 != null);
        if (wheel2 != null) {
            wheel2.setAdapter(new ArrayWheelAdapter<>(options2));
        }
        if (wheel3 != null) {
            wheel3.setAdapter(new ArrayWheelAdapter<>(options3));
        }
    }

    private void setUpWheels(List<T> options1, boolean second, boolean third) {
        clearWheels();
        wheel1 = addWheel();
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1));
        wheel2 = second ? addWheel() : null;
        wheel3 = third ? addWheel() : null;
    }

    private void showLinked2() {
        if (linked2 != null) {
            wheel2.setAdapter(new ArrayWheelAdapter<>(itemOrEmpty(linked2, wheel1.getCurrentItem())));
            wheel2.setCurrentItem(0);
        }
    }

    private void showLinked3() {
        if (linked3 != null) {
            List<List<T>> forFirst = itemOrEmpty(linked3, wheel1.getCurrentItem());
            wheel3.setAdapter(new ArrayWheelAdapter<>(itemOrEmpty(forFirst, wheel2.getCurrentItem())));
            wheel3.setCurrentItem(0);
        }
    }

    private static <E> List<E> itemOrEmpty(List<List<E>> lists, int index) {
        return index < lists.size() && lists.get(index) != null ? lists.get(index) : Collections.emptyList();
    }

    @Override
    protected void onSubmit(View submitView) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(position(wheel1), position(wheel2),
                    position(wheel3), submitView);
        }
    }

    private static int position(WheelView wheel) {
        return wheel != null ? wheel.getCurrentItem() : 0;
    }
}
