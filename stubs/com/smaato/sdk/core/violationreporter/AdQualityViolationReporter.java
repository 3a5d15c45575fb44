// Stand-in for Smaato's ad-quality violation reporter: reports go to no server here.
package com.smaato.sdk.core.violationreporter;

public final class AdQualityViolationReporter {
    /** Sends one violation report: dropped, since nothing is sent off this machine. */
    public static void a(AdQualityViolationReporter reporter, String violation) {
    }
}
