package factory

/**
 * Makes settings objects; SettingsJsonParser is the one implementation.
 */
interface SettingsFactory
