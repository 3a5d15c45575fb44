// Stand-in for Firebase Remote Config's minified ConfigContainer: d holds its A/B experiments.
package vb;

import org.json.JSONArray;

public final class f_2 {
    public final JSONArray d;

    public f_2(JSONArray abtExperiments) {
        this.d = abtExperiments;
    }
}
