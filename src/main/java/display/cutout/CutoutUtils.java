/*
 * Sets the passed layout parameters to default cutout handling, changing that object in place.
 */
package display.cutout;

import android.view.WindowManager;

public abstract class CutoutUtils {
    // 0 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
    public static void setDefaultCutoutMode(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 0;
    }
}
