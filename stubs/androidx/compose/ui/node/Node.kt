// Stand-in for Compose UI node setters (androidx.compose.ui.node) that compiled layouts pass to the
// composer; they are tokens only, the composer records the node itself.
package androidx.compose.ui.node

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

interface ComposeUiNode {
    companion object {
        @JvmField val Constructor: () -> ComposeUiNode = { object : ComposeUiNode {} }
        @JvmField val Constructor_2: () -> ComposeUiNode = Constructor
        @JvmField val SetMeasurePolicy: Any = "SetMeasurePolicy"
        @JvmField val SetResolvedCompositionLocals: Any = "SetResolvedCompositionLocals"
        @JvmField val SetCompositeKeyHash: Any = "SetCompositeKeyHash"
        @JvmField val ApplyOnDeactivatedNodeAssertion: Any = "ApplyOnDeactivatedNodeAssertion"
        @JvmField val SetModifier: Any = "SetModifier"
    }
}

interface TraversableNode

interface LayoutNodeDrawScope : ContentDrawScope
