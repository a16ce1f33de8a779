package tachiyomi.data

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same (Long, String) constructor call; it never yields null despite the nullable type.
 */
internal class GetErrorMessagesRowMapper : FunctionReferenceImpl(
    2,
    LibraryUpdateErrorMessage::class.java,
    "<init>",
    "<init>(JLjava/lang/String;)V",
    0,
), Function2<Long, String, LibraryUpdateErrorMessage?> {
    override fun invoke(
        p1: Long,
        p2: String,
    ): LibraryUpdateErrorMessage? = LibraryUpdateErrorMessage(p1, p2)
}
