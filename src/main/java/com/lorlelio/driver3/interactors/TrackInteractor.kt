/*
 * Declares map preferences, storage of saved tracks, and route lookups.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.model.google_maps.GDirectionResponse
import com.lorlelio.driver3.model.google_maps.Track

import io.reactivex.Maybe

interface TrackInteractor {
    /**
     * The first value is the traffic setting and the second is night mode, in the order
     * `TrackInteractorImpl` builds the pair.
     */
    fun getMapSettings(): Pair<Boolean, Boolean>

    fun insertTrack(track: Track)

    fun getTrackById(id: String): Maybe<Track>

    fun findRoute(origin: String, destination: String, waypoints: String): Maybe<GDirectionResponse>

    fun deleteTrackByStatus(statusList : IntArray)

    fun setTrafficOn(isTrafficMode: Boolean)

    fun setNightMode(isNightMode: Boolean)
}
