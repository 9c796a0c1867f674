/*
 * Wraps a Play services ApiException as an IOException, with the ApiException as its cause.
 */
package lanviria.util

import com.google.android.gms.common.api.ApiException
import java.io.IOException

class NoNetworException(throwable: ApiException): IOException(throwable)
