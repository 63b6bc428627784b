/*
 * Ties one trip to a three-page pager and keeps every page on its latest copy. The trip id is read
 * from the intent, and OrderDetailVM2's subjects deliver trip updates, progress flags and the
 * dispatcher on the main thread. Each update is pushed into the pages that are built, while a
 * lifecycle callback covers pages built later. New chat messages from ChatVM raise the chat tab's
 * badge, and the payment is returned to the archive screen as the activity result.
 */
package com.lorlelio.driver3.view.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.lorlelio.driver3.App;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.core.api.dto.Payment;
import com.lorlelio.driver3.interfaces.CallSupport;
import com.lorlelio.driver3.interfaces.CloseChain;
import com.lorlelio.driver3.interfaces.ToolbarFiller;
import com.lorlelio.driver3.interfaces.UpdateCurrentPayment;
import com.lorlelio.driver3.model.Dispatcher;
import com.lorlelio.driver3.model.MessageBean;
import com.lorlelio.driver3.model.Success;
import com.lorlelio.driver3.model.Trip;
import com.lorlelio.driver3.model.TripStatus;
import com.lorlelio.driver3.utils.AlertUtils;
import com.lorlelio.driver3.utils.CustomViewPagerChangeListener;
import com.lorlelio.driver3.view.fragment.BottomChooserFragment;
import com.lorlelio.driver3.view.fragment.ChatFragment;
import com.lorlelio.driver3.view.fragment.CloseChainFragment;
import com.lorlelio.driver3.view.fragment.DetailFragment;
import com.lorlelio.driver3.view.fragment.MapGoFragmentV2;
import com.lorlelio.driver3.view.view.CustomViewPager;
import com.lorlelio.driver3.view.view.NewAddressView;
import com.lorlelio.driver3.viewmodel.OrderDetailVM2;
import com.rahimlis.badgedtablayout.BadgedTabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The trip screen: page 0 detail, 1 chat, 2 map. The trip comes from OrderDetailVM2 and is handed
 * to each page once its view exists; a closed chain is shown over the pages in contentFrame.
 */
public class DetailChatMapActivity extends ObserverActivity implements ToolbarFiller, CloseChain,
        UpdateCurrentPayment, CallSupport {
    public Toolbar toolbar;
    /**
     * Created here for getItem, but instantiateItem swaps in a restored page after recreation, so
     * code must read the field each time rather than keep an earlier reference.
     */
    public ChatFragment chatFragment = new ChatFragment();
    public MapGoFragmentV2 mapFragment = new MapGoFragmentV2();
    /**
     * Non-null only while the chain screen is shown in contentFrame; onBackPressed uses it to
     * choose between closing that screen and leaving.
     */
    public CloseChainFragment closeChainFragment;
    private DetailFragment detailFragment = new DetailFragment();
    private App app;
    private OrderDetailVM2 orderDetailVM;
    private View appbar;
    private View contentFrame;
    private BadgedTabLayout tabs;
    /**
     * Rx subscriptions to the app-wide view model; they outlive the activity unless disposed in
     * onDestroy.
     */
    private Disposable trip_observer, progress_observer, post_progress_observer, dispatcher_observer;
    /**
     * Set to -1 when the intent has none of the three id extras; a delivered trip is then taken
     * only if its id is -1.
     */
    private long tripId;
    /**
     * Null until trip_subject delivers this trip; setTripOnPage is only reached after it is set.
     */
    private Trip trip;
    private Payment payment;
    /** The trip's dispatcher, fetched by OrderDetailVM2 with the trip. */
    private Dispatcher dispatcher;
    private boolean openOfArchive;
    /**
     * Set from TRIP_ID_CONFIRM_TAG (the alert notification): the trip is confirmed once it loads.
     */
    private boolean confirmTrip;
    /**
     * False while showChatMessagesBadge has switched the chat badge off; new messages are then not
     * counted.
     */
    private boolean chatBadgeAllowed = true;
    private int unreadMessages;

    @Override
    protected View getMain_view() {
        return findViewById(R.id.main_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = App.getApp();
        orderDetailVM = app.getOrderDetailVM();

        setContentView(R.layout.activity_detail_chat_map);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null from here on because the toolbar was just installed; the
        // toolbar title and subtitle setters depend on that.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appbar = findViewById(R.id.appbar);
        contentFrame = findViewById(R.id.contentFrame);
        tabs = findViewById(R.id.tabs);

        Intent intent = getIntent();
        // The nested defaults give TRIP_ID_TAG priority, then TRIP_ID_CONFIRM_TAG, then
        // CHAT_TRIP_ID: TRIP_ID_TAG=7 with CHAT_TRIP_ID=42 yields 7.
        tripId = intent.getLongExtra("TRIP_ID_TAG", intent.getLongExtra("TRIP_ID_CONFIRM_TAG",
                intent.getLongExtra("CHAT_TRIP_ID", -1)));
        confirmTrip = intent.hasExtra("TRIP_ID_CONFIRM_TAG");
        openOfArchive = intent.getBooleanExtra("open_of_archive", false);
        payment = (Payment) intent.getSerializableExtra("payment_of_archive");
        // Set now so that leaving without any payment change still returns the archive's payment.
        setArchiveResult();

        // Pages get the trip when their view is created, so a trip loaded earlier is not lost.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                // Before the trip arrives nothing is set here; the trip subscriber then fills
                // every page whose view exists. Fragments that are not pages fall through
                // setTripOnPage untouched.
                if (trip != null) {
                    setTripOnPage(f);
                }
            }
        }, false);

        CustomViewPager customViewPager = findViewById(R.id.custom_view_pager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed; the others
        // stay started with their views alive.
        customViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 1:
                        return chatFragment;
                    case 2:
                        return mapFragment;
                    default:
                        return detailFragment;
                }
            }

            // A restored page is not the field instance, so the fields follow the pages in use.
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Fragment page = (Fragment) super.instantiateItem(container, position);
                switch (position) {
                    case 1:
                        chatFragment = (ChatFragment) page;
                        break;
                    case 2:
                        mapFragment = (MapGoFragmentV2) page;
                        break;
                    default:
                        detailFragment = (DetailFragment) page;
                        break;
                }
                // A page returned with its view already built is filled here at once instead of
                // waiting for a view-created callback.
                if (trip != null && page.getView() != null) {
                    setTripOnPage(page);
                }
                return page;
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        // All three pages stay created, so each can take trip updates.
        customViewPager.setOffscreenPageLimit(2);
        customViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(customViewPager));
        customViewPager.addOnPageChangeListener(new CustomViewPagerChangeListener(this));

        // Any of these four extras opens the chat page first; without them the pager starts on the
        // detail page.
        if (intent.hasExtra("fcm_chat") || intent.hasExtra("ROUTE_TO_CHAT")
                || intent.hasExtra("ROUTE_TO_SUPPORT_CHAT") || intent.hasExtra("CHAT_TRIP_ID")) {
            customViewPager.setCurrentItem(1);
        }

        // The value held when the screen opens is an old message, not a new one.
        final Object oldMessage = app.getChatVM().messageBeanLiveData.getValue();
        // Messages put at the head of the list are the history's first page, not new ones.
        app.getChatVM().messageBeanLiveData.observe(this, message -> {
            // The Success payload pairs the message with a flag, and true marks a history page;
            // any other value, including a non-Success one, counts as new.
            boolean history = message instanceof Success && ((Success<android.util.Pair<MessageBean, Boolean>>) message).getData().second;
            // This is an identity comparison: the value LiveData replays on observe is the same
            // object as oldMessage, so it is skipped. For example, two new messages while counting
            // is allowed set the badge to 2.
            if (message != oldMessage && chatBadgeAllowed && !history) {
                // The observer is owned by this activity, so LiveData drops it on destroy and no
                // dispose is needed.
                unreadMessages++;
                tabs.setBadgeText(1, String.valueOf(unreadMessages));
            }
        });

        View progress_bar = findViewById(R.id.progress_bar);
        // observeOn the main thread because the callback changes a view; an error is logged and
        // ends this subscription for good.
        progress_observer = orderDetailVM.observeProgressById()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bool -> progress_bar.setVisibility(bool ? View.VISIBLE : View.GONE), Timber::e);
        View progress_bar2 = findViewById(R.id.progress_bar2);
        post_progress_observer = orderDetailVM.observeProgresPost()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bool -> progress_bar2.setVisibility(bool ? View.VISIBLE : View.GONE), Timber::e);

        dispatcher_observer = orderDetailVM.dispatcherPublishSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(d -> dispatcher = d, Timber::e);

        // Other screens' trips also pass through this subject, so only this trip is taken.
        trip_observer = orderDetailVM.trip_subject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(trips -> {
                    // Only the list's first trip is looked at; an empty list or another trip's id
                    // is ignored.
                    if (trips.isEmpty() || trips.get(0).getId() != tripId) {
                        return;
                    }
                    trip = trips.get(0);
                    if (confirmTrip) {
                        // Cleared before the call so that a later update of the same trip does not
                        // confirm it again.
                        confirmTrip = false;
                        orderDetailVM.changeTripStatusByAlert(trip, null);
                    }
                    // Pages without a view yet are skipped; the view-created callback fills them
                    // later, so each page gets the trip on one of the two paths.
                    for (Fragment page : new Fragment[]{detailFragment, chatFragment, mapFragment}) {
                        if (page.getView() != null) {
                            setTripOnPage(page);
                        }
                    }
                }, Timber::e);

        // The subscriptions above exist before the fetch is requested, so they are in place for
        // whatever it emits.
        orderDetailVM.initAutoUpdate();
        orderDetailVM.fetchById(tripId);
    }

    private void setTripOnPage(Fragment page) {
        // Pages are matched by identity against the current fields. When App has no location yet,
        // only the trip (and, for detail, the payment) is set.
        Location location = App.getApp().location;
        if (page == detailFragment) {
            detailFragment.setTrip(trip, payment);
            if (location != null) {
                detailFragment.setCurrentLocation(location);
            }
        } else if (page == chatFragment) {
            chatFragment.setTrip(trip);
        } else if (page == mapFragment) {
            mapFragment.setTrip(trip);
            if (location != null) {
                mapFragment.setCurrentLocation(location);
            }
        }
    }

    /**
     * The archive reads the payment back under payment_of_archive, so it is returned only when
     * there is one.
     */
    private void setArchiveResult() {
        if (openOfArchive && payment != null) {
            setResult(RESULT_OK, new Intent().putExtra("payment_of_archive", payment));
        }
    }

    @Override
    protected void onDestroy() {
        // Unlike the LiveData observer, these are not lifecycle-bound; left running, the app-wide
        // subjects would keep calling into this destroyed activity.
        dispose(trip_observer);
        dispose(progress_observer);
        dispose(post_progress_observer);
        dispose(dispatcher_observer);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail_chat_map, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routed through onBackPressed so that the toolbar arrow also closes an open chain
            // screen first.
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.actionbar_menu_dispatcher) {
            callSupport();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back first closes an open chain screen and reloads the trip; otherwise it leaves.
     */
    @Override
    public void onBackPressed() {
        if (closeChainFragment != null) {
            // The chain screen is never put on the back stack, so it is removed here by hand;
            // commitAllowingStateLoss lets this run even after state was saved.
            getSupportFragmentManager().beginTransaction().remove(closeChainFragment)
                    .commitAllowingStateLoss();
            closeChainFragment = null;
            contentFrame.setVisibility(View.GONE);
            orderDetailVM.fetchById(tripId);
            return;
        }
        super.onBackPressed();
    }

    public void showChatMessagesBadge(boolean show) {
        // Switching the badge off also resets the count and clears the badge; switching it on
        // starts counting again from zero.
        chatBadgeAllowed = show;
        if (!show) {
            unreadMessages = 0;
            tabs.setBadgeText(1, null);
        }
    }

    public void showBottomDialog(ArrayList<NewAddressView.IntentBitmap> intentBitmaps) {
        BottomChooserFragment.newInstance(intentBitmaps).show(getSupportFragmentManager(), null);
    }

    /**
     * Refuses every trip of the chain (status 13) with the chain's uuid sent as X-UUID.
     */
    public void postTripStatus(List<Long> ids, @Nullable String uuid) {
        // Makes one postTripStatus call per id, in list order; an empty list sends nothing.
        for (Long id : ids) {
            orderDetailVM.postTripStatus(id, TripStatus.STATUS_CANCELED_FIX_FINE, true, uuid);
        }
    }

    /**
     * Skipped while offline or while serviceError holds text.
     */
    public void showOffsetSnackbar() {
        if (isConnected() && serviceError.isEmpty()) {
            initSnackbar();
            snackbar.setText(getString(R.string.snackbar_wrong_offset));
            snackbar.setAction(R.string.dialog_internet_button_on, view -> {
                startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
            });
            snackbar.show();
        }
    }

    @Override
    public void closeChain(@NonNull String uuid) {
        // replace drops any chain screen already in contentFrame, and this field tracks the newest
        // one, so back closes just that one.
        closeChainFragment = CloseChainFragment.Companion.newInstance(uuid);
        contentFrame.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, closeChainFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void updatePayment(@NonNull Payment payment) {
        this.payment = payment;
        detailFragment.updatePayment(payment);
        // Refreshes the result so that the archive receives the latest payment rather than the one
        // the screen opened with.
        setArchiveResult();
    }

    @Override
    public void callSupport() {
        // trip and dispatcher are passed as they are and may still be null if nothing has loaded
        // yet.
        AlertDialog phoneDialog = new AlertUtils().supportChat(this, trip, dispatcher);

        try {
            // Any failure to show the dialog is swallowed; building it above is outside the try.
            phoneDialog.show();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void setToolbarSubtitle(String subtitle) {
        getSupportActionBar().setSubtitle(subtitle);
    }

    /**
     * first colours the status bar, second the app bar.
     */
    @Override
    public void setToolbarColor(Pair<Integer, Integer> parts) {
        getWindow().setStatusBarColor(app.setColor(parts.first));
        appbar.setBackgroundColor(app.setColor(parts.second));
    }
}
