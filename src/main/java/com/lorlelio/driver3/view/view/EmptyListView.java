/*
 * Placeholder for a list that switches between an empty state (image plus description) and a
 * loading state (progress bar plus loading text). Its image and both texts come from XML
 * attributes. Callers use showEmpty, showLoading and hide to move between the states.
 */
package com.lorlelio.driver3.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlelio.driver3.R;

public class EmptyListView extends FrameLayout {
	private View empty_image_layout, progress_bar;
	private ImageView empty_image;
	private TextView state_description;
	private String empty_description, loading_description;
	
	public EmptyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.frame_empty_list, this);
		empty_image_layout = findViewById(R.id.empty_image_layout);
		empty_image = findViewById(R.id.empty_image);
		progress_bar = findViewById(R.id.progress_bar);
		state_description = findViewById(R.id.state_description);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmptyListView);
		try {
			// Indexes into R.styleable.EmptyListView: 2 is the image, 0 the empty text and 1 the
			// loading text. A missing image yields 0, which keeps the layout's default image.
			int resource_id = a.getResourceId(2, 0);
			if (resource_id != 0) empty_image.setImageResource(resource_id);
			empty_description = a.getString(0);
			if (empty_description != null) state_description.setText(empty_description);
			// Kept for showLoading, which writes it over the current description; it may be null
			// if the attribute is absent.
			loading_description = a.getString(1);
		} finally {
			// In finally, so the TypedArray is returned even if reading an attribute throws.
			a.recycle();
		}
	}
	
	public void setEmptyDescription(String description) {
		state_description.setText(description);
	}
	
	public void showEmpty() {
		setVisibility(VISIBLE);
		empty_image_layout.setVisibility(VISIBLE);
		progress_bar.setVisibility(GONE);
	}
	
	/**
	 * Hides the image block and shows the spinner, and replaces the description text with the
	 * loading text.
	 */
	public void showLoading() {
		setVisibility(VISIBLE);
		empty_image_layout.setVisibility(GONE);
		progress_bar.setVisibility(VISIBLE);
		state_description.setText(loading_description);
	}
	
	public void hide() {
		setVisibility(GONE);
	}
}
