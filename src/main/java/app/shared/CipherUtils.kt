package app.shared

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.interfaces.RSAKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA for the tokens AuthTokenHolder keeps in preferences: encrypted with the base64 X.509 public
 * key, decrypted with the base64 PKCS#8 private key that native-lib hands out. A text longer than
 * one RSA block is encrypted block by block; the result is base64 without line breaks.
 */
object CipherUtils {
    private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    // PKCS#1 v1.5 padding takes 11 bytes of each block.
    private const val PADDING_BYTES = 11

    fun encrypt(text: String, publicKey: String): String {
        val key = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)))
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val blockSize = (key as RSAKey).modulus.bitLength() / 8 - PADDING_BYTES
        val plain = text.toByteArray(Charsets.UTF_8)
        val out = ByteArrayOutputStream()
        var offset = 0
        do {
            val length = minOf(blockSize, plain.size - offset)
            out.write(cipher.doFinal(plain, offset, length))
            offset += length
        } while (offset < plain.size)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    fun decrypt(text: String, privateKey: String): String {
        val key = KeyFactory.getInstance("RSA")
            .generatePrivate(PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)))
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key)
        val blockSize = (key as RSAKey).modulus.bitLength() / 8
        val encrypted = Base64.decode(text, Base64.NO_WRAP)
        val out = ByteArrayOutputStream()
        var offset = 0
        while (offset < encrypted.size) {
            val length = minOf(blockSize, encrypted.size - offset)
            out.write(cipher.doFinal(encrypted, offset, length))
            offset += length
        }
        return String(out.toByteArray(), Charsets.UTF_8)
    }
}
