/*
 * Looks up post office records for a typed pin code. onActivityCreated finds the views in the
 * layout inflated by onCreateView and opens the database helper. It wires the Search button, which
 * rejects an empty field and otherwise starts a DownLoadPin task. The task shows a spinner dialog,
 * queries getSelectedData off the main thread and stores the rows in the shared pinHistories
 * field. onPostExecute then logs the rows and closes the dialog. It opens ShowDetail with the pin
 * code if any rows came back, and otherwise shows a toast.
 */
package renroto.mobilenotracker.Fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

import renroto.mobilenotracker.Database.DbDataBase;
import renroto.mobilenotracker.Modle.PinHistory;
import renroto.mobilenotracker.R;
import renroto.mobilenotracker.ShowDetail;
import renroto.mobilenotracker.Utils.MediaPreferences;

public class PinCodeViewDetails extends Fragment {
    RecyclerView recyclerView;
    EditText edittext;
    Button button;
    DbDataBase dbh;
    String pin = "";

    /**
     * Kept from onCreateView so that onActivityCreated can look up its child views.
     */
    View view;
    /**
     * Written by the background task and read in onPostExecute. The non-empty check decides
     * whether ShowDetail opens.
     */
    private ArrayList<PinHistory> pinHistories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pincodeviewdetails, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.pincodeDetailList);
        edittext = (EditText) view.findViewById(R.id.autoCompletePin);
        button = (Button) view.findViewById(R.id.getbutton);
        // Bold is applied over the regular Lato asset by style.
        button.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Lato-Regular.ttf"), Typeface.BOLD);
        button.setText("Search");
        // Read once, while the field is still as the layout left it. The value passed to the task
        // is this snapshot, not the text the user types later.
        pin = edittext.getText().toString();
        Log.d(MediaPreferences.TAG, "onActivityCreated: "+pin);
        dbh = new DbDataBase(getActivity());

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(MediaPreferences.TAG, "onClick: pin "+edittext.getText().toString());
                // Only a completely empty field is rejected. A field holding just spaces passes
                // and is looked up.
                if (!edittext.getText().toString().isEmpty()){
                    // Each click starts a new task. An AsyncTask instance can run only once.
                    new DownLoadPin().execute(pin);
                }else {
                    Toast.makeText(getActivity(), "Enter Pin Code", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Logs each office name in pinHistories and changes nothing.
     */
    public void list() {
        for (int i = 0; i < pinHistories.size(); i++) {
            Log.i(MediaPreferences.TAG, "list: " + pinHistories.get(i).getOfficeName());
        }
    }


    protected class DownLoadPin extends AsyncTask<String, Void, ArrayList<PinHistory>> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created and shown before doInBackground runs, then dismissed in onPostExecute.
            progressDialog = new ProgressDialog(getContext());
            progressDialog.show();
            progressDialog.setTitle("Please Wait...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Loading Data..");
        }

        @Override
        protected ArrayList<PinHistory> doInBackground(String... params) {
            try {
                Log.d("tag", "here is the data---- 1  " + params.length);

                Log.d("tag", "here is the data---- 2  " + params[0].toString());

                // The query uses the field's current text, not params[0].
                String input = edittext.getText().toString();
                Log.d("tag", "here is the data input--- " + input);

                // If this throws, pinHistories keeps the list from the previous search. That old
                // list is returned and decides the outcome.
                pinHistories = dbh.getSelectedData(input);
                Log.d("tag", "arraylist size" + pinHistories.size());


            } catch (Exception e) {

                Log.d("tag", "exception inside asynctask " + e);
            }
            return pinHistories;
        }

        @Override
        protected void onPostExecute(ArrayList<PinHistory> result) {
            super.onPostExecute(result);
            list();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // This tests the field, which is the same list doInBackground returned as result.
            if (pinHistories.size() != 0) {
                Intent intent = new Intent(getActivity(), ShowDetail.class);
                // The pin code extra is the field's text at completion time, so edits made during
                // the query are included.
                intent.putExtra("_pincode_", edittext.getText().toString());
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "Please Insert Proper Pin Code", Toast.LENGTH_SHORT).show();

            }

        }
    }
}
