// Stand-in for moko-resources (dev.icerock.moko:resources), whose Android artifact is not served
// as a jar: the two resource handles the tree builds, each holding an Android resource id.
package dev.icerock.moko.resources

data class StringResource(val resourceId: Int)

data class PluralsResource(val resourceId: Int)
