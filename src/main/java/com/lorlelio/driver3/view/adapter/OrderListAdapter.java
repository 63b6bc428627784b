/*
 * RecyclerView adapter that lists trips under group headers. setTrips replaces the whole list and
 * redraws. onBindViewHolder binds each trip and shows a header only where the trip's group label
 * differs from the previous row's label. Each holder fills in time, VIP mark, passenger count,
 * origin and destination rows, status colour and an optional rent row. A tap on a row is pushed to
 * a PublishSubject that callers observe through getTripObservable.
 */
package com.lorlelio.driver3.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlelio.driver3.R;
import com.lorlelio.driver3.model.City;
import com.lorlelio.driver3.model.Route;
import com.lorlelio.driver3.model.Trip;
import com.lorlelio.driver3.model.TripStatus;
import com.lorlelio.driver3.view.view.NewRentView;
import com.lorlelio.driver3.view.view.OrderListDestinationItemView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ItemHolder> {

    private final ArrayList<Trip> trips = new ArrayList<>();
    /**
     * A PublishSubject, so subscribers receive only the taps made after they subscribe.
     */
    private final PublishSubject<Trip> subject = PublishSubject.create();

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.setTrip(trips.get(position));

        String group = trips.get(position).getGroupFieldIncludeViewed(holder.itemView.getContext());

        // A header appears on the first row and wherever the label differs case-insensitively from
        // the row above. For example, labels "A", "a", "B" give headers at rows 0 and 2, so the
        // caller must keep each group adjacent.
        boolean showGroupHeader = position == 0 || !trips.get(position - 1)
                .getGroupFieldIncludeViewed(holder.itemView.getContext()).equalsIgnoreCase(group);

        holder.setGroupHeader(group, showGroupHeader);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * show until setTrips is called again.
     */
    public void setTrips(List<Trip> trips) {
        this.trips.clear();
        this.trips.addAll(trips);
        notifyDataSetChanged();
    }

    /**
     * Exposed as an Observable, so callers can subscribe but cannot emit.
     */
    public Observable<Trip> getTripObservable() {
        return subject;
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        View group_header_layout;
        TextView group_header_tv;
        View item_layout;
        TextView time_view;
        TextView passengers_count_view;
        TextView origin_address_view;
        View vip_view;
        ViewGroup destination_addresses_group;
        View color_status_view;
        View chat_mark;
        ImageView chat_count;

        ItemHolder(View itemView) {
            super(itemView);
            group_header_layout = itemView.findViewById(R.id.group_header_layout);
            group_header_tv = itemView.findViewById(R.id.group_header_tv);
            item_layout = itemView.findViewById(R.id.item_layout);
            time_view = itemView.findViewById(R.id.time_view);
            vip_view = itemView.findViewById(R.id.vip_view);
            passengers_count_view = itemView.findViewById(R.id.passengers_count_view);
            origin_address_view = itemView.findViewById(R.id.origin_address_view);
            destination_addresses_group = itemView.findViewById(R.id.destination_addresses_group);
            color_status_view = itemView.findViewById(R.id.color_status_view);
            chat_mark = itemView.findViewById(R.id.chat_mark);
            chat_count = itemView.findViewById(R.id.chat_count);
        }

        void setTrip(Trip trip) {
            // A trip without a start time shows an empty time, so a recycled holder does not keep
            // its previous contents and click listener.
            String time = trip.getStartTime() != null ? trip.getStartTime().toLocalTime().toString() : "";

            // A four-character time gets a leading space, e.g. "9:05" becomes " 9:05", to line up
            // with five-character times.
            if (time.length() == 4) {
                time = " " + time;
            }

            time_view.setText(time);
            // getVip returns a nullable Boolean; null is shown the same as false.
            vip_view.setVisibility(trip.getVip() != null && trip.getVip() ? View.VISIBLE : View.GONE);
            passengers_count_view.setText(String.format(Locale.getDefault(), "%d", trip.getAmountPassengers()));

            ArrayList<Route> routes = new ArrayList<>();
            Collections.addAll(routes, trip.getRoutes());

            // Cleared before adding rows, so a recycled holder does not accumulate rows from its
            // previous trip.
            destination_addresses_group.removeAllViews();

            if (routes.size() > 0) {
                // The first route with an address is the origin, the rest are destinations
                boolean setOriginAddress = false;
                for (int i = 0; i < routes.size(); i++) {
                    Route route = routes.get(i);

                    // Routes with neither location nor address are skipped. For example, routes
                    // [location-only, "A", "B"] give origin "A" and destinations location-only and
                    // "B".
                    if (route.address != null && !route.address.isEmpty() && !setOriginAddress) {
                        origin_address_view.setText(route.address);
                        setOriginAddress = true;

                    } else if (route.location != null || ((route.address != null && !route.address.isEmpty()))) {
                        destination_addresses_group.addView(new OrderListDestinationItemView(
                                itemView.getContext(), routes.get(i)));
                    }
                }
                // Clears stale text from a recycled holder when no route had an address.
                if (!setOriginAddress) {
                    origin_address_view.setText("");
                }

            } else {
                // With no routes there is no origin, so its text is cleared.
                origin_address_view.setText("");
            }

            // The trip status is mapped to a colour resource by TripStatus.
            color_status_view.setBackgroundColor(
                    itemView.getContext().getResources().getColor(TripStatus.getColorRes(trip.getStatus())));

            // A positive trip time appends a rent row after the destination rows.
            if (trip.getTripTime() > 0) {
                NewRentView rentView = new NewRentView(time_view.getContext());

                // The trip time is multiplied by 60, e.g. 2 becomes 120. The Route exists only to
                // carry that value into NewRentView.initView.
                float time2 = trip.getTripTime() * 60;
                Route rentRoute = new Route(-1L, null, time2, null, new City("", "", 0), -1, null);

                rentView.initView(rentRoute);
                destination_addresses_group.addView(rentView);
            }

            // The chat mark is hidden on every bind.
            chat_mark.setVisibility(View.INVISIBLE);

            // The listener captures this trip; the next bind replaces it, so a tap always emits
            // the row's current trip.
            item_layout.setOnClickListener(v -> subject.onNext(trip));
        }

        void setGroupHeader(String group, boolean visibility) {
            group_header_tv.setText(group);
            group_header_layout.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }

    }
}
