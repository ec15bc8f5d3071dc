/*
 * Holds two size constants and two composable functions built on the raw composer protocol.
 * renderCenteredContent remembers a ColorHolder keyed on value and shows a TopMiddle-anchored
 * popup with it, wrapping content and modifier in a remembered lambda. renderPlaceholder passes
 * the modifier and both sizes to a layout helper and draws with SharedLambdas.handleDrawer. Each
 * function registers a restart object carrying its own arguments whenever the composer returns an
 * update scope.
 */
package app.scene.state;

import kotlin.jvm.functions.Function2;

public abstract class ScreenDefaults {
    public static final float baseSize;
    public static final float scaledSize;

    static {
        baseSize = 25;
        // 25 * 2 / 2.4142137 gives roughly 20.71.
        scaledSize = baseSize * 2.0F / 2.4142137F;
    }

    public static final void renderCenteredContent(
            long value, gamedescription.Modifier modifier, Function2 content, runtime.Composer composer, int changed) {
        runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
        composerImpl.U(-5185995);
        int dirty;
        // Each parameter owns a bit group in changed: 0xe for value, 0x70 for modifier and 0x380
        // for content. When a group is zero, the composer is asked: 4, 32 and 256 are set when f,
        // g and i return true, and 2, 16 and 128 when they return false.
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.f(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.g(modifier) ? 32 : 16;
        }

        // 146 is 2+16+128, the marks set when f, g and i all return false. With that pattern and
        // A() true, the body is bypassed through O().
        if ((((changed & 0x380) == 0 ? dirty | (composerImpl.i(content) ? 256 : 128) : dirty) & 0x2db) == 146 && composerImpl.A()) {
            composerImpl.O();
        } else {
            composerImpl.T(1905855370);
            boolean valueChanged = composerImpl.f(value);
            Object remembered = composerImpl.J();
            // A new ColorHolder is built and stored with f0 when f(value) is true or nothing has
            // been remembered yet (Sentinels.EMPTY); otherwise the remembered one is reused.
            if (valueChanged || remembered == sentinel.Sentinels.EMPTY) {
                remembered = new ColorHolder(value);
                composerImpl.f0(remembered);
            }
            app.compose2.PositionProvider positionProvider = (app.compose2.PositionProvider) remembered;
            composerImpl.s(false);

            scopes.ProgressIndicator.showPopup(positionProvider, app.compose2.Anchor.TopMiddle,
                    scopes.ProgressIndicator.rememberLambda(composerImpl, -1458480226, new ContentBlock(content, modifier)),
                    composerImpl, 432);
        }

        // The restart object is stored only when u() returns a scope, and it carries the same
        // value, modifier, content and changed.
        runtime.ScopeUpdate updateScope = composerImpl.u();
        if (updateScope != null) {
            updateScope.updater = new ContentRestart(value, modifier, content, changed);
        }
    }

    public static final void renderPlaceholder(gamedescription.Modifier modifier, runtime.Composer composer, int changed) {
        runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
        composerImpl.U(694251107);
        // The modifier's bit group is 0xe; 2 is the mark set when g(modifier) returns false, and
        // with A() true the drawing is bypassed through O().
        if ((((changed & 0xe) == 0 ? (composerImpl.g(modifier) ? 4 : 2) | changed : changed) & 0xb) == 2 && composerImpl.A()) {
            composerImpl.O();
        } else {
            androidx.compose.foundation.layout.a_2.c(drawing.ModifierDrawing.drawWith(
                    androidx.compose.foundation.layout.e_2.m(modifier, scaledSize, baseSize),
                    lambdas.SharedLambdas.handleDrawer), composerImpl);
        }
        runtime.ScopeUpdate updateScope = composerImpl.u();
        if (updateScope != null) {
            updateScope.updater = new restart.RestartLambda(changed, 1, modifier);
        }
    }

}
