/*
 * Combines three sources for map work. Traffic and night mode flags live in
 * `MapSettingsSharedPref`. Saved tracks are stored in `TracksDao`. Route searches go to
 * `GoogleMapsApi`. None of the methods depend on each other, and each one passes its arguments
 * straight through.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.core.api.GoogleMapsApi
import com.lorlelio.driver3.core.cache.MapSettingsSharedPref
import com.lorlelio.driver3.core.database.dao.TracksDao
import com.lorlelio.driver3.model.google_maps.GDirectionResponse
import com.lorlelio.driver3.model.google_maps.Track

import io.reactivex.Maybe

import javax.inject.Inject

class TrackInteractorImpl @Inject constructor(
        private val mapSettingsSharedPref: MapSettingsSharedPref,
        private val googleMapsApi: GoogleMapsApi,
        private val tracksDao: TracksDao) : TrackInteractor {

    override fun getMapSettings(): Pair<Boolean, Boolean> {
        // Traffic comes first and night mode second; callers read the pair by position, so
        // swapping the order would swap the two settings.
        return Pair(mapSettingsSharedPref.isTrafficModeOn(), mapSettingsSharedPref.isNightModeOn())
    }

    override fun insertTrack(track: Track) {
        tracksDao.insert(track)
    }

    override fun getTrackById(id: String): Maybe<Track> {
        // The `Maybe` finishes empty or with one track, so callers must handle the case where no
        // track is saved under this id.
        return tracksDao.getById(id)
    }

    override fun findRoute(origin: String, destination: String, waypoints: String): Maybe<GDirectionResponse> {
        // `origin`, `destination` and `waypoints` go to the API unchanged as strings, so the
        // caller must format them.
        return googleMapsApi.findBestRoute(origin, destination, waypoints)
    }

    /**
     * Removes every saved track whose status is in `statusList`.
     */
    override fun deleteTrackByStatus(statusList : IntArray) {
        tracksDao.deleteByStatus(statusList)
    }

    override fun setTrafficOn(isTrafficMode: Boolean) {
        mapSettingsSharedPref.setTrafficMode(isTrafficMode)
    }

    override fun setNightMode(isNightMode: Boolean) {
        mapSettingsSharedPref.setNightMode(isNightMode)
    }

}
