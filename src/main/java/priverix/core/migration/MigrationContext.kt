package priverix.core.migration

/** What the migrator hands each step it runs. */
class MigrationContext
