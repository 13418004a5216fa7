/*
 * Tests the second page of LoadFragment, where a post office is chosen by name from autocomplete
 * suggestions, and the detail screen it opens. The first test makes the window visible and focused
 * so the suggestion popup can show, then commits the first suggestion and searches. It checks the
 * detail texts, the shared text and the back arrow. The second test shows that typed text alone,
 * without a picked suggestion, only toasts.
 */
package renroto.mobilenotracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import renroto.mobilenotracker.Fragment.PostOfficeName;
import renroto.mobilenotracker.Fragment.PostOfficeShowDetail;

/**
 * Job 7: post office search by name from the second tab, and the office's detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PostOfficeNameTest {

    @Test
    public void pickedOfficeShowsItsDetailsAndShares() throws Exception {
        // On a device the shown window is visible and focused, and the typed-in field is the
        // activity's current focus; under Robolectric the test sets these, as the host's part.
        LoadFragment activity = Robolectric.buildActivity(LoadFragment.class).setup().windowFocusChanged(true).get();
        // The decor view's parent is told the app is visible by reflection, since under
        // Robolectric nothing else marks it so.
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getParent(), "handleAppVisibility",
                ClassParameter.from(boolean.class, true));
        View page = Screens.page(activity, PostOfficeName.class).getView();
        AutoCompleteTextView field = page.findViewById(R.id.postofficeView);
        field.requestFocus();
        // The typed-in field is made the activity's current focus, as it would be on a device.
        shadowOf(activity).setCurrentFocus(field);
        field.setText("naught");
        // "naught" comes from inside the name, yet the office appears as the first suggestion, so
        // matching is not limited to the start of a name.
        Screens.waitUntil(field::isPopupShowing);
        assertEquals("Connaught Place S.O", field.getAdapter().getItem(0));

        // Committing completion position 0 acts like tapping the first suggestion, which is the
        // pick the search button requires.
        field.onCommitCompletion(new CompletionInfo(0, 0, "Connaught Place S.O"));
        page.findViewById(R.id.getbutton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        PostOfficeShowDetail detail = Robolectric.buildActivity(PostOfficeShowDetail.class, intent).setup().get();

        // The toolbar title comes first, then the seven value rows, then Share.
        assertEquals("Connaught Place S.O\n:\t\t110001\n:\t\tConnaught Place S.O\n:\t\tS.O\n:\t\tDelivery\n"
                        + ":\t\tNew Delhi\n:\t\tNew Delhi\n:\t\tDelhi\nShare\n",
                Screens.texts(detail.findViewById(android.R.id.content)));
        detail.findViewById(R.id.sharepinlayout).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // This is the "DATASHOW" extra unchanged; each line after the first begins with a space.
        assertEquals("PinCode =110001\n PostOffice =Connaught Place S.O\n PostOfficeType =S.O\n DeliveryStatus =Delivery\n"
                        + " Taluk =New Delhi\n DistrictName =New Delhi\n StateName =Delhi",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        ((Toolbar) detail.findViewById(R.id.toolbar)).getChildAt(1).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void searchWithoutAPickToasts() {
        LoadFragment activity = Robolectric.setupActivity(LoadFragment.class);
        View page = Screens.page(activity, PostOfficeName.class).getView();
        ((TextView) page.findViewById(R.id.postofficeView)).setText("Connaught Place S.O");
        page.findViewById(R.id.getbutton).performClick();
        // Without a pick the search only toasts and starts nothing.
        assertEquals(" please Enter your Area! ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
