/*
 * Holds two static helpers: one builds a packed IntOffset, the other prefixes the text of a Path.
 */
package okio;

import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;

public abstract class a_2 {
    /**
     * The x of the offset is dropped; for example, an offset with y 5, deltaY 3 and x 10 gives
     * IntOffset(10, 8).
     */
    public static long a(long offset, int deltaY, int x) {
        return IntOffsetKt.IntOffset(x, IntOffset.getY_impl(offset) + deltaY);
    }

    public static String b(Path path, String prefix) {
        return new StringBuilder(prefix).append(path).toString();
    }
}
