/*
 * Shows the post offices stored for one pin code. onCreate sets up the toolbar and ads, reads the
 * pin from the "_pincode_" extra and starts DownLoadPin. That task queries DbDataBase off the UI
 * thread, then fills the list through ShowDetailAdapter and writes the result count into the
 * toolbar title. The banner container appears only once its ad has loaded, and closing the
 * interstitial finishes the screen.
 */
package renroto.mobilenotracker;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import renroto.mobilenotracker.Adapter.ShowDetailAdapter;
import renroto.mobilenotracker.Database.DbDataBase;
import renroto.mobilenotracker.Modle.PinHistory;

public class ShowDetail extends AppCompatActivity {

    Context context;
    private ListView listView;
    /**
     * Starts empty in onCreate and is replaced by the query result in the background task; the
     * list shows whatever it holds when the task ends.
     */
    private ArrayList<PinHistory> pinHistory;
    private Toolbar toolbar;
    TextView toolbar_titaltext1;
    private String pin;
    /**
     * Row count written into the title once the query finishes.
     */
    private int toolCount;
    DbDataBase dataBase;


    // Ad Object
    // interstitial
    InterstitialAd admob_interstitial;
    AdRequest interstial_adRequest;


    // banner
    AdView admob_banner_view;
    AdRequest banner_adRequest;


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Releases the banner view created in loadBannerAd before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        admob_banner_view.destroy();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showdetail);
        context = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar_titaltext1 = (TextView) findViewById(R.id.toolbar_titaltext1);
        setSupportActionBar(toolbar);
        // Both the navigation icon and the home menu item finish the activity.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        LoadAd();
        try {
            loadBannerAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
        listView = (ListView) findViewById(R.id.listView);
        // DownLoadPin queries with this field rather than with its execute argument.
        pin = getIntent().getStringExtra("_pincode_");
        Log.d("tag", "1234567 here is the pin code " + pin);

        // Start with an empty list so the adapter never receives null
        pinHistory = new ArrayList<PinHistory>();

        // The database helper must exist before the task starts, since doInBackground uses it.
        dataBase = new DbDataBase(ShowDetail.this);
        new DownLoadPin().execute(pin);


    }

    /**
     * The query runs in doInBackground; the list and title are set in onPostExecute on the UI
     * thread.
     */
    private class DownLoadPin extends AsyncTask<String, Void, ArrayList<PinHistory>> {
        /**
         * Dismissed in onPostExecute only if set and showing; onPreExecute does not create it.
         */
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<PinHistory> doInBackground(String... strings) {

            try {
                Log.d("", "doInBackground: " + pin);
                // If the query throws, the field keeps the list it held before, which on the first
                // run is the empty one from onCreate.
                pinHistory = dataBase.getSelectedData(pin);
                Log.d("", "doInBackground: pinHistory size " + pinHistory.size());
            } catch (Exception e) {
                Log.d("tag", "ShowDetail exception inside asynctask " + e);
            }
            return pinHistory;
        }

        @Override
        protected void onPostExecute(ArrayList<PinHistory> pinHistories) {
            super.onPostExecute(pinHistories);
            // Reads the field rather than the parameter; both refer to the list returned by
            // doInBackground.
            toolCount = pinHistory.size();
            listView.setAdapter(new ShowDetailAdapter(ShowDetail.this, pinHistory));
            // For 3 rows and pin 560001 the title reads "3 Results Found (560001 )".
            toolbar_titaltext1.setText(toolCount + " Results Found (" + pin + " )");
            Log.d("tag", "size of array nsnfn " + toolCount);

            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

        }
    }

    /**
     * The container starts hidden, becomes visible when the banner loads or opens, and is hidden
     * again if loading fails.
     */
    private void loadBannerAd() {
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
        layout.setVisibility(View.GONE);


        admob_banner_view = new AdView(ShowDetail.this);
        admob_banner_view.setAdSize(AdSize.SMART_BANNER);
        admob_banner_view.setAdUnitId(getString(R.string.ad_banner));

        AdRequest bannerAdRequest = new AdRequest.Builder().build();
        // The banner is added to the container before loading, so it is already in place when
        // onAdLoaded shows the container.
        layout.addView(admob_banner_view);
        admob_banner_view.loadAd(bannerAdRequest);


        admob_banner_view.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                layout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                layout.setVisibility(View.VISIBLE);
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the screen, and the call still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    // Ad Console
    private void LoadAd() {

        // Ad setup errors are caught and printed, so the screen still opens without the ad.
        try {
            //interstitial ads
            admob_interstitial = new InterstitialAd(ShowDetail.this);
            admob_interstitial.setAdUnitId(Ad_Global.AD_Full);
            interstial_adRequest = new AdRequest.Builder().build();

            admob_interstitial.loadAd(interstial_adRequest);

            //admob interstitial Ad listner
            admob_interstitial.setAdListener(new BackScreenAdListener());

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Closing the ad finishes the screen through BackScreen; load success and failure are both
     * ignored.
     */
    class BackScreenAdListener extends AdListener {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            BackScreen();
        }

        @Override
        public void onAdFailedToLoad(int i) {
        }

        @Override
        public void onAdLoaded() {
        }
    }

    private void BackScreen() {
        try {

            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
