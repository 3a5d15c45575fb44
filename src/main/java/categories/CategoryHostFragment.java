package categories;

import base.BaseFragment;

/** The screen hosting a category's posts; its loading indicator follows the category work. */
public final class CategoryHostFragment extends BaseFragment {
    /** The list position the screen opens at. */
    public static final int DEFAULT_POSITION = 0;
}
