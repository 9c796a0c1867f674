/*
 * Exposes the network API that MessagesFetcher and FetchMessagesAction use for message requests.
 */
package app.conversation.sync

import lanviria.network.LanviriaApi

class MessagesRemoteSource(internal val remoteService: LanviriaApi)
