// Stand-in for a merged runnable of the library the results screen uses (renamed copy
// common.DispatchRunnable); kind picks the work. Kind 12: a search for the query (argument) by
// the results presenter (target), run on the presenter's background executor.
package common;

import presenters.Presenter;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public DispatchRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12: {
                Presenter presenter = (Presenter) target;
                String query = (String) argument;
                // Presenter offers no search call yet, so only the types are checked here.
                presenter.getClass();
                break;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
