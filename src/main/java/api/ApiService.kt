/*
 * Gives alternative names to the network API types: two for LanviriaApi and two for
 * LegacyLanviriaApi.
 */
package api

import lanviria.network.LanviriaApi
import lanviria.network.LegacyLanviriaApi

typealias ApiService = LanviriaApi

typealias RemoteService = LanviriaApi

typealias UnauthApiService = LegacyLanviriaApi

typealias UnauthenticatedApiService = LegacyLanviriaApi
