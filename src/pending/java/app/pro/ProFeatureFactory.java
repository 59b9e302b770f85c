/*
 * Builds a RingtoneSettingsViewModel from ten injected providers. get pulls eight constructor
 * arguments from providers in a fixed order, sets the toast controller from another provider, and
 * finally passes the view model with a Context to ViewModelLauncher.launchWithContext. Provider
 * field names do not match what they yield; the casts in get show each provider's actual type.
 * createController is a static path that builds the view model from ready arguments without the
 * toast or launch steps.
 */
package app.pro;

import android.content.Context;

import androidx.lifecycle.S_2;

import app.analytics2.RequestCallbacks;
import app.audio.DeviceVolumeManager;
import app.base.BaseViewModel;
import app.base.ViewModelLauncher;
import app.settings.proto.ResetCorruptedRingtones;
import app.settings.proto.SettingsController;
import app.settings.proto.SettingsSyncer;
import app.settings.ui2.NavigationChannels;
import app.sounds.LayoutNode;
import app.time2.AppDispatchers;
import app.time2.PolicyStub;
import app.toast.MessageSink;

public final class ProFeatureFactory implements ic.c_2 {
    public final jc.a_2 analyticsProvider;
    public final jc.a_2 chartProvider;
    public final jc.a_2 contextProvider;
    public final jc.a_2 featureProvider;
    public final jc.a_2 intervalProvider;
    public final jc.a_2 lifecycleProvider;
    public final jc.a_2 navigatorProvider;
    public final jc.a_2 resourcesProvider;
    public final jc.a_2 settingsProvider;
    public final jc.a_2 timerProvider;

    public ProFeatureFactory(jc.a_2 lifecycleProvider, jc.a_2 settingsProvider, jc.a_2 navigatorProvider, jc.a_2 resourcesProvider, jc.a_2 intervalProvider, jc.a_2 featureProvider, jc.a_2 chartProvider, jc.a_2 timerProvider, jc.a_2 analyticsProvider, jc.a_2 contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.settingsProvider = settingsProvider;
        this.navigatorProvider = navigatorProvider;
        this.resourcesProvider = resourcesProvider;
        this.intervalProvider = intervalProvider;
        this.featureProvider = featureProvider;
        this.chartProvider = chartProvider;
        this.timerProvider = timerProvider;
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Leaves toastController unset and skips launchWithContext, unlike get.
     */
    public static RingtoneSettingsViewModel createController(S_2 savedState, PolicyStub dispatchers, RequestCallbacks analytics, SettingsController settings, DeviceVolumeManager volumeManager, SettingsSyncer resetCorruptedRingtones, NavigationChannels vibrationEnabler, LayoutNode ringtoneScanner) {
        return new RingtoneSettingsViewModel(savedState, dispatchers, analytics, settings, volumeManager, resetCorruptedRingtones, vibrationEnabler, ringtoneScanner);
    }

    @Override
    public final Object get() {
        // Each call creates a new view model and calls every provider's get again. The argument
        // order must match the constructor: for example, settingsProvider supplies the
        // AppDispatchers in second place and navigatorProvider the RequestCallbacks in third.
        RingtoneSettingsViewModel ringtoneSettingsViewModel = new RingtoneSettingsViewModel(((S_2)this.lifecycleProvider.get()), ((AppDispatchers)this.settingsProvider.get()), ((RequestCallbacks)this.navigatorProvider.get()), ((SettingsController)this.resourcesProvider.get()), ((DeviceVolumeManager)this.intervalProvider.get()), ((ResetCorruptedRingtones)this.featureProvider.get()), ((NavigationChannels)this.chartProvider.get()), ((LayoutNode)this.timerProvider.get()));
        ((BaseViewModel)ringtoneSettingsViewModel).toastController = (MessageSink)this.analyticsProvider.get();
        // Runs after toastController is assigned, so launchWithContext already sees the view model
        // with its toast controller set.
        ViewModelLauncher.launchWithContext(ringtoneSettingsViewModel, ((Context)this.contextProvider.get()));
        return ringtoneSettingsViewModel;
    }
}
