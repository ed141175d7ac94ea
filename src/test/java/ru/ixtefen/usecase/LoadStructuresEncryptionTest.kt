/*
 * Checks the layout of LoadStructuresUseCase.encrypt output by decrypting it independently. The
 * test builds the key the same way, strips the IV, decrypts with AES/CBC and gunzips. It then
 * compares the result with the input.
 */
package ru.ixtefen.usecase

import android.app.Application
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.zip.GZIPInputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.ixtefen.R
import ru.ixtefen.security.EncryptionKeyParts

/**
 * The structures file is [16-byte IV][AES/CBC/PKCS5 ciphertext of the gzipped JSON], keyed by the
 * SHA-256 of the assembled key string.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadStructuresEncryptionTest {

    @Test
    fun encryptedFileIsIvThenCbcOfGzip() {
        val context = RuntimeEnvironment.getApplication()
        // Unconfined dispatchers run the work in the caller's thread, and NoVersions reports no
        // version info.
        val useCase = LoadStructuresUseCase(Dispatchers.Unconfined, Dispatchers.Unconfined, context, NoVersions)
        val json = """[{"objectId":"s1","name":"Femur"}]""".repeat(50)

        val first = useCase.encrypt(json)
        val second = useCase.encrypt(json)
        // The first 16 bytes are the IV and must differ between two calls on the same input.
        assertFalse("a fresh IV each time", first.copyOf(16).contentEquals(second.copyOf(16)))
        // PKCS5-padded CBC output after the IV is a whole number of 16-byte AES blocks.
        assertEquals(0, (first.size - 16) % 16)

        // The parts are joined in this order. Its SHA-256 gives a 32-byte AES key, and any change
        // of order or charset gives a different key.
        val fullKey = "KEY_PART_1_PLACEHOLDER" + context.getString(R.string.encryption_key_part2) +
            EncryptionKeyParts.part3String() + EncryptionKeyParts.part4String()
        val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(fullKey.toByteArray(Charset.defaultCharset())), "AES")
        for (file in listOf(first, second)) {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(file.copyOfRange(0, 16)))
            val gzip = cipher.doFinal(file.copyOfRange(16, file.size))
            val plain = GZIPInputStream(ByteArrayInputStream(gzip)).readBytes().toString(Charset.defaultCharset())
            assertEquals(json, plain)
        }
    }

    /**
     * Returns null for "new version available" and ignores loaded-version notices.
     */
    private object NoVersions : ru.ixtefen.domain.contentVersion.ContentVersionProvider {
        override suspend fun isNewVersionAvailable(contentTableName: String): Boolean? = null
        override suspend fun notifyOnlineVersionLoaded(contentTableName: String) = Unit
    }
}
