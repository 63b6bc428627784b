// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps SDK): a move of the camera,
// worked out against the camera and the map's size in pixels when it is applied.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Move {
        CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
