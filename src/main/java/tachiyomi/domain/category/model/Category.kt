package tachiyomi.domain.category.model

/** A library category; id 0 is the default one. */
data class Category(
    val id: Long,
    val name: String,
    val order: Long,
    val flags: Long,
    val hidden: Boolean,
)
