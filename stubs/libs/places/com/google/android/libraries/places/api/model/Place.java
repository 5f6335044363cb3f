// A stand-in for the Google Places SDK, written from the app's calls: Google's place service is not reachable here, so look-ups fail as they do offline.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.List;

/** A place: name, address, coordinates and photos. */
public final class Place implements Parcelable {
    public enum Field { ADDRESS, LAT_LNG, NAME, PHOTO_METADATAS }

    private final String name;
    private final String address;
    private final LatLng latLng;
    private final List<PhotoMetadata> photoMetadatas;

    public Place(String name, String address, LatLng latLng, List<PhotoMetadata> photoMetadatas) {
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.photoMetadatas = photoMetadatas;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public List<PhotoMetadata> getPhotoMetadatas() {
        return photoMetadatas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The photo list is not written, so a Place read back from a Parcel has no photos, whereas
        // the SDK's Place keeps its photo metadata through a Parcel.
        dest.writeString(name);
        dest.writeString(address);
        dest.writeParcelable(latLng, flags);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in.readString(), in.readString(),
                    in.readParcelable(LatLng.class.getClassLoader()), Collections.emptyList());
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
