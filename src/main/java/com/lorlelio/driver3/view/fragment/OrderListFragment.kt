/*
 * Shows the driver's active trips in a list driven by a view model taken from the application
 * object. onViewCreated connects the list, pull-to-refresh, the full-screen load bar and the empty
 * view to the view model's streams, then starts a fetch and auto-update. Each list from
 * observeActiveTrips replaces the adapter's contents and, when Play services are available, hands
 * every trip to the geofence manager. A trip with a null start time ends that stream with an
 * error, which clears the stored trips and fetches again. All subscriptions share one
 * CompositeDisposable, which is cleared when the view is destroyed.
 */
package com.lorlelio.driver3.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.lorlelio.driver3.App
import com.lorlelio.driver3.R
import com.lorlelio.driver3.databinding.FragmentOrderListBinding
import com.lorlelio.driver3.view.activity.DetailChatMapActivity
import com.lorlelio.driver3.view.activity.MainActivity
import com.lorlelio.driver3.view.adapter.OrderListAdapter
import com.lorlelio.driver3.viewmodel.OrderListVM2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class OrderListFragment : Fragment() {

    private var orderListVM: OrderListVM2 = App.getApp().orderListVM
    private val binding by viewBinding<FragmentOrderListBinding>(CreateMethod.BIND)

    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds the current active-trips subscription so getActiveTrips can drop it before subscribing
     * again. Without it, each reload would add one more live subscription feeding the adapter.
     */
    private var activeTripsDisposable: Disposable? = null
    private var adapter: OrderListAdapter = OrderListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding delegate uses CreateMethod.BIND, so the layout must be inflated here; the
        // delegate binds to the view this returns.
        return inflater.inflate(R.layout.fragment_order_list, container, false)
    }

    override fun onStart() {
        super.onStart()
        if (!requireActivity().isFinishing) {
            (activity as MainActivity?)?.showMenuItem()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {

            recyclerView.layoutManager =
                LinearLayoutManager(context)
            recyclerView.adapter = adapter

            swipeRefreshLayout.setColorSchemeResources(
                R.color.iway_green_transparent,
                R.color.iway_green_transparent,
                R.color.iway_green_transparent,
                R.color.iway_green_transparent
            )
            swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            // Pull-to-refresh only asks for a fetch. The list itself is refilled when
            // isInsertTripForDB emits, which re-runs getActiveTrips.
            swipeRefreshLayout.setOnRefreshListener { refresh() }

            getActiveTrips()
            compositeDisposable.add(
                adapter.tripObservable.subscribe(
                    {
                        // A tapped trip opens the detail screen, passing its id under the
                        // "TRIP_ID_TAG" extra.
                        startActivity(
                            Intent(context, DetailChatMapActivity::class.java)
                                .putExtra("TRIP_ID_TAG", it.id)
                        )
                    },
                    { Timber.e(it) }
                ))
            compositeDisposable.add(
                orderListVM.observeProgress().subscribe(
                    {
                        // The swipe spinner follows progress only while the full-screen load bar
                        // is hidden, so the two indicators are not shown together.
                        if (loadProgressBar.loadProgressBarLayout.visibility == View.GONE)
                            swipeRefreshLayout.isRefreshing = it
                    }
                ))
            compositeDisposable.add(orderListVM.oneLoadTrips.subscribe {
                // The full-screen bar is used only while the list is empty. For example, with 3
                // trips shown, a true from oneLoadTrips still leaves the bar GONE.
                if (adapter.itemCount == 0) {
                    loadProgressBar.loadProgressBarLayout.visibility =
                        if (it) View.VISIBLE else View.GONE
                } else {
                    loadProgressBar.loadProgressBarLayout.visibility = View.GONE
                }
            })

            compositeDisposable.add(
                orderListVM.isInsertTripForDB.subscribe {
                    getActiveTrips()
                }
            )
            orderListVM.isEmptyTrips
                .subscribe(
                    { if (it) emptyListView.showEmpty() else emptyListView.hide() },
                    { Timber.e(it) }
                )
                .addTo(compositeDisposable)
            orderListVM.fetchTrips()
            orderListVM.initAutoUpdate()
        }
    }


    fun refresh() {
        orderListVM.fetchTrips()
    }

    private fun getActiveTrips() {
        // CompositeDisposable.remove also disposes the old subscription, so it stops emitting
        // before the new one is added.
        activeTripsDisposable?.let { compositeDisposable.remove(it) }
        compositeDisposable.add(
            orderListVM.observeActiveTrips()
                .map { trips ->
                    // A trip without start time fails with NullPointerException, handled below
                    trips.forEach { trip ->
                        trip.startTime!!
                    }
                    // The list passes through unchanged; this step only forces the null check on
                    // each startTime.
                    trips
                }
                .subscribe(
                { tripsDB ->
                    adapter.setTrips(tripsDB)
                    if (tripsDB.isNotEmpty()) {
                        binding.emptyListView.hide()
                        binding.loadProgressBar.loadProgressBarLayout.visibility = View.GONE
                    } else {
                        // For an empty result, the empty view is changed only when the load bar is
                        // hidden, so it does not cover a first load that is still running.
                        if (binding.loadProgressBar.loadProgressBarLayout.visibility == View.GONE) {
                            if (adapter.itemCount == 0) {
                                binding.emptyListView.showEmpty()
                            } else {
                                binding.emptyListView.hide()
                            }
                        }
                    }
                    //Geofences creating
                    tripsDB.forEach {
                        // Play services availability is checked again for each trip. When services
                        // are missing, no geofences are set, but the list is still shown.
                        if ((GoogleApiAvailability.getInstance()
                                .isGooglePlayServicesAvailable(requireContext())) ==
                            ConnectionResult.SUCCESS
                        ) {
                            App.getApp().geofencyManager.setTrip(it)
                        }
                    }
                }, { e ->
                    Timber.e(e)
                    // After the error this subscription is finished. Clearing and refetching leads
                    // to an isInsertTripForDB emission, which subscribes again through
                    // getActiveTrips.
                    if (e is NullPointerException) {
                        orderListVM.clearDB()
                        orderListVM.fetchTrips()
                    }
                }
            ).also { activeTripsDisposable = it })


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes every subscription but keeps the container usable, so a recreated view
        // can add new ones to the same instance.
        compositeDisposable.clear()
    }
}
