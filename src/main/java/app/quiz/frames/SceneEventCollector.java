/*
 * Handles one PracticeEvent for a PracticeViewModel on each run; create stores the event in L$0. A
 * RequireMistakeAlert sends SceneIdle to scope2 and makes an l0_2 that feeds a
 * SceneEventCollector2 pipeline on collectContext. It then shows a WrongFrameState built on the
 * mistake data and that same l0_2. An OnBundleEnd adds the bundle result to mistakeFrames, drops
 * the first pending bundle and starts the next frame. A RequireComboFrame plays the combo sound,
 * advances currentBundleIndex and shows an InGameComboState whose l0_2 feeds a
 * PracticeCompletionCollector. Any other event leaves the view model unchanged.
 */
package app.quiz.frames;

import java.util.Collection;
import java.util.List;

import k40.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w6.k0_2;

import app.audio3.UiHelpers;
import app.composables2.SceneDrararoHolder;
import app.mistake.MistakeAlertData;
import app.practice.state.OnBundleEnd;
import app.practice.state.PracticeEvent;
import app.practice.state.RequireComboFrame;
import app.practice.state.RequireMistakeAlert;
import app.sound.SoundEffect;
import app.typeanswer.ui.ComboAlertState;
import app.typeanswer.ui.ComboAlertType;
import storage.filter.SoundVolumeCategory;

public final class SceneEventCollector extends j10.i_2 implements Function2 {
    public Object L$0;
    public final PracticeViewModel viewModel;

    public SceneEventCollector(PracticeViewModel viewModel, h10.a_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final h10.a_2 create(Object event, h10.a_2 continuation) {
        SceneEventCollector collector = new SceneEventCollector(viewModel, continuation);
        collector.L$0 = event;
        return collector;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        return ((SceneEventCollector) create((PracticeEvent) event, (h10.a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        i10.a_2 suspended = i10.a_2.COROUTINE_SUSPENDED;
        d10.q_2.b(result);
        // The event comes from L$0, which create set; the argument of invokeSuspend is only
        // checked for failure.
        PracticeEvent event = (PracticeEvent) this.L$0;
        if (event instanceof RequireMistakeAlert) {
            MistakeAlertData frame = ((RequireMistakeAlert) event).mistakeAlertData;
            SceneIdle idle = SceneIdle.instance;
            PracticeViewModel viewModel = this.viewModel;
            // SceneIdle goes to scope2 before the pipeline is set up and before uiState changes.
            viewModel.scope2.f(idle);
            l0_2 channel = q6.g_2.g(0, 1, null, 5);
            k0_2.F0(k0_2.L0(channel, new SceneEventCollector2(viewModel, null)), viewModel.collectContext);
            Unit unit = Unit.a;
            // The holder gets the same l0_2 that was passed to k0_2.L0, so the frame and
            // SceneEventCollector2 share it.
            SceneDrararoHolder holder = new SceneDrararoHolder(frame, viewModel.drararoService, viewModel.localizationService, channel);
            WrongFrameState wrongFrame = new WrongFrameState(holder);
            viewModel.uiState.setValue(wrongFrame);
        } else if (event instanceof OnBundleEnd) {
            List bundleResult = ((OnBundleEnd) event).bundleResult;
            PracticeViewModel viewModel2 = this.viewModel;
            // The results are added and the head bundle is removed before startNextFrame runs, so
            // that call sees both lists already updated.
            viewModel2.mistakeFrames.addAll((Collection) bundleResult);
            viewModel2.pendingBundles.remove(0);
            viewModel2.startNextFrame();
        } else if (event instanceof RequireComboFrame) {
            // The block keeps the combo event and is handed to PracticeCompletionCollector with
            // the new l0_2.
            sg.b_2 block = new sg.b_2(event, 17);
            PracticeViewModel viewModel3 = this.viewModel;
            UiHelpers.playSoundEffect(viewModel3.playSoundUseCase, SoundEffect.COMBO_ALERT, SoundVolumeCategory.SoundEffectVolume, 4);
            // The index moves forward before the combo state is shown, so later reads see the next
            // bundle.
            viewModel3.currentBundleIndex++;
            ComboAlertType comboType = ComboAlertType.IN_GAME_COMBO;
            l0_2 channel2 = q6.g_2.g(0, 1, null, 5);
            k0_2.F0(k0_2.L0(channel2, new PracticeCompletionCollector(viewModel3, block, null)), viewModel3.collectContext);
            Unit unit = Unit.a;
            ComboAlertState comboAlert = new ComboAlertState(viewModel3.localizationService, comboType, channel2);
            InGameComboState comboState = new InGameComboState(comboAlert);
            viewModel3.uiState.setValue(comboState);
        }
        return Unit.a;
    }
}
