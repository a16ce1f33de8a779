/*
 * Serves as both a spacing alignment calculator and a cancellation handle, with the integer passed
 * at construction choosing which align body runs; cancel does nothing for any instance. The static
 * methods need no instance: they return fixed BlendMode constants, read one side of an Insets,
 * cast an object to OnBackInvokedDispatcher, or write the display-cutout mode into window layout
 * params.
 */
package androidx.compose.foundation;

import android.graphics.BlendMode;
import android.graphics.Insets;
import android.view.WindowManager;
import android.window.OnBackInvokedDispatcher;

import androidx.compose.foundation.layout.Arrangement$SpacingAlignmentCalculator;
import androidx.compose.runtime.CancellationHandle;
import androidx.compose.runtime.OpaqueKey$$ExternalSyntheticOutline0;
import androidx.compose.ui.unit.LayoutDirection;

public final class MarqueeSpacing$Companion$$ExternalSyntheticLambda0 implements Arrangement$SpacingAlignmentCalculator, CancellationHandle {
    // Selects which of the merged lambda bodies this instance runs.
    public final int classId;

    /**
     * The value is stored as given and never checked, so every value except 8 runs the default
     * branch of align.
     */
    public MarqueeSpacing$Companion$$ExternalSyntheticLambda0(int classId) {
        this.classId = classId;
    }

    @Override
    public int align(int size, LayoutDirection layoutDirection) {
        switch (this.classId) {
            case 8:
                // Halves the size as a float, so an odd size keeps its fraction: size 7 passes
                // 3.5f, alongside the fixed arguments 1 and 0.0f.
                return OpaqueKey$$ExternalSyntheticOutline0.m(1, 0.0f, (size + 0) / 2.0f);
            default:
                // The second argument depends on direction: Ltr passes -1.0f, and any other
                // direction passes -1.0f * -1, which is 1.0f. For size 100 in Rtl the call gets 1,
                // 1.0f and 50.0f.
                return OpaqueKey$$ExternalSyntheticOutline0.m(1, layoutDirection != LayoutDirection.Ltr ? -1.0f * -1 : -1.0f, size / 2.0f);
        }
    }

    @Override
    public void cancel() {
    }

    public static int insetLeft(Insets insets) {
        return insets.left;
    }

    public static int insetTop(Insets insets) {
        return insets.top;
    }

    public static BlendMode blendModeSrcOver() {
        return BlendMode.SRC_OVER;
    }

    public static BlendMode blendModeClear() {
        return BlendMode.CLEAR;
    }

    public static BlendMode blendModeDifference() {
        return BlendMode.DIFFERENCE;
    }

    public static BlendMode blendModeDstIn() {
        return BlendMode.DST_IN;
    }

    public static BlendMode blendModeDstOver() {
        return BlendMode.DST_OVER;
    }

    public static BlendMode blendModeExclusion() {
        return BlendMode.EXCLUSION;
    }

    public static int insetRight(Insets insets) {
        return insets.right;
    }

    public static BlendMode blendModeSoftLight() {
        return BlendMode.SOFT_LIGHT;
    }

    public static BlendMode blendModeHardLight() {
        return BlendMode.HARD_LIGHT;
    }

    /**
     * A plain cast: an argument of another type throws ClassCastException, while null passes
     * through as null.
     */
    public static OnBackInvokedDispatcher asBackInvokedDispatcher(Object obj) {
        return (OnBackInvokedDispatcher) obj;
    }

    public static BlendMode blendModeMultiply() {
        return BlendMode.MULTIPLY;
    }

    public static int insetBottom(Insets insets) {
        return insets.bottom;
    }

    public static BlendMode blendModeColorBurn() {
        return BlendMode.COLOR_BURN;
    }

    public static BlendMode blendModeColor() {
        return BlendMode.COLOR;
    }

    public static BlendMode blendModeHue() {
        return BlendMode.HUE;
    }

    public static BlendMode blendModeLuminosity() {
        return BlendMode.LUMINOSITY;
    }

    public static BlendMode blendModeSaturation() {
        return BlendMode.SATURATION;
    }

    public static BlendMode blendModeDstAtop() {
        return BlendMode.DST_ATOP;
    }

    public static BlendMode blendModeSrc() {
        return BlendMode.SRC;
    }

    public static BlendMode blendModeDst() {
        return BlendMode.DST;
    }

    /**
     * Changes the given params object in place and returns nothing; the caller keeps the object.
     */
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    public static BlendMode blendModeSrcIn() {
        return BlendMode.SRC_IN;
    }
}
