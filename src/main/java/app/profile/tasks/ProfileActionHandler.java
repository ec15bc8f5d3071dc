/*
 * Collector that feeds flow values into ProfileScreenViewModel, with kind choosing how each value
 * is handled. Kind 0 takes auth states and sets the screen state either to idle or to a message
 * that holds the signed-in email. Any other kind takes a premium status and installs a new
 * PrivilegeCard as the search state. Each emit completes without suspending and returns Unit.
 */
package app.profile.tasks;

import com.prinolix.ed.profile.ProfileScreenViewModel;

import auth.AuthState;
import auth.DefaultSink;
import auth.SignedIn;
import auth.SilentSink;
import app.premium.PremiumStatusSource;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import localization.StringTable;
import androidx.compose.runtime.MutableState;
import ui.subscription.PrivilegeCard;

public final class ProfileActionHandler implements FlowCollector {
    public final int kind;
    public final ProfileScreenViewModel model;


    public ProfileActionHandler(ProfileScreenViewModel profileScreenViewModel, int i) {
        this.kind = i;
        this.model = profileScreenViewModel;
    }

    @Override // FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Only 0 is matched here, so every other kind value, not just 1, goes to the premium
        // branch.
        switch (this.kind) {
            case 0: {
                AuthState authState = (AuthState) obj;
                MutableState mutableState2 = this.model.screenState;
                // Idle is the default and stays in place for sign-in type ordinal 0 and for
                // SilentSink or DefaultSink states.
                DialogueViewModel state = ProfileIdleState.INSTANCE;
                if (authState instanceof SignedIn) {
                    SignedIn signedIn = (SignedIn) authState;
                    int ordinal = signedIn.getType().ordinal();
                    // Ordinals 1 and 2 both build a message state from the email, with a null
                    // email becoming the empty string; any higher ordinal throws.
                    if (ordinal != 0) {
                        String message = signedIn.getEmail();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            state = new ProfileMessageState(message == null ? "" : message);
                        } else {
                            state = new ProfileMessageState(message == null ? "" : message);
                        }
                    }
                } else if (!(authState instanceof SilentSink) && !(authState instanceof DefaultSink)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                mutableState2.setValue(state);
                return Unit.INSTANCE;
            }
            default: {
                PremiumStatusSource license = (PremiumStatusSource) obj;
                // The click lambda is built from the model and the value 11, and the card also
                // receives the model's localization table and the received status.
                ProfileActionLambda onClick = new ProfileActionLambda(this.model, 11);
                StringTable localizationService = this.model.getLocalizationService();
                this.model.setSearchState(new PrivilegeCard(localizationService, (kotlin.jvm.functions.Function0) onClick, license));
                return Unit.INSTANCE;
            }
        }
    }
}
