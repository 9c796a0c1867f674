/*
 * Hands out one process-wide Jackson ObjectMapper, built on the first call to get() and reused
 * after that. The synchronized static method ensures concurrent first calls create only one
 * instance.
 */
package lanviria.factory;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JacksonFactory {

    protected static ObjectMapper sInstance;

    private JacksonFactory() {
    }

    public synchronized static ObjectMapper get() {
        if (sInstance == null) {
            sInstance = new ObjectMapper();
            // With auto-detection off for every accessor, only members explicitly annotated for
            // Jackson are read or written.
            sInstance.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
            sInstance.setSerializationInclusion(JsonInclude.Include.NON_NULL);
            // Null values are left out when writing, and unknown JSON fields are skipped instead
            // of failing when reading.
            sInstance.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        }
        return sInstance;
    }
}
