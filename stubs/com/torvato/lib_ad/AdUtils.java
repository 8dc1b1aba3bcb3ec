// Stand-in for the banner-ad library: the ad service is not rebuilt here, so it loads no ad and
// leaves the container empty.
package com.torvato.lib_ad;

import android.content.Context;
import android.view.ViewGroup;

public final class AdUtils {
    private static final AdUtils INSTANCE = new AdUtils();

    private AdUtils() {
    }

    public static AdUtils getInstance() {
        return INSTANCE;
    }

    public void loadBannerAd(Context context, ViewGroup container) {
    }

    public void destroyBannerAd() {
    }
}
