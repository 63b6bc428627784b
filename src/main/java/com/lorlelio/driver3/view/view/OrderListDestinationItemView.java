/*
 * List row that shows one destination address with a fixed destination icon. The private
 * constructor inflates the layout and finds its views, and the public one fills them from a Route.
 */
package com.lorlelio.driver3.view.view;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlelio.driver3.R;
import com.lorlelio.driver3.model.Route;

public class OrderListDestinationItemView extends LinearLayout {
	private static final String LOG_TAG = "ORDER_L_DEST_ITEM_VIEW";
	private TextView description;
	private ImageView icon;
	
	private OrderListDestinationItemView(Context context) {
		super(context);
		inflate(getContext(), R.layout.item_order_list_destination, this);
		icon = findViewById(R.id.icon);
		description = findViewById(R.id.description);
	}
	
	public OrderListDestinationItemView(Context context, Route point) {
		this(context);
		// A null point is logged and the row is left with the layout's default icon and text, so
		// building it never fails on null.
		if (point == null) {
			Log.e(LOG_TAG, "POINT (address) is NULL!!!");
			return;
		}
		
		icon.setImageResource(R.drawable.trip_destination_w);
		description.setText(point.address);
	}
}
