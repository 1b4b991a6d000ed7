// Stand-in for the resource class of com.bigkoo.pickerview (library not served by any registry):
// only the resource this app uses.
package com.bigkoo.pickerview;

public final class R {

    private R() {
    }

    public static final class style {

        private style() {
        }

        /**
         * The library's slide-in window animation. No library resource exists here, so it points
         * at the platform's animation that slides a window up from the bottom edge.
         */
        public static final int picker_view_slide_anim = android.R.style.Animation_InputMethod;
    }
}
