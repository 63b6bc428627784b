/*
 * Checks, under Robolectric, that the activity the package manager returns for a MAIN/LAUNCHER
 * intent declares the splash style. It then builds a fresh theme from that style and confirms it
 * resolves AppCompat's colorPrimary and a window background that points at the splash drawable.
 * The first half reads the manifest entry; the second half checks only what the style itself
 * yields, not a running activity.
 */
package com.lorlelio.driver3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's launcher activity has the splash theme, and it resolves to an AppCompat theme. */
@RunWith(RobolectricTestRunner.class)
public class LauncherThemeTest {

    @Test
    public void launcherThemeResolves() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // setPackage limits the query to this app, and get(0) takes the first match; an empty
        // result would throw here.
        ActivityInfo splash = app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo;
        assertEquals(R.style.SplashTheme, splash.getThemeResource());

        Resources.Theme theme = app.getResources().newTheme();
        // The new theme starts empty, and force=true lets the style set every attribute it
        // defines.
        theme.applyStyle(splash.getThemeResource(), true);
        TypedValue value = new TypedValue();
        // resolveAttribute returns false when nothing in the style chain sets the attribute, so a
        // parent that isn't AppCompat fails here.
        assertTrue(theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true));
        assertTrue(theme.resolveAttribute(android.R.attr.windowBackground, value, true));
        // With resolveRefs true, resourceId is the drawable that the attribute finally points at,
        // not an intermediate reference.
        assertEquals(R.drawable.splash_screen, value.resourceId);
    }
}
