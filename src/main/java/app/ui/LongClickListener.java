/*
 * Handles long clicks for two screens: kind 0 reads DetailActivity.INIT_FLAG, any other kind reads
 * BaseListFragment.INIT_FLAG, and both return true.
 */
package app.ui;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    public final int kind;

    // Consumes the long click without further action.
    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                int detailFlag = DetailActivity.INIT_FLAG;
                return true;
            default:
                int listFlag = BaseListFragment.INIT_FLAG;
                return true;
        }
    }

    public LongClickListener(int kind) {
        this.kind = kind;
    }
}
