/*
 * Builds the WorkManager Data a worker hands back to the screens: of carries only the failure
 * flag, while search also carries whether the search matched nothing, and each sets every key it
 * reports.
 */
package com.zambianmusicc.app.service;

import androidx.work.Data;

import java.util.HashMap;
import java.util.Map;

/** The output the screens read from a worker: "is_has_failed", and for searches "no_results_found". */
public final class WorkOutput {
    private WorkOutput() {
    }

    public static Data of(boolean failed) {
        Map<String, Object> values = new HashMap<>();
        values.put("is_has_failed", failed);
        return new Data(values);
    }

    public static Data search(boolean noResults, boolean failed) {
        Map<String, Object> values = new HashMap<>();
        values.put("no_results_found", noResults);
        values.put("is_has_failed", failed);
        return new Data(values);
    }
}
