/*
 * Translates an integer blend-mode code into an android.graphics.BlendMode. Each recognised code
 * has its own test. Code 6 returns BlendMode.DST_IN directly, and every other recognised code
 * takes its value from a numbered getter on one of two helper classes. A code that passes no test
 * ends at the same getter that code 3 uses.
 */
package dev.chrisbanes.haze;

import android.graphics.BlendMode;

import androidx.compose.foundation.MarqueeSpacing$Companion$$ExternalSyntheticLambda0;
import androidx.core.view.DifferentialMotionFlingController$$ExternalSyntheticLambda0;

public abstract class BlendMode_androidKt {
    /**
     * Each test compares against a distinct constant, so the order of the checks changes no
     * result, only how many comparisons a given code costs. Codes 0 through 28 are handled except
     * 11 and 12.
     */
    public static final BlendMode toAndroidBlendMode_s9anfk8(int mode) {
        if (mode == 0) {
            return MarqueeSpacing$Companion$$ExternalSyntheticLambda0.m();
        }
        // The codes are not tested in numeric order, so a new code can be added as a test anywhere
        // before the final return.
        if (mode == 27) {
            return MarqueeSpacing$Companion$$ExternalSyntheticLambda0.m$10();
        }
        if (mode == 19) {
            return MarqueeSpacing$Companion$$ExternalSyntheticLambda0.m$1();
        }
        if (mode == 18) {
            return DifferentialMotionFlingController$$ExternalSyntheticLambda0.m$10();
        }
        if (mode == 16) {
            return DifferentialMotionFlingController$$ExternalSyntheticLambda0.m$8();
        }
        if (mode == 22) {
            return MarqueeSpacing$Companion$$ExternalSyntheticLambda0.m$5();
        }
        if (mode == 2) {
            return MarqueeSpacing$Companion$$ExternalSyntheticLambda0.m$14();
        }
        if (mode == 10) {
            return MarqueeSpacing$Companion$$ExternalSyntheticLambda0.m$11();
        }
        if (mode == 6) {
            return BlendMode.DST_IN;
        }
        if (mode == 8) {
            return DifferentialMotionFlingController$$ExternalSyntheticLambda0.m$1();
        }
        if (mode == 4) {
            return MarqueeSpacing$Companion$$ExternalSyntheticLambda0.m$15();
        }
        if (mode == 23) {
            return MarqueeSpacing$Companion$$ExternalSyntheticLambda0.m$6();
        }
        if (mode == 20) {
            return MarqueeSpacing$Companion$$ExternalSyntheticLambda0.m$3();
        }
        if (mode == 25) {
            return MarqueeSpacing$Companion$$ExternalSyntheticLambda0.m$8();
        }
        if (mode == 17) {
            return DifferentialMotionFlingController$$ExternalSyntheticLambda0.m$9();
        }
        if (mode == 28) {
            return MarqueeSpacing$Companion$$ExternalSyntheticLambda0.m$12();
        }
        if (mode == 13) {
            return DifferentialMotionFlingController$$ExternalSyntheticLambda0.m$5();
        }
        if (mode == 24) {
            return MarqueeSpacing$Companion$$ExternalSyntheticLambda0.m$7();
        }
        if (mode == 15) {
            return DifferentialMotionFlingController$$ExternalSyntheticLambda0.m$7();
        }
        if (mode == 26) {
            return MarqueeSpacing$Companion$$ExternalSyntheticLambda0.m$9();
        }
        if (mode == 14) {
            return DifferentialMotionFlingController$$ExternalSyntheticLambda0.m$6();
        }
        if (mode == 21) {
            return MarqueeSpacing$Companion$$ExternalSyntheticLambda0.m$4();
        }
        if (mode == 1) {
            return MarqueeSpacing$Companion$$ExternalSyntheticLambda0.m$2();
        }
        if (mode == 9) {
            return DifferentialMotionFlingController$$ExternalSyntheticLambda0.m$2();
        }
        if (mode == 5) {
            return MarqueeSpacing$Companion$$ExternalSyntheticLambda0.m$16();
        }
        if (mode == 7) {
            return DifferentialMotionFlingController$$ExternalSyntheticLambda0.m();
        }
        // This is the last of twenty-seven tests; a code such as 11 or 12 fails all of them and
        // drops to the return below.
        if (mode == 3) {
            return MarqueeSpacing$Companion$$ExternalSyntheticLambda0.m$13();
        }
        // Any unmatched value, including negatives, returns the same result as mode 3, source-over.
        return MarqueeSpacing$Companion$$ExternalSyntheticLambda0.m$13();
    }
}
