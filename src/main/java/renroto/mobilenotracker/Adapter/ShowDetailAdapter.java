/*
 * Turns a list of PinHistory records into rows showing pin code, office type and name, delivery
 * status, taluk, district and state, each with a share action and a map action. getView builds
 * each row and loads state coordinates from MapBean. Tapping the map text stores that row's state
 * in selectedState, and callMap finds matching coordinates and opens showmappincode. Sharing sends
 * the text from shareData through a chooser.
 */
package renroto.mobilenotracker.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import renroto.mobilenotracker.Database.MapBean;
import renroto.mobilenotracker.Database.showmappincode;
import renroto.mobilenotracker.Modle.BeanLocation;
import renroto.mobilenotracker.Modle.PinHistory;
import renroto.mobilenotracker.R;
import renroto.mobilenotracker.Utils.MediaPreferences;

public class ShowDetailAdapter extends BaseAdapter {

    private ArrayList<PinHistory> history;
    LayoutInflater inflater;
    Context context;
    private TextView pinCode, type, name, status, taluk, district, state, sharepin, showpinmap;

    private ArrayList<PinHistory> share;
    String selectedState;
    ArrayList<BeanLocation> locationbeanArrayList;

    public ShowDetailAdapter(Context context, ArrayList<PinHistory> list) {
        this.context = context;
        history = list;
        Log.d(MediaPreferences.TAG, "ShowDetailAdapter: list size  " + list.size());
    }


    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Position 0 is type 1, position 1 and every multiple of 5 are type 0, the rest type 1;
     * positions 0 to 6 give 1, 0, 1, 1, 1, 0, 1. getView inflates the same layout for both types.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 1;
        if (position == 1 || position % 5 == 0)
            return 0;
        else
            return 1;
    }

    @Override
    public int getCount() {

        return history.size();
    }

    /**
     * Returns the position itself, boxed, not the PinHistory record.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call; the recycled view argument is not reused.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.showdetaillistviewitems, null, false);

        Log.d(MediaPreferences.TAG, "getView: list size " + history.size());
        Log.d(MediaPreferences.TAG, "getView: list size " + getCount());
        pinCode = (TextView) rowView.findViewById(R.id.pinCodeViewMain);
        type = (TextView) rowView.findViewById(R.id.postOfficeTypeViewMain);
        name = (TextView) rowView.findViewById(R.id.postOfficeNameViewMain);
        status = (TextView) rowView.findViewById(R.id.deliveryStatusViewMain);
        taluk = (TextView) rowView.findViewById(R.id.talukViewMain);
        district = (TextView) rowView.findViewById(R.id.districtNameViewMain);
        state = (TextView) rowView.findViewById(R.id.stateNameViewMain);
        // Rebuilt on each getView call; callMap searches the list from the latest call.
        locationbeanArrayList = new MapBean().adddata();
        System.out.println("here is th size "+locationbeanArrayList.size());

        // position indexes history directly and getCount is history.size(), so it stays in range.
        pinCode.setText(":\t\t" + history.get(position).getPinCode());
        type.setText(":\t\t" + history.get(position).getOfficeType());
        name.setText(":\t\t" + history.get(position).getOfficeName());
        status.setText(":\t\t" + history.get(position).getDeliveryStatus());
        taluk.setText(":\t\t" + history.get(position).getTaluk());
        district.setText(":\t\t" + history.get(position).getDistrictName());
        state.setText(":\t\t" + history.get(position).getStateName());

        selectedState = history.get(position).getStateName();





        sharepin = (TextView) rowView.findViewById(R.id.sharepinlayout);
        showpinmap = (TextView) rowView.findViewById(R.id.showpinmap);

        sharepin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.setType("text/*");
                share.putExtra(Intent.EXTRA_SUBJECT, "");
                // position is final, so the handler shares the row it was built for, not whichever
                // row getView built last.
                share.putExtra(Intent.EXTRA_TEXT, shareData(position));
                context.startActivity(Intent.createChooser(share, "Share with"));
            }
        });
        // The row's own state, which the map action reads back when this row is tapped.
        showpinmap.setTag(history.get(position).getStateName());
        showpinmap.setOnClickListener(new MapClickListener());
        return rowView;
    }
    /**
     * Reads the state from the clicked view's tag rather than selectedState, which holds the state
     * of the row built last.
     */
    class MapClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            selectedState = (String) view.getTag();
            callMap();
        }
    }

    /**
     * One labelled line per field, with the state last and no trailing newline.
     */
    final String shareData(int position) {
        PinHistory pinHistory = history.get(position);
        return "Pincode= " + pinHistory.getPinCode() + "\n"
                + "PostOfficeName= " + pinHistory.getOfficeName() + "\n"
                + "PostOfficeType= " + pinHistory.getOfficeType() + "\n"
                +"DeliveryStatus ="+pinHistory.getDeliveryStatus()+"\n"
                +"Taluk= "+pinHistory.getTaluk()+"\n"
                +"District= "+pinHistory.getDistrictName()+"\n"
                +"State= "+pinHistory.getStateName();
    }



    public void callMap() {

        String city = selectedState;
        System.out.print("<<<<city 1111 "+city);
        // Null and states of two characters or fewer are skipped, so nothing opens.
        if (city!=null && city.length()>2)
        {
            for (int i=0;i<locationbeanArrayList.size();
                 i++)
            {
                BeanLocation location = locationbeanArrayList.get(i);
                // Matching ignores case and the loop does not stop at a match, so each list entry
                // with this state starts its own map screen with that entry's coordinates.
                if (location.getState().equalsIgnoreCase(city))
                {
                    Intent intent = new Intent(context, showmappincode.class);
                    intent.putExtra("key_city",city);
                    intent.putExtra("key_lat",location.getLati());
                    intent.putExtra("key_longi",location.getLongi());
                    context.startActivity(intent);
                }
            }
        }
    }
}
