/*
 * Gives the same two things under several names: every dispatcher method returns Dispatchers.IO,
 * and every mapper method calls JacksonModule.providesObjectMapper() on each call.
 */
package lanviria.network

import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import lanviria.backend.JacksonModule

/**
 * The background dispatcher and the JSON mapper that the graph hands to the classes it builds.
 */
object DispatcherAndMapperProvider {

    /**
     * JvmStatic lets Java call these on the class itself, without INSTANCE.
     */
    @JvmStatic
    fun dispatcher(): CoroutineDispatcher = Dispatchers.IO

    @JvmStatic
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @JvmStatic
    fun io(): CoroutineDispatcher = Dispatchers.IO

    @JvmStatic
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @JvmStatic
    fun backgroundDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Whether callers share one mapper depends on providesObjectMapper.
     */
    @JvmStatic
    fun objectMapper(): ObjectMapper = JacksonModule.providesObjectMapper()

    @JvmStatic
    fun provideObjectMapper(): ObjectMapper = JacksonModule.providesObjectMapper()

    @JvmStatic
    fun jsonMapper(): ObjectMapper = JacksonModule.providesObjectMapper()
}
