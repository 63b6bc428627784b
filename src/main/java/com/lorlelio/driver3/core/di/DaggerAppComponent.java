/*
 * Wires the app's object graph with Dagger's runtime helpers. A builder takes a Context and a
 * RoomDB, and build() creates the component, whose initialize step links providers for
 * preferences, network APIs, DAOs, repositories, interactors and view models into one dependency
 * chain. Nothing but providers is built during wiring: objects are created on the first get(), and
 * most providers are wrapped in DoubleCheck so that first instance is kept and shared by every
 * later consumer. Data flows from the context and database through preferences, the HTTP client
 * and DAOs into repositories, then interactors, then view models. Callers either read interactors
 * and preferences through the getters or pass App, two activities, a dialog, a fragment or a
 * messaging service to inject(), which fills their fields from the same shared providers.
 */
package com.lorlelio.driver3.core.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.lorlelio.driver3.App;
import com.lorlelio.driver3.App_MembersInjector;
import com.lorlelio.driver3.core.api.Api;
import com.lorlelio.driver3.core.api.GoogleMapsApi;
import com.lorlelio.driver3.core.api.LocationIwayApi;
import com.lorlelio.driver3.core.api.PhoneApi;
import com.lorlelio.driver3.core.api.RefreshApi;
import com.lorlelio.driver3.core.cache.CacheSharedPref;
import com.lorlelio.driver3.core.cache.GeofencySharedPref;
import com.lorlelio.driver3.core.cache.GeofencySharedPref_Factory;
import com.lorlelio.driver3.core.cache.MapSettingsSharedPref;
import com.lorlelio.driver3.core.cache.OrderSharedPref;
import com.lorlelio.driver3.core.cache.SignInSharedPref;
import com.lorlelio.driver3.core.cache.TimeSharedPref;
import com.lorlelio.driver3.core.database.RoomDB;
import com.lorlelio.driver3.core.database.dao.LocationsDAO;
import com.lorlelio.driver3.core.database.dao.PushRecordsDAO;
import com.lorlelio.driver3.core.database.dao.TracksDao;
import com.lorlelio.driver3.core.database.dao.TripsDAO;
import com.lorlelio.driver3.core.di.modules.ApiModule;
import com.lorlelio.driver3.core.di.modules.ApiModule_ProvideClientFactory;
import com.lorlelio.driver3.core.di.modules.ApiModule_ProvideDriverApiFactory;
import com.lorlelio.driver3.core.di.modules.ApiModule_ProvideGoogleApiFactory;
import com.lorlelio.driver3.core.di.modules.ApiModule_ProvideGsonFactory;
import com.lorlelio.driver3.core.di.modules.ApiModule_ProvideLocationIwayFactory;
import com.lorlelio.driver3.core.di.modules.ApiModule_ProvidePhoneApiFactory;
import com.lorlelio.driver3.core.di.modules.ApiModule_ProvideRefreshFactory;
import com.lorlelio.driver3.core.di.modules.DatabaseModule;
import com.lorlelio.driver3.core.di.modules.DatabaseModule_ProvideLocationsDAOFactory;
import com.lorlelio.driver3.core.di.modules.DatabaseModule_ProvidePushRecordsDAOFactory;
import com.lorlelio.driver3.core.di.modules.DatabaseModule_ProvideTipsDAOFactory;
import com.lorlelio.driver3.core.di.modules.DatabaseModule_ProvideTracksDaoFactory;
import com.lorlelio.driver3.core.di.modules.ServicesModule;
import com.lorlelio.driver3.core.di.modules.ServicesModule_ProvidePhoneManagerFactory;
import com.lorlelio.driver3.core.di.modules.SharedPrefsModule;
import com.lorlelio.driver3.core.di.modules.SharedPrefsModule_ProvideCacheSharedPrefFactory;
import com.lorlelio.driver3.core.di.modules.SharedPrefsModule_ProvideOrderSharedPrefFactory;
import com.lorlelio.driver3.core.di.modules.SharedPrefsModule_ProvideSignInSharedPrefFactory;
import com.lorlelio.driver3.core.di.modules.SharedPrefsModule_ProvidesMapSettingsSharedPrefFactory;
import com.lorlelio.driver3.core.di.modules.SharedPrefsModule_ProvidesTimeSharedPrefFactory;
import com.lorlelio.driver3.core.di.modules.ViewModelFactory;
import com.lorlelio.driver3.core.di.modules.ViewModelsModule;
import com.lorlelio.driver3.core.di.modules.ViewModelsModule_ProvideAlarmViewModelFactory;
import com.lorlelio.driver3.core.di.modules.ViewModelsModule_ProvideBlockedServiceFactory;
import com.lorlelio.driver3.core.di.modules.ViewModelsModule_ProvideChainsViewModelFactory;
import com.lorlelio.driver3.core.di.modules.ViewModelsModule_ProvideChatApplozicViewModelFactory;
import com.lorlelio.driver3.core.di.modules.ViewModelsModule_ProvideCheckUpdateViewModelFactory;
import com.lorlelio.driver3.core.di.modules.ViewModelsModule_ProvideCloseChainViewModelFactory;
import com.lorlelio.driver3.core.di.modules.ViewModelsModule_ProvideGeofencyManagerFactory;
import com.lorlelio.driver3.core.di.modules.ViewModelsModule_ProvideIncomingAlertTripMessageViewModelFactory;
import com.lorlelio.driver3.core.di.modules.ViewModelsModule_ProvideIncomingTripMessageViewModelFactory;
import com.lorlelio.driver3.core.di.modules.ViewModelsModule_ProvideInputMoneyViewModelFactory;
import com.lorlelio.driver3.core.di.modules.ViewModelsModule_ProvideMainViewModelFactory;
import com.lorlelio.driver3.core.di.modules.ViewModelsModule_ProvideNavPathViewModelFactory;
import com.lorlelio.driver3.core.di.modules.ViewModelsModule_ProvideOrderDetailViewModelFactory;
import com.lorlelio.driver3.core.di.modules.ViewModelsModule_ProvideOrderListViewModelFactory;
import com.lorlelio.driver3.core.di.modules.ViewModelsModule_ProvidePushRecordViewModelFactory;
import com.lorlelio.driver3.core.di.modules.ViewModelsModule_ProvideSelfAssignmentViewModelFactory;
import com.lorlelio.driver3.core.di.modules.ViewModelsModule_ProvideTrackViewModelFactory;
import com.lorlelio.driver3.core.di.modules.ViewModelsModule_ProvideViewPdfViewModelFactory;
import com.lorlelio.driver3.core.repositories.CommonWebRepository;
import com.lorlelio.driver3.core.repositories.CommonWebRepositoryImpl;
import com.lorlelio.driver3.core.repositories.CommonWebRepositoryImpl_Factory;
import com.lorlelio.driver3.core.repositories.DriverRepository;
import com.lorlelio.driver3.core.repositories.DriverRepositoryImpl;
import com.lorlelio.driver3.core.repositories.DriverRepositoryImpl_Factory;
import com.lorlelio.driver3.core.repositories.LocationRepository;
import com.lorlelio.driver3.core.repositories.LocationRepositoryImpl;
import com.lorlelio.driver3.core.repositories.LocationRepositoryImpl_Factory;
import com.lorlelio.driver3.core.repositories.LoginRepository;
import com.lorlelio.driver3.core.repositories.LoginRepositoryImpl;
import com.lorlelio.driver3.core.repositories.LoginRepositoryImpl_Factory;
import com.lorlelio.driver3.core.repositories.PaymentRepository;
import com.lorlelio.driver3.core.repositories.PaymentRepositoryImpl;
import com.lorlelio.driver3.core.repositories.PaymentRepositoryImpl_Factory;
import com.lorlelio.driver3.core.repositories.TripsRepository;
import com.lorlelio.driver3.core.repositories.TripsRepositoryImpl;
import com.lorlelio.driver3.core.repositories.TripsRepositoryImpl_Factory;
import com.lorlelio.driver3.interactors.AlarmInteractor;
import com.lorlelio.driver3.interactors.AlarmInteractorImpl;
import com.lorlelio.driver3.interactors.AlarmInteractorImpl_Factory;
import com.lorlelio.driver3.interactors.ArchiveOrderInteractor;
import com.lorlelio.driver3.interactors.ArchiveOrderInteractorImpl;
import com.lorlelio.driver3.interactors.ArchiveOrderInteractorImpl_Factory;
import com.lorlelio.driver3.interactors.ChatInteractor;
import com.lorlelio.driver3.interactors.ChatInteractorImpl;
import com.lorlelio.driver3.interactors.ChatInteractorImpl_Factory;
import com.lorlelio.driver3.interactors.CheckUpdateInteractor;
import com.lorlelio.driver3.interactors.CheckUpdateInteractorImpl;
import com.lorlelio.driver3.interactors.CheckUpdateInteractorImpl_Factory;
import com.lorlelio.driver3.interactors.CountryCodeInteractor;
import com.lorlelio.driver3.interactors.CountryCodeInteractorImpl;
import com.lorlelio.driver3.interactors.CountryCodeInteractorImpl_Factory;
import com.lorlelio.driver3.interactors.FirebaseMessagingInteractor;
import com.lorlelio.driver3.interactors.FirebaseMessagingInteractorImpl;
import com.lorlelio.driver3.interactors.FirebaseMessagingInteractorImpl_Factory;
import com.lorlelio.driver3.interactors.InputMoneyInteractor;
import com.lorlelio.driver3.interactors.InputMoneyInteractorImpl;
import com.lorlelio.driver3.interactors.InputMoneyInteractorImpl_Factory;
import com.lorlelio.driver3.interactors.LocServiceInteractor;
import com.lorlelio.driver3.interactors.LocServiceInteractorImpl;
import com.lorlelio.driver3.interactors.LocServiceInteractorImpl_Factory;
import com.lorlelio.driver3.interactors.LocaleChangedInteractor;
import com.lorlelio.driver3.interactors.LocaleChangedInteractorImpl;
import com.lorlelio.driver3.interactors.LocaleChangedInteractorImpl_Factory;
import com.lorlelio.driver3.interactors.LoginInteractor;
import com.lorlelio.driver3.interactors.LoginInteractorImpl;
import com.lorlelio.driver3.interactors.LoginInteractorImpl_Factory;
import com.lorlelio.driver3.interactors.MainInteractor;
import com.lorlelio.driver3.interactors.MainInteractorImpl;
import com.lorlelio.driver3.interactors.MainInteractorImpl_Factory;
import com.lorlelio.driver3.interactors.NavPathInteractor;
import com.lorlelio.driver3.interactors.NavPathInteractorImpl;
import com.lorlelio.driver3.interactors.NavPathInteractorImpl_Factory;
import com.lorlelio.driver3.interactors.OrderDetailInteractor;
import com.lorlelio.driver3.interactors.OrderDetailInteractorImpl;
import com.lorlelio.driver3.interactors.OrderDetailInteractorImpl_Factory;
import com.lorlelio.driver3.interactors.OrderListInteractor;
import com.lorlelio.driver3.interactors.OrderListInteractorImpl;
import com.lorlelio.driver3.interactors.OrderListInteractorImpl_Factory;
import com.lorlelio.driver3.interactors.PushWorkerInteractor;
import com.lorlelio.driver3.interactors.PushWorkerInteractorImpl;
import com.lorlelio.driver3.interactors.PushWorkerInteractorImpl_Factory;
import com.lorlelio.driver3.interactors.SplashInteractor;
import com.lorlelio.driver3.interactors.SplashInteractorImpl;
import com.lorlelio.driver3.interactors.SplashInteractorImpl_Factory;
import com.lorlelio.driver3.interactors.TokenInteractor;
import com.lorlelio.driver3.interactors.TokenInteractorImpl;
import com.lorlelio.driver3.interactors.TokenInteractorImpl_Factory;
import com.lorlelio.driver3.interactors.TrackInteractor;
import com.lorlelio.driver3.interactors.TrackInteractorImpl;
import com.lorlelio.driver3.interactors.TrackInteractorImpl_Factory;
import com.lorlelio.driver3.interactors.TripInteractor;
import com.lorlelio.driver3.interactors.TripInteractorImpl;
import com.lorlelio.driver3.interactors.TripInteractorImpl_Factory;
import com.lorlelio.driver3.interactors.ViewPdfInteractor;
import com.lorlelio.driver3.interactors.ViewPdfInteractorImpl;
import com.lorlelio.driver3.interactors.ViewPdfInteractorImpl_Factory;
import com.lorlelio.driver3.service.notifications.FirebaseMessagingRouterService;
import com.lorlelio.driver3.service.notifications.FirebaseMessagingRouterService_MembersInjector;
import com.lorlelio.driver3.utils.GeofencyManager;
import com.lorlelio.driver3.utils.PhoneManager;
import com.lorlelio.driver3.utils.rtmtutorial.ChatManager;
import com.lorlelio.driver3.utils.rtmtutorial.ChatManagerImpl;
import com.lorlelio.driver3.utils.rtmtutorial.ChatManagerImpl_Factory;
import com.lorlelio.driver3.view.activity.LoginActivity;
import com.lorlelio.driver3.view.activity.LoginActivity_MembersInjector;
import com.lorlelio.driver3.view.activity.SplashActivity;
import com.lorlelio.driver3.view.activity.SplashActivity_MembersInjector;
import com.lorlelio.driver3.view.dialog.InputMoneyBottomDialog;
import com.lorlelio.driver3.view.dialog.InputMoneyBottomDialog_MembersInjector;
import com.lorlelio.driver3.view.fragment.MapGoFragmentV2;
import com.lorlelio.driver3.view.fragment.MapGoFragmentV2_MembersInjector;
import com.lorlelio.driver3.viewmodel.AlarmVM;
import com.lorlelio.driver3.viewmodel.BlockedService;
import com.lorlelio.driver3.viewmodel.ChainsViewModel;
import com.lorlelio.driver3.viewmodel.ChatApplozicVM;
import com.lorlelio.driver3.viewmodel.CheckUpdateVM;
import com.lorlelio.driver3.viewmodel.CloseChainViewModel;
import com.lorlelio.driver3.viewmodel.IncomingAlertTripMessageVM;
import com.lorlelio.driver3.viewmodel.IncomingTripMessageVM;
import com.lorlelio.driver3.viewmodel.InputMoneyViewModel;
import com.lorlelio.driver3.viewmodel.LoginVM;
import com.lorlelio.driver3.viewmodel.LoginVM_Factory;
import com.lorlelio.driver3.viewmodel.MainVM;
import com.lorlelio.driver3.viewmodel.NavPathVM;
import com.lorlelio.driver3.viewmodel.OrderDetailVM2;
import com.lorlelio.driver3.viewmodel.OrderListVM2;
import com.lorlelio.driver3.viewmodel.PushRecordVM;
import com.lorlelio.driver3.viewmodel.SelfAssignmentViewModel;
import com.lorlelio.driver3.viewmodel.SplashVM;
import com.lorlelio.driver3.viewmodel.SplashVM_Factory;
import com.lorlelio.driver3.viewmodel.TrackVM;
import com.lorlelio.driver3.viewmodel.ViewPdfVM;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The unchecked and rawtypes warnings are silenced because initialize and the view-model map cast
 * typed providers to the raw Provider type, so they fit fields declared with an interface type or
 * with ViewModel.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent {
  // Private, so no instance of this holder exists; callers reach the component only through
  // builder().
  private DaggerAppComponent() {
  }

  // Each call returns a fresh Builder, so two builds yield two independent components, each with
  // its own set of cached singletons.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Collects the two runtime inputs that the graph cannot create itself. Both must be set before
  // build(), in any order, and calling a setter twice keeps only the later value.
  private static final class Builder implements AppComponent.Builder {
    /**
     * Null until context() is called; build() relies on that to detect a missing call.
     */
    private Context context;

    private RoomDB database;

    @Override
    public Builder context(Context context) {
      // checkNotNull throws NullPointerException at once on a null argument, so build() only has
      // to detect a setter that was never called, not one that was called with null.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder database(RoomDB database) {
      // Same immediate null check as for the context; the RoomDB is the only source for every DAO
      // provider in the graph.
      this.database = Preconditions.checkNotNull(database);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming Context if context() was never called. For example
      // builder().context(ctx).build() passes this line and fails on the next one, naming RoomDB.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(database, RoomDB.class);
      // The five modules are made here with their no-argument constructors; the builder offers no
      // way to supply different module instances, so their behaviour is fixed for every component.
      return new AppComponentImpl(new SharedPrefsModule(), new DatabaseModule(), new ApiModule(), new ViewModelsModule(), new ServicesModule(), context, database);
    }
  }

  // Holds one provider field per binding. initialize fills every field once and nothing reassigns
  // them afterwards, so every inject call and getter of one component draws from the same cached
  // instances.
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * An InstanceFactory whose get() always returns the exact Context given to the builder; every
     * preference provider and several API and interactor providers read it.
     */
    private Provider<Context> contextProvider;

    /**
     * Returns the builder's RoomDB on every get(); the four DAO providers below are its only
     * consumers.
     */
    private Provider<RoomDB> databaseProvider;

    /**
     * The cached sign-in preferences, read by the token, driver repository, main, order list,
     * alarm, check-update, login, splash, messaging, locale and archive bindings as well as
     * MainVM, BlockedService and SplashVM.
     */
    private Provider<SignInSharedPref> provideSignInSharedPrefProvider;

    /**
     * One cached Gson, shared by the driver API, OrderDetailVM2 and LoginVM.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * Each field ending in ImplProvider builds a new instance on every get(). The matching
     * interface-typed field, here tokenInteractorProvider, wraps it in DoubleCheck, and only the
     * wrapped one is passed on, so each interface has a single shared instance.
     */
    private Provider<TokenInteractorImpl> tokenInteractorImplProvider;

    private Provider<TokenInteractor> tokenInteractorProvider;

    private Provider<RefreshApi> provideRefreshProvider;

    /**
     * The HTTP client depends on the token interactor and the refresh API, so both of those
     * providers must be assigned before this one is wired.
     */
    private Provider<OkHttpClient> provideClientProvider;

    /**
     * The cached driver API, built from Gson, the HTTP client and the context; the driver, trips,
     * location, payment and login repositories and ViewPdfInteractorImpl all receive this one
     * provider.
     */
    private Provider<Api> provideDriverApiProvider;

    private Provider<DriverRepositoryImpl> driverRepositoryImplProvider;

    /**
     * One DriverRepository shared by the chat, main, order detail, check-update, login, messaging,
     * push-worker and locale interactors and by SplashVM.
     */
    private Provider<DriverRepository> driverRepositoryProvider;

    /**
     * Supplies the TripsDAO taken from the database through DatabaseModule; TripsRepositoryImpl is
     * its only consumer here.
     */
    private Provider<TripsDAO> provideTipsDAOProvider;

    private Provider<TripsRepositoryImpl> tripsRepositoryImplProvider;

    /**
     * One TripsRepository shared by the main, order list, order detail, alarm, trip and archive
     * interactors and by BlockedService.
     */
    private Provider<TripsRepository> tripRepositoryProvider;

    private Provider<OrderSharedPref> provideOrderSharedPrefProvider;

    private Provider<CacheSharedPref> provideCacheSharedPrefProvider;

    private Provider<ChatManagerImpl> chatManagerImplProvider;

    /**
     * One cached ChatManager, handed through this same provider to MainInteractorImpl, MainVM and
     * ChatApplozicVM.
     */
    private Provider<ChatManager> bindsChatManagerProvider;

    private Provider<ChatInteractorImpl> chatInteractorImplProvider;

    private Provider<ChatInteractor> chatInteractorProvider;

    private Provider<LocationIwayApi> provideLocationIwayProvider;

    private Provider<LocationsDAO> provideLocationsDAOProvider;

    private Provider<LocationRepositoryImpl> locationRepositoryImplProvider;

    /**
     * The cached LocationRepository shared by the main, nav-path and location-service interactors.
     */
    private Provider<LocationRepository> locationRepositoryProvider;

    private Provider<MainInteractorImpl> mainInteractorImplProvider;

    private Provider<MainInteractor> mainInteractorProvider;

    /**
     * The cached MainVM that injectApp places into App.
     */
    private Provider<MainVM> provideMainViewModelProvider;

    private Provider<OrderListInteractorImpl> orderListInteractorImplProvider;

    private Provider<OrderListInteractor> orderListInteractorProvider;

    private Provider<OrderListVM2> provideOrderListViewModelProvider;

    private Provider<PaymentRepositoryImpl> paymentRepositoryImplProvider;

    private Provider<PaymentRepository> paymentRepositoryProvider;

    private Provider<OrderDetailInteractorImpl> orderDetailInteractorImplProvider;

    private Provider<OrderDetailInteractor> orderDetailInteractorProvider;

    private Provider<OrderDetailVM2> provideOrderDetailViewModelProvider;

    private Provider<NavPathInteractorImpl> navPathInteractorImplProvider;

    private Provider<NavPathInteractor> navPathInteractorProvider;

    private Provider<NavPathVM> provideNavPathViewModelProvider;

    private Provider<AlarmInteractorImpl> alarmInteractorImplProvider;

    private Provider<AlarmInteractor> alarmInteractorProvider;

    private Provider<AlarmVM> provideAlarmViewModelProvider;

    private Provider<PushRecordsDAO> providePushRecordsDAOProvider;

    /**
     * Built from the push-records DAO alone, with no interactor in between.
     */
    private Provider<PushRecordVM> providePushRecordViewModelProvider;

    private Provider<IncomingTripMessageVM> provideIncomingTripMessageViewModelProvider;

    private Provider<IncomingAlertTripMessageVM> provideIncomingAlertTripMessageViewModelProvider;

    private Provider<CheckUpdateInteractorImpl> checkUpdateInteractorImplProvider;

    private Provider<CheckUpdateInteractor> checkUpdateInteractorProvider;

    /**
     * Cached like the view models, and consumed only by the check-update view model provider.
     */
    private Provider<BlockedService> provideBlockedServiceProvider;

    private Provider<CheckUpdateVM> provideCheckUpdateViewModelProvider;

    private Provider<ViewPdfInteractorImpl> viewPdfInteractorImplProvider;

    private Provider<ViewPdfInteractor> viewPdfInteractorProvider;

    private Provider<ViewPdfVM> provideViewPdfViewModelProvider;

    private Provider<TripInteractorImpl> tripInteractorImplProvider;

    private Provider<TripInteractor> tripInteractorProvider;

    private Provider<ChainsViewModel> provideChainsViewModelProvider;

    private Provider<SelfAssignmentViewModel> provideSelfAssignmentViewModelProvider;

    private Provider<CloseChainViewModel> provideCloseChainViewModelProvider;

    /**
     * Unlike most fields, this provider is not wrapped in DoubleCheck, so the component does not
     * cache what it returns; its only reader is the cached GeofencyManager provider.
     */
    private Provider<GeofencySharedPref> geofencySharedPrefProvider;

    private Provider<GeofencyManager> provideGeofencyManagerProvider;

    private Provider<ChatApplozicVM> provideChatApplozicViewModelProvider;

    private Provider<LoginInteractorImpl> loginInteractorImplProvider;

    private Provider<LoginInteractor> loginInteractorProvider;

    private Provider<LoginRepositoryImpl> loginRepositoryImplProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    /**
     * The cached phone API, built by ApiModule with no inputs from the rest of the graph; only the
     * common web repository reads it.
     */
    private Provider<PhoneApi> providePhoneApiProvider;

    private Provider<CommonWebRepositoryImpl> commonWebRepositoryImplProvider;

    private Provider<CommonWebRepository> commonWebRepositoryProvider;

    /**
     * The cached PhoneManager, built from the context through ServicesModule; only the
     * country-code interactor reads it.
     */
    private Provider<PhoneManager> providePhoneManagerProvider;

    private Provider<CountryCodeInteractorImpl> countryCodeInteractorImplProvider;

    /**
     * loginVMProvider and splashVMProvider are left without DoubleCheck, so each get() goes
     * straight to the factory; they are reached only through the ViewModelFactory map.
     */
    private Provider<LoginVM> loginVMProvider;

    private Provider<SplashInteractorImpl> splashInteractorImplProvider;

    private Provider<SplashInteractor> splashInteractorProvider;

    private Provider<SplashVM> splashVMProvider;

    private Provider<InputMoneyInteractorImpl> inputMoneyInteractorImplProvider;

    private Provider<InputMoneyInteractor> inputMoneyInteractorProvider;

    private Provider<InputMoneyViewModel> provideInputMoneyViewModelProvider;

    /**
     * Declared after loginVMProvider but assigned before it in initialize; field declaration order
     * has no effect here, while assignment order does.
     */
    private Provider<CountryCodeInteractor> countryCodeInteractorProvider;

    private Provider<MapSettingsSharedPref> providesMapSettingsSharedPrefProvider;

    /**
     * The cached Google Maps API, built by ApiModule with no inputs from the rest of the graph.
     */
    private Provider<GoogleMapsApi> provideGoogleApiProvider;

    /**
     * Supplies the TracksDao from the database; only TrackInteractorImpl receives it.
     */
    private Provider<TracksDao> provideTracksDaoProvider;

    private Provider<TrackInteractorImpl> trackInteractorImplProvider;

    private Provider<TrackInteractor> trackInteractorProvider;

    private Provider<TrackVM> provideTrackViewModelProvider;

    /**
     * Feeds only the messaging service injection, through the cached interface provider below it.
     */
    private Provider<FirebaseMessagingInteractorImpl> firebaseMessagingInteractorImplProvider;

    private Provider<FirebaseMessagingInteractor> firebaseMessagingInteractorProvider;

    private Provider<LocServiceInteractorImpl> locServiceInteractorImplProvider;

    private Provider<LocServiceInteractor> locServiceInteractorProvider;

    private Provider<PushWorkerInteractorImpl> pushWorkerInteractorImplProvider;

    private Provider<PushWorkerInteractor> pushWorkerInteractorProvider;

    /**
     * Time preferences have no consumer inside the graph; getTimeSharedPref is the only reader of
     * this provider.
     */
    private Provider<TimeSharedPref> providesTimeSharedPrefProvider;

    private Provider<LocaleChangedInteractorImpl> localeChangedInteractorImplProvider;

    /**
     * Despite its name, supplies the cached LocaleChangedInteractor that getLocaleChangeInteractor
     * returns.
     */
    private Provider<LocaleChangedInteractor> localeChangedReceiverProvider;

    private Provider<ArchiveOrderInteractorImpl> archiveOrderInteractorImplProvider;

    /**
     * Read only by getArchiveOrderInteractor; no view model or other interactor receives it.
     */
    private Provider<ArchiveOrderInteractor> archiveOrderInteractorProvider;

    private AppComponentImpl(SharedPrefsModule sharedPrefsModuleParam,
        DatabaseModule databaseModuleParam, ApiModule apiModuleParam,
        ViewModelsModule viewModelsModuleParam, ServicesModule servicesModuleParam,
        Context contextParam, RoomDB databaseParam) {

      // All wiring happens in initialize, so once the constructor returns every provider field is
      // non-null and the component can serve getters and inject calls.
      initialize(sharedPrefsModuleParam, databaseModuleParam, apiModuleParam, viewModelsModuleParam, servicesModuleParam, contextParam, databaseParam);

    }

    /**
     * Builds an immutable map with exactly two entries, LoginVM and SplashVM. The raw Provider
     * casts are needed because a Provider<LoginVM> is not a Provider<ViewModel> under Java
     * generics. Any other view model class has no entry here.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(LoginVM.class, (Provider) loginVMProvider, SplashVM.class, (Provider) splashVMProvider);
    }

    /**
     * A new ViewModelFactory and a new map are built on every call, so LoginActivity and
     * SplashActivity each get their own factory object, though both wrap the same underlying
     * providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Assigns every provider field in dependency order: each line may only read fields set on
     * earlier lines, because the create calls capture the provider objects at that moment. Moving
     * a line above one of its inputs would hand a null field to that factory, and the fault would
     * show only on a later get(). No object other than the providers is built here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SharedPrefsModule sharedPrefsModuleParam,
        final DatabaseModule databaseModuleParam, final ApiModule apiModuleParam,
        final ViewModelsModule viewModelsModuleParam, final ServicesModule servicesModuleParam,
        final Context contextParam, final RoomDB databaseParam) {
      // Wraps the builder's values so they can be passed wherever a Provider is expected;
      // InstanceFactory rejects null, which the builder has already ruled out.
      this.contextProvider = InstanceFactory.create(contextParam);
      this.databaseProvider = InstanceFactory.create(databaseParam);
      // Sign-in preferences are wired first because the token interactor, the driver repository
      // and many other bindings below take this provider.
      this.provideSignInSharedPrefProvider = DoubleCheck.provider(SharedPrefsModule_ProvideSignInSharedPrefFactory.create(sharedPrefsModuleParam, contextProvider));
      // Gson needs no inputs, but it must be assigned before the driver API line, which takes it.
      this.provideGsonProvider = DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(apiModuleParam));
      this.tokenInteractorImplProvider = TokenInteractorImpl_Factory.create(provideSignInSharedPrefProvider);
      // The raw cast lets the DoubleCheck over the Impl provider be stored as
      // Provider<TokenInteractor>; the same Impl-then-DoubleCheck pair repeats for each repository
      // and interactor below.
      this.tokenInteractorProvider = DoubleCheck.provider((Provider) tokenInteractorImplProvider);
      // The refresh API is assigned before the client because the client takes it, and the
      // location repository later takes it too.
      this.provideRefreshProvider = DoubleCheck.provider(ApiModule_ProvideRefreshFactory.create(apiModuleParam, contextProvider));
      // The client takes the token interactor and the refresh API, and the driver API on the next
      // line takes the client plus Gson, so these lines must stay in this order.
      this.provideClientProvider = DoubleCheck.provider(ApiModule_ProvideClientFactory.create(apiModuleParam, contextProvider, tokenInteractorProvider, provideRefreshProvider));
      this.provideDriverApiProvider = DoubleCheck.provider(ApiModule_ProvideDriverApiFactory.create(apiModuleParam, provideGsonProvider, provideClientProvider, contextProvider));
      // The driver repository combines the cached driver API with sign-in preferences; everything
      // after it receives only the interface-typed DoubleCheck field.
      this.driverRepositoryImplProvider = DriverRepositoryImpl_Factory.create(provideDriverApiProvider, provideSignInSharedPrefProvider);
      this.driverRepositoryProvider = DoubleCheck.provider((Provider) driverRepositoryImplProvider);
      // Each DAO provider is wired from databaseProvider, so the DAOs all come from the one RoomDB
      // handed to the builder.
      this.provideTipsDAOProvider = DoubleCheck.provider(DatabaseModule_ProvideTipsDAOFactory.create(databaseModuleParam, databaseProvider));
      this.tripsRepositoryImplProvider = TripsRepositoryImpl_Factory.create(provideDriverApiProvider, provideTipsDAOProvider);
      this.tripRepositoryProvider = DoubleCheck.provider((Provider) tripsRepositoryImplProvider);
      // Order and cache preferences are assigned here because MainInteractorImpl, a few lines
      // down, takes both.
      this.provideOrderSharedPrefProvider = DoubleCheck.provider(SharedPrefsModule_ProvideOrderSharedPrefFactory.create(sharedPrefsModuleParam, contextProvider));
      this.provideCacheSharedPrefProvider = DoubleCheck.provider(SharedPrefsModule_ProvideCacheSharedPrefFactory.create(sharedPrefsModuleParam, contextProvider));
      // ChatManagerImpl needs only the context; it must be bound before MainInteractorImpl and
      // MainVM, which both take bindsChatManagerProvider.
      this.chatManagerImplProvider = ChatManagerImpl_Factory.create(contextProvider);
      this.bindsChatManagerProvider = DoubleCheck.provider((Provider) chatManagerImplProvider);
      // The chat interactor is wired before MainInteractorImpl, which takes it, and it is later
      // shared with ChatApplozicVM.
      this.chatInteractorImplProvider = ChatInteractorImpl_Factory.create(driverRepositoryProvider);
      this.chatInteractorProvider = DoubleCheck.provider((Provider) chatInteractorImplProvider);
      this.provideLocationIwayProvider = DoubleCheck.provider(ApiModule_ProvideLocationIwayFactory.create(apiModuleParam, contextProvider));
      this.provideLocationsDAOProvider = DoubleCheck.provider(DatabaseModule_ProvideLocationsDAOFactory.create(databaseModuleParam, databaseProvider));
      // The location repository combines three network sources, the driver API, the refresh API
      // and the location API, with the locations DAO; the two lines above must precede it.
      this.locationRepositoryImplProvider = LocationRepositoryImpl_Factory.create(provideDriverApiProvider, provideRefreshProvider, provideLocationIwayProvider, provideLocationsDAOProvider);
      this.locationRepositoryProvider = DoubleCheck.provider((Provider) locationRepositoryImplProvider);
      // MainInteractorImpl has the widest set of inputs, nine providers, so each must already be
      // assigned; this is why the chat and location providers come just before it.
      this.mainInteractorImplProvider = MainInteractorImpl_Factory.create(contextProvider, provideSignInSharedPrefProvider, driverRepositoryProvider, tripRepositoryProvider, provideOrderSharedPrefProvider, provideCacheSharedPrefProvider, bindsChatManagerProvider, chatInteractorProvider, locationRepositoryProvider);
      this.mainInteractorProvider = DoubleCheck.provider((Provider) mainInteractorImplProvider);
      // MainVM is cached with DoubleCheck, so injectApp and any later get() share one instance; it
      // takes the same mainInteractorProvider that ChatApplozicVM receives.
      this.provideMainViewModelProvider = DoubleCheck.provider(ViewModelsModule_ProvideMainViewModelFactory.create(viewModelsModuleParam, mainInteractorProvider, bindsChatManagerProvider, contextProvider, provideSignInSharedPrefProvider));
      this.orderListInteractorImplProvider = OrderListInteractorImpl_Factory.create(tripRepositoryProvider, provideOrderSharedPrefProvider, provideSignInSharedPrefProvider);
      this.orderListInteractorProvider = DoubleCheck.provider((Provider) orderListInteractorImplProvider);
      // Each view model provider from here on wraps a ViewModelsModule factory in DoubleCheck, so
      // the App fields hold one instance per view model for the component's life.
      this.provideOrderListViewModelProvider = DoubleCheck.provider(ViewModelsModule_ProvideOrderListViewModelFactory.create(viewModelsModuleParam, orderListInteractorProvider));
      this.paymentRepositoryImplProvider = PaymentRepositoryImpl_Factory.create(provideDriverApiProvider);
      this.paymentRepositoryProvider = DoubleCheck.provider((Provider) paymentRepositoryImplProvider);
      // Order detail needs trips, driver and payment repositories; the payment repository is wired
      // on the lines just above for that reason.
      this.orderDetailInteractorImplProvider = OrderDetailInteractorImpl_Factory.create(tripRepositoryProvider, driverRepositoryProvider, paymentRepositoryProvider);
      this.orderDetailInteractorProvider = DoubleCheck.provider((Provider) orderDetailInteractorImplProvider);
      // OrderDetailVM2 also receives the shared Gson, the same one used by the driver API.
      this.provideOrderDetailViewModelProvider = DoubleCheck.provider(ViewModelsModule_ProvideOrderDetailViewModelFactory.create(viewModelsModuleParam, orderDetailInteractorProvider, provideGsonProvider));
      this.navPathInteractorImplProvider = NavPathInteractorImpl_Factory.create(locationRepositoryProvider);
      this.navPathInteractorProvider = DoubleCheck.provider((Provider) navPathInteractorImplProvider);
      this.provideNavPathViewModelProvider = DoubleCheck.provider(ViewModelsModule_ProvideNavPathViewModelFactory.create(viewModelsModuleParam, navPathInteractorProvider));
      // The alarm interactor reads sign-in preferences and the trips repository, both cached long
      // before this line.
      this.alarmInteractorImplProvider = AlarmInteractorImpl_Factory.create(provideSignInSharedPrefProvider, tripRepositoryProvider);
      this.alarmInteractorProvider = DoubleCheck.provider((Provider) alarmInteractorImplProvider);
      this.provideAlarmViewModelProvider = DoubleCheck.provider(ViewModelsModule_ProvideAlarmViewModelFactory.create(viewModelsModuleParam, alarmInteractorProvider));
      // The push-records DAO is shared by PushRecordVM and by PushWorkerInteractorImpl further
      // down.
      this.providePushRecordsDAOProvider = DoubleCheck.provider(DatabaseModule_ProvidePushRecordsDAOFactory.create(databaseModuleParam, databaseProvider));
      this.providePushRecordViewModelProvider = DoubleCheck.provider(ViewModelsModule_ProvidePushRecordViewModelFactory.create(viewModelsModuleParam, providePushRecordsDAOProvider));
      // These two view models take only the module, so nothing else in the graph must precede
      // them.
      this.provideIncomingTripMessageViewModelProvider = DoubleCheck.provider(ViewModelsModule_ProvideIncomingTripMessageViewModelFactory.create(viewModelsModuleParam));
      this.provideIncomingAlertTripMessageViewModelProvider = DoubleCheck.provider(ViewModelsModule_ProvideIncomingAlertTripMessageViewModelFactory.create(viewModelsModuleParam));
      this.checkUpdateInteractorImplProvider = CheckUpdateInteractorImpl_Factory.create(provideSignInSharedPrefProvider, driverRepositoryProvider);
      this.checkUpdateInteractorProvider = DoubleCheck.provider((Provider) checkUpdateInteractorImplProvider);
      // BlockedService is wired before the check-update view model because that view model takes
      // it as an input.
      this.provideBlockedServiceProvider = DoubleCheck.provider(ViewModelsModule_ProvideBlockedServiceFactory.create(viewModelsModuleParam, tripRepositoryProvider, provideSignInSharedPrefProvider));
      this.provideCheckUpdateViewModelProvider = DoubleCheck.provider(ViewModelsModule_ProvideCheckUpdateViewModelFactory.create(viewModelsModuleParam, checkUpdateInteractorProvider, provideBlockedServiceProvider));
      // The PDF interactor talks to the driver API directly, without a repository.
      this.viewPdfInteractorImplProvider = ViewPdfInteractorImpl_Factory.create(provideDriverApiProvider);
      this.viewPdfInteractorProvider = DoubleCheck.provider((Provider) viewPdfInteractorImplProvider);
      this.provideViewPdfViewModelProvider = DoubleCheck.provider(ViewModelsModule_ProvideViewPdfViewModelFactory.create(viewModelsModuleParam, viewPdfInteractorProvider));
      this.tripInteractorImplProvider = TripInteractorImpl_Factory.create(tripRepositoryProvider);
      this.tripInteractorProvider = DoubleCheck.provider((Provider) tripInteractorImplProvider);
      // The chains, self-assignment and close-chain view models all receive the same cached trip
      // interactor that getTripInteractor returns.
      this.provideChainsViewModelProvider = DoubleCheck.provider(ViewModelsModule_ProvideChainsViewModelFactory.create(viewModelsModuleParam, tripInteractorProvider));
      this.provideSelfAssignmentViewModelProvider = DoubleCheck.provider(ViewModelsModule_ProvideSelfAssignmentViewModelFactory.create(viewModelsModuleParam, tripInteractorProvider));
      this.provideCloseChainViewModelProvider = DoubleCheck.provider(ViewModelsModule_ProvideCloseChainViewModelFactory.create(viewModelsModuleParam, tripInteractorProvider));
      // GeofencySharedPref is bound by its own factory rather than SharedPrefsModule and left
      // uncached; it feeds the cached GeofencyManager on the next line, which App and
      // LoginActivity then share.
      this.geofencySharedPrefProvider = GeofencySharedPref_Factory.create(contextProvider);
      this.provideGeofencyManagerProvider = DoubleCheck.provider(ViewModelsModule_ProvideGeofencyManagerFactory.create(viewModelsModuleParam, contextProvider, geofencySharedPrefProvider));
      // ChatApplozicVM takes the same chat manager, chat interactor and main interactor providers
      // that MainVM and MainInteractorImpl use, so they all share those instances.
      this.provideChatApplozicViewModelProvider = DoubleCheck.provider(ViewModelsModule_ProvideChatApplozicViewModelFactory.create(viewModelsModuleParam, bindsChatManagerProvider, chatInteractorProvider, mainInteractorProvider));
      // The login repository must be assigned before LoginInteractorImpl, which reads
      // loginRepositoryProvider, even though the login interactor fields are declared first.
      this.loginRepositoryImplProvider = LoginRepositoryImpl_Factory.create(provideDriverApiProvider);
      this.loginRepositoryProvider = DoubleCheck.provider((Provider) loginRepositoryImplProvider);
      this.loginInteractorImplProvider = LoginInteractorImpl_Factory.create(loginRepositoryProvider, driverRepositoryProvider, provideSignInSharedPrefProvider);
      this.loginInteractorProvider = DoubleCheck.provider((Provider) loginInteractorImplProvider);
      // The phone API takes no inputs and only feeds the common web repository on the next line.
      this.providePhoneApiProvider = DoubleCheck.provider(ApiModule_ProvidePhoneApiFactory.create(apiModuleParam));
      this.commonWebRepositoryImplProvider = CommonWebRepositoryImpl_Factory.create(providePhoneApiProvider);
      this.commonWebRepositoryProvider = DoubleCheck.provider((Provider) commonWebRepositoryImplProvider);
      this.providePhoneManagerProvider = DoubleCheck.provider(ServicesModule_ProvidePhoneManagerFactory.create(servicesModuleParam, contextProvider));
      // Country-code lookup combines the common web repository with PhoneManager; both providers
      // are assigned on the lines just above.
      this.countryCodeInteractorImplProvider = CountryCodeInteractorImpl_Factory.create(commonWebRepositoryProvider, providePhoneManagerProvider);
      this.countryCodeInteractorProvider = DoubleCheck.provider((Provider) countryCodeInteractorImplProvider);
      // LoginVM takes three inputs, all assigned earlier; this provider goes into the
      // ViewModelFactory map, not into a DoubleCheck.
      this.loginVMProvider = LoginVM_Factory.create(loginInteractorProvider, provideGsonProvider, countryCodeInteractorProvider);
      this.splashInteractorImplProvider = SplashInteractorImpl_Factory.create(provideSignInSharedPrefProvider);
      this.splashInteractorProvider = DoubleCheck.provider((Provider) splashInteractorImplProvider);
      // Like LoginVM, SplashVM is left uncached here and reached only through the view-model map.
      this.splashVMProvider = SplashVM_Factory.create(splashInteractorProvider, provideSignInSharedPrefProvider, driverRepositoryProvider);
      this.inputMoneyInteractorImplProvider = InputMoneyInteractorImpl_Factory.create(paymentRepositoryProvider);
      this.inputMoneyInteractorProvider = DoubleCheck.provider((Provider) inputMoneyInteractorImplProvider);
      // The input-money view model uses the same cached PaymentRepository as the order detail and
      // archive interactors, by way of its interactor.
      this.provideInputMoneyViewModelProvider = DoubleCheck.provider(ViewModelsModule_ProvideInputMoneyViewModelFactory.create(viewModelsModuleParam, inputMoneyInteractorProvider));
      this.providesMapSettingsSharedPrefProvider = DoubleCheck.provider(SharedPrefsModule_ProvidesMapSettingsSharedPrefFactory.create(sharedPrefsModuleParam, contextProvider));
      this.provideGoogleApiProvider = DoubleCheck.provider(ApiModule_ProvideGoogleApiFactory.create(apiModuleParam));
      this.provideTracksDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideTracksDaoFactory.create(databaseModuleParam, databaseProvider));
      // The track interactor depends on map-settings preferences, the Google API and the tracks
      // DAO, all wired on the three lines above.
      this.trackInteractorImplProvider = TrackInteractorImpl_Factory.create(providesMapSettingsSharedPrefProvider, provideGoogleApiProvider, provideTracksDaoProvider);
      this.trackInteractorProvider = DoubleCheck.provider((Provider) trackInteractorImplProvider);
      this.provideTrackViewModelProvider = DoubleCheck.provider(ViewModelsModule_ProvideTrackViewModelFactory.create(viewModelsModuleParam, trackInteractorProvider));
      // The messaging interactor reuses the shared driver repository and sign-in preferences.
      this.firebaseMessagingInteractorImplProvider = FirebaseMessagingInteractorImpl_Factory.create(driverRepositoryProvider, provideSignInSharedPrefProvider);
      this.firebaseMessagingInteractorProvider = DoubleCheck.provider((Provider) firebaseMessagingInteractorImplProvider);
      // The location-service interactor reuses the token interactor that also feeds the HTTP
      // client, so both see one TokenInteractor.
      this.locServiceInteractorImplProvider = LocServiceInteractorImpl_Factory.create(tokenInteractorProvider, locationRepositoryProvider);
      this.locServiceInteractorProvider = DoubleCheck.provider((Provider) locServiceInteractorImplProvider);
      // Push work combines the driver repository with the push-records DAO that PushRecordVM also
      // reads.
      this.pushWorkerInteractorImplProvider = PushWorkerInteractorImpl_Factory.create(driverRepositoryProvider, providePushRecordsDAOProvider);
      this.pushWorkerInteractorProvider = DoubleCheck.provider((Provider) pushWorkerInteractorImplProvider);
      this.providesTimeSharedPrefProvider = DoubleCheck.provider(SharedPrefsModule_ProvidesTimeSharedPrefFactory.create(sharedPrefsModuleParam, contextProvider));
      // The locale interactor reads sign-in preferences and the driver repository;
      // getLocaleChangeInteractor is its only reader.
      this.localeChangedInteractorImplProvider = LocaleChangedInteractorImpl_Factory.create(provideSignInSharedPrefProvider, driverRepositoryProvider);
      this.localeChangedReceiverProvider = DoubleCheck.provider((Provider) localeChangedInteractorImplProvider);
      // The archive interactor is the last binding and depends only on providers wired much
      // earlier.
      this.archiveOrderInteractorImplProvider = ArchiveOrderInteractorImpl_Factory.create(tripRepositoryProvider, provideSignInSharedPrefProvider, paymentRepositoryProvider);
      this.archiveOrderInteractorProvider = DoubleCheck.provider((Provider) archiveOrderInteractorImplProvider);
    }

    @Override
    public void inject(App app) {
      // Each inject method delegates to a private helper that sets fields through the matching
      // MembersInjector; the helper's return value is ignored here.
      injectApp(app);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      // Gives the activity a fresh ViewModelFactory plus the shared GeofencyManager.
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(InputMoneyBottomDialog inputMoneyBottomDialog) {
      // Each injected dialog receives the cached InputMoneyViewModel.
      injectInputMoneyBottomDialog(inputMoneyBottomDialog);
    }

    @Override
    public void inject(MapGoFragmentV2 mapGoFragmentV2) {
      // Each injected fragment receives the cached TrackVM.
      injectMapGoFragmentV2(mapGoFragmentV2);
    }

    @Override
    public void inject(FirebaseMessagingRouterService firebaseMessagingRouterService) {
      // Gives the messaging service the same cached FirebaseMessagingInteractor on every call, so
      // repeated injections share one instance.
      injectFirebaseMessagingRouterService(firebaseMessagingRouterService);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      // Gives the activity only a fresh ViewModelFactory.
      injectSplashActivity(splashActivity);
    }

    @Override
    public LocServiceInteractor getLocServiceInteractor() {
      // The first call to any getter builds that object and any dependency not yet built; later
      // calls, from this or other getters and inject methods, return the cached instances. For
      // example, getTokenInteractor() after this call returns the same TokenInteractor the
      // location-service interactor was given, since both read one DoubleCheck.
      return locServiceInteractorProvider.get();
    }

    @Override
    public TripInteractor getTripInteractor() {
      // Returns the one TripInteractor that the chains, self-assignment and close-chain view
      // models also hold.
      return tripInteractorProvider.get();
    }

    @Override
    public PushWorkerInteractor getPushWorkerInteractor() {
      // Returns the cached push-worker interactor; it holds the same push-records DAO that
      // PushRecordVM uses.
      return pushWorkerInteractorProvider.get();
    }

    @Override
    public SignInSharedPref getSignInSharedPref() {
      // Returns the cached SignInSharedPref that the token interactor, the driver repository and
      // many other bindings also hold.
      return provideSignInSharedPrefProvider.get();
    }

    @Override
    public CacheSharedPref getCacheSharedPref() {
      // Returns the same CacheSharedPref instance that MainInteractorImpl receives.
      return provideCacheSharedPrefProvider.get();
    }

    @Override
    public TimeSharedPref getTimeSharedPref() {
      // Returns the only TimeSharedPref this component ever builds.
      return providesTimeSharedPrefProvider.get();
    }

    @Override
    public TokenInteractor getTokenInteractor() {
      // Returns the cached TokenInteractor that the HTTP client and the location-service
      // interactor also receive.
      return tokenInteractorProvider.get();
    }

    @Override
    public LocaleChangedInteractor getLocaleChangeInteractor() {
      // Reads localeChangedReceiverProvider; the getter and field names differ but refer to the
      // same binding.
      return localeChangedReceiverProvider.get();
    }

    @Override
    public ArchiveOrderInteractor getArchiveOrderInteractor() {
      // The archive interactor is built on the first call to this getter and reused on later
      // calls.
      return archiveOrderInteractorProvider.get();
    }

    @Override
    public MainInteractor mainInteractor() {
      // mainInteractor() and chatInteractor() return the instances that MainVM and ChatApplozicVM
      // receive, since each interface has one DoubleCheck.
      return mainInteractorProvider.get();
    }

    @Override
    public ChatInteractor chatInteractor() {
      return chatInteractorProvider.get();
    }

    /**
     * Fills fifteen App fields. The first get() on each provider builds that view model and any
     * dependency not yet built, so the first call creates a large part of the graph; a second call
     * sets the same cached instances again rather than new ones.
     */
    private App injectApp(App instance) {
      // The order of these calls only decides which view model's dependencies are built first; the
      // values stored do not change with it, since each provider caches its instance.
      App_MembersInjector.injectMainVM(instance, provideMainViewModelProvider.get());
      App_MembersInjector.injectOrderListVM(instance, provideOrderListViewModelProvider.get());
      App_MembersInjector.injectOrderDetailVM(instance, provideOrderDetailViewModelProvider.get());
      App_MembersInjector.injectNavPathVM(instance, provideNavPathViewModelProvider.get());
      App_MembersInjector.injectAlarmVM(instance, provideAlarmViewModelProvider.get());
      App_MembersInjector.injectPushRecordVM(instance, providePushRecordViewModelProvider.get());
      App_MembersInjector.injectIncomingTripVM(instance, provideIncomingTripMessageViewModelProvider.get());
      App_MembersInjector.injectIncomingAlertTripVM(instance, provideIncomingAlertTripMessageViewModelProvider.get());
      App_MembersInjector.injectCheckUpdateVM(instance, provideCheckUpdateViewModelProvider.get());
      App_MembersInjector.injectViewPdfVM(instance, provideViewPdfViewModelProvider.get());
      App_MembersInjector.injectChainsViewModel(instance, provideChainsViewModelProvider.get());
      App_MembersInjector.injectSelfAssignmentViewModel(instance, provideSelfAssignmentViewModelProvider.get());
      App_MembersInjector.injectCloseChainViewModel(instance, provideCloseChainViewModelProvider.get());
      // This GeofencyManager is the same object LoginActivity receives, since both read one
      // DoubleCheck.
      App_MembersInjector.injectGeofencyManager(instance, provideGeofencyManagerProvider.get());
      // ChatApplozicVM shares its main interactor with the MainVM set on the first line of this
      // method.
      App_MembersInjector.injectChatApplozicVM(instance, provideChatApplozicViewModelProvider.get());
      return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // Unlike App, the activity gets a factory rather than a view model; LoginVM is not built
      // here, and the factory only holds its provider.
      LoginActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      LoginActivity_MembersInjector.injectGeofencyManager(instance, provideGeofencyManagerProvider.get());
      return instance;
    }

    private InputMoneyBottomDialog injectInputMoneyBottomDialog(
        InputMoneyBottomDialog instance) {
      // The dialog's view model is cached, so every injected dialog instance shares one view model
      // and one payment interactor.
      InputMoneyBottomDialog_MembersInjector.injectViewModel(instance, provideInputMoneyViewModelProvider.get());
      return instance;
    }

    private MapGoFragmentV2 injectMapGoFragmentV2(MapGoFragmentV2 instance) {
      // TrackVM is cached, so each fragment instance injected by this component receives the same
      // view model.
      MapGoFragmentV2_MembersInjector.injectTrackVM(instance, provideTrackViewModelProvider.get());
      return instance;
    }

    private FirebaseMessagingRouterService injectFirebaseMessagingRouterService(
        FirebaseMessagingRouterService instance) {
      // Only one field is set, the cached messaging interactor.
      FirebaseMessagingRouterService_MembersInjector.injectFirebaseMessagingInteractor(instance, firebaseMessagingInteractorProvider.get());
      return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // SplashActivity needs only the factory; its map holds both the SplashVM and the LoginVM
      // providers.
      SplashActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
