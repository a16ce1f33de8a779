// Stand-in for Compose UI haptics (androidx.compose.ui.hapticfeedback): feedback is ignored.
package androidx.compose.ui.hapticfeedback

enum class HapticFeedbackType { LongPress, TextHandleMove, Confirm, Reject; companion object }

interface HapticFeedback {
    fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {}
}
