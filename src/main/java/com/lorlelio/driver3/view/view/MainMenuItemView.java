/*
 * Menu entry whose title and optional icon come from XML attributes. It inflates item_main_menu
 * into itself and reads R.styleable.MainMenuItemView once, in the constructor.
 */
package com.lorlelio.driver3.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlelio.driver3.R;

public class MainMenuItemView extends FrameLayout {
	private TextView title;
	private ImageView icon;
	
	public MainMenuItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		inflate(getContext(), R.layout.item_main_menu, this);
		title = findViewById(R.id.title);
		icon = findViewById(R.id.icon);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MainMenuItemView);
		try {
			// Index 1 of the styleable holds the title and index 0 the icon resource.
			title.setText(a.getText(1));
			int icon_id = a.getResourceId(0, 0);
			// A resource id of 0 means no icon was given, so the icon is collapsed instead of
			// showing an empty space.
			if (icon_id == 0) {
				icon.setVisibility(GONE);
			} else {
				icon.setVisibility(VISIBLE);
				icon.setImageResource(icon_id);
			}
		} finally {
			a.recycle();
		}
	}
}
