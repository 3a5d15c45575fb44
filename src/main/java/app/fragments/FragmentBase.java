package app.fragments;

import androidx.fragment.app.Fragment;

/** Base of the screens whose entry jobs run in the background (BackgroundTask kind 1). */
public class FragmentBase extends Fragment {
}
