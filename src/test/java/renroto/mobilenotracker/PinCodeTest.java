/*
 * Tests pin code search from LoadFragment's first page through to ShowDetail's list, built from
 * the bundled pinCodeData.db. searchPin types a pin, clicks search and returns the intent that was
 * started. Each test then launches ShowDetail from that intent and waits for its adapter. Further
 * tests check that an older database file is replaced, what a row shares, the row's map screen,
 * and the toast for an unknown pin.
 */
package renroto.mobilenotracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import renroto.mobilenotracker.Adapter.ShowDetailAdapter;
import renroto.mobilenotracker.Database.showmappincode;
import renroto.mobilenotracker.Fragment.PinCodeViewDetails;
import renroto.mobilenotracker.Modle.PinHistory;

/**
 * Jobs 5 and 6: pin code search from the first tab, the results list, and a row's share and map.
 */
@RunWith(RobolectricTestRunner.class)
public class PinCodeTest {

    @Test
    public void pinWithOfficesListsThemAll() throws Exception {
        ShowDetail detail = Robolectric.buildActivity(ShowDetail.class, searchPin("110001")).setup().get();
        ListView list = detail.findViewById(R.id.listView);
        // The adapter is set after a background read, so it is null until then.
        Screens.waitUntil(() -> list.getAdapter() != null);

        // The title shows the row count followed by the pin, with a space before the closing
        // parenthesis.
        assertEquals("8 Results Found (110001 )", ((TextView) detail.findViewById(R.id.toolbar_titaltext1)).getText().toString());
        assertEquals(8, list.getAdapter().getCount());
        // getView with a null convertView builds a new row for position 1, the second office. Its
        // values carry the same ":\t\t" prefix as PostOfficeShowDetail, and both Share and Map are
        // visible.
        assertEquals(":\t\t110001\n:\t\tConnaught Place S.O\n:\t\tS.O\n:\t\tDelivery\n:\t\tNew Delhi\n:\t\tNew Delhi\n:\t\tDelhi\nShare\nMap\n",
                Screens.texts(list.getAdapter().getView(1, null, list)));
    }

    @Test
    public void olderDatabaseIsReplacedByTheBundledOne() throws Exception {
        // The file is written before any screen opens, so the app finds an existing database
        // holding a single row for this pin.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pinCodeData.db");
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE PinRecord (pinCode TEXT, officeName TEXT, officeType TEXT, deliveryStatus TEXT,"
                + " taluk TEXT, districtName TEXT, stateName TEXT)");
        old.execSQL("INSERT INTO PinRecord VALUES ('110001', 'Old S.O', 'S.O', 'Delivery', 'New Delhi', 'New Delhi', 'Delhi')");
        old.close();

        ShowDetail detail = Robolectric.buildActivity(ShowDetail.class, searchPin("110001")).setup().get();
        ListView list = detail.findViewById(R.id.listView);
        Screens.waitUntil(() -> list.getAdapter() != null);
        // 8 rows, not the single old one, proves the bundled data replaced the older file.
        assertEquals(8, list.getAdapter().getCount());
    }

    @Test
    public void rowSharesItsOfficeAndShowsItsStateOnTheMap() throws Exception {
        ShowDetail detail = Robolectric.buildActivity(ShowDetail.class, searchPin("400001")).setup().get();
        ListView list = detail.findViewById(R.id.listView);
        Screens.waitUntil(() -> list.getAdapter() != null);
        // Position 2 is the third office for this pin.
        View row = list.getAdapter().getView(2, null, list);

        row.findViewById(R.id.sharepinlayout).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // This row's share text uses labels such as "Pincode= " and "DeliveryStatus =". They
        // differ from PostOfficeShowDetail's "DATASHOW" text, so the two formats are checked
        // separately.
        assertEquals("Pincode= 400001\nPostOfficeName= M.P.T. S.O\nPostOfficeType= S.O\nDeliveryStatus =Non-Delivery\n"
                        + "Taluk= Mumbai\nDistrict= Mumbai\nState= Maharashtra",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        row.findViewById(R.id.showpinmap).performClick();
        // The map screen is built from the intent that the row's Map click started.
        showmappincode map = Robolectric.buildActivity(showmappincode.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Maharashtra", ((TextView) map.findViewById(R.id.toolbar_mapTitletext)).getText().toString());
        // The camera is centred on the state's coordinates, so the row's map shows its state, not
        // its office.
        assertEquals("Marker Maharashtra at 18.8151606, 76.7751435\nCamera at 18.8151606, 76.7751435 zoom 5.0",
                ((TextView) map.getSupportFragmentManager().findFragmentById(R.id.mappin).getView()).getText().toString());

        // A row's map shows its own state, whichever row was bound last.
        ArrayList<PinHistory> offices = new ArrayList<>();
        for (String state : new String[]{"Maharashtra", "Delhi"}) {
            PinHistory office = new PinHistory();
            office.setStateName(state);
            offices.add(office);
        }
        ShowDetailAdapter adapter = new ShowDetailAdapter(detail, offices);
        View first = adapter.getView(0, null, list);
        // Binding row 1 after row 0 must not change what row 0's Map button sends.
        adapter.getView(1, null, list);
        first.findViewById(R.id.showpinmap).performClick();
        // key_city carries the clicked row's own state.
        assertEquals("Maharashtra", shadowOf(detail).getNextStartedActivity().getStringExtra("key_city"));
    }

    @Test
    public void unknownPinToasts() throws Exception {
        LoadFragment activity = Robolectric.setupActivity(LoadFragment.class);
        View page = Screens.page(activity, PinCodeViewDetails.class).getView();
        ((EditText) page.findViewById(R.id.autoCompletePin)).setText("999999");
        page.findViewById(R.id.getbutton).performClick();
        // Waits for the toast because the lookup finishes in the background; no intent may be
        // started.
        Screens.waitUntil(() -> "Please Insert Proper Pin Code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /** Searches the pin in the first tab of LoadFragment and returns the intent it starts. */
    private Intent searchPin(String pin) throws Exception {
        LoadFragment activity = Robolectric.setupActivity(LoadFragment.class);
        View page = Screens.page(activity, PinCodeViewDetails.class).getView();
        ((EditText) page.findViewById(R.id.autoCompletePin)).setText(pin);
        page.findViewById(R.id.getbutton).performClick();
        // peek does not consume the intent, so the following getNextStartedActivity still returns
        // it.
        Screens.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The pin reaches ShowDetail under the "_pincode_" key.
        assertEquals(pin, intent.getStringExtra("_pincode_"));
        return intent;
    }
}
