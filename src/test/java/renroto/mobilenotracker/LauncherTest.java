/*
 * Finds every launcher activity in the app's own package, starts each one with a launcher-style
 * intent and prints its visible texts. It then asserts which screens exist and one view on each.
 * The ANDROID_ID is set and the validate server is started first, and the server is stopped even
 * if an assertion fails.
 */
package renroto.mobilenotracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import validate.ValidateServer;

/**
 * Starts every launcher entry of the manifest, as a launcher does, with the validate server
 * replacement up, and prints what each start screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void eachLauncherEntryShowsItsScreen() throws Exception {
        // The number screens hash ANDROID_ID, so it must exist before any of them starts.
        Screens.setAndroidId();
        // Started before any activity, so screens that contact it on startup find it listening.
        HttpServer server = ValidateServer.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            // Limited to this package, so launcher entries of other installed apps are not
            // counted.
            List<ResolveInfo> entries = context.getPackageManager().queryIntentActivities(launcher, 0);
            // A TreeMap keeps names sorted, so the key set prints in the same order each run. Two
            // entries with the same simple name would leave only the last one.
            Map<String, Activity> screens = new TreeMap<>();
            for (ResolveInfo entry : entries) {
                // A copy of the query intent, with the same action and category a launcher sends,
                // aimed at this entry's class.
                Intent start = new Intent(launcher).setClassName(context, entry.activityInfo.name);
                Activity activity = Robolectric.buildActivity(
                        Class.forName(entry.activityInfo.name).asSubclass(Activity.class), start).setup().get();
                screens.put(activity.getClass().getSimpleName(), activity);
                System.out.println("== " + entry.activityInfo.name + "\n"
                        + Screens.texts(activity.getWindow().getDecorView()));
            }
            // Exactly these three launcher entries, and no others, must exist.
            assertEquals("[CallLogDetail, LoadFragment, LocateActivity]", screens.keySet().toString());
            assertEquals("Track Caller", Screens.texts(screens.get("LocateActivity").findViewById(R.id.track_caller_btn2)).trim());
            String tabs = Screens.texts(screens.get("LoadFragment").findViewById(R.id.tab_layout));
            assertTrue(tabs, tabs.contains("Search Via Pin") && tabs.contains("Search Via Location"));
            assertNotNull(screens.get("CallLogDetail").findViewById(R.id.recycler_view));
        } finally {
            server.stop(0);
        }
    }
}
