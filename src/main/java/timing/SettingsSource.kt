package timing

/**
 * Where a settings JSON came from.
 */
interface SettingsSource
