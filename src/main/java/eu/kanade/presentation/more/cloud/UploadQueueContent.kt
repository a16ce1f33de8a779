/*
 * Holds five composable lambda instances for the upload queue content, each built once at class
 * load and reused across compositions. Each wraps the same RelatedMangasRow lambda class, using
 * selectors 7 to 11.
 */
@file:JvmName("ComposableSingletons\$UploadQueueContentKt")

package eu.kanade.presentation.more.cloud

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.manga.components.`RelatedMangasRowKt$$ExternalSyntheticLambda5`

@JvmField
val `_lambda$_1254405065`: ComposableLambdaImpl = ComposableLambdaImpl(`RelatedMangasRowKt$$ExternalSyntheticLambda5`(7, 0.toByte()), false, -1254405065)

@JvmField
val `lambda$145984864`: ComposableLambdaImpl = ComposableLambdaImpl(`RelatedMangasRowKt$$ExternalSyntheticLambda5`(8, 0.toByte()), false, 145984864)

@JvmField
val `lambda$430726679`: ComposableLambdaImpl = ComposableLambdaImpl(`RelatedMangasRowKt$$ExternalSyntheticLambda5`(9, 0.toByte()), false, 430726679)

@JvmField
val `lambda$2113426491`: ComposableLambdaImpl = ComposableLambdaImpl(`RelatedMangasRowKt$$ExternalSyntheticLambda5`(10, 0.toByte()), false, 2113426491)

@JvmField
val `lambda$1059171556`: ComposableLambdaImpl = ComposableLambdaImpl(`RelatedMangasRowKt$$ExternalSyntheticLambda5`(11, 0.toByte()), false, 1059171556)
