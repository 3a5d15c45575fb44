// Stand-in for a merged function class of the media player library (minified m1.o_2); kind
// picks the test applied to the argument.
package m1;

import android.app.Activity;

public final class o_2 {
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }

    public final Object apply(Object value) {
        switch (kind) {
            case 15:
                // whether the activity is present and still running
                return value instanceof Activity && !((Activity) value).isFinishing();
            default:
                return false;
        }
    }
}
