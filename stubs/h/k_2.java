// Stands in for AppCompat's AppCompatDialog under its minified name: a framework Dialog.
package h;

import android.app.Dialog;
import android.content.Context;

public class k_2 extends Dialog {
    public k_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
