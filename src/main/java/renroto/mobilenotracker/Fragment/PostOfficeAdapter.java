/*
 * Feeds suggestions to an autocomplete field, backed by the database. getCount, getItem and
 * getView all read the history list. PostOfficeFilter runs a search for each typed constraint: it
 * starts a DownLoadPin task, blocks on get() until dataBase.getPostOffice returns, and hands back
 * the rows. publishResults swaps them into history on the UI thread and refreshes the dropdown.
 * Callers can take a full row with getPostOffice, or a multi-line summary with getTotalData, by
 * the position the user picked.
 */
package renroto.mobilenotracker.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;

import renroto.mobilenotracker.Database.DbDataBase;
import renroto.mobilenotracker.Modle.PinHistory;
import renroto.mobilenotracker.R;
import renroto.mobilenotracker.Utils.MediaPreferences;

/**
 * getCount, getItem and getView are overridden to read history, so the superclass's own item list
 * is never used.
 */
public class PostOfficeAdapter extends ArrayAdapter implements Filterable {

    /**
     * Replaced only in publishResults. A position stays valid only until the next filter result
     * arrives.
     */
    private ArrayList<PinHistory> history = new ArrayList<>();
    DbDataBase dataBase;
    String term;

    public PostOfficeAdapter(Context context, int resource) {
        super(context, resource);
        dataBase = new DbDataBase(context);
    }

    @Override
    public int getCount() {
        // The dropdown's size follows the latest filter result.
        return history.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the office name. The autocomplete field turns the chosen item into text through
        // this, so picking a row fills the field with its office name.
        return history.get(position).getOfficeName();
    }

    public PinHistory getPostOffice(int position) {
        return history.get(position);

    }

    /**
     * Builds seven lines, one per field, with district and state on the last two. Example:
     * "PinCode =P", " PostOffice =O", " PostOfficeType =T", " DeliveryStatus =D", " Taluk =K", "
     * DistrictName =N", " StateName =S".
     */
    public String getTotalData(int position) {
        String pinCode = "PinCode =" + history.get(position).getPinCode();

        String postOffice = " PostOffice =" + history.get(position).getOfficeName();
        String officeType = " PostOfficeType =" + history.get(position).getOfficeType();
        String deliveryStatus = " DeliveryStatus =" + history.get(position).getDeliveryStatus();
        String taluk = " Taluk =" + history.get(position).getTaluk();
        String districtAndState = " DistrictName =" + history.get(position).getDistrictName() +
                "\n StateName =" + history.get(position).getStateName();

        String totalData = pinCode + "\n" + postOffice + "\n" + officeType + "\n" + deliveryStatus + "\n" + taluk + "\n" + districtAndState;
        System.out.println("data is adapter " + totalData);

        return totalData;
    }

    @Override

    public Filter getFilter() {

        return new PostOfficeFilter();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A fresh row is inflated on every call, and convertView is not reused.
        View view = inflater.inflate(R.layout.postofficelistitem, parent, false);
        // Any exception while binding is printed, and the row is returned without its text set.
        try {
            TextView textView = (TextView) view.findViewById(R.id.textPostList);
            textView.setText(history.get(position).getOfficeName());
        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;

    }

    class PostOfficeFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults filterResults = new FilterResults();
            // Defaults to the current list, so a failed query republishes what is already shown.
            ArrayList<PinHistory> found = history;

            // With a null constraint no values are set, so publishResults sees a count of zero and
            // invalidates the dropdown.
            if (constraint != null) {
                try {

                    System.out.println("<<< 234 " + constraint.toString());
                    term = constraint.toString();

                    Log.d(MediaPreferences.TAG, "performFiltering: term value" + term);
                    // get() blocks this filtering thread until the task's background query
                    // finishes and returns its list.
                    found = new DownLoadPin().execute(term).get();
                } catch (Exception e) {
                    System.out.println("exception is here " + e);
                }

                filterResults.values = found;
                filterResults.count = found.size();

            }
            return filterResults;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // history is swapped here, on the UI thread that reads it. With zero matches the
            // dropdown is invalidated. Otherwise its rows are redrawn from history.
            if (results != null && results.values != null) {
                history = (ArrayList<PinHistory>) results.values;
            }
            if (results != null && results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }
    }

    /**
     * Only doInBackground does any work. The dialog field is checked in onPostExecute but is never
     * assigned here.
     */
    private class DownLoadPin extends AsyncTask<String, Void, ArrayList<PinHistory>> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<PinHistory> doInBackground(String... params) {
            // The current list is the fallback if the query throws.
            ArrayList<PinHistory> found = history;
            try {
                System.out.println("here is the data " + params.length);
                // Returns the list rather than assigning history, which only the UI thread
                // changes. On an exception the old list is returned.
                found = dataBase.getPostOffice(params[0]);
                System.out.println("here is aaray size " + found.size());

            } catch (Exception e) {
                System.out.println("<<< exception inside asynctask " + e);
            }
            return found;

        }

        @Override
        protected void onPostExecute(ArrayList<PinHistory> result) {
            super.onPostExecute(result);

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }
}
