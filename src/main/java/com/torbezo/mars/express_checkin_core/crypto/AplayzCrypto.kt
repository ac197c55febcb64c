/*
 * Encrypts and decrypts strings with AES in CTR mode without padding, producing Base64 text of a
 * 12-byte nonce followed by the ciphertext. The key is a 32-character string kept in the object,
 * and init() turns its UTF-8 bytes into the AES key on every call. The overloads that take a key
 * swap the stored key, run the single-argument call, and then put the previous key back. The
 * cipher and the nonce buffer are shared state that every encryption or decryption reuses.
 */
package com.torbezo.mars.express_checkin_core.crypto

import android.util.Base64
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal object AplayzCrypto {
	/**
	 * Created once by init() and reused; each call re-initializes it with its mode, key and IV.
	 */
	private var cipher: Cipher? = null
	private var key = "REPLACE_WITH_32_CHAR_SECRET_KEY!"
	private var keyData: ByteArray? = null
	private const val alg = "AES/CTR/NoPadding"
	/**
	 * Holds the nonce of the latest enc or dec call; enc copies this buffer into its output
	 * prefix.
	 */
	private val nonceData = ByteArray(12)

	@Synchronized
	fun dec(text: String?): String {
		init()
		val compound = Base64.decode(text, Base64.DEFAULT)
		val ivData = getIvData(compound)
		// The ciphertext starts after the 12 nonce bytes. For example, a 40-byte compound gives 28
		// bytes of ciphertext, and CTR returns plaintext of that same length.
		val cipherText = compound.copyOfRange(nonceData.size, compound.size)
		val keySpec = SecretKeySpec(keyData!!, "AES")
		val initVector = IvParameterSpec(ivData)
		cipher!!.init(Cipher.DECRYPT_MODE, keySpec, initVector)
		val clearText = cipher!!.doFinal(cipherText)
		return String(clearText)
	}

	@Throws(Exception::class)
	fun dec(key: String?, text: String?): String {
		val tmpKey = getKey()
		setKey(key)
		try {
			return dec(text)
		} finally {
			// The finally block restores the shared key even when decryption throws.
			setKey(tmpKey)
		}
	}

	// Output is Base64 of the 12-byte nonce followed by the ciphertext.
	@Synchronized
	fun enc(text: String): String {
		init()
		val keySpec = SecretKeySpec(keyData!!, "AES")
		val initVector = IvParameterSpec(makeIvData())
		cipher!!.init(Cipher.ENCRYPT_MODE, keySpec, initVector)
		val clearText = text.toByteArray(StandardCharsets.UTF_8)
		val cipherText = cipher!!.doFinal(clearText)
		// A 5-byte UTF-8 text yields 12 + 5 = 17 bytes before Base64 encoding.
		val compound = ByteBuffer.allocate(nonceData.size + cipherText.size)
		compound.put(nonceData)
		compound.put(cipherText)
		return Base64.encodeToString(compound.array(), Base64.DEFAULT)
	}

	@Throws(Exception::class)
	fun enc(key: String?, text: String): String {
		val tmpKey = getKey()
		setKey(key)
		val retVal = enc(text)
		setKey(tmpKey)
		return retVal
	}

	private fun getIvData(data: ByteArray): ByteArray {
		// Fills the shared nonce from the first 12 input bytes, then builds a 16-byte IV with
		// bytes 12 to 15 left zero as the starting counter.
		System.arraycopy(data, 0, nonceData, 0, nonceData.size)
		val ivData = ByteArray(16)
		System.arraycopy(nonceData, 0, ivData, 0, nonceData.size)
		return ivData
	}

	@Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
	private fun init() {
		if (cipher == null) cipher = Cipher.getInstance(alg)
		// The key bytes are re-read on every call, so setKey affects the next enc or dec.
		keyData = key.toByteArray(StandardCharsets.UTF_8)
	}

	private fun makeIvData(): ByteArray {
		val rnd = SecureRandom()
		// A fresh random nonce goes into the shared buffer, and enc later writes that buffer ahead
		// of the ciphertext.
		rnd.nextBytes(nonceData)
		val ivData = ByteArray(16)
		System.arraycopy(nonceData, 0, ivData, 0, nonceData.size)
		return ivData
	}

	fun getKey(): String = key

	@Throws(Exception::class)
	fun setKey(key: String?) {
		// The length is counted in characters; 32 single-byte characters give a 32-byte, AES-256
		// key.
		if (key == null || key.length != 32) throw Exception("An unacceptable value. The key length must be 32.")
		this.key = key
	}
}
