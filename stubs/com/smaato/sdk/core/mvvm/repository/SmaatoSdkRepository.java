// Stand-in for Smaato's ad repository. It loads nothing: every ad request ends with a
// "no ad" error handed to the error consumer. The statics are its callback steps, run by the
// app's dispatchers.
package com.smaato.sdk.core.mvvm.repository;

import java.util.List;

import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;

public final class SmaatoSdkRepository {
    static final Exception NO_AD = new Exception("No ad: no ad network is available");

    /** Starts an ad request with the given keys; nothing is requested from a network. */
    public static void b(SmaatoSdkRepository repository, List keys, String adSpaceId, String publisherId,
            String adFormat) {
    }

    /** Loads an ad: there is none, so the error consumer gets "no ad". */
    public static void d(SmaatoSdkRepository repository, Consumer<? super Exception> onError) {
        onError.accept(NO_AD);
    }

    /** Reports a load that ended without an ad. */
    public static void g(Consumer onError) {
        onError.accept(NO_AD);
    }

    /** Hands a load error to its consumer. */
    public static void i(Consumer<? super Throwable> onError, Throwable error) {
        onError.accept(error);
    }

    /** Hands a loaded ad to its consumer. */
    public static void k(Consumer<? super AdResponse> onSuccess, AdResponse response) {
        onSuccess.accept(response);
    }

    /** Loads the ad for one ad space: there is none, so the error consumer gets "no ad". */
    public static void l(SmaatoSdkRepository repository, String adSpaceId, Consumer<? super Exception> onError) {
        onError.accept(NO_AD);
    }
}
