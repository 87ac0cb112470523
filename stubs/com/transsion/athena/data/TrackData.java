// Stand-in for the analytics SDK's event payload (com.transsion.athena, not served): named groups of
// values (Bundles) that travel in a Parcel and turn into the event's JSON.
package com.transsion.athena.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackData implements Parcelable {
    private final Bundle groups;

    public TrackData() {
        groups = new Bundle();
    }

    private TrackData(Parcel in) {
        groups = in.readBundle(TrackData.class.getClassLoader());
    }

    public TrackData OooOOOO(String key, Bundle bundle) {
        groups.putBundle(key, bundle);
        return this;
    }

    /** Each group as a JSON object of its values. */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : groups.keySet()) {
            Bundle b = groups.getBundle(key);
            JSONObject values = new JSONObject();
            for (String k : b.keySet()) {
                values.put(k, JSONObject.wrap(b.get(k)));
            }
            json.put(key, values);
        }
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(groups);
    }

    public static final Creator<TrackData> CREATOR = new Creator<TrackData>() {
        @Override
        public TrackData createFromParcel(Parcel in) {
            return new TrackData(in);
        }

        @Override
        public TrackData[] newArray(int size) {
            return new TrackData[size];
        }
    };
}
