package app.tasks;

import androidx.fragment.app.Fragment;

/** A misuse of the fragment API, naming the fragment it concerns. */
public abstract class FragmentUsageException extends RuntimeException {
    public final Fragment fragment;

    public FragmentUsageException(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
