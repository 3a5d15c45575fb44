// Stand-in for Smaato's banner view model.
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.fi.Consumer;

public final class BannerViewModel {
    /** Hands the banner view to its consumer. */
    public static void j(Consumer<? super BannerView> consumer, BannerView view) {
        consumer.accept(view);
    }
}
