/*
 * Bottom sheet that shows a horizontal row of icons. Each icon comes from an IntentBitmap in the
 * list that newInstance puts into the arguments. onCreate reads that list back, onCreateView hands
 * it to an inner adapter, and tapping an icon starts that item's Intent and then closes the sheet.
 */
package com.lorlelio.driver3.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.view.view.NewAddressView;

import java.util.ArrayList;

public class BottomChooserFragment extends BottomSheetDialogFragment {
	/**
	 * Read from the arguments in onCreate, so it is restored when the fragment is recreated; it
	 * stays null if the key is missing.
	 */
	private ArrayList<NewAddressView.IntentBitmap> list;
	
	/**
	 * The list travels in the Bundle as a Parcelable list (IntentBitmap is Parcelable).
	 */
	public static BottomChooserFragment newInstance(ArrayList<NewAddressView.IntentBitmap> list) {
		Bundle args = new Bundle();
		args.putParcelableArrayList("bottomChooserFragment", list);
		BottomChooserFragment navigationFragment = new BottomChooserFragment();
		navigationFragment.setArguments(args);
		return navigationFragment;
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() == null || !getArguments().containsKey("bottomChooserFragment")) return;
		list = getArguments().getParcelableArrayList("bottomChooserFragment");
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bottom_sheet, container, false);
		RecyclerView listView = view.findViewById(R.id.list_view);
		
		IconAdapter adapter = new IconAdapter(list);
		// HORIZONTAL with reverseLayout false lays the icons out left to right, in list order.
		listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		listView.setAdapter(adapter);
		
		return view;
	}
	
	/**
	 * Inner (non-static) class so its click handlers can reach the enclosing fragment's activity
	 * and dismiss.
	 */
	private class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconViewHolder> {
		private ArrayList<NewAddressView.IntentBitmap> list;
		
		private IconAdapter(ArrayList<NewAddressView.IntentBitmap> list) {
			this.list = list;
		}
		
		@NonNull
		@Override
		public IconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_navigation_icons, parent, false);
			return new IconViewHolder(view);
		}
		
		@Override
		public void onBindViewHolder(@NonNull IconViewHolder holder, int position) {
			NewAddressView.IntentBitmap intentBitmap = list.get(position);
			// The activity is started only while the host is attached and not finishing, but the
			// sheet is dismissed in every case.
			holder.icon_navigation.setOnClickListener((v) -> {
				if (BottomChooserFragment.this.getActivity() != null &&
						!BottomChooserFragment.this.getActivity().isFinishing()) {
					BottomChooserFragment.this.getActivity().startActivity(intentBitmap.getIntent());
				}
				BottomChooserFragment.this.dismiss();
			});
			holder.icon_navigation.setImageBitmap(intentBitmap.getBitmap());
		}
		
		@Override
		public int getItemCount() {
			return list.size();
		}
		
		private class IconViewHolder extends RecyclerView.ViewHolder {
			ImageView icon_navigation;
			
			private IconViewHolder(@NonNull View itemView) {
				super(itemView);
				// The row layout's root view must itself be an ImageView, or this cast fails when
				// the holder is created.
				icon_navigation = (ImageView) itemView;
			}
		}
	}
}
