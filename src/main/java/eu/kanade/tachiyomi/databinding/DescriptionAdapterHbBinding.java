/*
 * An empty final class with no members, holding no state.
 */
package eu.kanade.tachiyomi.databinding;

public final class DescriptionAdapterHbBinding {
}
