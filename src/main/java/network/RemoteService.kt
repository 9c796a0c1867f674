/*
 * Alternative names for the two API interfaces: three aliases refer to LanviriaApi and three to
 * LegacyLanviriaApi.
 */
package network

import lanviria.network.LanviriaApi
import lanviria.network.LegacyLanviriaApi

typealias RemoteService = LanviriaApi

typealias AuthRemoteService = LanviriaApi

typealias BackendApi = LanviriaApi

typealias LegacyRemoteService = LegacyLanviriaApi

typealias UnauthRemoteService = LegacyLanviriaApi

typealias LegacyBackendApi = LegacyLanviriaApi
