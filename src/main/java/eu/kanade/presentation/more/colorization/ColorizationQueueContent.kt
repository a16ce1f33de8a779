/*
 * Holds four composable lambda instances for the colorization queue content, created once at class
 * load and reused across compositions. Each wraps the RelatedMangasRow lambda class, using
 * selectors 16 to 19.
 */
@file:JvmName("ComposableSingletons\$ColorizationQueueContentKt")

package eu.kanade.presentation.more.colorization

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.manga.components.`RelatedMangasRowKt$$ExternalSyntheticLambda5`

/**
 * As in the other holders, the key matches the number in the field name, and each selector is used
 * only once in this class.
 */
@JvmField
val `lambda$318504475`: ComposableLambdaImpl = ComposableLambdaImpl(`RelatedMangasRowKt$$ExternalSyntheticLambda5`(16, 0.toByte()), false, 318504475)

@JvmField
val `_lambda$_1437436974`: ComposableLambdaImpl = ComposableLambdaImpl(`RelatedMangasRowKt$$ExternalSyntheticLambda5`(17, 0.toByte()), false, -1437436974)

@JvmField
val `lambda$842786199`: ComposableLambdaImpl = ComposableLambdaImpl(`RelatedMangasRowKt$$ExternalSyntheticLambda5`(18, 0.toByte()), false, 842786199)

@JvmField
val `lambda$679822528`: ComposableLambdaImpl = ComposableLambdaImpl(`RelatedMangasRowKt$$ExternalSyntheticLambda5`(19, 0.toByte()), false, 679822528)
