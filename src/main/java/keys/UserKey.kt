package keys

/**
 * The typed entity key under the name the newer code uses; the class is lanviria.models.Key.
 */
typealias UserKey<T> = lanviria.models.Key<T>
