// Stand-in for the Moip card-encryption SDK (not served): the failure its encryption throws.
package br.com.moip.encryption.exception

class MoipEncryptionException(message: String, cause: Throwable? = null) : Exception(message, cause)
