// Stand-in for Compose UI semantics (androidx.compose.ui.semantics): a content description set here
// labels the node in the screen tree; the rest is ignored.
package androidx.compose.ui.semantics

import androidx.compose.ui.HandlerModifier
import androidx.compose.ui.Modifier

class SemanticsPropertyReceiver {
    var description: String? = null
}

var SemanticsPropertyReceiver.contentDescription: String
    get() = description ?: ""
    set(value) {
        description = value
    }

var SemanticsPropertyReceiver.role: Role
    get() = Role.Button
    set(value) {}

var SemanticsPropertyReceiver.stateDescription: String
    get() = ""
    set(value) {}

fun SemanticsPropertyReceiver.heading() {}

fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier {
    val receiver = SemanticsPropertyReceiver().apply(properties)
    return then(HandlerModifier(description = receiver.description))
}

fun Modifier.clearAndSetSemantics(properties: SemanticsPropertyReceiver.() -> Unit): Modifier = semantics(false, properties)

enum class Role { Button, Checkbox, Switch, RadioButton, Tab, Image, DropdownList; companion object }
