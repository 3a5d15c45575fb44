// Stands in for AndroidX's ViewPager: a FrameLayout showing one page of its adapter (FragmentStatePagerAdapter) at a
// time; each page's fragment is added to the adapter's manager in this view.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;

public class ViewPager extends FrameLayout {
    private FragmentStatePagerAdapter adapter;
    private int current;
    private Fragment shown;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStatePagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        showPage();
    }

    public FragmentStatePagerAdapter getAdapter() {
        return adapter;
    }

    /** Shows the page at item. */
    public void setCurrentItem(int item) {
        if (adapter == null || item < 0 || item >= adapter.b() || item == current && shown != null) return;
        current = item;
        showPage();
    }

    private void showPage() {
        if (adapter == null || adapter.c == null || getId() == NO_ID) return;
        android.app.FragmentTransaction tx = adapter.c.a.beginTransaction();
        if (shown != null) tx.remove(shown);
        shown = current < adapter.b() ? adapter.a(current) : null;
        if (shown != null) tx.add(getId(), shown);
        tx.commitAllowingStateLoss();
    }
}
