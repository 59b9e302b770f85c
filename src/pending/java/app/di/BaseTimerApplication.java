package app.di;

import app.abtest.AbTestFetcher;
import app.billing.listener.TaggedDelegate;
import app.subscription4.DiscountConfigProvider;
import app.settings.proto.SettingsController;
import app.speech.SpeechResolver;
import com.zenrolio.interval.timer.TimerApplication;
import generated.GeneratedComponentManager;
import inject.Provider2;
import managers.ComponentLazy;

public abstract class BaseTimerApplication extends TimerBaseApplication implements GeneratedComponentManager {
    /**
     * Guards onCreate so injection runs at most once per instance, even if onCreate is called
     * again.
     */
    public boolean injected = false;
    /**
     * getGeneratedComponent and onCreate both read this holder, so they see the same component
     * object.
     */
    public final ComponentLazy componentHolder = new ComponentLazy(new TaggedDelegate(this, 2));

    @Override // generated.GeneratedComponentManager
    public final Object getGeneratedComponent() {
        return this.componentHolder.get();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            // Assumes this is a TimerApplication and that the held component is an
            // ApplicationComponent. Any other type throws ClassCastException.
            ApplicationGeneratedComponent applicationGeneratedComponent = (ApplicationGeneratedComponent) this.componentHolder.get();
            TimerApplication timerApplication = (TimerApplication) this;
            ApplicationComponent applicationComponent = (ApplicationComponent) applicationGeneratedComponent;
            // The first three fields get wrapped providers and are resolved later. The fields
            // after them call get now, so those objects are created during onCreate.
            timerApplication.timerStoreProvider = Provider2.wrap(applicationComponent.provider0);
            timerApplication.timerLoggerProvider = Provider2.wrap(applicationComponent.userTierProvider);
            timerApplication.timerSettingsProvider = Provider2.wrap(applicationComponent.provider1);
            timerApplication.settingsRepository = (SettingsController) applicationComponent.settingsControllerProvider.get();
            timerApplication.salesConfigProvider = (DiscountConfigProvider) applicationComponent.discountConfigProvider.get();
            timerApplication.languageDetector = (SpeechResolver) applicationComponent.speechResolverProvider.get();
            timerApplication.notificationHelper = applicationComponent.usageSurveyAnswerProvider();
            timerApplication.abTestFetcher = (AbTestFetcher) applicationComponent.abTestFetcherProvider.get();
        }
        // Runs after injection, so the superclass onCreate already sees every injected field set.
        super.onCreate();
    }
}
