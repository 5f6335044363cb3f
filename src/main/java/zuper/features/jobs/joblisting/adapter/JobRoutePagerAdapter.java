/*
 * Pages one JobRouteMapFragment per RouteJob, taken from an internal list that is filled from the
 * constructor argument, and hands each page the shared status listener. addRouteJobs and
 * clearRouteJobs change that list without notifying the pager, so the pager sees the change only
 * after its data-set-changed notification.
 */
package zuper.features.jobs.joblisting.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import zuper.features.jobs.joblisting.map.JobRouteMapFragment;
import zuper.features.shared.listener.JobStatusUpdateListener;
import zuper.libraries.data.route.RouteJob;

public class JobRoutePagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<RouteJob> routeJobs = new ArrayList<>();
    private JobStatusUpdateListener jobStatusListener;

    public JobRoutePagerAdapter(FragmentManager fragmentManager, List<RouteJob> jobs, JobStatusUpdateListener jobStatusListener) {
        super(fragmentManager);
        this.jobStatusListener = jobStatusListener;
        routeJobs.clear();
        routeJobs.addAll(jobs);
    }

    public void addRouteJobs(List<RouteJob> jobs) {
        this.routeJobs.addAll(jobs);
    }

    public void clearRouteJobs() {
        this.routeJobs.clear();
    }

    @Override
    public int getCount() {
        return this.routeJobs.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each page is built from its index; for example, position 2 makes a fragment for
        // routeJobs.get(2).getJob() with index 2, and getCount keeps the index in range.
        JobRouteMapFragment fragment = JobRouteMapFragment.Companion.newInstance(routeJobs.get(position).getJob(), position);
        fragment.setJobStatusUpdateListener(jobStatusListener);
        return fragment;
    }

    // Forces every page to be recreated when the data set changes.
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }


}
