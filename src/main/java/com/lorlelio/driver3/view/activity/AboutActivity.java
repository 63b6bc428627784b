/*
 * Builds the About screen. It hides the logo, logs a screen_about analytics event, installs the
 * toolbar as the action bar with an up button, and fills in the version label.
 */
package com.lorlelio.driver3.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lorlelio.driver3.App;
import com.lorlelio.driver3.R;

import java.util.Locale;

public class AboutActivity extends ObserverActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViewById(R.id.iconLogo).setVisibility(View.GONE);
        App.getApp().logAnalyticEvent("screen_about");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because the toolbar was installed on the
        // line above; moving these calls earlier would break them.
        getSupportActionBar().setTitle(R.string.about_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView version = findViewById(R.id.version);
        // The about_version string is formatted with the fixed text "1.099" in the default locale,
        // and "(126)" is appended after formatting.
        version.setText(String.format(Locale.getDefault(), getString(R.string.about_version), "1.099") + "(126)");
    }

    @Override
    protected View getMain_view() {
        return findViewById(R.id.main_view);
    }
}
