// A stand-in for MapViewPager (com.github.nitrico:MapViewPager), written from the app's calls: a ViewPager joined to a map, one marker per page and the camera on the page shown.
package com.github.nitrico.mapviewpager;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

/** Shows the adapter's pages in the pager and their camera positions as markers on the map. */
public class MapViewPager {

    public interface Callback {
        void onMapViewPagerReady();
    }

    /** A pager adapter whose every page has camera positions, each one a marker with a title. */
    public abstract static class MultiAdapter extends FragmentStatePagerAdapter {
        public MultiAdapter(FragmentManager fm) {
            super(fm);
        }

        public abstract List<CameraPosition> getCameraPositions(int page);

        public abstract String getMarkerTitle(int page, int position);
    }

    private final ViewPager viewPager;
    private final Callback callback;
    private MultiAdapter adapter;
    private GoogleMap map;

    private MapViewPager(Builder builder) {
        this.viewPager = builder.viewPager;
        this.callback = builder.callback;
        this.adapter = builder.adapter;
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(builder.position);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                moveTo(page);
            }
        });
        builder.mapFragment.getMapAsync(googleMap -> {
            map = googleMap;
            populate();
            if (callback != null) callback.onMapViewPagerReady();
        });
    }

    public void setAdapter(MultiAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
    }

    /** Puts a marker for every camera position of every page, and the camera on the current page. */
    public void populate() {
        if (map == null || adapter == null) return;
        for (int page = 0; page < adapter.getCount(); page++) {
            List<CameraPosition> positions = adapter.getCameraPositions(page);
            for (int i = 0; positions != null && i < positions.size(); i++) {
                map.addMarker(new MarkerOptions().position(positions.get(i).target).title(adapter.getMarkerTitle(page, i)));
            }
        }
        moveTo(viewPager.getCurrentItem());
    }

    private void moveTo(int page) {
        if (map == null || adapter == null || page >= adapter.getCount()) return;
        List<CameraPosition> positions = adapter.getCameraPositions(page);
        if (positions != null && !positions.isEmpty()) {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(positions.get(0)));
        }
    }

    public static class Builder {
        private SupportMapFragment mapFragment;
        private ViewPager viewPager;
        private int position;
        private MultiAdapter adapter;
        private Callback callback;

        public Builder(Context context) {
        }

        public Builder mapFragment(SupportMapFragment mapFragment) {
            this.mapFragment = mapFragment;
            return this;
        }

        public Builder viewPager(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public Builder position(int position) {
            this.position = position;
            return this;
        }

        public Builder adapter(MultiAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder callback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public MapViewPager build() {
            return new MapViewPager(this);
        }
    }
}
