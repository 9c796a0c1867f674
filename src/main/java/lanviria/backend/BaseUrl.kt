package lanviria.backend

/**
 * The base URL setting: when the system property `lanviria.backend.url` is set, that URL takes the
 * place of every base URL the app names, so that runs and tests reach a backend on this machine;
 * unset, each given URL stays.
 */
object BaseUrl {

    const val PROPERTY = "lanviria.backend.url"

    @JvmStatic
    fun of(given: String): String {
        val setting = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: return given
        return setting.trimEnd('/') + if (given.endsWith("/")) "/" else ""
    }
}
