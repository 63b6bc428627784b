/*
 * Holds map display state for a trip track screen and loads the track polyline. The constructor
 * reads the stored traffic and night flags from the interactor and pushes them into three
 * BehaviorSubjects, so any later subscriber at once receives the current polyline color, traffic
 * flag and night flag. The toggle methods flip a flag, re-emit, then persist it through the
 * interactor. getTrackById serves a stored track or builds one from a route lookup, saving it off
 * the calling thread.
 */
package com.lorlelio.driver3.viewmodel;

import com.lorlelio.driver3.App;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.interactors.TrackInteractor;
import com.lorlelio.driver3.interfaces.Constants;
import com.lorlelio.driver3.model.google_maps.Track;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

public class TrackVM {

  private TrackInteractor interactor;
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();

  private boolean is_traffic_on;
  private boolean is_night_mode_on;

  private final BehaviorSubject<Integer> color_subject = BehaviorSubject.create();
  private final BehaviorSubject<Boolean> traffic_subject = BehaviorSubject.create();
  private final BehaviorSubject<Boolean> night_subject = BehaviorSubject.create();

  @Inject
  public TrackVM(TrackInteractor interactor) {
    this.interactor = interactor;
    // Traffic is applied before night, so the first color emission uses night off; the second
    // emission, made after night is set, is the one later subscribers receive.
    Pair<Boolean, Boolean> mapSettings = interactor.getMapSettings();
    setInitialTrafficMode(mapSettings.getFirst());
    setInitialNightMode(mapSettings.getSecond());
  }

  public void insertTrack(Track track) {
    // Fire-and-forget on a plain thread: the caller gets no result or error, and the insert may
    // finish after getTrackById has already emitted.
    new Thread(() -> interactor.insertTrack(track)).start();
  }

  // Returns the cached track, or builds one from a route lookup and caches it
  public Single<Track> getTrackById(String track_id, String origin, String destination, String ridePoints, int tripStatus, long tripMillisTime) {
    // If neither the stored lookup nor the route lookup yields a value, toSingle signals
    // NoSuchElementException.
    return interactor.getTrackById(track_id)
      .switchIfEmpty(
        interactor.findRoute(origin, destination, ridePoints)
          .flatMap(
            route -> {
              // Only the first route's polyline is decoded; a response with zero routes gives a
              // track with no points.
              List points = route.getRoutes().length > 0
                ? route.getRoutes()[0].getPolyline().decodePoints() : new ArrayList<>();
              Track track = new Track(track_id, points, tripStatus, new Date().getTime());
              insertTrack(track);
              return Maybe.just(track);
            }
          )
      )
      .toSingle()
      .doOnSuccess(track -> interactor.deleteTrackByStatus(Constants.RELEVANT_TRIP_STATUSES));
  }

  public void clear() {
    compositeDisposable.clear();
  }

  public Observable<Integer> getColorObservable() {
    return color_subject;
  }

  public Observable<Boolean> getTrafficObservable() {
    return traffic_subject;
  }

  public Observable<Boolean> getNigthObservable() {
    return night_subject;
  }

  private void setInitialTrafficMode(boolean traffic) {
    is_traffic_on = traffic;
    dispatchColor();
    dispatchTraffic();
  }

  private void setInitialNightMode(boolean night) {
    is_night_mode_on = night;
    dispatchColor();
    dispatchNight();
  }

  public void setTrafficMode() {
    // The new value reaches observers first and is then stored through the interactor.
    is_traffic_on = !is_traffic_on;
    dispatchColor();
    dispatchTraffic();
    interactor.setTrafficOn(is_traffic_on);
  }

  public void setNightMode() {
    is_night_mode_on = !is_night_mode_on;
    dispatchColor();
    dispatchNight();
    interactor.setNightMode(is_night_mode_on);
  }

  /**
   * Exactly one of the four checks matches any flag pair; for example, night on and traffic off
   * emits only the night traffic-off color.
   */
  private void dispatchColor() {
    if (is_night_mode_on) {
      if (is_traffic_on) {
        color_subject.onNext(App.getApp().getResources().getColor(R.color.route_polyline_night_traffic_on));
      }
    }
    if (!is_night_mode_on) {
      if (!is_traffic_on) {
        color_subject.onNext(App.getApp().getResources().getColor(R.color.route_polyline_day_traffic_off));
      }
    }
    if (!is_night_mode_on) {
      if (is_traffic_on) {
        color_subject.onNext(App.getApp().getResources().getColor(R.color.route_polyline_day_traffic_on));
      }
    }
    if (is_night_mode_on) {
      if (!is_traffic_on) {
        color_subject.onNext(App.getApp().getResources().getColor(R.color.route_polyline_night_traffic_off));
      }
    }
  }


  private void dispatchTraffic() {
    traffic_subject.onNext(is_traffic_on);
  }

  private void dispatchNight() {
    night_subject.onNext(is_night_mode_on);
  }
}
