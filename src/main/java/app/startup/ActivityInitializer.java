/*
 * Fills an activity's dependencies once its context becomes available, with the work chosen by the
 * kind given at construction. Kind 0 fills a main activity's fields from the application
 * component. Kind 1 sets only an onboarding activity's in-app controller. Any other kind installs
 * the appcompat view factory and starts the delegate. The host is cast to the activity type that
 * the kind implies, so a kind that does not match its host throws ClassCastException.
 */
package app.startup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.ads.AppOpenAdsController;
import app.analytics2.RequestCallbacks;
import app.di.ActivityComponent;
import app.di.ApplicationComponent;
import app.flags.InAppController;
import app.flags.UserTierProvider;
import app.navgraph.NavGraphProvider;
import app.picker.PromoDialogController;
import app.premium.gate.PromoController;
import kotlinx.coroutines.CoroutineScope;

import com.zenrolio.interval.timer.feature.main.MainActivity;
import com.zenrolio.interval.timer.feature.onboarding.OnboardingActivity;


public final class ActivityInitializer implements OnContextAvailableListener {

    /**
     * Selects the branch in onContextAvailable: 0 for the main activity, 1 for onboarding, and any
     * other value for plain appcompat setup.
     */
    public final int kind;
    public final AppCompatActivity host;

    public ActivityInitializer(AppCompatActivity baseActivity, int i) {
        this.kind = i;
        this.host = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) host;
                // The injected flag is set before any field is filled, so a repeated context
                // callback on the same activity leaves the existing dependencies in place.
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    ApplicationComponent appComponent = ((ActivityComponent) mainActivity.generatedComponent()).applicationComponent;
                    mainActivity.inAppController = (InAppController) appComponent.inAppControllerProvider.get();
                    mainActivity.userTierProvider = (UserTierProvider) appComponent.userTierProvider.get();
                    mainActivity.appOpenAdsController = (AppOpenAdsController) appComponent.appOpenAdsControllerProvider.get();
                    // The navigation graph provider is built directly here rather than taken from
                    // the component, so each injection gets a new one.
                    mainActivity.navGraphProvider = new NavGraphProvider();
                    mainActivity.requestCallbacks = (RequestCallbacks) appComponent.requestCallbacksProvider.get();
                    // The dialog controller receives its own PromoController from the provider.
                    mainActivity.promoDialogPresenter = new PromoDialogController((CoroutineScope) appComponent.coroutineScopeProvider.get(), (PromoController) appComponent.promoControllerProvider.get(), (RequestCallbacks) appComponent.requestCallbacksProvider.get());
                }
                return;
            }
            case 1: {
                OnboardingActivity onboardingActivity = (OnboardingActivity) host;
                // Onboarding needs only the in-app controller, taken through its own activity component.
                onboardingActivity.inAppController = (InAppController) ((ActivityComponent) onboardingActivity.generatedComponent()).applicationComponent.inAppControllerProvider.get();
                return;
            }
            default: {
                AppCompatActivity baseActivity = host;
                AppCompatDelegate delegate = baseActivity.getDelegate();
                // The view factory is installed before the delegate's onCreate runs, matching the
                // order appcompat uses when it sets up its own delegate.
                delegate.installViewFactory();
                // consumeRestoredStateForKey hands back the bundle saved under that key and
                // removes it from the registry. On a first launch nothing was saved, so it yields
                // null.
                delegate.onCreate(baseActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            }
        }
    }
}
