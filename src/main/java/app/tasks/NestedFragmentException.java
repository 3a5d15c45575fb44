package app.tasks;

import androidx.fragment.app.Fragment;

/**
 * Message names the child fragment, the parent fragment and the container ID that was passed in.
 */
public final class NestedFragmentException extends FragmentUsageException {
    public NestedFragmentException(Fragment fragment, Fragment parentFragment, int containerId) {
        super(fragment, androidx.appcompat.widget.d_2.e(new StringBuilder("Attempting to nest fragment ").append(fragment)
                .append(" within the view of parent fragment ").append(parentFragment).append(" via container with ID "), containerId,
                " without using parent's childFragmentManager"));
    }
}
