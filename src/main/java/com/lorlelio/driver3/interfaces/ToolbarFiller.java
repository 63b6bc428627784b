/*
 * Contract for setting a host toolbar's title, subtitle and colour from two integers.
 */
package com.lorlelio.driver3.interfaces;

import androidx.core.util.Pair;

public interface ToolbarFiller {

    void setToolbarTitle(String title);

    void setToolbarSubtitle(String subtitle);

    void setToolbarColor(Pair<Integer, Integer> parts);

}
