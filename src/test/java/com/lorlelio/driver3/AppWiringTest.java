/*
 * Checks that the Application Robolectric builds from the manifest comes up fully wired. The
 * single test reads the App singleton and its component, then each injected view model and helper.
 * It then waits on the order list's active-trips stream, which gives an empty list on a fresh
 * install. Next it starts a test WorkManager before calling cancelWorker, and last it builds
 * SplashActivity to show that its injected factory can make a SplashVM.
 */
package com.lorlelio.driver3;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.lorlelio.driver3.model.Trip;
import com.lorlelio.driver3.view.activity.SplashActivity;
import com.lorlelio.driver3.viewmodel.SplashVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The App Robolectric creates from the manifest is wired: component, injected view models, database, factory. */
@RunWith(RobolectricTestRunner.class)
public class AppWiringTest {

    @Test
    public void manifestAppHasItsComponentViewModelsDatabaseAndSplashFactory() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getApp());
        assertNotNull(app.getAppComponent());
        // One array holds every injected object, so any single null stops the test at the same
        // assert.
        for (Object injected : new Object[]{app.getMainVM(), app.getOrderListVM(), app.getOrderDetailVM(), app.getNavPathVM(),
                app.getViewPdfVM(), app.getPushRecordVM(), app.getIncomingTripVM(), app.getIncomingAlertTripVM(),
                app.getCheckUpdateVM(), app.getChainsViewModel(), app.getSelfAssignmentViewModel(),
                app.getCloseChainViewModel(), app.getGeofencyManager(), app.getChatVM()}) {
            assertNotNull(injected);
        }
        // The subscription's value lands in an AtomicReference that the lambda can set and waitFor
        // can poll until it is non-null; an empty list then shows the database opened with no
        // active trips.
        AtomicReference<List<Trip>> stored = new AtomicReference<>();
        app.getOrderListVM().observeActiveTrips().subscribe(stored::set);
        ServerTestBase.waitFor(() -> stored.get() != null);
        assertTrue(stored.get().isEmpty());
        // The host's part: Android starts WorkManager through the manifest's startup provider; Robolectric doesn't.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, WorkManagerTestInitHelper.ExecutorsMode.USE_TIME_BASED_SCHEDULING);
        // Runs only after the test WorkManager from the line above exists.
        app.cancelWorker();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Asking for the view model through the activity's own viewModelFactory checks that
        // injection filled that field during setup.
        assertNotNull(new ViewModelProvider(splash, splash.viewModelFactory).get(SplashVM.class));
    }
}
