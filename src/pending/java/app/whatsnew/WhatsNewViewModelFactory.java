/*
 * Builds a ChangelogViewModel from eight injected providers. get takes six constructor arguments
 * from providers in a fixed order, sets the toast controller from sessionProvider, then passes the
 * view model and a Context to ViewModelLauncher.launchWithContext. The provider field names do not
 * describe what they yield; the casts in get do. addSequentialEvents is a static alternative that
 * only calls the constructor.
 */
package app.whatsnew;

import android.content.Context;

import androidx.lifecycle.S_2;

import app.analytics2.RequestCallbacks;
import app.base.BaseViewModel;
import app.base.ViewModelLauncher;
import app.settings.proto.SettingsController;
import app.time2.AppDispatchers;
import app.time2.PolicyStub;
import app.time2.UserExperienceProvider;
import app.time2.UserInfoProvider;
import app.toast.MessageSink;

public final class WhatsNewViewModelFactory implements ic.c_2 {
    public final jc.a_2 lifecycleProvider;
    public final jc.a_2 repositoryProvider;
    public final jc.a_2 navigatorProvider;
    public final jc.a_2 featureProvider;
    public final jc.a_2 dispatcherProvider;
    public final jc.a_2 configProvider;
    public final jc.a_2 sessionProvider;
    public final jc.a_2 contextProvider;

    public WhatsNewViewModelFactory(jc.a_2 lifecycleProvider, jc.a_2 repositoryProvider, jc.a_2 navigatorProvider, jc.a_2 featureProvider, jc.a_2 dispatcherProvider, jc.a_2 configProvider, jc.a_2 sessionProvider, jc.a_2 contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.featureProvider = featureProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Only constructs the view model; toastController stays unset and launchWithContext is not
     * called.
     */
    public static ChangelogViewModel addSequentialEvents(S_2 savedState, PolicyStub policyStub, RequestCallbacks requestCallbacks, SettingsController settingsController, ChangelogControllerContract changelogControllerContract, UserExperienceProvider userExperienceProvider) {
        return new ChangelogViewModel(savedState, policyStub, requestCallbacks, settingsController, changelogControllerContract, userExperienceProvider);
    }

    @Override
    public final Object get() {
        // Creates a new instance per call. For example, repositoryProvider supplies the
        // AppDispatchers and configProvider the UserInfoProvider, so swapping providers makes the
        // casts throw ClassCastException.
        ChangelogViewModel changelogViewModel = new ChangelogViewModel(((S_2)this.lifecycleProvider.get()), ((AppDispatchers)this.repositoryProvider.get()), ((RequestCallbacks)this.navigatorProvider.get()), ((SettingsController)this.featureProvider.get()), ((ChangelogControllerContract)this.dispatcherProvider.get()), ((UserInfoProvider)this.configProvider.get()));
        ((BaseViewModel)changelogViewModel).toastController = (MessageSink)this.sessionProvider.get();
        // Called last, so the launch sees the toast controller already set.
        ViewModelLauncher.launchWithContext(changelogViewModel, ((Context)this.contextProvider.get()));
        return changelogViewModel;
    }
}
