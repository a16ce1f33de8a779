package exh.util

/**
 * Turns a text (an image url) into the form that costs less data to fetch.
 */
interface DataSaver {
    fun compress(text: String): String
}
