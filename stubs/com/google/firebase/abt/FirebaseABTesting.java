// Stand-in for Firebase A/B Testing's FirebaseABTesting: c replaces the running
// experiments with the given ones (kept here, on the device).
package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FirebaseABTesting {
    private List<Map<String, String>> experiments = new ArrayList<>();

    /** Each experiment needs an experimentId and a variantId. */
    public synchronized void c(List<Map<String, String>> replacement) throws AbtException {
        for (Map<String, String> e : replacement) {
            if (e.get("experimentId") == null || e.get("variantId") == null) {
                throw new AbtException("Experiment is missing experimentId or variantId: " + e);
            }
        }
        experiments = new ArrayList<>(replacement);
    }
}
