/*
 * Fills the @Inject fields of App from fifteen Dagger providers. create and the constructor only
 * store the providers, and nothing is fetched from them at that point. injectMembers calls get()
 * once per provider and writes each result through the matching static injectX method. Whether
 * get() builds a new object or returns a shared one depends on the binding's scope in the
 * component, not on this class. App.onCreate's appComponent.inject(this) leads to these writes, so
 * none of the fields is set before that call.
 */
package com.lorlelio.driver3;

import com.lorlelio.driver3.utils.GeofencyManager;
import com.lorlelio.driver3.viewmodel.AlarmVM;
import com.lorlelio.driver3.viewmodel.ChainsViewModel;
import com.lorlelio.driver3.viewmodel.ChatApplozicVM;
import com.lorlelio.driver3.viewmodel.CheckUpdateVM;
import com.lorlelio.driver3.viewmodel.CloseChainViewModel;
import com.lorlelio.driver3.viewmodel.IncomingAlertTripMessageVM;
import com.lorlelio.driver3.viewmodel.IncomingTripMessageVM;
import com.lorlelio.driver3.viewmodel.MainVM;
import com.lorlelio.driver3.viewmodel.NavPathVM;
import com.lorlelio.driver3.viewmodel.OrderDetailVM2;
import com.lorlelio.driver3.viewmodel.OrderListVM2;
import com.lorlelio.driver3.viewmodel.PushRecordVM;
import com.lorlelio.driver3.viewmodel.SelfAssignmentViewModel;
import com.lorlelio.driver3.viewmodel.ViewPdfVM;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes App's fifteen @Inject fields directly, so they must stay non-private. DaggerAppComponent
 * calls the static injectX methods in the same order as injectMembers.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * One provider per injected field. They are only stored here, and none is asked for a value
   * until the fields are injected.
   */
  private final Provider<MainVM> mainVMProvider;

  private final Provider<OrderListVM2> orderListVMProvider;

  private final Provider<OrderDetailVM2> orderDetailVMProvider;

  private final Provider<NavPathVM> navPathVMProvider;

  private final Provider<AlarmVM> alarmVMProvider;

  private final Provider<PushRecordVM> pushRecordVMProvider;

  private final Provider<IncomingTripMessageVM> incomingTripVMProvider;

  private final Provider<IncomingAlertTripMessageVM> incomingAlertTripVMProvider;

  private final Provider<CheckUpdateVM> checkUpdateVMProvider;

  private final Provider<ViewPdfVM> viewPdfVMProvider;

  private final Provider<ChainsViewModel> chainsViewModelProvider;

  private final Provider<SelfAssignmentViewModel> selfAssignmentViewModelProvider;

  private final Provider<CloseChainViewModel> closeChainViewModelProvider;

  private final Provider<GeofencyManager> geofencyManagerProvider;

  private final Provider<ChatApplozicVM> chatApplozicVMProvider;

  /**
   * The parameter order follows the field order above. Every parameter has a different type, so
   * two swapped arguments fail to compile rather than wiring the wrong provider.
   */
  public App_MembersInjector(Provider<MainVM> mainVMProvider,
      Provider<OrderListVM2> orderListVMProvider,
      Provider<OrderDetailVM2> orderDetailVMProvider,
      Provider<NavPathVM> navPathVMProvider,
      Provider<AlarmVM> alarmVMProvider,
      Provider<PushRecordVM> pushRecordVMProvider,
      Provider<IncomingTripMessageVM> incomingTripVMProvider,
      Provider<IncomingAlertTripMessageVM> incomingAlertTripVMProvider,
      Provider<CheckUpdateVM> checkUpdateVMProvider,
      Provider<ViewPdfVM> viewPdfVMProvider,
      Provider<ChainsViewModel> chainsViewModelProvider,
      Provider<SelfAssignmentViewModel> selfAssignmentViewModelProvider,
      Provider<CloseChainViewModel> closeChainViewModelProvider,
      Provider<GeofencyManager> geofencyManagerProvider,
      Provider<ChatApplozicVM> chatApplozicVMProvider) {
    this.mainVMProvider = mainVMProvider;
    this.orderListVMProvider = orderListVMProvider;
    this.orderDetailVMProvider = orderDetailVMProvider;
    this.navPathVMProvider = navPathVMProvider;
    this.alarmVMProvider = alarmVMProvider;
    this.pushRecordVMProvider = pushRecordVMProvider;
    this.incomingTripVMProvider = incomingTripVMProvider;
    this.incomingAlertTripVMProvider = incomingAlertTripVMProvider;
    this.checkUpdateVMProvider = checkUpdateVMProvider;
    this.viewPdfVMProvider = viewPdfVMProvider;
    this.chainsViewModelProvider = chainsViewModelProvider;
    this.selfAssignmentViewModelProvider = selfAssignmentViewModelProvider;
    this.closeChainViewModelProvider = closeChainViewModelProvider;
    this.geofencyManagerProvider = geofencyManagerProvider;
    this.chatApplozicVMProvider = chatApplozicVMProvider;
  }

  /**
   * Builds a new injector on each call; nothing is cached between calls.
   */
  public static MembersInjector<App> create(Provider<MainVM> mainVMProvider,
      Provider<OrderListVM2> orderListVMProvider,
      Provider<OrderDetailVM2> orderDetailVMProvider,
      Provider<NavPathVM> navPathVMProvider,
      Provider<AlarmVM> alarmVMProvider,
      Provider<PushRecordVM> pushRecordVMProvider,
      Provider<IncomingTripMessageVM> incomingTripVMProvider,
      Provider<IncomingAlertTripMessageVM> incomingAlertTripVMProvider,
      Provider<CheckUpdateVM> checkUpdateVMProvider,
      Provider<ViewPdfVM> viewPdfVMProvider,
      Provider<ChainsViewModel> chainsViewModelProvider,
      Provider<SelfAssignmentViewModel> selfAssignmentViewModelProvider,
      Provider<CloseChainViewModel> closeChainViewModelProvider,
      Provider<GeofencyManager> geofencyManagerProvider,
      Provider<ChatApplozicVM> chatApplozicVMProvider) {
    return new App_MembersInjector(mainVMProvider, orderListVMProvider, orderDetailVMProvider, navPathVMProvider, alarmVMProvider, pushRecordVMProvider, incomingTripVMProvider, incomingAlertTripVMProvider, checkUpdateVMProvider, viewPdfVMProvider, chainsViewModelProvider, selfAssignmentViewModelProvider, closeChainViewModelProvider, geofencyManagerProvider, chatApplozicVMProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // get() is called once per field, in declaration order, so one injectMembers call gives each
    // field exactly one object. A second call on the same App overwrites all fifteen fields with
    // whatever the providers return at that moment.
    injectMainVM(instance, mainVMProvider.get());
    injectOrderListVM(instance, orderListVMProvider.get());
    injectOrderDetailVM(instance, orderDetailVMProvider.get());
    injectNavPathVM(instance, navPathVMProvider.get());
    injectAlarmVM(instance, alarmVMProvider.get());
    injectPushRecordVM(instance, pushRecordVMProvider.get());
    injectIncomingTripVM(instance, incomingTripVMProvider.get());
    injectIncomingAlertTripVM(instance, incomingAlertTripVMProvider.get());
    injectCheckUpdateVM(instance, checkUpdateVMProvider.get());
    injectViewPdfVM(instance, viewPdfVMProvider.get());
    injectChainsViewModel(instance, chainsViewModelProvider.get());
    injectSelfAssignmentViewModel(instance, selfAssignmentViewModelProvider.get());
    injectCloseChainViewModel(instance, closeChainViewModelProvider.get());
    injectGeofencyManager(instance, geofencyManagerProvider.get());
    injectChatApplozicVM(instance, chatApplozicVMProvider.get());
  }

  /**
   * Each static method is a single field write with no null check. App's fields are
   * package-private and this class is in the same package, which is what lets these assignments
   * compile.
   */
  public static void injectMainVM(App instance, MainVM mainVM) {
    instance.mainVM = mainVM;
  }

  public static void injectOrderListVM(App instance, OrderListVM2 orderListVM) {
    instance.orderListVM = orderListVM;
  }

  public static void injectOrderDetailVM(App instance, OrderDetailVM2 orderDetailVM) {
    instance.orderDetailVM = orderDetailVM;
  }

  public static void injectNavPathVM(App instance, NavPathVM navPathVM) {
    instance.navPathVM = navPathVM;
  }

  /**
   * The AlarmVM written here is the object that App.alarmService and App.clearVMs call into.
   */
  public static void injectAlarmVM(App instance, AlarmVM alarmVM) {
    instance.alarmVM = alarmVM;
  }

  public static void injectPushRecordVM(App instance, PushRecordVM pushRecordVM) {
    instance.pushRecordVM = pushRecordVM;
  }

  public static void injectIncomingTripVM(App instance, IncomingTripMessageVM incomingTripVM) {
    instance.incomingTripVM = incomingTripVM;
  }

  public static void injectIncomingAlertTripVM(App instance, IncomingAlertTripMessageVM incomingAlertTripVM) {
    instance.incomingAlertTripVM = incomingAlertTripVM;
  }

  /**
   * checkUpdateVM and, below, geofencyManager must be set before App's Remote Config listener
   * runs, because that listener calls both.
   */
  public static void injectCheckUpdateVM(App instance, CheckUpdateVM checkUpdateVM) {
    instance.checkUpdateVM = checkUpdateVM;
  }

  public static void injectViewPdfVM(App instance, ViewPdfVM viewPdfVM) {
    instance.viewPdfVM = viewPdfVM;
  }

  public static void injectChainsViewModel(App instance, ChainsViewModel chainsViewModel) {
    instance.chainsViewModel = chainsViewModel;
  }

  public static void injectSelfAssignmentViewModel(App instance, SelfAssignmentViewModel selfAssignmentViewModel) {
    instance.selfAssignmentViewModel = selfAssignmentViewModel;
  }

  public static void injectCloseChainViewModel(App instance, CloseChainViewModel closeChainViewModel) {
    instance.closeChainViewModel = closeChainViewModel;
  }

  public static void injectGeofencyManager(App instance, GeofencyManager geofencyManager) {
    instance.geofencyManager = geofencyManager;
  }

  /**
   * Last write of the sequence; the field is what App.getChatVM returns.
   */
  public static void injectChatApplozicVM(App instance, ChatApplozicVM chatApplozicVM) {
    instance.chatApplozicVM = chatApplozicVM;
  }
}
