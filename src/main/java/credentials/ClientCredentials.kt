package credentials

/**
 * The OAuth client id and secret that get a session its bearer token.
 */
class ClientCredentials(val clientId: String, val secret: String)
