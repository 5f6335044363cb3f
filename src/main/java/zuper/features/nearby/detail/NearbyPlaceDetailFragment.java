/*
 * Shows one nearby place. newInstance packs a NearByResultEntity into the fragment arguments, and
 * onViewCreated finds the views and fills the title and address from those arguments. It then asks
 * the Places API for the place's photo metadata and loads the first photo into the image view. The
 * directions button turns the stored latitude, longitude and title into a map intent. Network
 * results arrive on listeners after the view is shown, so photo display first checks that the
 * fragment is still added.
 */
package zuper.features.nearby.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPhotoRequest;
import com.google.android.libraries.places.api.net.FetchPhotoResponse;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Arrays;
import java.util.List;

import zuper.features.nearby.NearbyLayouts;
import zuper.features.nearby.NearbyViewIds;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.model.nearby.NearByResultEntity;

public class NearbyPlaceDetailFragment extends Fragment {
    /**
     * These four fields stay null until bindViews runs in onViewCreated.
     */
    private ImageView photoView;
    private TextView titleView;
    private TextView addressView;
    private ImageButton directionsButton;

    private void bindViews(View v) {
        photoView = v.findViewById(NearbyViewIds.imgPlacePhoto);
        titleView = v.findViewById(NearbyViewIds.txtPlaceTitle);
        addressView = v.findViewById(NearbyViewIds.txtPlaceAddress);
        directionsButton = v.findViewById(NearbyViewIds.btnDirections);
    }

    /**
     * Runs from the photo listener, which may fire after the fragment has left its activity;
     * Glide.with(this) is only reached while isAdded is true.
     */
    private void showPhoto(FetchPhotoResponse photoResponse) {
        Bitmap bitmap = photoResponse.getBitmap();
        if(isAdded()) {
            Glide.with(this).load(bitmap).into(photoView);
        }
    }

    private void openDirections(Bundle arguments, View v) {
        Intent mapCall = AppUtils.createMapLocationIntent(arguments.getDouble("lat"), arguments.getDouble("lng"), arguments.getString("title"));
        // resolveActivity returns null when no installed app handles the intent; the tap then does
        // nothing instead of throwing ActivityNotFoundException.
        if (mapCall.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(mapCall);
        }
    }

    private void onPlaceFetched(String place_id, PlacesClient placesClient, FetchPlaceResponse response){
        Place place = response.getPlace();
        timber.log.Timber.d(place_id);
        timber.log.Timber.d("Place: " + place.getName());

        // Only the first photo metadata is used, and a place with none gets no photo request.
        if (place.getPhotoMetadatas() != null && place.getPhotoMetadatas().size() > 0) {
            // Caps the requested bitmap at 1200 pixels wide and 600 high.
            FetchPhotoRequest photoRequest = FetchPhotoRequest.builder(place.getPhotoMetadatas().get(0))
                    .setMaxWidth(1200) // Optional.
                    .setMaxHeight(600) // Optional.
                    .build();
            placesClient.fetchPhoto(photoRequest).addOnSuccessListener((photoResponse) -> {
                showPhoto(photoResponse);
            }).addOnFailureListener((exception) -> {
                // An ApiException is logged at debug level with its message; any other failure is
                // logged at error level.
                if (exception instanceof ApiException) {
                    final ApiException apiException = (ApiException) exception;
                    timber.log.Timber.d("Place not found: " + apiException.getMessage());
                } else {
                    timber.log.Timber.e(exception);
                }
            });
        }
    }

    /**
     * A null name or vicinity becomes an empty string, so the title and address keys always exist
     * for bindData.
     */
    public static NearbyPlaceDetailFragment newInstance(NearByResultEntity nearByJob) {
        NearbyPlaceDetailFragment fragment = new NearbyPlaceDetailFragment();
        Bundle arg = new Bundle();
        arg.putString("place_id", nearByJob.getPlaceId());
        if(nearByJob.getName()!=null){
            arg.putString("title", nearByJob.getName());
        }else{
            arg.putString("title", "");
        }
        if(nearByJob.getVicinity()!=null){
            arg.putString("address", nearByJob.getVicinity());
        }else{
            arg.putString("address", "");
        }
        // Any exception while reading the first photo reference falls back to "". For example, an
        // empty photo list makes get(0) throw, and the catch stores "".
        try{
            if(nearByJob.getPhotos().get(0).getPhotoReference()!=null){
                arg.putString("photo", nearByJob.getPhotos().get(0).getPhotoReference());
            }else{
                arg.putString("photo", "");
            }
        }catch(Exception e){
            arg.putString("photo", "");
        }
        // These coordinates are what openDirections later reads for the map intent.
        arg.putDouble("lat", nearByJob.getGeometry().getLocation().getLat());
        arg.putDouble("lng", nearByJob.getGeometry().getLocation().getLng());
        fragment.setArguments(arg);
        return fragment;
    }

    private void bindData() {
        Bundle arg = getArguments();
        titleView.setText(arg.getString("title"));
        addressView.setText(arg.getString("address"));

        // Starts the asynchronous photo lookup; the title and address are already on screen before
        // it returns.
        fetchPlaceDetails(arg.getString("place_id"));

        // The listener keeps this arguments bundle, so every tap uses the values set at creation.
        directionsButton.setOnClickListener((v) -> {
            openDirections(arg, v);
        });
    }

    private void fetchPlaceDetails(String place_id) {
        // Specify the fields to return.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.PHOTO_METADATAS);

        // Construct a request object, passing the place ID and fields array.
        FetchPlaceRequest request = FetchPlaceRequest.builder(place_id, placeFields)
                .build();

        // A new client is made for each fetch and is passed on, so the photo request uses the same
        // client.
        PlacesClient placesClient = Places.createClient(getContext());
        placesClient.fetchPlace(request).addOnSuccessListener((response)->{
            onPlaceFetched(place_id, placesClient, response);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(NearbyLayouts.fragment_nearby_place_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views must be bound before bindData writes to them.
        bindViews(view);
        bindData();
    }
}
