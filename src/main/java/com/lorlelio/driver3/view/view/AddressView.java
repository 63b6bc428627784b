/*
 * Row for one route point in order details. It inflates its layout into itself and shows either a
 * navigate icon with the address, or a rent icon with a pluralised rental-time text. The caller's
 * listener handles taps on the whole row.
 */
package com.lorlelio.driver3.view.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.util.MathUtils;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.model.Route;

public class AddressView extends FrameLayout {
	private ImageView icon;
	private TextView address_tv;
	
	private AddressView(Context context) {
		super(context);
	}
	
	public AddressView(Context context, Route point, OnClickListener onClickListener) {
		this(context);
		inflate(context, R.layout.item_order_detail_address, this);
		icon = findViewById(R.id.icon);
		address_tv = findViewById(R.id.address_tv);
		// A rent_time of zero or below marks a plain stop, so any positive value switches to the
		// rental form.
		if (point.rent_time <= 0) {
			icon.setImageResource(R.drawable.trip_navigate_g);
			address_tv.setText(point.address);
		} else {
			icon.setImageResource(R.drawable.trip_rent_w);
			// The plural form is chosen by rent_time rounded up with MathUtils.ceil, while the
			// unrounded value is the one formatted into the text.
			address_tv.setText(getResources().
					getQuantityString(R.plurals.trip_lease, MathUtils.ceil(point.rent_time), point.rent_time));
		}
		setOnClickListener(onClickListener);
	}
}
