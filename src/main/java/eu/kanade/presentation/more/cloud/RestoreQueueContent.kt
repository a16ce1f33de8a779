/*
 * Holds five composable lambda instances for the restore queue content, each built once when the
 * file class loads and shared by every composition. Each one wraps the RelatedMangasRow lambda
 * class, chosen by selectors 2 to 6.
 */
@file:JvmName("ComposableSingletons\$RestoreQueueContentKt")

package eu.kanade.presentation.more.cloud

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.manga.components.`RelatedMangasRowKt$$ExternalSyntheticLambda5`

/**
 * The key repeats the number in the field name, and a leading underscore in the name marks a
 * negative key, so a name and its key always match.
 */
@JvmField
val `lambda$1431511195`: ComposableLambdaImpl = ComposableLambdaImpl(`RelatedMangasRowKt$$ExternalSyntheticLambda5`(2, 0.toByte()), false, 1431511195)

@JvmField
val `_lambda$_864427310`: ComposableLambdaImpl = ComposableLambdaImpl(`RelatedMangasRowKt$$ExternalSyntheticLambda5`(3, 0.toByte()), false, -864427310)

@JvmField
val `_lambda$_681426245`: ComposableLambdaImpl = ComposableLambdaImpl(`RelatedMangasRowKt$$ExternalSyntheticLambda5`(4, 0.toByte()), false, -681426245)

@JvmField
val `lambda$2065361431`: ComposableLambdaImpl = ComposableLambdaImpl(`RelatedMangasRowKt$$ExternalSyntheticLambda5`(5, 0.toByte()), false, 2065361431)

@JvmField
val `_lambda$_442538802`: ComposableLambdaImpl = ComposableLambdaImpl(`RelatedMangasRowKt$$ExternalSyntheticLambda5`(6, 0.toByte()), false, -442538802)
