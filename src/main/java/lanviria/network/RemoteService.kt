/*
 * Another name for LanviriaApi; both names mean the same type.
 */
package lanviria.network

typealias RemoteService = LanviriaApi
