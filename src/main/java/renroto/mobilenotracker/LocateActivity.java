/*
 * Shows a track button, an interstitial and two banner ads, and leads to NumberActivity. onCreate
 * first calls intComponent, which binds the views, builds the interstitial and computes a hashed
 * device id; the three load calls after it need all of these. A tap shows the interstitial if it
 * has loaded, and its close listener then opens NumberActivity. Without a loaded ad, the tap opens
 * NumberActivity directly. Every ad request registers the hashed id as a test device.
 */
package renroto.mobilenotracker;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LocateActivity extends AppCompatActivity {

    Button mButtonTrackCaller;
    ImageButton mShareBtn, mMoreAppsBtn, mRateBtn;
    private InterstitialAd mInterstitialAd;
    private AdView mBannerAd;
    private AdView mBannerAdLarge;
    /**
     * Lowercase MD5 hex of the device's ANDROID_ID, passed to every ad request as a test device.
     */
    private String mDeviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate);

        // Must run before the load calls below, which read the views, the interstitial and
        // mDeviceId that it sets.
        intComponent();

        loadIntAdd();
        showBannerAd();
        showLargeBannerAd();


        mButtonTrackCaller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showIntAdd();

            }
        });

    }

    public void intComponent() {
        mButtonTrackCaller = (Button) findViewById(R.id.track_caller_btn2);
        mBannerAd = (AdView) findViewById(R.id.banner_ad);
        mBannerAdLarge = (AdView) findViewById(R.id.banner_ad_large);
        mInterstitialAd = createNewIntAd();
        mDeviceId = md5(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    private void showLargeBannerAd() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(mDeviceId)
                .build();
        mBannerAdLarge.loadAd(adRequest);
    }

    private void showBannerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(mDeviceId)
                .build();
        mBannerAd.loadAd(adRequest);
    }

    private void loadIntAdd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(mDeviceId)
                .build();
        // Requested only here, from onCreate; no new interstitial is loaded after one has been
        // shown.
        mInterstitialAd.loadAd(adRequest);

    }

    private void showIntAdd() {
        // Without a loaded ad the tap still reaches NumberActivity, so navigation does not wait on
        // an ad.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Intent intent = new Intent(LocateActivity.this, NumberActivity.class);
            startActivity(intent);

        }
    }

    public String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            // getBytes uses the platform default charset.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            // Each byte is written as two digits. For example, 0x0a appends "0a".
            for (byte aMessageDigest : messageDigest)
                hexString.append(String.format("%02x", 0xFF & aMessageDigest));

            // A 16-byte MD5 digest gives 32 hex characters.
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable.
        return "";
    }

    private InterstitialAd createNewIntAd() {
        InterstitialAd interstitialAd = new InterstitialAd(LocateActivity.this);
        // The unit id comes from a string resource, and the listener is attached before loadIntAdd
        // runs.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Opens the next screen once the ad is dismissed, the same destination as the
                // no-ad path in showIntAdd.
                Intent intent = new Intent(LocateActivity.this, NumberActivity.class);
                startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        return interstitialAd;
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
