/*
 * Lists the device's call log in a RecyclerView and surrounds it with AdMob ads. onCreate starts
 * an interstitial load and a banner, then runs GetCallLog. Its background step queries the call
 * log provider into loadedCalls, and its UI-thread step copies them into callList, the list the
 * adapter was built on. Back presses go through BackPressedAd, which shows a loaded interstitial
 * whose close finishes the activity. onDestroy cancels the task and releases the progress dialog
 * and the banner.
 */
package renroto.mobilenotracker;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import renroto.mobilenotracker.Adapter.callListAdapter;
import renroto.mobilenotracker.Modle.CallDetail;

public class CallLogDetail extends AppCompatActivity {

    private static String TAG = "CallLogDetail";
    Context context;

    callListAdapter mAdapter;
    /**
     * The list handed to callListAdapter; it is changed only on the UI thread, in onPostExecute.
     */
    private List<CallDetail> callList = new ArrayList<>();
    // Filled by the background task and moved into callList on the UI thread.
    private List<CallDetail> loadedCalls = new ArrayList<>();
    RecyclerView recyclerView;
    private com.facebook.ads.InterstitialAd interstitialAd;
    InterstitialAd admob_interstitial;
    AdRequest interstial_adRequest;
    AdView admob_banner_view;
    Drawable callTypeIcon;
    /**
     * Kept so onDestroy can cancel the task and dismiss its progress dialog.
     */
    private GetCallLog getCallLog;
    String callTypeText="";

    @Override
    public void onBackPressed() {
        // Every back press goes through the ad check instead of leaving at once.
        BackPressedAd();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calllog_layout);


        context=this;

        // Requested here so an interstitial may be ready by the first back press; LoadAd catches
        // its own exceptions.
        LoadAd();

        // A banner failure is caught so the call list still loads.
        try {
            loadBannerAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);


        // The task fills loadedCalls in the background; onPostExecute moves them into callList,
        // which the adapter below wraps, and calls notifyDataSetChanged.
        getCallLog = new GetCallLog();
        getCallLog.execute();
        // Creating the adapter after execute() is fine, because onPostExecute is posted to the
        // main thread and cannot run before onCreate returns, so mAdapter is set by the time it is
        // used.
        mAdapter = new callListAdapter(callList);


        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        recyclerView.setAdapter(mAdapter);

    }


    /**
     * Appends one CallDetail per call-log row, newest first, to loadedCalls. Nothing here clears
     * it. Without READ_CALL_LOG granted, or with an empty log, it adds nothing.
     */
    private void getCallDetails() {

        // Projection of the six columns read below, each looked up by name through getColumnIndex.
        String[] strFields = {
                CallLog.Calls._ID,
                CallLog.Calls.CACHED_NAME,
                CallLog.Calls.NUMBER,
                CallLog.Calls.DATE,
                CallLog.Calls.DURATION,
                CallLog.Calls.TYPE};
        Log.d(TAG, "getCallDetails: ---------- 1");

        // Checked on the worker thread; a denied permission leaves loadedCalls empty and the list
        // blank, with no message shown.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG)
                == PackageManager.PERMISSION_GRANTED) {

            // Sorted by DATE descending, so the first row is the most recent call.
            Cursor managedCursor = getApplicationContext().getContentResolver().query(
                    CallLog.Calls.CONTENT_URI, strFields,
                    null, null,
                    CallLog.Calls.DATE + " DESC");

            Log.d(TAG, "getCallDetails: ---------- 2 ");
            StringBuffer callLogBuffer = new StringBuffer();
            callLogBuffer.append("Call Details :");
            Log.d(TAG, "getCallDetails: ---------- 3 ");

            // moveToFirst runs only when there is at least one row, so the do-while body never
            // reads an empty cursor.
            if (managedCursor.getCount() > 0) {

                String number, callDate;

                managedCursor.moveToFirst();

                do {
                    String callID = managedCursor.getString(managedCursor.getColumnIndex(CallLog.Calls._ID));
                    String name = managedCursor.getString(managedCursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
                    number = managedCursor.getString(managedCursor.getColumnIndex(CallLog.Calls.NUMBER));
                    // DATE holds epoch milliseconds read here as text; the lines below parse it
                    // with Long.valueOf each time.
                    callDate = managedCursor.getString(managedCursor.getColumnIndex(CallLog.Calls.DATE));
                    managedCursor.getLong(managedCursor.getColumnIndex(CallLog.Calls.DURATION));
                    int callType = managedCursor.getInt(managedCursor.getColumnIndex(CallLog.Calls.TYPE));
                    Log.d(TAG, "getCallDetails: date " + callDate);
                    Log.d(TAG, "getCallDetails: date " + toDate(Long.valueOf(callDate)));
                    Log.d(TAG, "getCallDetails: date " + toTime(Long.valueOf(callDate)));
                    // Example: a call at 14:05 on 5 March gives date "5 Mar" and time "02:05 PM"
                    // in an English locale, using the device's time zone.
                    String date = toDate(Long.valueOf(callDate));
                    String time = toTime(Long.valueOf(callDate));



                    // callTypeText and callTypeIcon are fields, set for every row. Any other call
                    // type, such as a rejected, blocked or voicemail call, gets a plain label and
                    // no icon.
                    if (callType == CallLog.Calls.INCOMING_TYPE) {
                        callTypeText = "Incomming Call";
                        callTypeIcon = getResources().getDrawable(R.drawable.ic_incomming);
                    }
                    else if (callType == CallLog.Calls.OUTGOING_TYPE) {
                        callTypeText = "Outgoing call";
                        callTypeIcon = getResources().getDrawable(R.drawable.ic_outgoing);
                    }
                    else if (callType == CallLog.Calls.MISSED_TYPE) {
                        callTypeText = "Missed Call";
                        callTypeIcon = getResources().getDrawable(R.drawable.ic_missed);
                    }
                    else {
                        callTypeText = "Other Call";
                        callTypeIcon = null;
                    }

                    try {



                        // A missing, empty or literal "null" cached name falls through to the
                        // number below.
                        if (name != null && !name.isEmpty() && !name.equals("null")) {
                            Log.d(TAG, "getCallDetails: IF" + name);
                            // continue in a do-while jumps to the moveToNext() condition, so the
                            // cursor still advances.
                            loadedCalls.add(new CallDetail(name, callTypeText,date,time,callTypeIcon));
                            // a named entry is not listed again under its number
                            continue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d(TAG, "getCallDetails: ELSE" + number);
                            // Entries without a name are listed by their raw number, with the same
                            // type text, icon, date and time.
                            loadedCalls.add(new CallDetail(number,callTypeText,date,time,callTypeIcon));
                } while (managedCursor.moveToNext());
            }
            managedCursor.close();
        }
    }

    /**
     * A log still loading is cancelled, so its result never reaches this finished screen, and
     * the progress dialog and banner are released with it.
     */
    @Override
    protected void onDestroy() {
        getCallLog.cancel(true);
        getCallLog.pDialog.dismiss();
        admob_banner_view.destroy();
        super.onDestroy();
    }

    private String toDate(long timestmp) {
        DateFormat formatter = new SimpleDateFormat("d MMM");
        // DateFormat.format(Object) takes the boxed long as a millisecond instant. A new formatter
        // on each call keeps SimpleDateFormat, which holds mutable state, from being shared with
        // the worker thread.
        return formatter.format(timestmp);
    }

    private String toTime(long timestmp) {
        // hh is the 12-hour clock and a is the AM/PM marker, so 14:05 becomes "02:05 PM".
        DateFormat formatter = new SimpleDateFormat("hh:mm a");
        return formatter.format(timestmp);
    }

    private void loadBannerAd() {
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
        // The container stays hidden until a banner loads, so no empty space shows when no ad
        // arrives.
        layout.setVisibility(View.GONE);
        admob_banner_view = new AdView(this);
        admob_banner_view.setAdSize(AdSize.SMART_BANNER);
        admob_banner_view.setAdUnitId(getString(R.string.ad_banner));
        AdRequest adRequest = new AdRequest.Builder().build();
        layout.addView(admob_banner_view);
        admob_banner_view.loadAd(adRequest);
        admob_banner_view.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // A failed load keeps the container hidden.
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
                // A loaded banner makes the container visible.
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

    private void LoadAd() {
        try {
            //Admob Ad
            admob_interstitial = new InterstitialAd(this);
            // The unit id comes from Ad_Global, while the banner's comes from string resources.
            admob_interstitial.setAdUnitId(Ad_Global.AD_Full);
            interstial_adRequest = new AdRequest.Builder()
                    .build();
            // Loaded once per activity; nothing requests another interstitial after one is shown.
            admob_interstitial.loadAd(interstial_adRequest);
            admob_interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    // Closing the interstitial ends the screen, completing the back press that the
                    // ad interrupted.
                    BackScreen();

                }

                // A failed load leaves isLoaded false, so BackPressedAd falls back to a normal
                // back press.
                @Override
                public void onAdFailedToLoad(int i) {

                }

                @Override
                public void onAdLoaded() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void BackScreen() {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the interstitial if one has loaded; closing it finishes this activity through its
     * listener. Otherwise goes back at once.
     */
    private void BackPressedAd() {
        if (admob_interstitial != null && admob_interstitial.isLoaded()) {
            admob_interstitial.show();
        } else {
            // super.onBackPressed() calls the framework version directly and skips this class's
            // override, so it does not loop back into BackPressedAd.
            super.onBackPressed();
        }
    }

    /**
     * Runs getCallDetails off the main thread, showing a progress dialog before it and dismissing
     * it after. It has no params, progress or result; the data passes through loadedCalls.
     */
    private class GetCallLog extends AsyncTask<Void, Void, Void> {
        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created on the UI thread before doInBackground starts. onDestroy reads it directly,
            // which relies on execute() having been called in onCreate.
            pDialog = new ProgressDialog(CallLogDetail.this);
            pDialog.setMessage("Fatching Call Logs...");
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            getCallDetails();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pDialog.dismiss();
            // Copies the finished rows into the adapter's list in one step and redraws;
            // loadedCalls is not cleared here.
            callList.addAll(loadedCalls);
            mAdapter.notifyDataSetChanged();
            super.onPostExecute(result);
        }
    }

}
