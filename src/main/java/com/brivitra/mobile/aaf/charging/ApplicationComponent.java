/*
 * Builds and holds the app's dependency graph for Hilt: an application-wide component with one
 * lazily created, cached provider per shared service, plus nested activity-retained, activity,
 * fragment and view-model components that all point back to it. Setup runs
 * builder().module(...).build(), whose constructor installs the providers, and then
 * inject(application) pulls the notification and remote-config services into the application
 * object. Nothing is built until a provider's get() runs; SwitchingProvider then picks the binding
 * by id and fetches its dependencies through the component's other provider fields. That resolves
 * chains such as context and interceptors into an HTTP client, then Retrofit, then the API
 * services, then the repositories. View models are looked up by class through maps built in the
 * view-model and activity components and receive the shared repositories.
 */
package com.brivitra.mobile.aaf.charging;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import chargingkeys.BleViewModelKey;
import chargingkeys.ChargeRecordViewModelKey;
import chargingkeys.ChargeSetupViewModelKey;
import chargingkeys.ChargerConfigViewModelKey;
import chargingkeys.MessageViewModelKey;
import chargingkeys.SharerViewModelKey;

import com.brivitra.mobile.aaf.charging.activity.BleTextActivity;
import com.brivitra.mobile.aaf.charging.activity.BoostEcoActivity;
import com.brivitra.mobile.aaf.charging.activity.ChargeRecordActivity;
import com.brivitra.mobile.aaf.charging.activity.ChargeSnAddActivity;
import com.brivitra.mobile.aaf.charging.activity.ChargerChange4GActivity;
import com.brivitra.mobile.aaf.charging.activity.ChargerDetailActivity;
import com.brivitra.mobile.aaf.charging.activity.ChargerInfoActivity;
import com.brivitra.mobile.aaf.charging.activity.ChargerNetworkManagerActivity;
import com.brivitra.mobile.aaf.charging.activity.ChargerNetworkSetupActivity;
import com.brivitra.mobile.aaf.charging.activity.ChargerSettingActivity;
import com.brivitra.mobile.aaf.charging.activity.DelayChargeActivity;
import com.brivitra.mobile.aaf.charging.activity.EnergyModeActivity;
import com.brivitra.mobile.aaf.charging.activity.ErrorInfoListActivity;
import com.brivitra.mobile.aaf.charging.activity.FirmwareUpgradeActivity;
import com.brivitra.mobile.aaf.charging.activity.HorizontalChartActivity;
import com.brivitra.mobile.aaf.charging.activity.InstallationOptionsActivity;
import com.brivitra.mobile.aaf.charging.activity.LoadBalancingActivity;
import com.brivitra.mobile.aaf.charging.activity.MainActivity;
import com.brivitra.mobile.aaf.charging.activity.MeterConfigActivity;
import com.brivitra.mobile.aaf.charging.activity.MeterSnAddActivity;
import com.brivitra.mobile.aaf.charging.activity.ModelSettingActivity;
import com.brivitra.mobile.aaf.charging.activity.OCPPActivity;
import com.brivitra.mobile.aaf.charging.activity.RFIDCardAddActivity;
import com.brivitra.mobile.aaf.charging.activity.RFIDCardManagerActivity;
import com.brivitra.mobile.aaf.charging.activity.RFIDResultActivity;
import com.brivitra.mobile.aaf.charging.activity.SharerManagerActivity;
import com.brivitra.mobile.aaf.charging.activity.SplashActivity;
import com.brivitra.mobile.aaf.charging.fragment.ErrorInfoListFragment;
import com.brivitra.mobile.aaf.charging.viewmodel.BleViewModel;
import com.brivitra.mobile.aaf.charging.viewmodel.ChargeRecordViewModel;
import com.brivitra.mobile.aaf.charging.viewmodel.ChargeSetupViewModel;
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel;
import com.brivitra.mobile.aaf.charging.viewmodel.MessageViewModel;
import com.brivitra.mobile.aaf.charging.viewmodel.SharerViewModel;
import com.brivitra.mobile.aaf.service.charge.ChargeModule_ProvideApiService$charge_releaseFactory;
import com.brivitra.mobile.aaf.service.charge.ChargeModule_ProvideBleApiService$charge_releaseFactory;
import com.brivitra.mobile.aaf.service.charge.api.ApiService;
import com.brivitra.mobile.aaf.service.charge.api.interceptor.ApiRequestInterceptor;
import com.brivitra.mobile.aaf.service.charge.ble.BleApiService;
import com.brivitra.mobile.aaf.service.charge.ble.BleDecoder;
import com.brivitra.mobile.aaf.service.charge.ble.BleHttpRepository;
import com.brivitra.mobile.aaf.service.charge.ble.BleManager;
import com.brivitra.mobile.aaf.service.charge.ble.BleModule_ProvideBleDecoderFactory;
import com.brivitra.mobile.aaf.service.charge.ble.BleModule_ProvideClientFactory;
import com.brivitra.mobile.aaf.service.charge.ble.BleRepository;
import com.brivitra.mobile.aaf.service.charge.repository.ChargeRecordRepository;
import com.brivitra.mobile.aaf.service.charge.repository.MessageRepository;
import com.brivitra.mobile.aaf.service.charge.repository.SharerRepository;
import com.brivitra.mobile.aaf.service.charge.repository.UserRepository;
import com.brivitra.mobile.aaf.user.activity.AccountAndSecurityActivity;
import com.brivitra.mobile.aaf.user.activity.AppFeedbackActivity;
import com.brivitra.mobile.aaf.user.activity.CancelAccountActivity;
import com.brivitra.mobile.aaf.user.activity.ChangePasswordActivity;
import com.brivitra.mobile.aaf.user.activity.CreatePwdActivity;
import com.brivitra.mobile.aaf.user.activity.DownloadActivity;
import com.brivitra.mobile.aaf.user.activity.EditProfileActivity;
import com.brivitra.mobile.aaf.user.activity.ForgetPasswordActivity;
import com.brivitra.mobile.aaf.user.activity.LoginActivity;
import com.brivitra.mobile.aaf.user.activity.ModifyEmailActivity;
import com.brivitra.mobile.aaf.user.activity.ModifyEmailSuccessActivity;
import com.brivitra.mobile.aaf.user.activity.ModifyPhoneActivity;
import com.brivitra.mobile.aaf.user.activity.ModifyPhoneSuccessActivity;
import com.brivitra.mobile.aaf.user.activity.NotificationConfigActivity;
import com.brivitra.mobile.aaf.user.activity.PhoneVerifyActivity;
import com.brivitra.mobile.aaf.user.activity.RegisterActivity;
import com.brivitra.mobile.aaf.user.activity.ResultActivity;
import com.brivitra.mobile.aaf.user.activity.SafeSettingActivity;
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel;
import com.google.gson.Gson;
import com.inuker.bluetooth.library.BluetoothClient;

import config.RemoteConfigService;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import app.bff.BffConfig;
import app.di.ApiInterceptorModule;
import app.di.BffModule;
import app.di.GsonModule;
import app.di.LoggingModule;
import app.di.OkHttpClientModule;
import app.di.RemoteConfigModule;
import app.di.RetrofitModule;

import hilt.ActivityC;
import hilt.ActivityRetainedC;
import app.image.AppServiceInjector;
import hilt.FragmentC;
import hilt.SingletonC;
import hilt.ViewModelC;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import notification.NotificationService;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import userkeys.UserViewModelKey;

public final class ApplicationComponent extends SingletonC {

    /**
     * Holds the NotificationService binding (id 0). It is also the second argument of every
     * repository built below.
     */
    public Provider<NotificationService> notificationService;
    /**
     * Remote configuration service (id 1), built once and injected into the application by
     * injectApplication together with notificationService.
     */
    public Provider<RemoteConfigService> remoteConfigService;
    public Provider<BleDecoder> bleDecoder;
    public Provider<BluetoothClient> bluetoothClient;
    /**
     * Built from bleDecoder (id 4) and bluetoothClient (id 5), so the decoder and the Bluetooth
     * client are created the first time the manager is requested.
     */
    public Provider<BleManager> bleManager;
    /**
     * The only dependency of BleViewModel, and also passed to ChargeSetupViewModel and
     * ChargerConfigViewModel. Because the field is cached, all three view models share one
     * repository and one BleManager.
     */
    public Provider<BleRepository> bleRepository;
    public Provider<HttpLoggingInterceptor> httpLoggingInterceptor;
    public Provider<ApiRequestInterceptor> apiRequestInterceptor;
    /**
     * Assembled from the application Context, httpLoggingInterceptor and apiRequestInterceptor. It
     * is created once and reused by the single Retrofit instance below.
     */
    public Provider<OkHttpClient> okHttpClient;
    public Provider<Gson> gson;
    public Provider<BffConfig> bffConfig;
    /**
     * Shared by apiService (id 7) and bleApiService (id 15), so both API interfaces run on the
     * same HTTP client, Gson instance and BFF configuration.
     */
    public Provider<Retrofit> retrofit;
    public Provider<ApiService> apiService;
    public Provider<ChargeRecordRepository> chargeRecordRepository;
    public Provider<BleApiService> bleApiService;
    public Provider<BleHttpRepository> bleHttpRepository;
    public Provider<MessageRepository> messageRepository;
    public Provider<UserRepository> userRepository;
    /**
     * Passed to every nested builder and SwitchingProvider, so those objects can read this
     * component's provider fields when they run.
     */
    public final ApplicationComponent applicationComponent = this;
    /**
     * Source of the application Context for cases 5 and 9. It is read through this field each time
     * one of those cases runs, not captured during initialize.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * The module is stored before initialize runs. No provider reads it until its first get(), so
     * by then the field is already set.
     */
    public ApplicationComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        initialize(applicationContextModule);
    }

    /**
     * Callers must call module(...) before build(), or build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Entry point that the application calls on itself. It forces both services to be created at
     * this point, because injectApplication calls get() on their providers.
     */
    @Override
    public void inject(BriviTraApplication briviTraApplication) {
        injectApplication(briviTraApplication);
    }

    /**
     * An empty set means no binding contributes a value for this flag, so the fragment-context
     * behaviour keeps its library default.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * Returns a new builder on each call. Every retained component built from it shares this
     * singleton's cached providers.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder(applicationComponent);
    }

    /**
     * Ids are switch keys in SwitchingProvider.get, not positions, so the order of these
     * assignments is free. Nothing here calls get(), and each case reads its dependencies from
     * these fields only when it runs. Every field must still be assigned before the component is
     * handed out, because a case that reads an unassigned field would throw NullPointerException.
     * When adding a binding, pick an unused id and add the matching case. An id without a case is
     * accepted here and fails with AssertionError only on the first get().
     */
    public final void initialize(ApplicationContextModule applicationContextModule) {
        // DoubleCheck caches the first result, so each binding below is created at most once per
        // ApplicationComponent, even if several threads ask for it at the same time. The
        // SwitchingProvider inside does no caching of its own.
        this.notificationService = DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, 0));
        this.remoteConfigService = DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, 1));
        this.bleDecoder = DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, 4));
        this.bluetoothClient = DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, 5));
        // Example of a lazy chain: bleRepository.get() runs case 2, which calls bleManager.get()
        // (case 3), which calls bleDecoder.get() (case 4) and bluetoothClient.get() (case 5). The
        // results are cached, so later requests do not rebuild them.
        this.bleManager = DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, 3));
        this.bleRepository = DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, 2));
        this.httpLoggingInterceptor = DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, 10));
        this.apiRequestInterceptor = DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, 11));
        // The network chain resolves on demand. apiService.get() (7) calls retrofit (8), which
        // needs okHttpClient (9), and that needs interceptors 10 and 11 plus the Context, then
        // gson (12) and bffConfig (13).
        this.okHttpClient = DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, 9));
        this.gson = DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, 12));
        this.bffConfig = DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, 13));
        this.retrofit = DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, 8));
        // Request-side API interface derived from the shared Retrofit. ChargeRecordRepository,
        // MessageRepository, UserRepository and the per-view-model SharerRepository are built on
        // it.
        this.apiService = DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, 7));
        this.chargeRecordRepository = DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, 6));
        // A second API interface from the same cached Retrofit, used only by bleHttpRepository (id
        // 14).
        this.bleApiService = DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, 15));
        this.bleHttpRepository = DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, 14));
        this.messageRepository = DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, 16));
        this.userRepository = DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, 17));
    }

    /**
     * Sets the two services on the application through AppServiceInjector and returns the same
     * application object. Calling get() here means these services exist as soon as the application
     * is injected, not only when first used elsewhere.
     */
    public final BriviTraApplication injectApplication(BriviTraApplication briviTraApplication) {
        AppServiceInjector.injectNotificationService(briviTraApplication, this.notificationService.get());
        AppServiceInjector.injectRemoteConfigService(briviTraApplication, this.remoteConfigService.get());
        return briviTraApplication;
    }

    /**
     * Collects the one required module and creates the component. Each build() call returns a new
     * component with its own set of cached singletons.
     */
    public static final class Builder {
        public ApplicationContextModule applicationContextModule;

        public Builder() {
        }

        /**
         * checkNotNull throws NullPointerException at once on a null module, instead of failing
         * later when a context-based binding runs.
         */
        public Builder module(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException if module(...) was never called.
         * The return type is the abstract SingletonC, so callers only see its interface.
         */
        public SingletonC build() {
            Preconditions.checkBuilderRequirement(this.applicationContextModule, ApplicationContextModule.class);
            return new ApplicationComponent(this.applicationContextModule);
        }
    }

    /**
     * Creates the application-wide binding selected by its index.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final ApplicationComponent applicationComponent;
        /**
         * Chooses the case in get(). It must match a case label, or get() throws AssertionError.
         */
        public final int id;

        public SwitchingProvider(ApplicationComponent applicationComponent, int id) {
            this.applicationComponent = applicationComponent;
            this.id = id;
        }

        /**
         * Builds a new object on every call. Single-instance behaviour comes only from the
         * DoubleCheck wrapper set up in initialize, so wrapping a SwitchingProvider without
         * DoubleCheck would give a new instance per request.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0:
                    // Constructed directly, with no dependencies.
                    return (T) new NotificationService();
                case 1:
                    // Delegates to RemoteConfigModule, which takes no arguments here.
                    return (T) RemoteConfigModule.provideRemoteConfig();
                case 2:
                    // Goes through the bleManager field, not a fresh BleManager, so the repository
                    // shares the cached manager.
                    return (T) new BleRepository(
                            applicationComponent.bleManager.get()
                    );
                case 3:
                    // The decoder and client come from their cached providers, so every BleManager
                    // built here uses the same pair.
                    return (T) new BleManager(
                            applicationComponent.bleDecoder.get(),
                            applicationComponent.bluetoothClient.get()
                    );
                case 4:
                    return (T) BleModule_ProvideBleDecoderFactory.provideBleDecoder();
                case 5:
                    // Context comes from the application module on each call; the Bluetooth client
                    // is still built only once because its field is wrapped in DoubleCheck.
                    return (T) BleModule_ProvideClientFactory.provideClient(
                            ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule)
                    );
                case 6:
                    // Repositories 6, 14, 16 and 17 all take the NotificationService held in
                    // notificationService (id 0) as their second argument. Cases 6, 16 and 17
                    // also share apiService (id 7).
                    return (T) new ChargeRecordRepository(
                            applicationComponent.apiService.get(),
                            applicationComponent.notificationService.get()
                    );
                case 7:
                    // Derives the API interface from the cached Retrofit, so all repositories that
                    // use it share one HTTP stack.
                    return (T) ChargeModule_ProvideApiService$charge_releaseFactory.provideApiService$charge_release(
                            applicationComponent.retrofit.get()
                    );
                case 8:
                    // Needs three cached inputs. Asking for Retrofit triggers creation of the HTTP
                    // client, Gson and BFF configuration if they do not exist yet.
                    return (T) RetrofitModule.provideRetrofit(
                            applicationComponent.okHttpClient.get(),
                            applicationComponent.gson.get(),
                            applicationComponent.bffConfig.get()
                    );
                case 9:
                    // The application Context is passed together with the two cached interceptors.
                    // Both interceptors are then created no later than this client.
                    return (T) OkHttpClientModule.provideOkHttpClient(
                            ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule),
                            applicationComponent.httpLoggingInterceptor.get(),
                            applicationComponent.apiRequestInterceptor.get()
                    );
                case 10:
                    // Leaf binding with no dependencies; the same holds for cases 11, 12 and 13.
                    return (T) LoggingModule.provideLoggingInterceptor();
                case 11:
                    return (T) ApiInterceptorModule.provideApiRequestInterceptor();
                case 12:
                    return (T) GsonModule.provideGson();
                case 13:
                    return (T) BffModule.provideBff();
                case 14:
                    // Uses the BLE-side API service (id 15) instead of apiService, together with
                    // the shared notification service.
                    return (T) new BleHttpRepository(
                            applicationComponent.bleApiService.get(),
                            applicationComponent.notificationService.get()
                    );
                case 15:
                    // Built from the same cached Retrofit as case 7.
                    return (T) ChargeModule_ProvideBleApiService$charge_releaseFactory.provideBleApiService$charge_release(
                            applicationComponent.retrofit.get()
                    );
                case 16:
                    return (T) new MessageRepository(
                            applicationComponent.apiService.get(),
                            applicationComponent.notificationService.get()
                    );
                case 17:
                    return (T) new UserRepository(
                            applicationComponent.apiService.get(),
                            applicationComponent.notificationService.get()
                    );
                // Reached only when a provider was created with an id that has no case. The error
                // carries that id.
                default:
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * Builder for the activity-retained scope. It returns a new ActivityRetainedComponentImpl tied
     * to this singleton component on each build().
     */
    public static final class ActivityRetainedComponentBuilder
            implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public final ApplicationComponent applicationComponent;
        public SavedStateHandleHolder savedStateHandleHolder;

        public ActivityRetainedComponentBuilder(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            // Rejects null with NullPointerException before storing the holder.
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedC build() {
            // build() requires no setter to have been called first; it needs only the application
            // component.
            return new ActivityRetainedComponentImpl(applicationComponent);
        }
    }

    /**
     * Scope that sits between the application and individual activities and holds one cached
     * retained-lifecycle object. Activity components built from it share that object and the
     * application's cached services.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityRetainedC {

        /**
         * Assigned in init(), which runs from the constructor, so it is never null once
         * construction has finished.
         */
        public Provider<ActivityRetainedLifecycle> provider;
        public final ActivityRetainedComponentImpl activityRetainedComponent = this;
        public final ApplicationComponent applicationComponent;

        public ActivityRetainedComponentImpl(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
            init();
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Cached by DoubleCheck, so repeated calls on the same retained component return the
            // same lifecycle object.
            return this.provider.get();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Returns a new builder on each call. Every activity component it builds shares this
            // retained component and the application component.
            return new ActivityComponentBuilder(applicationComponent, activityRetainedComponent);
        }

        public final void init() {
            // The only binding in this scope, so id 0 is the only valid id for its
            // SwitchingProvider.
            this.provider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, activityRetainedComponent, 0));
        }

        public static final class SwitchingProvider<T> implements Provider<T> {
            public final ApplicationComponent applicationComponent;
            public final ActivityRetainedComponentImpl activityRetainedComponent;
            public final int id;

            public SwitchingProvider(ApplicationComponent applicationComponent,
                                     ActivityRetainedComponentImpl activityRetainedComponent, int id) {
                this.applicationComponent = applicationComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Any id other than 0 ends in AssertionError, since this provider has a single
                // binding.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // Produces the lifecycle object with no arguments. Caching comes from the
                // DoubleCheck in init().
                return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Per-view-model graph. Its providers are plain, not wrapped in DoubleCheck, so each get()
     * constructs a new view model. The repositories passed in still come from the application
     * component's fields, except the SharerRepository.
     */
    public static final class ViewModelCImpl extends ViewModelC {

        /**
         * Each of these seven provider fields is set in initialize and appears once in
         * getHiltViewModelMap under its view model's fully qualified class name.
         */
        public Provider<BleViewModel> bleViewModelProvider;

        public Provider<ChargeRecordViewModel> chargeRecordViewModelProvider;

        public Provider<ChargeSetupViewModel> chargeSetupViewModelProvider;

        public Provider<ChargerConfigViewModel> chargerConfigViewModelProvider;

        public Provider<MessageViewModel> messageViewModelProvider;

        public Provider<SharerViewModel> sharerViewModelProvider;

        public Provider<UserViewModel> userViewModelProvider;

        /**
         * Handed to each SwitchingProvider so that case 5 can call getSharerRepository on this
         * instance.
         */
        public final ViewModelCImpl viewModelComponent = this;
        public final ApplicationComponent applicationComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ViewModelCImpl(ApplicationComponent applicationComponent,
                              ActivityRetainedComponentImpl activityRetainedComponent,
                              SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            // The providers are set during construction, so getHiltViewModelMap never sees null
            // fields.
            initialize(savedStateHandle, viewModelLifecycle);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            // Keys are fully qualified class-name strings that LazyClassKeyMap matches to classes.
            // The 7 sizes the builder for the seven entries, and the raw Provider cast lets each
            // typed provider fit the Provider<ViewModel> value type. A new map is built on each
            // call.
            return LazyClassKeyMap.of(MapBuilder.<String, Provider<ViewModel>>newMapBuilder(7)
                    .put("com.brivitra.mobile.aaf.charging.viewmodel.BleViewModel", (Provider) bleViewModelProvider)
                    .put("com.brivitra.mobile.aaf.charging.viewmodel.ChargeRecordViewModel", (Provider) chargeRecordViewModelProvider)
                    .put("com.brivitra.mobile.aaf.charging.viewmodel.ChargeSetupViewModel", (Provider) chargeSetupViewModelProvider)
                    .put("com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel", (Provider) chargerConfigViewModelProvider)
                    .put("com.brivitra.mobile.aaf.charging.viewmodel.MessageViewModel", (Provider) messageViewModelProvider)
                    .put("com.brivitra.mobile.aaf.charging.viewmodel.SharerViewModel", (Provider) sharerViewModelProvider)
                    .put("com.brivitra.mobile.aaf.user.viewmodel.UserViewModel", (Provider) userViewModelProvider)
                    .build());
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // No view model here is assisted-injected.
            return Collections.emptyMap();
        }

        /**
         * Each provider below gets the id of the case that builds its own type. Because the cast
         * in get() is unchecked, swapping two ids would hand out a view model of the wrong class,
         * and the error would only show as ClassCastException where the caller uses it.
         */
        public final void initialize(final SavedStateHandle savedStateHandle, final ViewModelLifecycle viewModelLifecycle) {
            this.bleViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, viewModelComponent, 0);
            this.chargeRecordViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, viewModelComponent, 1);
            this.chargeSetupViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, viewModelComponent, 2);
            this.chargerConfigViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, viewModelComponent, 3);
            this.messageViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, viewModelComponent, 4);
            this.sharerViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, viewModelComponent, 5);
            this.userViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, viewModelComponent, 6);
        }

        /**
         * Returns a new SharerRepository on each call. Its API service and notification service
         * still come from the application's cached providers, so only the repository object itself
         * is new.
         */
        public final SharerRepository getSharerRepository() {
            return new SharerRepository(
                    applicationComponent.apiService.get(),
                    applicationComponent.notificationService.get()
            );
        }

        /**
         * Dispatches on ids 0 to 6 and builds a new view model on each call, drawing dependencies
         * from the application component's cached fields.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final ApplicationComponent applicationComponent;
            public final ActivityRetainedComponentImpl activityRetainedComponent;
            public final ViewModelCImpl viewModelComponent;
            public final int id;

            public SwitchingProvider(ApplicationComponent applicationComponent,
                                     ActivityRetainedComponentImpl activityRetainedComponent,
                                     ViewModelCImpl viewModelComponent, int id) {
                this.applicationComponent = applicationComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                        // Gets the shared BleRepository, so Bluetooth state held there is the same
                        // across these view models.
                        return (T) new BleViewModel(
                                applicationComponent.bleRepository.get()
                        );
                    case 1:
                        return (T) new ChargeRecordViewModel(
                                applicationComponent.chargeRecordRepository.get()
                        );
                    case 2:
                        // Receives the same cached BleRepository as BleViewModel, plus the
                        // HTTP-backed BLE repository (id 14).
                        return (T) new ChargeSetupViewModel(
                                applicationComponent.bleRepository.get(),
                                applicationComponent.bleHttpRepository.get()
                        );
                    case 3:
                        // The only view model here that takes three repositories: BLE,
                        // BLE-over-HTTP and messages, all shared instances.
                        return (T) new ChargerConfigViewModel(
                                applicationComponent.bleRepository.get(),
                                applicationComponent.bleHttpRepository.get(),
                                applicationComponent.messageRepository.get()
                        );
                    case 4:
                        // Shares the cached MessageRepository with ChargerConfigViewModel.
                        return (T) new MessageViewModel(
                                applicationComponent.messageRepository.get()
                        );
                    case 5:
                        // The only case that asks this view-model component rather than the
                        // application component for its repository, so each SharerViewModel gets
                        // its own SharerRepository.
                        return (T) new SharerViewModel(
                                viewModelComponent.getSharerRepository()
                        );
                    case 6:
                        // Receives the cached UserRepository, which is built on the shared
                        // apiService.
                        return (T) new UserViewModel(
                                applicationComponent.userRepository.get()
                        );
                    default:
                        // Reached only for an id outside 0 to 6, which initialize never assigns.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Per-activity scope. It links activities to the view-model factory and to fragment components
     * and keeps references to its parent components.
     */
    public static final class ActivityCImpl extends ActivityC {
        public final ActivityCImpl activityComponent = this;
        public final ApplicationComponent applicationComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ActivityCImpl(ApplicationComponent applicationComponent,
                             ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        /**
         * This and the other inject methods below have empty bodies, so this component sets no
         * fields on these activities. They reach their dependencies through the view-model factory
         * instead.
         */
        @Override
        public final void inject(LoginActivity baseActivity) {
        }

        @Override
        public final void inject(MainActivity baseActivity) {
        }

        @Override
        public final void inject(SafeSettingActivity baseActivity) {
        }

        @Override
        public final void inject(RFIDResultActivity baseActivity) {
        }

        @Override
        public final void inject(ResultActivity baseActivity) {
        }

        @Override
        public final void inject(SharerManagerActivity baseActivity) {
        }

        @Override
        public final void inject(ErrorInfoListActivity baseActivity) {
        }

        @Override
        public final void inject(AppFeedbackActivity baseActivity) {
        }

        @Override
        public final void inject(BleTextActivity baseActivity) {
        }

        @Override
        public final void inject(ChangePasswordActivity baseActivity) {
        }

        @Override
        public final void inject(CreatePwdActivity baseActivity) {
        }

        @Override
        public final void inject(ForgetPasswordActivity baseActivity) {
        }

        @Override
        public final void inject(RegisterActivity baseActivity) {
        }

        @Override
        public final void inject(ModifyEmailActivity baseActivity) {
        }

        @Override
        public final void inject(OCPPActivity baseActivity) {
        }

        @Override
        public final void inject(InstallationOptionsActivity baseActivity) {
        }

        @Override
        public final void inject(AccountAndSecurityActivity baseActivity) {
        }

        @Override
        public final void inject(ChargerDetailActivity baseActivity) {
        }

        @Override
        public final void inject(DownloadActivity baseActivity) {
        }

        @Override
        public final void inject(ChargerNetworkSetupActivity baseActivity) {
        }

        @Override
        public final void inject(ChargerNetworkManagerActivity baseActivity) {
        }

        @Override
        public final void inject(BoostEcoActivity baseActivity) {
        }

        @Override
        public final void inject(ChargerInfoActivity baseActivity) {
        }

        @Override
        public final void inject(FirmwareUpgradeActivity baseActivity) {
        }

        @Override
        public final void inject(ModifyEmailSuccessActivity baseActivity) {
        }

        @Override
        public final void inject(LoadBalancingActivity baseActivity) {
        }

        @Override
        public final void inject(CancelAccountActivity baseActivity) {
        }

        @Override
        public final void inject(RFIDCardAddActivity baseActivity) {
        }

        @Override
        public final void inject(RFIDCardManagerActivity baseActivity) {
        }

        @Override
        public final void inject(DelayChargeActivity baseActivity) {
        }

        @Override
        public final void inject(ModifyPhoneSuccessActivity baseActivity) {
        }

        @Override
        public final void inject(MeterSnAddActivity baseActivity) {
        }

        @Override
        public final void inject(ChargerSettingActivity baseActivity) {
        }

        @Override
        public final void inject(PhoneVerifyActivity baseActivity) {
        }

        @Override
        public final void inject(EnergyModeActivity baseActivity) {
        }

        @Override
        public final void inject(ChargerChange4GActivity baseActivity) {
        }

        @Override
        public final void inject(ChargeSnAddActivity baseActivity) {
        }

        @Override
        public final void inject(SplashActivity baseActivity) {
        }

        @Override
        public final void inject(MeterConfigActivity baseActivity) {
        }

        @Override
        public final void inject(ModelSettingActivity baseActivity) {
        }

        @Override
        public final void inject(ModifyPhoneActivity baseActivity) {
        }

        @Override
        public final void inject(NotificationConfigActivity baseActivity) {
        }

        @Override
        public final void inject(EditProfileActivity baseActivity) {
        }

        @Override
        public final void inject(HorizontalChartActivity baseActivity) {
        }

        @Override
        public final void inject(ChargeRecordActivity baseActivity) {
        }

        /**
         * Combines the set of view-model keys with a new ViewModelCBuilder on each call. The
         * factory uses the builder to create a ViewModelCImpl when a listed view model is
         * requested.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                    new ViewModelCBuilder(applicationComponent, activityRetainedComponent));
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Returns a new builder on each call. Fragment components built from it keep a
            // reference to this activity component.
            return new FragmentCBuilder(applicationComponent, activityRetainedComponent, activityComponent);
        }

        /**
         * The 7 matches the seven keys added. These keys must cover the same seven view models as
         * ViewModelCImpl.getHiltViewModelMap, or a requested view model will have no matching
         * provider.
         */
        public Map<Class<?>, Boolean> getViewModelKeys() {
            return LazyClassKeyMap.of(MapBuilder.<String, Boolean>newMapBuilder(7)
                    .put(BleViewModelKey.provide(), true)
                    .put(ChargeRecordViewModelKey.provide(), true)
                    .put(ChargeSetupViewModelKey.provide(), true)
                    .put(ChargerConfigViewModelKey.provide(), true)
                    .put(MessageViewModelKey.provide(), true)
                    .put(SharerViewModelKey.provide(), true)
                    .put(UserViewModelKey.provide(), true)
                    .build());
        }
    }

    /**
     * Per-fragment scope. It adds no bindings of its own and defers view-model creation to its
     * activity component.
     */
    public static final class FragmentCImpl extends FragmentC {
        public final FragmentCImpl fragmentComponent = this;
        public final ApplicationComponent applicationComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public final ActivityCImpl activityComponent;

        public FragmentCImpl(ApplicationComponent applicationComponent,
                             ActivityRetainedComponentImpl activityRetainedComponent,
                             ActivityCImpl activityComponent, Fragment fragment) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity, so fragments see the same seven view-model keys and the
            // same creation path as their host activity. A new factory object is still returned on
            // each call.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(ErrorInfoListFragment fragment) {
        }
    }

    /**
     * Collects the two inputs a view-model component needs; build() creates a new ViewModelCImpl
     * on each call.
     */
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        public SavedStateHandle savedStateHandle;
        public ViewModelLifecycle viewModelLifecycle;
        public final ApplicationComponent applicationComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ViewModelCBuilder(ApplicationComponent applicationComponent,
                                 ActivityRetainedComponentImpl activityRetainedComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelC build() {
            // Both setters must have been called. Either missing value makes
            // checkBuilderRequirement throw IllegalStateException before any view-model component
            // is created.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(applicationComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            // A null handle fails here with NullPointerException instead of reaching build().
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // Same null check as savedStateHandle, applied to the lifecycle.
            this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }
    }

    /**
     * Collects the fragment and creates a fragment component under the given activity component.
     */
    public static final class FragmentCBuilder implements FragmentComponentBuilder {
        public Fragment fragment;
        public final ApplicationComponent applicationComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public final ActivityCImpl activityComponent;

        public FragmentCBuilder(ApplicationComponent applicationComponent,
                                ActivityRetainedComponentImpl activityRetainedComponent,
                                ActivityCImpl activityComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentC build() {
            // Throws IllegalStateException if fragment(...) was not called first.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(applicationComponent, activityRetainedComponent, activityComponent, fragment);
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            // Null is rejected here with NullPointerException.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Collects the activity and creates an activity component under the given retained component.
     */
    public static final class ActivityComponentBuilder
            implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public Activity activity;
        public final ApplicationComponent applicationComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ActivityComponentBuilder(ApplicationComponent applicationComponent,
                                        ActivityRetainedComponentImpl activityRetainedComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // Null is rejected here with NullPointerException.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityC build() {
            // Throws IllegalStateException if activity(...) was not called first. Each build()
            // returns a new ActivityCImpl.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(applicationComponent, activityRetainedComponent, activity);
        }
    }
}
