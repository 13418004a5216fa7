/*
 * Shows a list of CallDetail records in a RecyclerView, one call_list_item row per record.
 * onCreateViewHolder inflates a row, and MyViewHolder looks up that row's five views once.
 * onBindViewHolder then copies the name, call type, date, time and icon from the record at that
 * position into those cached views. getItemCount limits the positions to the list's size.
 */
package renroto.mobilenotracker.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import renroto.mobilenotracker.Modle.CallDetail;
import renroto.mobilenotracker.R;

public class callListAdapter extends RecyclerView.Adapter<callListAdapter.MyViewHolder> {

    private List<CallDetail> callList;

    /**
     * Caches the view lookups, so rebinding a recycled row does not search its layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView callername, callType, date, time;
        public ImageView img;


        public MyViewHolder(View view) {
            super(view);
            callername = view.findViewById(R.id.contactNumber);
            callType = view.findViewById(R.id.callType);
            date = view.findViewById(R.id.date);
            time = view.findViewById(R.id.time);

            img = view.findViewById(R.id.callTypeimg);
        }
    }


    public callListAdapter(List<CallDetail> callList) {
        // Holds the caller's list itself, so later changes to that list appear only after the
        // adapter is notified of them.
        this.callList = callList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.call_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CallDetail callDetail = callList.get(position);
        holder.callername.setText(callDetail.getName());
        holder.callType.setText(callDetail.getCallType());
        holder.date.setText(callDetail.getDate());
        holder.time.setText(callDetail.getTime());
        // The getImageId() value is passed to setImageDrawable, so it has to be a Drawable; a null
        // value leaves the icon blank.
        holder.img.setImageDrawable(callDetail.getImageId());
    }

    @Override
    public int getItemCount() {
        return callList.size();
    }
}
