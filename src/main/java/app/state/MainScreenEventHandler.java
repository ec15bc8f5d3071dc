/*
 * Collects values from several flows into MainScreenViewModel state, with type choosing how each
 * emitted value is read. Each branch casts the value to the kind its flow carries, updates one
 * piece of view-model state or emits an alert, and returns Unit without suspending.
 */
package app.state;

import app.premium.FreePrivilegeStatus;
import app.premium.PremiumStatusSource;
import app.quiz.ui.AnrUtils;
import app.result.RemoteErrorResult;
import app.result.RemoteSuccessResult;
import app.result.Result;
import app.support.interop.ComposeSupport;
import app.tutorial.QuizMode;
import com.prinolix.ed.home.foreground.main.MainScreenViewModel;
import alert.NoneEvent;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MainScreenEventHandler implements FlowCollector {
    public final MainScreenViewModel model;
    /**
     * Selects the branch in emit: 0 to 3 have their own cases, and any other value goes to the
     * Boolean default.
     */
    public final int type;

    public MainScreenEventHandler(MainScreenViewModel viewModel2, int n) {
        this.type = n;
        this.model = viewModel2;
    }

    @Override
    public final Object emit(Object object, Continuation cont) {

        Object object2;

        switch (this.type) {
            case 0: {
                this.model.getErrorState().setValue(((Number) object).intValue());
                object2 = Unit.INSTANCE;
                break;
            }
            case 1: {
                MainScreenViewModel viewModel = this.model;
                Result result2 = (Result) object;
                // Only a RemoteSuccessResult sends NoneEvent to the alerts flow; errors and other
                // results change nothing.
                if (!(result2 instanceof RemoteErrorResult) && (result2 instanceof RemoteSuccessResult)) {
                    viewModel.getAppForegroundService().getAlerts().tryEmit(NoneEvent.INSTANCE);
                }
                object2 = Unit.INSTANCE;
                break;
            }
            case 2: {
                PremiumStatusSource premiumStatusSource = (PremiumStatusSource) object;
                MainScreenViewModel mainScreenViewModel = this.model;
                // A new CollectEventsCoroutine is launched in the view-model scope for every
                // premium status received, not just the first.
                ComposeSupport.launch(AnrUtils.viewModelScope(mainScreenViewModel), null, 0, new CollectEventsCoroutine(mainScreenViewModel), 3);
                // Loading state becomes true for any status other than FreePrivilegeStatus, and
                // false when the free status arrives.
                Boolean bl = !(premiumStatusSource instanceof FreePrivilegeStatus);
                mainScreenViewModel.getLoadingState().setValue(bl);
                object2 = Unit.INSTANCE;
                break;
            }
            case 3: {
                QuizMode bottomBannerModel = (QuizMode) object;
                this.model.getBannerState().setValue(bottomBannerModel);
                object2 = Unit.INSTANCE;
                break;
            }
            default: {
                this.model.getRefreshingState().setValue(((Boolean) object).booleanValue());
                object2 = Unit.INSTANCE;
            }
        }

        return object2;
    }
}
