/*
 * Lets the user search post offices by name through an autocomplete field backed by
 * PostOfficeAdapter, whose filter queries the database once two characters are typed. Choosing a
 * suggestion stores the field's text, the chosen record, its summary text and its position in
 * shared fields. Search reads those fields and opens PostOfficeShowDetail with the record's values
 * as extras. A suggestion must be picked before Search will proceed, and the field must still hold
 * the exact text it had at selection.
 */
package renroto.mobilenotracker.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import renroto.mobilenotracker.Modle.PinHistory;
import renroto.mobilenotracker.R;

public class PostOfficeName extends Fragment {
    AutoCompleteTextView completeTextView;
    PostOfficeAdapter adapter;
    Button button;
    PinHistory pinHistory;
    /**
     * The field's text at the moment a suggestion was picked. It stays null until then.
     */
    String check;
    /**
     * -1 means no suggestion has been picked yet.
     */
    int selectedPosition = -1;
    String post;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = inflater.inflate(R.layout.postofficename, container, false);

        button = (Button) rootView.findViewById(R.id.getbutton);
        Typeface typeface = Typeface.createFromAsset(this.getActivity().getAssets(), "Lato-Regular.ttf");
        button.setTypeface(typeface, Typeface.BOLD);
        button.setText("Search");


        completeTextView = (AutoCompleteTextView) rootView.findViewById(R.id.postofficeView);
        // The layout id passed here does not affect rows, because the adapter's getView inflates
        // its own row layout.
        adapter = new PostOfficeAdapter(getActivity(), android.R.layout.simple_list_item_1);
        // Filtering, and so a database query, starts only once at least two characters are typed.
        completeTextView.setThreshold(2);
        completeTextView.setAdapter(adapter);

        completeTextView.setOnItemClickListener(new ItemClickListener());

        button.setOnClickListener(new SearchClickListener());

        return rootView;
    }

    class SearchClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Before any selection, check is null and the comparison fails. After picking "X" and
            // then editing the field to "Xy", the text no longer matches either. Both cases show
            // the area toast.
            if (completeTextView.getText().toString() != null && completeTextView.getText().toString().equals(check)) {

                if (selectedPosition != -1) {
                    Intent intent = new Intent(getActivity(), PostOfficeShowDetail.class);
                    // The office name serves as the detail screen's toolbar title and is also sent
                    // as its own extra.
                    intent.putExtra("ToolBar", pinHistory.getOfficeName());
                    intent.putExtra("PinCode", pinHistory.getPinCode());
                    intent.putExtra("PostOfficeName", pinHistory.getOfficeName());
                    intent.putExtra("PostOfficeType", pinHistory.getOfficeType());
                    intent.putExtra("DeliveryStatus", pinHistory.getDeliveryStatus());
                    intent.putExtra("Taluk", pinHistory.getTaluk());
                    intent.putExtra("District", pinHistory.getDistrictName());
                    intent.putExtra("State", pinHistory.getStateName());
                    // DATASHOW carries the multi-line summary built by getTotalData at selection
                    // time.
                    intent.putExtra("DATASHOW", post);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "Select From List Only! ", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(getActivity(), " please Enter your Area! ", Toast.LENGTH_SHORT).show();
            }

        }
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // At this point the field holds the picked office name, which Search later compares
            // against.
            check = completeTextView.getText().toString();
            // The record and summary are copied now, because a later filter result replaces the
            // adapter's list and shifts positions.
            pinHistory = adapter.getPostOffice(position);
            post = adapter.getTotalData(position);
            selectedPosition = position;
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard after a pick. This assumes some view in the activity has focus.
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);


        }
    }

}
