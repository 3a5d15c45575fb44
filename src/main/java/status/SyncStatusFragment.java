package status;

import fragments.WorkStateFragment;

/** The sync status screen: shows whether the sync work is pending or done. */
public final class SyncStatusFragment extends WorkStateFragment {
}
