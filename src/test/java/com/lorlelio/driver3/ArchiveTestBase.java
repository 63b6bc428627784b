package com.lorlelio.driver3;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlelio.driver3.view.activity.MainActivity;
import com.lorlelio.driver3.view.fragment.OrderArchiveFragment;

/** Driver 101 on the archive tab of the main screen. */
abstract class ArchiveTestBase extends MainScreenTestBase {
    protected MainActivity main;

    /** Opens the archive tab (its first filter is Today) and waits for the given number of trip rows. */
    protected void openArchive(int trips) throws Exception {
        main = settledMain(this);
        main.findViewById(R.id.bottom_nav_archive).performClick();
        waitForTrips(trips);
    }

    /**
     * The main screen once the fetched trips reached the store and its trips observer routed on them
     * (it puts the order list back), so a screen opened next stays.
     */
    static MainActivity settledMain(MainScreenTestBase test) throws Exception {
        MainActivity main = test.openMain(LOGIN);
        waitFor(() -> {
            RecyclerView trips = main.findViewById(R.id.recyclerView);
            return test.app().isAppRun && trips != null && trips.getAdapter() != null && trips.getAdapter().getItemCount() > 0;
        });
        return main;
    }

    protected OrderArchiveFragment archive() {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return f instanceof OrderArchiveFragment && f.getView() != null ? (OrderArchiveFragment) f : null;
    }

    /** Waits until the list holds the header and this many trips, the load having ended. */
    protected void waitForTrips(int trips) {
        waitFor(() -> archive() != null && list().getAdapter() != null
                && ((ConcatAdapter) list().getAdapter()).getAdapters().get(0).getItemCount() == trips + 1
                && archive().getView().findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    protected RecyclerView list() {
        return archive().getView().findViewById(R.id.recyclerView);
    }

    /** The list row at this adapter position (0 is the header), laid out. */
    protected View row(int position) {
        RecyclerView list = list();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
