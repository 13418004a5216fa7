// Stand-in for Facebook Audience Network's native ad: it never loads, so it has no content.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {

    public static class Image {
    }

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd() {
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdBody() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    /**
     * Leaves the ImageView unchanged here, whereas Audience Network downloads the image into it.
     */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    /**
     * Does nothing here, so no click or impression is ever tracked, unlike Audience Network.
     */
    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }

    public void destroy() {
    }
}
