/*
 * Callback contract through which a view delegates starting an Intent and showing a bottom dialog.
 */
package com.lorlelio.driver3.interfaces;

import android.content.Intent;

import com.lorlelio.driver3.view.view.NewAddressView;

import java.util.ArrayList;

public interface TapListener {

    void startActivity(Intent intent);

    void showBottomDialog(ArrayList<NewAddressView.IntentBitmap> urlList);

}
