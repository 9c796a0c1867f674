package lanviria.backend;

import okhttp3.Interceptor;

/**
 * An interceptor that sets headers on each request.
 */
public abstract class BaseHeaders implements Interceptor {
}
