// Stand-in for Firebase Remote Config's ConfigContainer: d holds its A/B experiments.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;

public final class ConfigContainer {
    public final JSONArray d;

    public ConfigContainer(JSONArray abtExperiments) {
        this.d = abtExperiments;
    }
}
