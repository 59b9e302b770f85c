/*
 * Dependency provider that builds a new ServiceViewModel on each get call. get pulls the
 * constructor arguments from seven of the nine ActivityProviders, then sets the instance's
 * toastController from storageProvider and hands it, with the Context from contextProvider, to
 * ViewModelLauncher.launchWithContext before returning it. The static create builds the same view
 * model from values already in hand but sets no toast controller and launches nothing.
 */
package app.di3;

import N6.OnboardingLogger;
import N6.ViewModelLauncher;
import P7.SettingsController;
import O7.AppDispatchers;
import O7.PolicyStub;
import A7.RequestCallbacks;
import app.settings.ui2.NavigationChannels;
import app.toast.MessageSink;
import R7.ContextPromoHelper;
import R7.DefaultPromoHelper;
import jc.ActivityProvider;
import ic.Provider3;

import android.content.Context;

import androidx.lifecycle.S_2;

import settings2.DeviceInfo;

public final class ServiceFactory implements Provider3 {

    public final ActivityProvider lifecycleProvider;
    public final ActivityProvider settingsProvider;
    public final ActivityProvider adsProvider;
    public final ActivityProvider sessionProvider;
    public final ActivityProvider eventProvider;
    public final ActivityProvider cacheProvider;
    public final ActivityProvider networkProvider;
    public final ActivityProvider storageProvider;
    public final ActivityProvider contextProvider;

    /**
     * Argument position matters: get casts each provider's value to a fixed type, so swapping two
     * providers shows up as a ClassCastException only when get runs.
     */
    public ServiceFactory(ActivityProvider lifecycleProvider, ActivityProvider settingsProvider, ActivityProvider adsProvider, ActivityProvider sessionProvider, ActivityProvider eventProvider, ActivityProvider cacheProvider, ActivityProvider networkProvider, ActivityProvider storageProvider, ActivityProvider contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.settingsProvider = settingsProvider;
        this.adsProvider = adsProvider;
        this.sessionProvider = sessionProvider;
        this.eventProvider = eventProvider;
        this.cacheProvider = cacheProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
        this.contextProvider = contextProvider;
    }

    public static ServiceViewModel create(S_2 lifecycle, PolicyStub dispatchers, RequestCallbacks requestCallbacks, SettingsController settingsController, ContextPromoHelper planUpdateHelper, NavigationChannels navigationChannels, DeviceInfo deviceInfo) {
        return new ServiceViewModel(lifecycle, dispatchers, requestCallbacks, settingsController, planUpdateHelper, navigationChannels, deviceInfo);
    }

    @Override
    public final Object get() {
        // Every provider is read again on each call; whether it hands back a shared or a new
        // object is up to that provider.
        S_2 lifecycle = (S_2) this.lifecycleProvider.get();
        AppDispatchers dispatchers = (AppDispatchers) this.settingsProvider.get();
        RequestCallbacks requestCallbacks = (RequestCallbacks) this.adsProvider.get();
        SettingsController settingsController = (SettingsController) this.sessionProvider.get();
        DefaultPromoHelper planUpdateHelper = (DefaultPromoHelper) this.eventProvider.get();
        NavigationChannels navigationChannels = (NavigationChannels) this.cacheProvider.get();
        DeviceInfo deviceInfo = (DeviceInfo) this.networkProvider.get();
        // Typed as OnboardingLogger, the type through which the toastController field is assigned
        // next.
        OnboardingLogger onboardingLogger = new ServiceViewModel(lifecycle, dispatchers, requestCallbacks, settingsController, planUpdateHelper, navigationChannels, deviceInfo);
        // The sink is set before launchWithContext receives the object, so it is already in place
        // from the launch on.
        onboardingLogger.toastController = (MessageSink) this.storageProvider.get();
        ViewModelLauncher.launchWithContext(onboardingLogger, (Context) this.contextProvider.get());
        // A fresh instance per call; nothing here caches it.
        return onboardingLogger;
    }
}
