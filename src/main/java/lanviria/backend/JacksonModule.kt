/*
 * Supplies a Dagger-provided Jackson ObjectMapper and a Retrofit converter factory built from that
 * same mapper, so Retrofit bodies follow its settings.
 */
package lanviria.backend

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.PropertyAccessor
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import dagger.Module
import dagger.Provides
import retrofit2.converter.jackson.JacksonConverterFactory

@Module
object JacksonModule {

    @Provides
    fun providesObjectMapper(): ObjectMapper {
        return ObjectMapper().apply {
            // Turns off automatic detection for every accessor kind, so only explicitly annotated
            // members, such as ApiError's fields, are mapped.
            setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
            // Properties whose value is null are left out of serialized JSON.
            setSerializationInclusion(JsonInclude.Include.NON_NULL)
            // Unexpected JSON keys are ignored instead of failing deserialization.
            configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            registerModule(KotlinModule())
        }
    }

    @Provides
    fun provideJacksonConverter(jacksonMapper: ObjectMapper) = JacksonConverterFactory.create(jacksonMapper)
}
