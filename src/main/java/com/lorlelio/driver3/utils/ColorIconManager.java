/*
 * Hands out matching chat bubble and client avatar drawables, cycling through the eight pairs in
 * order. Index i picks the same color in both lists. The position is kept per instance.
 */
package com.lorlelio.driver3.utils;

import androidx.core.util.Pair;

import com.lorlelio.driver3.R;

import java.util.Arrays;
import java.util.List;

public class ColorIconManager {

    private final List<Integer> colors = Arrays.asList(
            R.drawable.chat_bubble_1_blue,
            R.drawable.chat_bubble_2_purple,
            R.drawable.chat_bubble_3_red,
            R.drawable.chat_bubble_4_orange,
            R.drawable.chat_bubble_5_brown,
            R.drawable.chat_bubble_6_marine,
            R.drawable.chat_bubble_7_dark_blue,
            R.drawable.chat_bubble_8_silver
    );
    private final List<Integer> avatars = Arrays.asList(
            R.drawable.vector_client_1_blue,
            R.drawable.vector_client_2_purple,
            R.drawable.vector_client_3_red,
            R.drawable.vector_client_4_orange,
            R.drawable.vector_client_5_brown,
            R.drawable.vector_client_6_marine,
            R.drawable.vector_client_7_dark_blue,
            R.drawable.vector_client_8_silver
    );
    private int next = 0;

    public Pair<Integer, Integer> getNext() {
        // After eight calls next is 8, so it resets and the ninth call returns the blue pair
        // again.
        if (next > colors.size()-1) {
            next = 0;
        }
        Pair<Integer, Integer> result = new Pair<>(colors.get(next), avatars.get(next));
        next ++;

        return result;
    }
}
