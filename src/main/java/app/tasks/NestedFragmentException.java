/*
 * Signals that a fragment was placed into a container inside another fragment's view without going
 * through that parent fragment's child fragment manager.
 */
package app.tasks;

import androidx.fragment.app.Fragment;

public final class NestedFragmentException extends FragmentUsageException {
    public NestedFragmentException(Fragment fragment, Fragment parentFragment, int containerId) {
        super(fragment, "Attempting to nest fragment " + fragment + " within the view of parent fragment " + parentFragment
                + " via container with ID " + containerId + " without using parent's childFragmentManager");
    }
}
