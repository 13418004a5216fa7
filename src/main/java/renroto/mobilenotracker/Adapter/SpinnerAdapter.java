/*
 * Feeds a Spinner with SpinnerModel entries, showing each entry's code and country in a
 * custom_spinner_items row. The closed view and the drop-down list both go through getCustomView.
 * That method inflates a row, takes the model at the given position from the list handed to the
 * constructor, and fills the row's two text views.
 */
package renroto.mobilenotracker.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import renroto.mobilenotracker.R;
import renroto.mobilenotracker.SpinnerModel;

public class SpinnerAdapter extends ArrayAdapter<SpinnerModel> {

    /**
     * Set on every getCustomView call, so it holds the model of the most recently built row, which
     * need not be the selected one.
     */
    public SpinnerModel spinnerValue = null;
    Context context;
    ArrayList<SpinnerModel> data;
    Resources res;
    LayoutInflater inflater;

    public SpinnerAdapter(Activity a, int textViewResourceId, ArrayList<SpinnerModel> objects, Resources res) {
        super(a, textViewResourceId, objects);


        inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The superclass is given the same list, so the item count it reports matches the entries
        // getCustomView reads by position.
        this.data = objects;

        this.res = res;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call and convertView is not reused; attachToRoot is
        // false, which leaves adding the row to the parent to the Spinner.
        View row = inflater.inflate(R.layout.custom_spinner_items, parent, false);
        spinnerValue = data.get(position);
        TextView countryName = row.findViewById(R.id.tv_country_name_spinner);

        TextView countryCode = row.findViewById(R.id.tv_country_code_spinner);
        countryCode.setText(spinnerValue.getCode());
        countryName.setText(spinnerValue.getCountry());

        return row;
    }
}
