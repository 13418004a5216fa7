/*
 * Collects a phone number and a country dial code, then opens JasonApiActivity with both as intent
 * extras, with up to two full-screen interstitial ads and a native ad along the way. onCreate
 * builds the second interstitial and starts loading it, starts the native ad load, then wires the
 * views and a dial-code spinner filled from a fixed in-code list. A search tap shows the first
 * interstitial if it is loaded and leaves the launch to that ad's close callback; otherwise it
 * checks the input and launches at once. The spinner listener keeps selectedCountry in step with
 * the chosen entry, and both launch paths read that field.
 */
package renroto.mobilenotracker;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import renroto.mobilenotracker.Adapter.JasonApiActivity;
import renroto.mobilenotracker.Adapter.SpinnerAdapter;

public class NumberActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    EditText mEnterNumberEdt;
    Button mSearchButton;
    private ActionBar mActionBar;
    /**
     * Interstitial checked on each search tap; if it is loaded, showing it replaces the direct
     * launch, which then happens in its onAdClosed.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Last submitted number text, written just before each launch of JasonApiActivity.
     */
    String mNumber;
    /**
     * Lowercase hex MD5 of the device's ANDROID_ID, set once in initComponent.
     */
    private String mDeviceId;
    Spinner mCountrySpinner;
    /**
     * Backs both the spinner adapter and the position lookup in onItemSelected, so the two always
     * share indices.
     */
    ArrayList<SpinnerModel> spinnerList;
    private AdView mBannerAd;
    private AdView mBannerAdLarge;
    /**
     * Dial code of the current spinner entry; null until onItemSelected first runs.
     */
    String selectedCountry;
    /**
     * Second interstitial, shown after the first one closes and reloaded each time it is itself
     * closed.
     */
    private InterstitialAd mInterstitialAdMob;
    /**
     * Container for the native ad; hidden when offline, otherwise filled once the ad loads.
     */
    private LinearLayout nativeAdContainer;
    private LinearLayout adViewLayout;
    private NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number);

         // Must run before loadAdmobAd, which calls loadAd on mInterstitialAdMob without a null
         // check; swapping the two lines would throw NullPointerException.
         mInterstitialAdMob = createAdmobFullAd();
        loadAdmobAd();
        loadFbNativeAd();
        // Assigns mSearchButton and the other views, so it has to come before the click listener
        // is set on the next line.
        initComponent();
        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Either shows the first interstitial or validates and launches directly; see
                // showIntAdd.
                showIntAdd();

            }
        });
        // getCurrentFocus can return null here, so the keyboard is hidden only when some view
        // already holds focus.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // nativeAd is only created when the device was online.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
    /**
     * spinnerData must run before the adapter is built, because the adapter is handed the
     * spinnerList reference that onItemSelected later indexes.
     */
    public void initComponent(){
        mInterstitialAd = createNewIntAd();
        // The raw ANDROID_ID string is hashed through md5 before it is stored.
        mDeviceId = md5(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        mSearchButton = (Button) findViewById(R.id.search_btn);
        mEnterNumberEdt = (EditText) findViewById(R.id.edt_enter_number);
        mCountrySpinner = (Spinner) findViewById(R.id.simple_spinner);
        spinnerData();
        mActionBar = getSupportActionBar();
        mActionBar.setTitle("Enter Number");

        mCountrySpinner.setOnItemSelectedListener(this);

        // Each spinner row uses custom_spinner_items; row n displays spinnerList entry n.
        SpinnerAdapter spinnerArrayAdapter = new SpinnerAdapter(this,R.layout.custom_spinner_items,spinnerList,getResources());
        mCountrySpinner.setAdapter(spinnerArrayAdapter);


    }
    /**
     * Replaces spinnerList with a fresh list; its order is the order shown in the spinner. Several
     * entries share a code (for example "+7" and "+1"), which works because a selection is
     * resolved by position, not by code.
     */
    public void spinnerData(){
        spinnerList = new ArrayList<>();
        spinnerList.add(new SpinnerModel( "+91","India"));
        spinnerList.add(new SpinnerModel("+93","Afghanistan"));
        spinnerList.add(new SpinnerModel("+355","Albania"));
        spinnerList.add(new SpinnerModel("+213","Algeria"));
        spinnerList.add(new SpinnerModel("+684","American Samoa"));
        spinnerList.add(new SpinnerModel("+376","Andorra"));
        spinnerList.add(new SpinnerModel("+244","Angola"));
        spinnerList.add(new SpinnerModel("+268","Anguilla"));
        spinnerList.add(new SpinnerModel("+54","Argentina"));
        spinnerList.add(new SpinnerModel("+374 ","Armenia"));
        spinnerList.add(new SpinnerModel("+297","Aruba "));
        spinnerList.add(new SpinnerModel("+247 ","Ascension Island "));
        spinnerList.add(new SpinnerModel("+61","Australia"));
        spinnerList.add(new SpinnerModel("+672 ","Australian External Territories"));
        spinnerList.add(new SpinnerModel("+43 ","Austria "));
        spinnerList.add(new SpinnerModel("+994 ","Azerbaijan "));
        spinnerList.add(new SpinnerModel("+242 ","Bahamas"));
        spinnerList.add(new SpinnerModel("+246 ","Barbados"));
        spinnerList.add(new SpinnerModel("+973 ","Bahrain"));
        spinnerList.add(new SpinnerModel("+880","Bangladesh"));
        spinnerList.add(new SpinnerModel("+375","Belarus"));
        spinnerList.add(new SpinnerModel("+32","Belgium"));
        spinnerList.add(new SpinnerModel("+591","Bolivia"));
        spinnerList.add(new SpinnerModel("+387","Bosnia"));
        spinnerList.add(new SpinnerModel("+55","Brazil"));
        spinnerList.add(new SpinnerModel("+359","Bulgaria"));
        spinnerList.add(new SpinnerModel("+237","Cameroon"));
        spinnerList.add(new SpinnerModel("+1","Canada"));
        spinnerList.add(new SpinnerModel("+235","Chad"));
        spinnerList.add(new SpinnerModel("+56","Chile"));
        spinnerList.add(new SpinnerModel("+86","China"));
        spinnerList.add(new SpinnerModel("+57","Colombia"));
        spinnerList.add(new SpinnerModel("+242","Congo "));
        spinnerList.add(new SpinnerModel("+506","Costa Rica"));
        spinnerList.add(new SpinnerModel("+385","Croatia"));
        spinnerList.add(new SpinnerModel("+53","Cuba"));
        spinnerList.add(new SpinnerModel("+357","Cyprus"));
        spinnerList.add(new SpinnerModel("+420","Czech Republic"));
        spinnerList.add(new SpinnerModel("+45","Denmark"));
        spinnerList.add(new SpinnerModel("+593","Ecuador"));
        spinnerList.add(new SpinnerModel("+20","Egypt"));
        spinnerList.add(new SpinnerModel("+503","El Salvador"));
        spinnerList.add(new SpinnerModel("+251","Ethiopia"));
        spinnerList.add(new SpinnerModel("+679","Fiji"));
        spinnerList.add(new SpinnerModel("+358","Finland"));
        spinnerList.add(new SpinnerModel("+33","France"));
        spinnerList.add(new SpinnerModel("+241","Gabon"));
        spinnerList.add(new SpinnerModel("+995","Georgia"));
        spinnerList.add(new SpinnerModel("+49","Germany"));
        spinnerList.add(new SpinnerModel("+233","Ghana"));
        spinnerList.add(new SpinnerModel("+350","Gibraltar"));
        spinnerList.add(new SpinnerModel("+30","Greece "));
        spinnerList.add(new SpinnerModel("+299","Greenland "));
        spinnerList.add(new SpinnerModel("+387","Herzegovina"));
        spinnerList.add(new SpinnerModel("+852","Hong Kong"));
        spinnerList.add(new SpinnerModel("+36","Hungary"));
        spinnerList.add(new SpinnerModel("+354","Iceland "));
        spinnerList.add(new SpinnerModel("+62","Indonesia"));
        spinnerList.add(new SpinnerModel("+98","Iran"));
        spinnerList.add(new SpinnerModel("+964","Iraq"));
        spinnerList.add(new SpinnerModel("+353","Ireland"));
        spinnerList.add(new SpinnerModel("+39","Italy"));
        spinnerList.add(new SpinnerModel("+225","Ivory Coast"));
        spinnerList.add(new SpinnerModel("+81","Japan"));
        spinnerList.add(new SpinnerModel("+962","Jordan"));
        spinnerList.add(new SpinnerModel("+7","Kazakhstan"));
        spinnerList.add(new SpinnerModel("+254","Kenya"));
        spinnerList.add(new SpinnerModel("+82","Korea"));
        spinnerList.add(new SpinnerModel("+965","Kuwait"));
        spinnerList.add(new SpinnerModel("+856","Laos "));
        spinnerList.add(new SpinnerModel("+371","Latvia"));
        spinnerList.add(new SpinnerModel("+961","Lebanon"));
        spinnerList.add(new SpinnerModel("+231","Liberia"));
        spinnerList.add(new SpinnerModel("+218","Libya"));
        spinnerList.add(new SpinnerModel("+41","Liechtenstein"));
        spinnerList.add(new SpinnerModel("+370","Lithuania"));
        spinnerList.add(new SpinnerModel("+352","Luxembourg"));
        spinnerList.add(new SpinnerModel("+60","Malaysia "));
        spinnerList.add(new SpinnerModel("+960","Maldives "));
        spinnerList.add(new SpinnerModel("+223","Mali "));
        spinnerList.add(new SpinnerModel("+230","Mauritius "));
        spinnerList.add(new SpinnerModel("+356","Malta "));
        spinnerList.add(new SpinnerModel("+52","Mexico "));
        spinnerList.add(new SpinnerModel("+373","Moldova "));
        spinnerList.add(new SpinnerModel("+377","Monaco "));
        spinnerList.add(new SpinnerModel("+976","Mongolia "));
        spinnerList.add(new SpinnerModel("+212","Morocco "));
        spinnerList.add(new SpinnerModel("+258","Mozambique "));
        spinnerList.add(new SpinnerModel("+95","Myanmar "));
        spinnerList.add(new SpinnerModel("+264","Namibia "));
        spinnerList.add(new SpinnerModel("+31","Netherlands "));
        spinnerList.add(new SpinnerModel("+687","New Caledonia"));
        spinnerList.add(new SpinnerModel("+977"," Nepal"));
        spinnerList.add(new SpinnerModel("+64","New Zealand"));
        spinnerList.add(new SpinnerModel("+234","Nigeria"));
        spinnerList.add(new SpinnerModel("+850","North Korea"));
        spinnerList.add(new SpinnerModel("+47","Norway"));
        spinnerList.add(new SpinnerModel("+968","Oman"));
        spinnerList.add(new SpinnerModel("+92","Pakistan"));
        spinnerList.add(new SpinnerModel("+507","Panama"));
        spinnerList.add(new SpinnerModel("+595","Paraguay"));
        spinnerList.add(new SpinnerModel("+51","Peru "));
        spinnerList.add(new SpinnerModel("+63","Philippines"));
        spinnerList.add(new SpinnerModel("+48","Poland "));
        spinnerList.add(new SpinnerModel("+351","Portugal "));
        spinnerList.add(new SpinnerModel("+974","Qatar"));
        spinnerList.add(new SpinnerModel("+40","Romania"));
        spinnerList.add(new SpinnerModel("+7","Russia"));
        spinnerList.add(new SpinnerModel("+250","Rwanda "));
        spinnerList.add(new SpinnerModel("+966","Saudi Arabia"));
        spinnerList.add(new SpinnerModel("+221","Senegal "));
        spinnerList.add(new SpinnerModel("+381","Serbia"));
        spinnerList.add(new SpinnerModel("+248","Seychelles"));
        spinnerList.add(new SpinnerModel("+232","Sierra Leone "));
        spinnerList.add(new SpinnerModel("+65","Singapore"));
        spinnerList.add(new SpinnerModel("+421","Slovakia"));
        spinnerList.add(new SpinnerModel("+252","Somalia"));
        spinnerList.add(new SpinnerModel("+27","South Africa"));
        spinnerList.add(new SpinnerModel("+34","Spain"));
        spinnerList.add(new SpinnerModel("+94","Sri Lanka"));
        spinnerList.add(new SpinnerModel("+249","Sudan"));
        spinnerList.add(new SpinnerModel("+46","Sweden "));
        spinnerList.add(new SpinnerModel("+41","Switzerland "));
        spinnerList.add(new SpinnerModel("+963","Syria"));
        spinnerList.add(new SpinnerModel("+886","Taiwan"));
        spinnerList.add(new SpinnerModel("+255","Tanzania"));
        spinnerList.add(new SpinnerModel("+66","Thailand "));
        spinnerList.add(new SpinnerModel("+216","Tunisia "));
        spinnerList.add(new SpinnerModel("+90","Turkey "));
        spinnerList.add(new SpinnerModel("+256","Uganda"));
        spinnerList.add(new SpinnerModel("+256","Uganda"));
        spinnerList.add(new SpinnerModel("+7","Ukraine"));
        spinnerList.add(new SpinnerModel("+971","United Arab Emirates"));
        spinnerList.add(new SpinnerModel("+44","United Kingdom"));
        spinnerList.add(new SpinnerModel("+598","Uruguay "));
        spinnerList.add(new SpinnerModel("+1","USA"));
        spinnerList.add(new SpinnerModel("+7","Uzbekistan "));
        spinnerList.add(new SpinnerModel("+39","Vatican City"));
        spinnerList.add(new SpinnerModel("+58","Venezuela "));
        spinnerList.add(new SpinnerModel("+84","Vietnam "));
        spinnerList.add(new SpinnerModel("+967","Yemen "));
        spinnerList.add(new SpinnerModel("+38","Yugoslavia"));
        spinnerList.add(new SpinnerModel("+243","Zaire"));
        spinnerList.add(new SpinnerModel("+260","Zambia "));
        spinnerList.add(new SpinnerModel("+263","Zimbabwe"));
    }
    /**
     * Shared entry point for the search button. A loaded interstitial is shown and nothing else
     * happens now; launching waits for its onAdClosed. With no loaded ad, the number is checked
     * and JasonApiActivity is started right away, without the second interstitial.
     */
    private void showIntAdd(){
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()){

            mInterstitialAd.show();
        }else {
            // Only an exactly empty field is rejected; a field holding just spaces passes and is
            // sent as typed. On rejection the error appears on the field and no activity is
            // started.
            if (mEnterNumberEdt.getText().toString().equals("")){
                mEnterNumberEdt.setError("Enter a number");
            }
            else {
                mNumber = mEnterNumberEdt.getText().toString();
                // String.valueOf on a null selectedCountry yields the text "null", so the extra is
                // never a null reference.
                String countryCode = String.valueOf(selectedCountry);

                Intent numberPassed = new Intent(NumberActivity.this, JasonApiActivity.class);
                // The receiving activity reads these two extra keys; both launch paths must keep
                // them identical.
                numberPassed.putExtra("number_passed", mNumber);
                numberPassed.putExtra("selected-country", countryCode);
                // Logged at error level on every launch, with the code as the message.
                Log.e("selected country", countryCode);
                startActivity(numberPassed);
            }
        }

    }

    /**
     * Hashes the string's bytes and renders the 16-byte digest as 32 lowercase hex characters.
     * Returns an empty string if MD5 is unavailable. A null s throws NullPointerException at
     * getBytes.
     */
    public String md5(String s) {
        String digest = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes with no argument uses the platform's default charset, so the hash depends
            // on that encoding.
            messageDigest.update(s.getBytes());
            byte[] digestBytes = messageDigest.digest();
            StringBuffer hexString = new StringBuffer();
            for (byte digestByte : digestBytes)
                hexString.append(String.format("%02x", 0xFF & digestByte));
            digest = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return digest;

    }
    /**
     * Builds the first interstitial with a listener only; this method neither sets an ad unit id
     * nor calls loadAd.
     */
    private InterstitialAd createNewIntAd(){
        InterstitialAd newIntAd = new InterstitialAd(this);
        newIntAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // Repeats the empty check from showIntAdd, because after the ad closes this
                // callback is the only place the launch happens.
                if (mEnterNumberEdt.getText().toString().equals("")){
                    mEnterNumberEdt.setError("Enter a number");
                }
                else {
                    mNumber = mEnterNumberEdt.getText().toString();
                    String countryCode = String.valueOf(selectedCountry);

                    Intent numberPassed = new Intent(NumberActivity.this, JasonApiActivity.class);
                    numberPassed.putExtra("number_passed", mNumber);
                    numberPassed.putExtra("selected-country", countryCode);
                    Log.e("selected country", countryCode);
                    startActivity(numberPassed);
                    // After starting the results screen, the second interstitial is shown too if
                    // it has finished loading; if not, it is skipped silently.
                    showAdmobInterstitial();

                }
            }

            // The remaining callbacks only call super and add no behaviour.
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
        return newIntAd;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stores the dial code of the chosen entry, not its name or position. The index is valid
        // only because the adapter was built from this same spinnerList.
        selectedCountry = spinnerList.get(position).getCode();
    }

    /**
     * No-op, so selectedCountry keeps whatever value it last had.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * Builds the ad and sets its unit id and listener. Nothing is loaded or shown here.
     */
    private InterstitialAd createAdmobFullAd() {
        // The unit id comes from the interstitial_full_screen string resource.
        InterstitialAd newAdmobFullAd = new InterstitialAd(this);
        newAdmobFullAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        newAdmobFullAd.setAdListener(new AdListener() {
            // onAdLoaded and onAdOpened are empty; only the close callback has an effect.
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {

                // Requests a new ad as soon as this one closes, so a later showAdmobInterstitial
                // can find one loaded.
                loadAdmobAd();
            }

            @Override
            public void onAdOpened() {
            }
        });
        return newAdmobFullAd;
    }
    /**
     * Sends a default request. Loading is asynchronous: isLoaded stays false until the ad arrives,
     * and until then showAdmobInterstitial does nothing.
     */
    private void loadAdmobAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAdMob.loadAd(adRequest);
    }
    /**
     * Shows the ad only when it is ready; otherwise returns without showing anything or retrying.
     */
    private void showAdmobInterstitial(){
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()){
            mInterstitialAdMob.show();
        }
    }
    /**
     * Checks connectivity first. Offline, the container is hidden and nativeAd stays null, which
     * is why onDestroy checks it. Online, the container is made visible and the ad is requested;
     * its views are built only when onAdLoaded runs.
     */
    private void loadFbNativeAd() {

        nativeAdContainer = findViewById(R.id.native_ad_container);

        if (isOnline()) {
            nativeAdContainer.setVisibility(View.VISIBLE);

            // The placement id is read from the native_fb2 string resource.
            nativeAd = new NativeAd(this, getString(R.string.native_fb2));
            nativeAd.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onAdLoaded(Ad ad) {

                    LayoutInflater inflater = LayoutInflater.from(NumberActivity.this);

                    // Add the Ad view into the ad container.
                    adViewLayout = (LinearLayout) inflater.inflate(R.layout.ad_unit, nativeAdContainer, false);
                    // Each onAdLoaded call inflates ad_unit and appends it to the container;
                    // nothing earlier is removed.
                    nativeAdContainer.addView(adViewLayout);

                    // Create native UI using the ad metadata.
                    ImageView nativeAdIcon = adViewLayout.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adViewLayout.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = adViewLayout.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = adViewLayout.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = adViewLayout.findViewById(R.id.native_ad_body);

                    // The title and this button later become the only views that respond to clicks
                    // on the ad.
                    Button nativeAdCallToAction = adViewLayout.findViewById(R.id.native_ad_call_to_action);

                    // Set the Text.
                    nativeAdTitle.setText(nativeAd.getAdTitle());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    nativeAdBody.setText(nativeAd.getAdBody());
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                    // The icon is fetched by the SDK helper and set on the ImageView when it
                    // arrives; the media view is bound directly to the ad.
                    NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
                    nativeAdMedia.setNativeAd(nativeAd);

                    // Add the AdChoices icon
                    LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(NumberActivity.this, nativeAd, true);
                    adChoicesContainer.addView(adChoicesView);

                    // Register the Title and CTA button to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // The whole container is registered for impressions, but only the views in
                    // clickableViews react to clicks.
                    nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);

                }

                // Load errors are not handled, so nothing is added to the container on failure.
                @Override
                public void onError(Ad ad, AdError error) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            // Starts the asynchronous request; every view update happens later in onAdLoaded.
            nativeAd.loadAd();

        } else {
            nativeAdContainer.setVisibility(View.GONE);
        }

    }
    /**
     * check for internet connection
     */
    public boolean isOnline() {
        // getActiveNetworkInfo returns null when there is no default network, which the null check
        // below treats as offline.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as online, so the ad request may be sent
        // before the connection is usable.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
