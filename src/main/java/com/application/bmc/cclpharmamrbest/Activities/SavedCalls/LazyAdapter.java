/*
 * ListView adapter for saved calls that shows each call's name, start and end time and send
 * status, with the status in red for "UnExecuted" and green otherwise. An empty list still
 * produces one row, drawn as a "No Data in Cache" placeholder. getView also writes
 * ExtraClass.isOk, false when the placeholder is drawn and true for a real row, so other code can
 * learn whether data was shown. A copy of the list is taken once at construction into data1.
 */
package com.application.bmc.cclpharmamrbest.Activities.SavedCalls;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.bmc.cclpharmamrbest.Activities.ExtraClass;
import com.application.bmc.cclpharmamrbest.Models.MrBestExeJson;
import com.application.bmc.cclpharmamrbest.R;

import java.util.ArrayList;
import java.util.List;

public class LazyAdapter extends BaseAdapter {

    private Activity activity;
    public List<MrBestExeJson> data;
    /**
     * Filled once from d at construction; later changes to data do not reach it, though both lists
     * share the same objects.
     */
    public List<MrBestExeJson> data1;
    /**
     * Static, so each new adapter replaces the inflater that every instance uses with one from its
     * own activity.
     */
    private static LayoutInflater inflater = null;

    public LazyAdapter(Activity a, List<MrBestExeJson> d) {
        activity = a;
        data = d;
        data1 = new ArrayList<MrBestExeJson>();
        data1.addAll(data);
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // An empty list still shows one placeholder row
        if (data.size() <= 0)
            return 1;
        return data.size();
    }

    /**
     * Returns the position itself rather than the model, so callers must index data on their own.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row is reused as is, so every branch below must reset each view it may have
        // changed.
        if (convertView == null)
            vi = inflater.inflate(R.layout.list_row, null);

        ImageView image = (ImageView) vi.findViewById(R.id.list_image);
        ImageView callTypeImg = (ImageView) vi.findViewById(R.id.callType_img);
        TextView callType = (TextView) vi.findViewById(R.id.callType);
        TextView callType_value = (TextView) vi.findViewById(R.id.callType_value);
        TextView title = (TextView) vi.findViewById(R.id.title);
        TextView type = (TextView) vi.findViewById(R.id.type);
        TextView artist = (TextView) vi.findViewById(R.id.artist);
        TextView duration = (TextView) vi.findViewById(R.id.duration);
        TextView statustext = (TextView) vi.findViewById(R.id.statustext);

        // The placeholder blanks all texts and hides both images so a recycled row shows nothing
        // from its former data; statustext is INVISIBLE, which keeps its space.
        if (data.size() <= 0) {
            statustext.setVisibility(View.INVISIBLE);
            ExtraClass.isOk = false;
            title.setText("No Data in Cache");
            artist.setText("");
            type.setText("");
            duration.setText("");
            callType_value.setText("");
            callType.setText("");
            image.setVisibility(View.GONE);
            callTypeImg.setVisibility(View.GONE);
        } else {
            statustext.setVisibility(View.VISIBLE);
            ExtraClass.isOk = true;

            title.setText(data.get(position).getRatingForName());
            artist.setText("Start Time : " + data.get(position).getStartTime() + ", End Time: " + data.get(position).getEndTime());
            duration.setText("Is Send: " + data.get(position).getIssend());
            statustext.setText(data.get(position).getIssend());
            image.setVisibility(View.VISIBLE);
            // Matches the exact string "UnExecuted"; any other value, such as "Executed", is drawn
            // green, and a null status throws.
            if (data.get(position).getIssend().toString().equals("UnExecuted")) {
                duration.setTextColor(Color.rgb(156, 26, 17));
                statustext.setBackgroundColor(Color.rgb(156, 26, 17));
            } else {
                duration.setTextColor(Color.rgb(30, 156, 17));
                statustext.setBackgroundColor(Color.rgb(30, 156, 17));
            }
        }
        return vi;
    }
}
