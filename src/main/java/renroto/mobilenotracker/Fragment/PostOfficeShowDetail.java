/*
 * Shows one post office's fields from the starting intent's extras and lets the user share its
 * summary text. The toolbar title comes from the "ToolBar" extra and the back arrow closes the
 * screen. Seven value rows are filled from seven same-named extras, each prefixed with ":\t\t".
 * The map button of the shared row layout is hidden. The Share button sends the "DATASHOW" extra
 * through a chooser.
 */
package renroto.mobilenotracker.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import renroto.mobilenotracker.R;

/**
 * Shows the post office picked in PostOfficeName, titled with its name, and shares its DATASHOW
 * summary.
 */
public class PostOfficeShowDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postofficeshowdetail);
        // Kept final because the Share listener reads "DATASHOW" from this same intent when it is
        // clicked, long after onCreate has returned.
        final Intent intent = getIntent();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) findViewById(R.id.toolbar_titaltext1);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing "ToolBar" extra gives null, and setText(null) leaves the title blank.
        title.setText(intent.getStringExtra("ToolBar"));

        // The fields use the same row layout as a ShowDetail row, in the same order.
        int[] fieldIds = {R.id.pinCodeViewMain, R.id.postOfficeNameViewMain, R.id.postOfficeTypeViewMain,
                R.id.deliveryStatusViewMain, R.id.talukViewMain, R.id.districtNameViewMain, R.id.stateNameViewMain};
        // keys and fieldIds are parallel arrays matched by index, seven each, so a new field must
        // go into both at the same position. If keys were shorter the loop would throw
        // ArrayIndexOutOfBoundsException. A missing extra concatenates as the text ":\t\tnull".
        String[] keys = {"PinCode", "PostOfficeName", "PostOfficeType", "DeliveryStatus", "Taluk", "District", "State"};
        for (int i = 0; i < fieldIds.length; i++) {
            ((TextView) findViewById(fieldIds[i])).setText(":\t\t" + intent.getStringExtra(keys[i]));
        }
        // Only Share stays visible, which is why the detail screen's text dump ends with "Share"
        // and has no "Map".
        findViewById(R.id.showpinmap).setVisibility(View.GONE);
        findViewById(R.id.sharepinlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/*");
                share.putExtra(Intent.EXTRA_TEXT, intent.getStringExtra("DATASHOW"));
                // The started intent has action ACTION_CHOOSER and carries the send intent in
                // EXTRA_INTENT, which is how the tests read the shared text back.
                startActivity(Intent.createChooser(share, "Share with"));
            }
        });
    }
}
