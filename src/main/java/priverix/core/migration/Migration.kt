package priverix.core.migration

/** A step of the app's start-up migration, run once when the app passes its [version]. */
interface Migration {
    val version: Float

    /** Returns whether the step succeeded. */
    suspend operator fun invoke(migrationContext: MigrationContext): Boolean

    companion object {
        /** The version of a step that runs on every start. */
        const val ALWAYS = -1f
    }
}
