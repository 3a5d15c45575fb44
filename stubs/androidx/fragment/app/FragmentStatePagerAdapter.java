// Stands in for AndroidX's FragmentStatePagerAdapter: the page source a ViewPager shows; b() is
// the page count and a(position) the page's fragment, added to the manager given here.
package androidx.fragment.app;

public abstract class FragmentStatePagerAdapter {
    /** The manager the pages' fragments are added to. */
    public final FragmentManager c;

    public FragmentStatePagerAdapter(FragmentManager manager) {
        this.c = manager;
    }

    /** Number of pages (getCount). */
    public abstract int b();

    /** The fragment for a page (getItem); none unless a subclass gives one. */
    public Fragment a(int position) {
        return null;
    }

    /** The title a tab shows for a page (getPageTitle). */
    public CharSequence d(int position) {
        return null;
    }
}
