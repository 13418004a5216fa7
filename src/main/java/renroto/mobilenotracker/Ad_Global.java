/*
 * Holds a shared banner view slot and the interstitial ad unit id used by CallLogDetail.
 */
package renroto.mobilenotracker;

import com.google.android.gms.ads.AdView;

public class Ad_Global {
    public static AdView adView;

    public static String AD_Full = "ca-app-pub-0000000000000000/0000000000";
}
