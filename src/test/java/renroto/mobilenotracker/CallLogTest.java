/*
 * Tests the call log screen against a content provider registered under the call log authority,
 * whose rows live in an in-memory SQLite table. setUp pins the default time zone to UTC and
 * inserts three calls, oldest first. The tests then check three things: the sorted labels, dates,
 * times and icons once the permission is granted; that destroying the screen mid-load dismisses
 * its dialog and ignores the late result; and that an ungranted screen stays empty. The start()
 * helper waits until the loading dialog has closed.
 */
package renroto.mobilenotracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Job 8: the call log screen lists the device's calls. The call log provider is the device's, so
 * the test supplies one that keeps its rows in SQLite and sorts them as asked.
 */
@RunWith(RobolectricTestRunner.class)
public class CallLogTest {

    /**
     * Column names match the CallLog.Calls constants used by call(), so rows written through the
     * resolver land here. query hands sortOrder straight to SQLite, so the screen's own requested
     * order decides the row order. delete and update return 0 and change nothing.
     */
    public static class DeviceCallLog extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) opens an in-memory database tied to this provider instance. Each setUp
            // registers a new provider, so each test starts with only the rows it inserts.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, name TEXT, number TEXT, date INTEGER,"
                    + " duration INTEGER, type INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query("calls", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // db.insert returns the new row id, or -1 on failure, which is appended to the given
            // uri.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("calls", null, values)));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Epoch milliseconds are formatted in the default zone, so UTC makes the expected clock
        // times independent of the machine running the test.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Must come before the call() inserts, which go through the resolver to this authority.
        Robolectric.setupContentProvider(DeviceCallLog.class, CallLog.AUTHORITY);
        // 4 March 2024 08:15, 5 March 21:07 and 6 March 00:30, UTC, stored oldest first
        call("Asha", "+919876543210", 1709540100000L, CallLog.Calls.INCOMING_TYPE);
        // A null cached name; the expected list shows the number in its place. The next row shows
        // that an empty name does the same.
        call(null, "01123456789", 1709672820000L, CallLog.Calls.OUTGOING_TYPE);
        call("", "+14155550100", 1709685000000L, CallLog.Calls.MISSED_TYPE);
    }

    @Test
    public void grantedListShowsTheCallsNewestFirst() throws Exception {
        // Granted before the screen starts, so the screen reads the log instead of leaving it
        // empty.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG);
        // 3 March 18:45, a rejected call, listed below the incoming one
        call(null, "+912223456789", 1709491500000L, CallLog.Calls.REJECTED_TYPE);
        RecyclerView list = start();

        // Rows were inserted oldest first but appear newest first, so the order comes from the
        // sort the screen requests. The rejected type falls into the "Other Call" label. The
        // labels are compared exactly as the screen spells them.
        assertEquals("+14155550100\nMissed Call\n6 Mar\n12:30 AM\n"
                        + "01123456789\nOutgoing call\n5 Mar\n09:07 PM\n"
                        + "Asha\nIncomming Call\n4 Mar\n08:15 AM\n"
                        + "+912223456789\nOther Call\n3 Mar\n06:45 PM\n",
                Screens.texts(list));
        // Only the first three rows have icons to check; the rejected row has none, as the
        // assertion after the loop shows.
        int[] icons = {R.drawable.ic_missed, R.drawable.ic_outgoing, R.drawable.ic_incomming};
        for (int i = 0; i < icons.length; i++) {
            // Child index equals adapter position only because all four rows are laid out and the
            // list is unscrolled.
            ImageView icon = list.getChildAt(i).findViewById(R.id.callTypeimg);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertNull(((ImageView) list.getChildAt(3).findViewById(R.id.callTypeimg)).getDrawable());
    }

    @Test
    public void closingWhileLoadingDismissesTheDialogAndDropsTheLog() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG);
        List<Runnable> loads = new ArrayList<>();
        // The background load is queued instead of run, so the screen can be torn down while the
        // load is still pending.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ActivityController<CallLogDetail> controller = Robolectric.buildActivity(CallLogDetail.class).setup();
        // Destroying the screen must also dismiss the progress dialog it opened.
        controller.pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The queued load now runs, and idling delivers its result to the destroyed screen. The
        // adapter must still report 0 rows.
        loads.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void withoutTheGrantTheListStaysEmpty() throws Exception {
        // Without the grant the list has 0 rows. start() still needs a dialog to have been shown,
        // because getLatestDialog() returning null would throw in its wait.
        assertEquals(0, start().getAdapter().getItemCount());
    }

    private RecyclerView start() throws Exception {
        CallLogDetail activity = Robolectric.setupActivity(CallLogDetail.class);
        // waitUntil idles the main looper and checks up to 500 times, 20 ms apart, so it gives up
        // after about 10 s.
        Screens.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity.findViewById(R.id.recycler_view);
    }

    /**
     * Every row gets a 60-second duration; only name, number, date and type vary between calls.
     */
    private void call(String name, String number, long date, int type) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.CACHED_NAME, name);
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.DATE, date);
        values.put(CallLog.Calls.DURATION, 60);
        values.put(CallLog.Calls.TYPE, type);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }
}
