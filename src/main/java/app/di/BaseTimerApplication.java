/*
 * Owns the root ApplicationComponent and injects TimerApplication's fields once, in onCreate,
 * before the superclass's onCreate runs. ApplicationComponentManager creates the component the
 * first time generatedComponent is called. Hilt's managers, and onCreate here, reach the component
 * through generatedComponent.
 */
package app.di;

import onboarding.FetchableConfig;
import app.flags.UsageSurveyAnswerProvider;
import app.subscription4.DiscountConfigProvider;
import app.settings.proto.SettingsController;
import app.speech.SpeechResolver;
import com.zenrolio.interval.timer.TimerApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

public abstract class BaseTimerApplication extends TimerBaseApplication implements GeneratedComponentManager<Object> {
    /**
     * Guards the field injection, so a second onCreate call on the same instance does not repeat
     * it.
     */
    public boolean injected = false;
    /**
     * The supplier runs only when the manager first needs the component, and it builds the context
     * module from this application.
     */
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(() -> new ApplicationComponent(new ApplicationContextModule(this)));

    @Override
    public final Object generatedComponent() {
        return this.componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            // The concrete application must be a TimerApplication; any other subclass fails here
            // with ClassCastException.
            TimerApplication timerApplication = (TimerApplication) this;
            ApplicationComponent applicationComponent = (ApplicationComponent) this.componentHolder.generatedComponent();
            // These three fields get DoubleCheck lazies, whose values are made on first get and
            // then reused. The fields after them are resolved right away.
            timerApplication.inAppControllerLazy = DoubleCheck.lazy(applicationComponent.inAppControllerProvider);
            timerApplication.userTierProviderLazy = DoubleCheck.lazy(applicationComponent.userTierProvider);
            timerApplication.userInteractionConfigsProviderLazy = DoubleCheck.lazy(applicationComponent.subscriptionFactoryProvider);
            timerApplication.settingsRepository = (SettingsController) applicationComponent.settingsControllerProvider.get();
            timerApplication.salesConfigProvider = (DiscountConfigProvider) applicationComponent.discountConfigProvider.get();
            timerApplication.languageDetector = (SpeechResolver) applicationComponent.speechResolverProvider.get();
            timerApplication.notificationHelper = applicationComponent.usageSurveyAnswerProvider();
            timerApplication.abTestFetcher = (FetchableConfig) applicationComponent.abTestFetcherProvider.get();
        }
        // Runs after injection, so the fields are already set when the superclass's onCreate runs.
        super.onCreate();
    }
}
