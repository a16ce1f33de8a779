/*
 * Holds one row of three Long ids, hashed over all three in declaration order.
 */
package tachiyomi.data

data class Mangas_categories(
    val _id: Long = 0L,
    val manga_id: Long = 0L,
    val category_id: Long = 0L,
) {
    /**
     * For example, ids 1, 2, 3 give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = _id.hashCode()
        result = 31 * result + manga_id.hashCode()
        result = 31 * result + category_id.hashCode()
        return result
    }
}
