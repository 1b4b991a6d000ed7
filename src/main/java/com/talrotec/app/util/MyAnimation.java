package com.talrotec.app.util;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.talrotec.app.R;

/**
 * View animations shared by the screens.
 */
public class MyAnimation {

    /**
     * Shakes a view to point the user at the field or checkbox that needs attention.
     */
    public static void shakeView(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.scale_enlarge_shake));
    }
}
