// Stands in for a minified Kotlin helper (ExecutorsKt.from): the executor a paged list loads or
// notifies on.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.Executor;

public final class q5_2 {
    private q5_2() {
    }

    /** The executor as a dispatcher; here the executor itself. */
    public static Executor a(Executor executor) {
        return executor;
    }
}
