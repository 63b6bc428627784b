/*
 * Order-detail row for a passenger that shows their name and phone. The whole row takes the
 * caller's click listener. A separate chat button can be shown or hidden and given its own
 * listener after construction.
 */
package com.lorlelio.driver3.view.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorlelio.driver3.R;
import com.lorlelio.driver3.model.Client;

public class PassengerView extends FrameLayout {
	private TextView name_tv, phone_tv;
	private View chat_button;
	
	private PassengerView(Context context) {
		super(context);
	}
	
	public PassengerView(Context context, Client client, OnClickListener onClickListener) {
		this(context);
		inflate(context, R.layout.item_order_detail_passenger, this);
		name_tv = findViewById(R.id.name_tv);
		name_tv.setText(client.name);
		phone_tv = findViewById(R.id.phone_tv);
		phone_tv.setText(client.phone);
		// The chat button keeps its own listener, so a tap on it goes there and not to this row
		// listener.
		setOnClickListener(onClickListener);
		chat_button = findViewById(R.id.chat_button);
	}
	
	public void showChatButton(boolean show) {
		// GONE rather than INVISIBLE, so the hidden button takes up no space in the row.
		chat_button.setVisibility(show ? VISIBLE : GONE);
	}
	
	public void setOnChatButtonClickListener(OnClickListener listener) {
		chat_button.setOnClickListener(listener);
	}
}
