/*
 * Builds a two-tab screen whose tabs and ViewPager pages stay in step, then prepares the app
 * database. The adapter receives the tab count, so each tab has one page. Swiping updates the
 * selected tab through TabLayoutOnPageChangeListener, and selecting a tab moves the pager.
 * Database preparation runs last, on the main thread; an IOException is logged and does not stop
 * the screen.
 */
package renroto.mobilenotracker;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

import renroto.mobilenotracker.Adapter.AdapterFragment;
import renroto.mobilenotracker.Database.DbDataBase;
import renroto.mobilenotracker.Modle.PinHistory;

public class LoadFragment extends AppCompatActivity {

    private static final String TAG = "MainActivity";
    DbDataBase dataBase;
    private ArrayList<PinHistory> list;
    private InterstitialAd interstitialAd;
    Context context;
    Preference preference;
    AdView admob_banner_view;
    AdRequest banner_adRequest;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_fragment_layout);

        try {
            context = getApplicationContext();
            // Any exception while building the Preference is printed and ignored, which can leave
            // preference null.
            preference = new Preference(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Search Via Pin"));
        tabLayout.addTab(tabLayout.newTab().setText("Search Via Location"));

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

        // Iterate over all tabs and set the custom view
        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            // Each tab gets its own custom_tab view, inflated with no parent; the loop runs once
            // for each of the two tabs.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TextView tabTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);


            tab.setCustomView(tabTextView);
        }
        Log.d(TAG, "onCreate:  " + tabLayout.getTabCount());
        // The page count equals the tab count, 2 here, so adding a tab above also adds a page.
        final AdapterFragment adapter = new AdapterFragment(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Keeps the soft keyboard shown and resizes the window around it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Works with the page-change listener above so that either control moves the
                // other.
                viewPager.setCurrentItem(tab.getPosition());


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        dataBase = new DbDataBase(this);
        try {
            dataBase.prepareDatabase();
            System.out.println("<< check data in try ");
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            System.out.println("<< check data in catch");
        }


    }

}
