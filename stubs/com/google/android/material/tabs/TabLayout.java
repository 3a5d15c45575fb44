// Stands in for Material's TabLayout: a row of text tabs, one per page of a ViewPager; a tab
// click shows its page.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {

    public TabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Makes one tab per page of pager's adapter. */
    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        FragmentStatePagerAdapter adapter = pager.getAdapter();
        if (adapter == null) return;
        for (int i = 0; i < adapter.b(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.d(i);
            tab.setText(title != null ? title : String.valueOf(i + 1));
            final int page = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
