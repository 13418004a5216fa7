// Stand-in for Google Mobile Ads' full-screen ad: it never loads, so isLoaded() stays false. As
// with the real one, loadAd needs an ad unit id first.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
