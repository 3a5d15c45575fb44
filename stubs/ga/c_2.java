// Stand-in for Firebase A/B Testing's minified FirebaseABTesting: c replaces the running
// experiments with the given ones (kept here, on the device).
package ga;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class c_2 {
    private List<Map<String, String>> experiments = new ArrayList<>();

    /** Each experiment needs an experimentId and a variantId. */
    public synchronized void c(List<Map<String, String>> replacement) throws a_2 {
        for (Map<String, String> e : replacement) {
            if (e.get("experimentId") == null || e.get("variantId") == null) {
                throw new a_2("Experiment is missing experimentId or variantId: " + e);
            }
        }
        experiments = new ArrayList<>(replacement);
    }
}
