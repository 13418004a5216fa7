/*
 * Runs the number lookup flow against a local validate server that is started before each test and
 * stopped after it. The flow goes from the main screen's Track Caller button, to the number screen
 * with its dial-code spinner, to JasonApiActivity's lookup, and on to MapActivity and
 * AreashowonMap. Two helpers chain these steps: search types a number and returns the intent the
 * number screen starts, and lookup starts the lookup from that intent and waits for a result.
 * Further tests cover no network, a server that is down, and a location the map table lacks.
 */
package renroto.mobilenotracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import renroto.mobilenotracker.Adapter.JasonApiActivity;
import renroto.mobilenotracker.Fragment.AreashowonMap;
import validate.ValidateServer;

/**
 * Jobs 1 to 4: main screen, number entry, lookup through the validate server replacement, and
 * the number's area on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberTrackerTest {
    /**
     * A new server for each test, so stopping it in one test does not affect the others.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // The number screens hash ANDROID_ID, so it must be set before they start.
        Screens.setAndroidId();
        server = ValidateServer.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void trackCallerOpensNumberEntry() {
        LocateActivity activity = Robolectric.setupActivity(LocateActivity.class);
        activity.findViewById(R.id.track_caller_btn2).performClick();
        // Consumes the next started intent; only its target class is checked.
        assertEquals(NumberActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchSendsTheNumberWithTheChosenDialCode() {
        NumberActivity activity = Robolectric.setupActivity(NumberActivity.class);
        // Lets posted work run so the spinner has its adapter and its default selection.
        shadowOf(Looper.getMainLooper()).idle();
        Spinner spinner = activity.findViewById(R.id.simple_spinner);
        // The selected row shows the dial code and then the country name. India is selected by
        // default.
        assertEquals("+91\nIndia\n", Screens.texts(spinner.getSelectedView()));
        EditText number = activity.findViewById(R.id.edt_enter_number);

        // An empty number sets an error on the field and starts nothing.
        activity.findViewById(R.id.search_btn).performClick();
        assertEquals("Enter a number", number.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The spinner is left at its default, so the dial code passed on is "+91".
        Intent lookup = search("1123456789");
        assertEquals(JasonApiActivity.class.getName(), lookup.getComponent().getClassName());
        assertEquals("1123456789", lookup.getStringExtra("number_passed"));
        assertEquals("+91", lookup.getStringExtra("selected-country"));
    }

    @Test
    public void lookupShowsTheNumbersDetails() throws Exception {
        JasonApiActivity landline = lookup("1123456789");
        // The expected text contains the literal line "null", so any change in how that empty
        // value is shown breaks this assertion.
        assertEquals("true\n1123456789\nIndia\nNew Delhi\nnull\nlandline\nView Map\n",
                Screens.texts(landline.findViewById(android.R.id.content)));

        JasonApiActivity mobile = lookup("9876543210");
        assertEquals("Airtel", ((TextView) mobile.findViewById(R.id.carrier_details_tv)).getText().toString());
        assertEquals("mobile", ((TextView) mobile.findViewById(R.id.line_type_details_tv)).getText().toString());
    }

    @Test
    public void withoutNetworkNothingIsLookedUpAndNoMapOpens() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network the screen toasts a refresh hint instead of looking the number
        // up.
        shadowOf(cm).setActiveNetworkInfo(null);
        JasonApiActivity activity = Robolectric.buildActivity(JasonApiActivity.class, search("1123456789")).setup().get();
        assertEquals("Please Press Refresh", ShadowToast.getTextOfLatestToast());

        // With no lookup data, View Map only toasts and starts no activity.
        activity.findViewById(R.id.view_map_btn).performClick();
        assertEquals("Invalid number data", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedLookupLeavesTheDetailsEmpty() {
        // The server is stopped first, so the lookup's request fails.
        server.stop(0);
        // The lookup runs on this thread, so a crash in it fails the test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        JasonApiActivity activity = Robolectric.buildActivity(JasonApiActivity.class, search("1123456789")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After the failed request the details field stays empty, and no exception escapes the
        // inline task.
        assertEquals("", ((TextView) activity.findViewById(R.id.valid_details_tv)).getText().toString());
    }

    @Test
    public void viewMapShowsTheNumbersArea() throws Exception {
        JasonApiActivity activity = lookup("1123456789");
        activity.findViewById(R.id.view_map_btn).performClick();
        MapActivity map = Robolectric.buildActivity(MapActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(map.isFinishing());

        AreashowonMap area = Robolectric.buildActivity(AreashowonMap.class,
                shadowOf(map).getNextStartedActivity()).setup().get();
        // Lets the map fragment finish its posted setup before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("New Delhi", ((TextView) area.findViewById(R.id.toolbar_titaltext)).getText().toString());
        // The fragment at R.id.maparea has a TextView as its view, and its text records the marker
        // and camera placed at the coordinates MapBean gives for the number's location.
        assertEquals("Marker New Delhi at 28.52729, 77.2089851\nCamera at 28.52729, 77.2089851 zoom 5.0",
                ((TextView) area.getSupportFragmentManager().findFragmentById(R.id.maparea).getView()).getText().toString());

        // A location that MapBean lacks, such as a mobile number's country, opens no map.
        Intent unknown = new Intent(activity, MapActivity.class).putExtra("location", "India");
        // "India" has no MapBean row, so the scan finds no match and nothing is started.
        MapActivity none = Robolectric.buildActivity(MapActivity.class, unknown).setup().get();
        assertNull(shadowOf(none).getNextStartedActivity());
    }

    /** Types the number into the number screen, India chosen, and returns the search's intent. */
    private Intent search(String number) {
        NumberActivity activity = Robolectric.setupActivity(NumberActivity.class);
        // Lets the spinner settle on its default dial code before the search is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.edt_enter_number)).setText(number);
        activity.findViewById(R.id.search_btn).performClick();
        // Consumes the started intent, so each call must start from a new NumberActivity.
        return shadowOf(activity).getNextStartedActivity();
    }

    private JasonApiActivity lookup(String number) throws Exception {
        // The lookup runs in the background, so the helper waits up to about 10 s for the valid
        // field to get text.
        JasonApiActivity activity = Robolectric.buildActivity(JasonApiActivity.class, search(number)).setup().get();
        TextView valid = activity.findViewById(R.id.valid_details_tv);
        Screens.waitUntil(() -> valid.getText().length() > 0);
        return activity;
    }
}
