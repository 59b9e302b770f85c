package app.startup;

import activity.ComponentActivity;

import app.ads.AppOpenAdsController;
import app.analytics2.RequestCallbacks;
import app.billing.PurchaseSource;
import app.di.ActivityComponent;
import app.di.ApplicationComponent;
import app.flags.InAppController;
import app.flags.UserTierProvider;
import app.onboarding2.OnboardingInjector;
import app.picker.PromoDialogController;
import app.premium.gate.PromoController;
import app.ui.util2.ActivityDelegate;
import app.ui.util2.BaseActivity;
import app.util.CoroutineScope;

import com.zenrolio.interval.timer.feature.main.MainActivity;
import com.zenrolio.interval.timer.feature.onboarding.OnboardingActivity;

import contextaware.OnContextAvailableListener;

/**
 * Context-available hook chosen by kind. Kind 0 fills MainActivity's dependencies and kind 1 fills
 * OnboardingActivity's. Any other kind runs the delegate's pre-create and post-create steps around
 * the saved-state access for the given key.
 */
public final class ActivityInitializer implements OnContextAvailableListener {

    public final int kind;
    public final BaseActivity host;

    public ActivityInitializer(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.host = baseActivity;
    }

    @Override
    public final void onContextAvailable(ComponentActivity context) {
        switch (kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) host;
                // The injected flag makes injection run at most once, even if the listener fires
                // again.
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    ApplicationComponent appComponent = ((ActivityComponent) (InjectorHolder) mainActivity.b()).appComponent;
                    mainActivity.inAppController = (InAppController) appComponent.inAppControllerProvider.get();
                    mainActivity.userTierProvider = (UserTierProvider) appComponent.userTierProvider.get();
                    mainActivity.appOpenAdsController = (AppOpenAdsController) appComponent.appOpenAdsControllerProvider.get();
                    mainActivity.requestCallbacks = new RequestCallbacks();
                    mainActivity.promoController = (PromoController) appComponent.promoControllerProvider.get();
                    // The dialog controller receives its own PromoController from the provider.
                    // Whether that is the same instance as the field depends on the provider.
                    mainActivity.promoDialogController = new PromoDialogController((CoroutineScope) appComponent.coroutineScopeProvider.get(), (PurchaseSource) appComponent.purchaseSourceProvider.get(), (PromoController) appComponent.promoControllerProvider.get());
                }
                return;
            }
            case 1: {
                OnboardingActivity onboardingActivity = (OnboardingActivity) host;
                if (!onboardingActivity.injected) {
                    onboardingActivity.injected = true;
                    // Onboarding needs only the in-app controller.
                    onboardingActivity.inAppController = (InAppController) ((ActivityComponent) (OnboardingInjector) onboardingActivity.b()).appComponent.inAppControllerProvider.get();
                }
                return;
            }
            default: {
                BaseActivity baseActivity = host;
                ActivityDelegate delegate = baseActivity.getDelegate();
                // The delegate's pre-create step runs before the saved state for this key is
                // touched, and post-create runs after it. Keep this order.
                delegate.onPreCreate();
                baseActivity.getSavedStateRegistry().a("androidx:appcompat");
                delegate.onPostCreate();
                return;
            }
        }
    }
}
