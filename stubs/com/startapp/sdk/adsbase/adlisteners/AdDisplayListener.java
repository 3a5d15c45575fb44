// Stand-in for Start.io's AdDisplayListener: told when a shown ad is displayed and when it is hidden.
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

public interface AdDisplayListener {
    void adHidden(Ad ad);

    void adDisplayed(Ad ad);
}
