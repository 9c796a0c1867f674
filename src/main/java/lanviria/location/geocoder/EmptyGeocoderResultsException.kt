/*
 * A RareButExpectedException subclass that only forwards its message.
 */
package lanviria.location.geocoder

import lanviria.util.RareButExpectedException

class EmptyGeocoderResultsException(message: String) : RareButExpectedException(message)
