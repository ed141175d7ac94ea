package ru.ixtefen.usecase

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.parse.ParseObject
import com.parse.ParseQuery
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.json.JSONArray
import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.domain.Structure
import ru.ixtefen.domain.contentVersion.ContentVersionProvider
import ru.ixtefen.security.EncryptionKeyParts
import ru.ixtefen.utils.findLocallyOrRemotely
import timber.log.Timber

/**
 * Use case для загрузки структур из Parse и преобразования их в JSON и зашифрованные бинарные данные.
 */
class LoadStructuresUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    @Named("io") private val ioDispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context,
    private val contentVersionProvider: ContentVersionProvider
) {
    companion object {
        private const val TABLE_STRUCTURE = "Structure"
        private const val TEMP_FILE_NAME = "structures_data.json"
        private const val ENCRYPTION_ALGORITHM = "AES/CBC/PKCS5Padding"
        private const val KEY_ATLAS_ITEM_POINTER = "atlasItemPointer"
        private const val ASCENDING_ORDER = "createdAt"
        /**
         * No more than this many rows are requested. Because results are sorted by createdAt
         * ascending, rows past the cap are the newest ones.
         */
        private const val LIMIT = 50000
    }

    /**
     * Загружает все структуры из Parse, сохраняет в зашифрованный файл.
     *
     * @return Путь к сохраненному файлу
     */
    suspend fun loadStructures(): String = withContext(ioDispatcher) {
        try {
            Timber.d("Starting to load structures")
            coroutineContext.ensureActive()

            // Проверяем новую версию контента и наличие существующего файла
            val isNewVersionAvailable = contentVersionProvider.isNewVersionAvailable(TABLE_STRUCTURE)
            // A null result counts as no new version. Only an explicit true forces a reload and
            // later lets the stored version be updated.
            val forceRefresh = isNewVersionAvailable == true

            // Проверяем наличие существующего файла
            val targetFile = File(context.filesDir, TEMP_FILE_NAME)

            // Удаляем временный файл, если он остался от предыдущей загрузки
            val tempFile = File(context.filesDir, "$TEMP_FILE_NAME.tmp")
            if (tempFile.exists()) {
                Timber.d("Cleaning up incomplete structures file from previous load")
                tempFile.delete()
            }

            // Если файл существует и новая версия не доступна, возвращаем путь к существующему файлу
            if (!forceRefresh && targetFile.exists() && targetFile.length() > 0) {
                // Проверяем, не поврежден ли файл (хотя бы минимальная проверка размера)
                if (targetFile.length() > 100) { // Минимальный размер для валидного JSON
                    // A cached file is reused only when it is larger than 100 bytes. Anything from
                    // 1 to 100 bytes is deleted and reloaded below.
                    Timber.d("Using existing structures file from cache (version up to date): ${targetFile.absolutePath}, size: ${targetFile.length()}")
                    return@withContext targetFile.absolutePath
                } else {
                    Timber.w("Existing structures file seems corrupted (too small), will reload: ${targetFile.length()} bytes")
                    targetFile.delete()
                }
            }

            // При необходимости загружаем новые структуры из Parse
            if (forceRefresh) {
                Timber.d("New version of structures available, will reload from network")
            } else if (!targetFile.exists() || targetFile.length().toInt() == 0) {
                Timber.d("No cached structures file found, will load from network")
            }

            // This cancellation checkpoint comes before the query. The one after the query comes
            // before the CPU-heavy conversion.
            coroutineContext.ensureActive()

            // Создаем запрос
            val query = ParseQuery.getQuery<ParseObject>(TABLE_STRUCTURE)
                .setLimit(LIMIT)
                .addAscendingOrder(ASCENDING_ORDER)
                .include(KEY_ATLAS_ITEM_POINTER)

            val allStructures = withContext(ioDispatcher) {
                query.findLocallyOrRemotely(null, TABLE_STRUCTURE, forceRefresh)
            }
            coroutineContext.ensureActive()
            
            // Определяем, был ли действительно произведен сетевой запрос
            // Если файл существовал и мы не ожидали новую версию (!forceRefresh),
            // то findLocallyOrRemotely скорее всего использовал локальный кэш
            // Если файл не существовал, данные взяты из сети
            val wasLoadedFromNetwork = forceRefresh || !targetFile.exists() || targetFile.length() == 0L

            val fullStructures = allStructures.toMutableList()

            Timber.d("Successfully fetched all structures")


            // Преобразуем структуры в JSON
            val jsonString = withContext(dispatcher) {
                // The block's own context is passed so that the per-item ensureActive sees
                // cancellation during conversion.
                convertStructuresToJson(fullStructures, coroutineContext)
            }

            // Шифруем JSON (gzip + AES)
            val encryptedData = withContext(dispatcher) {
                encrypt(jsonString)
            }
            Timber.d("Successfully encrypted (gzip + AES) data")
            coroutineContext.ensureActive()

            // Сохраняем зашифрованные данные в файл (бинарные данные)
            val savedFile = withContext(ioDispatcher) {
                val targetFile = File(context.filesDir, TEMP_FILE_NAME)
                val tempFile = File(context.filesDir, "$TEMP_FILE_NAME.tmp")

                try {
                    // Записываем бинарные данные напрямую в файл
                    tempFile.writeBytes(encryptedData)

                    // Заменяем файл
                    if (targetFile.exists()) {
                        targetFile.delete()
                    }
                    // The target is replaced only after the temp file has been fully written. An
                    // interrupted write leaves just the .tmp file, which the next call deletes
                    // before doing anything else.
                    tempFile.renameTo(targetFile)

                    Timber.d("Successfully saved binary data to file: ${targetFile.absolutePath}")
                    targetFile
                } catch (e: Exception) {
                    tempFile.delete()
                    throw e
                }
            }

            // Проверяем, что файл действительно был сохранен
            if (savedFile.exists() && savedFile.length() > 0) {
                // Отмечаем файл как загруженный только если:
                // 1. Данные действительно были с сервера (wasLoadedFromNetwork = true)
                // 2. Структуры не пустые
                if (wasLoadedFromNetwork && allStructures.isNotEmpty()) {
                    Timber.d("Updating offline version to match saved structures file (wasLoadedFromNetwork=$wasLoadedFromNetwork, structuresCount=${allStructures.size})")
                    // The version is stamped only after a non-empty result that counted as a
                    // network load. An empty result leaves the version unchanged, so the next call
                    // fetches again.
                    contentVersionProvider.notifyOnlineVersionLoaded(TABLE_STRUCTURE)
                    Timber.d("Offline version updated successfully for structures")
                } else {
                    Timber.d("Skipping version update: wasLoadedFromNetwork=$wasLoadedFromNetwork, structuresCount=${allStructures.size}")
                }
                return@withContext savedFile.absolutePath
            } else {
                throw IllegalStateException("Failed to save structures file properly")
            }
        } catch (e: Exception) {
            // Cancellation is rethrown unchanged so it is not logged or mapped into a failure.
            if (e is kotlinx.coroutines.CancellationException) {
                throw e  // Просто пробрасываем отмену дальше
            }
            Timber.e(e, "Failed to load structures")
            // Every other exception, including the save-check IllegalStateException, leaves
            // through the failure mapper.
            throw ParseExceptionToFailureMapper().map(e)
        }
    }

    /**
     * Преобразует список структур в JSON строку.
     */
    private suspend fun convertStructuresToJson(
        structures: List<ParseObject>,
        context: CoroutineContext
    ): String {
        val jsonArray = JSONArray()

        structures.forEachIndexed { index, parseObject ->

            // Проверка отмены на каждой структуре
            context.ensureActive()

            try {
                val structure = Structure.fromParseObject(parseObject)
                jsonArray.put(structure.toJson())
            } catch (e: kotlinx.coroutines.CancellationException) {
                Timber.d("Structure conversion cancelled at index $index")
                throw e
            } catch (e: Exception) {
                // A structure that fails conversion is logged and left out. The JSON array simply
                // has fewer items, and the call does not fail.
                Timber.e(e, "Failed to convert structure: ${parseObject.objectId}")
            }

            // Периодически отдаем управление системе
            if (index % 100 == 0) {
                yield()
            }
        }

        return jsonArray.toString()
    }

    /**
     * Формирует AES-ключ как SHA-256 от полного ключа шифрования.
     */
    private fun getAESKey(): SecretKeySpec {
        val digest = MessageDigest.getInstance("SHA-256")
        val fullKey = getFullEncryptionKey(context)

        // SHA-256 turns the assembled key string of any length into 32 bytes, which is an AES-256
        // key. A decryptor must hash the same string with the same charset.
        val keyBytes = digest.digest(fullKey.toByteArray(Charset.defaultCharset()))
        return SecretKeySpec(keyBytes, "AES")
    }

    /**
     * Получает полный ключ шифрования из ресурсов и частей.
     */
    private fun getFullEncryptionKey(context: Context): String {
        // Получаем вторую часть из ресурсов
        val part2 = context.getString(ru.ixtefen.R.string.encryption_key_part2)

        // Собираем полный ключ из всех частей
        return "KEY_PART_1_PLACEHOLDER" + part2 + EncryptionKeyParts.part3String() + EncryptionKeyParts.part4String()
    }

    /**
     * Шифрует строку данных сначала с gzip сжатием, затем с AES.
     * Формат: [IV (16 bytes)][Encrypted GZIP data]
     */
    @VisibleForTesting
    internal fun encrypt(data: String): ByteArray {
        try {
            val aesKey = getAESKey()
            val cipher = Cipher.getInstance(ENCRYPTION_ALGORITHM)

            // Сначала сжимаем данные с помощью GZIP
            val gzipData = ByteArrayOutputStream().use { byteArrayOutputStream ->
                GZIPOutputStream(byteArrayOutputStream).use { gzipOutputStream ->
                    gzipOutputStream.write(data.toByteArray(Charset.defaultCharset()))
                }
                // The gzip stream is closed by the inner use before this line, which writes the
                // gzip trailer. Reading the buffer inside that block would give truncated data.
                byteArrayOutputStream.toByteArray()
            }

            // Генерируем случайный IV для AES шифрования
            val iv = ByteArray(16)
            // A fresh random IV is drawn on every call, so encrypting the same JSON twice gives
            // different bytes.
            SecureRandom().nextBytes(iv)
            val ivSpec = IvParameterSpec(iv)

            cipher.init(Cipher.ENCRYPT_MODE, aesKey, ivSpec)
            // PKCS5 padding rounds up to the next multiple of 16 and adds a full block on an exact
            // multiple. For example, 1000 becomes 1008 and 1024 becomes 1040.
            val encryptedData = cipher.doFinal(gzipData)

            // Объединяем IV и зашифрованные данные
            val result = ByteArray(iv.size + encryptedData.size)
            System.arraycopy(iv, 0, result, 0, iv.size)
            // Output layout is [IV, 16 bytes][ciphertext], so a reader takes the first 16 bytes as
            // the IV. For example, a 1000-byte gzip payload pads to 1008 bytes, giving a 1024-byte
            // file.
            System.arraycopy(encryptedData, 0, result, iv.size, encryptedData.size)

            return result
        } catch (e: Exception) {
            Timber.e(e, "Encryption failed")
            throw e
        }
    }

    /**
     * Выводит подробную информацию о ParseObject для отладки, включая все поля.
     */
    private fun logParseObjectDetails(parseObject: ParseObject, prefix: String = "") {
        Timber.d("${prefix}Details for ${parseObject.className} (${parseObject.objectId}):")

        // Перебираем все ключи объекта
        parseObject.keySet().forEach { key ->
            val value = parseObject.get(key)

            // Если значение является вложенным ParseObject, рекурсивно выводим его детали
            if (value is ParseObject) {
                Timber.d("${prefix}$key: [Nested ParseObject]")
                // Nested objects are indented two more spaces per level.
                logParseObjectDetails(value, "$prefix  ")
            } else {
                Timber.d("${prefix}$key: $value")
            }
        }
    }
}
