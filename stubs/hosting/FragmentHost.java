// Stands in for a library host that runs its pending action when asked: requested marks that a
// run was asked for, process() runs the action once per request.
package hosting;

public final class FragmentHost {
    /** Set when a run of the pending action was asked for. */
    public boolean requested;
    private final Runnable action;

    public FragmentHost(Runnable action) {
        this.action = action;
    }

    /** Runs the action if a run was asked for. */
    public void process() {
        if (!requested) return;
        requested = false;
        action.run();
    }
}
