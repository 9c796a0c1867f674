// Stand-in for the Moip card-encryption SDK (not served): the card fields the app sets and encrypt(),
// which RSA-encrypts them with the given PEM public key (PKCS#1 padding) and answers in Base64. A key
// that can't be read, or a failed encryption, throws MoipEncryptionException.
package br.com.moip.encryption.entities

import android.util.Base64
import br.com.moip.encryption.exception.MoipEncryptionException
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class CreditCard {
    var number: String? = null
    var cvc: String? = null
    var expirationMonth: String? = null
    var expirationYear: String? = null
    var publicKey: String? = null

    fun encrypt(): String {
        try {
            val der = Base64.decode(
                checkNotNull(publicKey).replace(Regex("-----(BEGIN|END) PUBLIC KEY-----|\\s"), ""), Base64.DEFAULT
            )
            val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(der))
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
            val plain = "number=$number&cvc=$cvc&expirationMonth=$expirationMonth&expirationYear=$expirationYear"
            return Base64.encodeToString(cipher.doFinal(plain.toByteArray()), Base64.NO_WRAP)
        } catch (e: Exception) {
            throw MoipEncryptionException("Card not encrypted", e)
        }
    }
}
