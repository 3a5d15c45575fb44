// Stand-in for Smaato's AdResponse: a loaded ad (none loads here).
package com.smaato.sdk.core.mvvm.model;

public final class AdResponse {
}
