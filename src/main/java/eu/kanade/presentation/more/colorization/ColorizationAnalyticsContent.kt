/*
 * Holds fourteen composable lambda instances for the colorization analytics content, each created
 * once at class load and shared by every composition. Ten wrap the MoreScreen lambda class with
 * selectors 15 to 24, and four wrap the RelatedMangasRow lambda class with selectors 12 to 15.
 * Selector 15 appears in both groups, but each copy belongs to its own class.
 */
@file:JvmName("ComposableSingletons\$ColorizationAnalyticsContentKt")

package eu.kanade.presentation.more.colorization

import androidx.compose.runtime.internal.ComposableLambdaImpl
import eu.kanade.presentation.manga.components.`RelatedMangasRowKt$$ExternalSyntheticLambda5`
import eu.kanade.presentation.more.`ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`

/**
 * The MoreScreen lambda class takes only a selector, while the RelatedMangasRow class also takes a
 * zero byte. In both groups the false flag and a key equal to the name's number stay the same.
 */
@JvmField
val `lambda$1607613995`: ComposableLambdaImpl = ComposableLambdaImpl(`ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(15), false, 1607613995)

@JvmField
val `lambda$823043083`: ComposableLambdaImpl = ComposableLambdaImpl(`ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(21), false, 823043083)

@JvmField
val `_lambda$_336029918`: ComposableLambdaImpl = ComposableLambdaImpl(`ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(22), false, -336029918)

@JvmField
val `_lambda$_1114518668`: ComposableLambdaImpl = ComposableLambdaImpl(`ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(23), false, -1114518668)

@JvmField
val `_lambda$_592395733`: ComposableLambdaImpl = ComposableLambdaImpl(`ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(24), false, -592395733)

/**
 * Fields are not declared in selector order, and the two lambda classes are mixed, so find a body
 * by its class and selector rather than by its position here.
 */
@JvmField
val `_lambda$_551191060`: ComposableLambdaImpl = ComposableLambdaImpl(`RelatedMangasRowKt$$ExternalSyntheticLambda5`(15, 0.toByte()), false, -551191060)

@JvmField
val `_lambda$_1011448243`: ComposableLambdaImpl = ComposableLambdaImpl(`ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(16), false, -1011448243)

@JvmField
val `lambda$589352552`: ComposableLambdaImpl = ComposableLambdaImpl(`RelatedMangasRowKt$$ExternalSyntheticLambda5`(12, 0.toByte()), false, 589352552)

@JvmField
val `lambda$716230135`: ComposableLambdaImpl = ComposableLambdaImpl(`RelatedMangasRowKt$$ExternalSyntheticLambda5`(13, 0.toByte()), false, 716230135)

@JvmField
val `_lambda$_880556831`: ComposableLambdaImpl = ComposableLambdaImpl(`ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(17), false, -880556831)

@JvmField
val `lambda$1689802143`: ComposableLambdaImpl = ComposableLambdaImpl(`ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(18), false, 1689802143)

@JvmField
val `lambda$2016430735`: ComposableLambdaImpl = ComposableLambdaImpl(`ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(19), false, 2016430735)

@JvmField
val `lambda$1356146206`: ComposableLambdaImpl = ComposableLambdaImpl(`ComposableSingletons$MoreScreenKt$$ExternalSyntheticLambda0`(20), false, 1356146206)

@JvmField
val `_lambda$_1086067037`: ComposableLambdaImpl = ComposableLambdaImpl(`RelatedMangasRowKt$$ExternalSyntheticLambda5`(14, 0.toByte()), false, -1086067037)
