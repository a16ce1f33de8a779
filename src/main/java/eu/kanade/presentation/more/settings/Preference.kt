package eu.kanade.presentation.more.settings

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import tachiyomi.core.common.preference.Preference as PreferenceData

/**
 * One entry of a settings screen: a single item, or a titled group of items.
 */
sealed class Preference {
    abstract val title: String
    abstract val enabled: Boolean

    sealed class PreferenceItem<T> : Preference() {
        abstract val subtitle: String?

        /**
         * A switch backed by a stored boolean: tapping it writes the new value.
         */
        data class SwitchPreference(
            val pref: PreferenceData<Boolean>,
            override val title: String,
            override val subtitle: String? = null,
            override val enabled: Boolean = true,
        ) : PreferenceItem<Boolean>()

        /**
         * A slider over [valueRange]; moving it hands the new value to [onValueChanged].
         */
        data class SliderPreference(
            val value: Int,
            override val title: String,
            override val subtitle: String? = null,
            val valueRange: IntProgression = 0..1,
            override val enabled: Boolean = true,
            val onValueChanged: (value: Int) -> Unit = {},
        ) : PreferenceItem<Int>()

        /**
         * A row with a title and optional subtitle that runs [onClick] when tapped.
         */
        data class TextPreference(
            override val title: String,
            override val subtitle: String? = null,
            override val enabled: Boolean = true,
            val onClick: (() -> Unit)? = null,
        ) : PreferenceItem<String>()

        /**
         * A row whose whole look comes from [content].
         */
        data class CustomPreference(
            override val title: String,
            val content: @Composable () -> Unit,
        ) : PreferenceItem<Unit>() {
            override val enabled: Boolean = true
            override val subtitle: String? = null
        }
    }

    data class PreferenceGroup(
        override val title: String,
        override val enabled: Boolean = true,
        val preferenceItems: ImmutableList<PreferenceItem<out Any>>,
    ) : Preference()
}
