/*
 * Looks up a phone number, shows the parsed details and opens a map screen, with interstitial ads
 * around that flow. onCreate binds the views and reads the number and country code extras, then
 * networkCall checks connectivity and starts numberAsyncTaskActivity. That task fetches the
 * response with httpCalls, parses it with filterJSON into the shared pojo field and fills the text
 * views on the UI thread. The map button goes through showIntAdd, which either shows the Google
 * interstitial, whose close handler opens the map, or opens the map directly. A handler shows the
 * Facebook interstitial four seconds after each resume until one has been dismissed.
 */
package renroto.mobilenotracker.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import renroto.mobilenotracker.MapActivity;
import renroto.mobilenotracker.R;

public class JasonApiActivity extends AppCompatActivity {
    /**
     * Digits passed by the caller under "number_passed"; networkCall appends them after the
     * country code to form the query.
     */
    String gotNumber;
    String gotCountryCode;
    /**
     * Last "valid" flag read by filterJSON; it is also copied into the pojo.
     */
    boolean mValidBoolean;
    Button mViewMapBtn;
    TextView validTv, localFormatTv, countryNameDetailTv, lineTypeTv, carrierTv, locationDetailTv;
    TextView intFormatTv;
    ConnectivityManager cm;
    String updateTime;
    private InterstitialAd interstitialAdFB;
    private AdView mBannerAd;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Turns true once the Facebook interstitial has been dismissed, after which onResume no longer
     * schedules the delayed show.
     */
    private boolean flag = false;
    Handler handler = new Handler();
    /**
     * Posted from onResume with a 4000 ms delay; it shows the Facebook interstitial only if that
     * ad has finished loading, and otherwise does nothing.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            showFBInterstitial();
        }
    };
    // Global variable deviceId
    private String mDeviceId;
    /**
     * Builds the Facebook interstitial from the fb_interstitial2 string resource and starts
     * loading it; only the dismissal callback acts, the other callbacks are empty.
     */
    private void loadFBInterstitialAd() {
        if (interstitialAdFB != null) {
            interstitialAdFB.destroy();
        }
        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial2));
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            // After a dismissal the ad is loaded again for a later show, the pending delayed show
            // is cancelled, and flag stops further scheduling.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAdFB.loadAd();
                handler.removeCallbacks(runnable);
                flag = true;
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

        });
        interstitialAdFB.loadAd();
    }

    private void showFBInterstitial(){
        if(interstitialAdFB!=null && interstitialAdFB.isAdLoaded()){
            interstitialAdFB.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new ad object is created on every resume; the one held before is destroyed first.
        loadFBInterstitialAd();
        // Schedules the delayed show only until the first dismissal; since onPause removes the
        // callback, leaving the screen within 4 seconds cancels it.
        if (!flag) {
            handler.postDelayed(runnable, 4000);
        }
    }

    @Override
    protected void onPause() {
        // onResume posts the runnable again.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jason_api);
        // initialise the view widget
        initComponent();
        // The map button shows an interstitial first when one is ready; showIntAdd decides.
        mViewMapBtn.setOnClickListener(v -> {
            showIntAdd();
        });
        // network call
        networkCall();
    }

    //    Initilise Object
    public void initComponent() {
        // Must run before networkCall, which reads cm, gotNumber and gotCountryCode set here.
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        validTv = findViewById(R.id.valid_details_tv);
        localFormatTv = findViewById(R.id.local_format_details_tv);
        carrierTv = findViewById(R.id.carrier_details_tv);
        lineTypeTv = findViewById(R.id.line_type_details_tv);
        countryNameDetailTv = findViewById(R.id.country_name_details_tv);
        locationDetailTv = findViewById(R.id.location_details_tv);
        mViewMapBtn = findViewById(R.id.view_map_btn);
        // Interstitial ad setup
        mInterstitialAd = createNewIntAd();


        // ANDROID_ID is hashed to a 32-character hex string by md5 below.
        mDeviceId = md5(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        Intent intent = getIntent();
        gotNumber = intent.getStringExtra("number_passed");
        // country code
        gotCountryCode = intent.getStringExtra("selected-country");
    }

    //  Network call
    public void networkCall() {
        // A null NetworkInfo means no active network; both that case and a disconnected network
        // lead to the toast instead of a request.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        boolean isConnected = false;
        if (networkInfo != null && networkInfo.isConnected())
            isConnected = true;
        if (isConnected) {
            //  value get from current time
            updateTime = new Date().toString();

            // Create URL
            String myurl = "http://apilayer.net/api/validate?access_key=YOUR_ACCESS_KEY&number=" + gotCountryCode + gotNumber;

            // The query joins country code and number with no separator; for example code "12" and
            // number "345" give number=12345.
            new numberAsyncTaskActivity().execute(myurl);
        } else {
            Toast.makeText(this, "Please Press Refresh", Toast.LENGTH_LONG).
                    show();
        }

    }

    /**
     * Runs the request off the UI thread and applies the result to the views on it; each request
     * needs a new instance, since an AsyncTask executes only once.
     */
    public class numberAsyncTaskActivity extends AsyncTask<String, Void, JasonPojo> {

        /**
         * Fetch and parse both run in the background. The result travels through the pojo field,
         * not through filterJSON's return value.
         */
        @Override
        protected JasonPojo doInBackground(String... strings) {
            filterJSON(httpCalls(strings[0]));
            return pojo;
        }

        @Override
        protected void onPostExecute(JasonPojo jasonPojo) {
            // pojo stays null when every request or parse so far has failed, and then the views
            // keep their current text.
            if (pojo == null) {
                return;
            }
            validTv.setText(String.valueOf(pojo.getValid()));
            localFormatTv.setText(pojo.getLocalFormat());
            countryNameDetailTv.setText(pojo.getCountryName());
            lineTypeTv.setText(pojo.getLine_type());
            carrierTv.setText(pojo.getCarrier());
            locationDetailTv.setText(pojo.getLocation());
            // An empty location or carrier is shown as the word "null" instead of a blank.
            if (locationDetailTv.getText().equals("")) {
                locationDetailTv.setText("null");
            }
            if (carrierTv.getText().equals("")) {
                carrierTv.setText("null");
            }

        }
    }

    /**
     * Written by filterJSON on the background thread and read in onPostExecute; after a failed
     * parse it keeps the result of the earlier successful one, if any.
     */
    JasonPojo pojo;

    /**
     * Blocking GET of the given URL; the lines are joined with no separator, so line breaks are
     * dropped, and a bad URL or any I/O error returns null.
     */
    private String httpCalls(String myurl) {
        try {
            URL url = new URL(myurl);

            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.connect();

            BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
            Log.e("http:", "run");
            String line;
            String data = "";
            while ((line = reader.readLine()) != null) {
                data = data + line;
            }
            reader.close();
            con.disconnect();

            Log.e("Httpe", "Data=" + data);
            return data;

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;

    }

    // parse the JSON response
    private void filterJSON(String result) {
        // httpCalls returns null when the request fails, and then there is nothing to parse.
        if (result == null) {
            return;
        }
        // getBoolean and getString throw JSONException when a key is absent or has the wrong type;
        // the catch then leaves pojo as it was.
        try {
            JSONObject mJsonobject = new JSONObject(result);
            mValidBoolean = mJsonobject.getBoolean("valid");
            Log.e("valid checker", String.valueOf(mValidBoolean));
            String countryName = mJsonobject.getString("country_name");
            String location = mJsonobject.getString("location");
            String carrier = mJsonobject.getString("carrier");
            String lineType = mJsonobject.getString("line_type");
            String localFormat = mJsonobject.getString("local_format");
            // pojo is replaced only after all six values are read, so a partial response never
            // yields a half-filled object.
            pojo = new JasonPojo(countryName, location, carrier, lineType, mValidBoolean, localFormat);
            Log.e("pojodata", pojo.getCountryName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //    Map Active
    private void showIntAdd() {
        // When the Google interstitial is ready it is shown and the map opens from its onAdClosed;
        // otherwise the map opens at once.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            // An empty country name view means no lookup result has been filled in, so a toast is
            // shown instead of the map.
            if (countryNameDetailTv.getText().toString().equals("") || countryNameDetailTv.getText().toString() == null) {
                Toast.makeText(JasonApiActivity.this, "Invalid number data", Toast.LENGTH_SHORT).show();
            } else {
                // The map screen gets the texts as shown in the views, so an empty location
                // arrives as the word "null".
                Intent mapIntent = new Intent(JasonApiActivity.this, MapActivity.class);
                mapIntent.putExtra("number", localFormatTv.getText().toString());
                mapIntent.putExtra("location", locationDetailTv.getText().toString());
                mapIntent.putExtra("country", countryNameDetailTv.getText().toString());
                startActivity(mapIntent);
            }
        }
    }

    //    Deviceid Code
    public String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            // getBytes uses the platform default charset, so the hash of non-ASCII input depends
            // on it.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            // Each byte is written as two digits. For example, byte 0x05 becomes "05".
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(String.format("%02x", 0xFF & messageDigest[i]));
            // The 0xFF mask turns a negative byte into 0 to 255 before formatting; byte -1 becomes
            // 255, written "ff". A 16-byte digest gives 32 characters.
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable; the caller then stores an empty device id.
        return "";
    }

    // Interstitial ad that opens the map when closed
    private com.google.android.gms.ads.InterstitialAd createNewIntAd() {
        // The close listener repeats showIntAdd's map launch, so closing the ad leads to the same
        // screen the button opens when no ad is ready.
        com.google.android.gms.ads.InterstitialAd ad = new com.google.android.gms.ads.InterstitialAd(this);
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Same empty-country check as showIntAdd, so a closed ad with no lookup result
                // shows the toast.
                if (countryNameDetailTv.getText().toString().equals("") || countryNameDetailTv.getText().toString() == null) {
                    Toast.makeText(JasonApiActivity.this, "Invalid number data", Toast.LENGTH_SHORT).show();
                } else {
                    Intent mapIntent = new Intent(JasonApiActivity.this, MapActivity.class);
                    mapIntent.putExtra("number", localFormatTv.getText().toString());
                    mapIntent.putExtra("location", locationDetailTv.getText().toString());
                    mapIntent.putExtra("country", countryNameDetailTv.getText().toString());
                    startActivity(mapIntent);
                }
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

        return ad;
    }
}
