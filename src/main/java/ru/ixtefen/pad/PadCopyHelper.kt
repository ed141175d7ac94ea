/*
 * Copies encrypted model files and the texture bundle from Play asset packs into the app's
 * internal files directory, so they can be opened as ordinary files. Models are copied file by
 * file from the "models" pack, skipping names already present, and each one is written to a
 * ".part" file and then renamed into place. The texture bundle comes from the "textures" pack and
 * is recopied only when its version file differs. If that pack or the bundle inside it is
 * unavailable, the bundle is copied from the APK's base assets instead.
 */
package ru.ixtefen.pad

import android.content.Context
import com.google.android.play.core.assetpacks.AssetPackManagerFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.JvmStatic
import timber.log.Timber

object PadCopyHelper {

    private const val TEXTURES_PACK = "textures"
    private const val PACK_NAME = "models"

    @JvmStatic
    @Throws(IOException::class)
    fun copyEncryptedModelsIfNeeded(context: Context) {
        val appCtx = context.applicationContext

        val m = AssetPackManagerFactory.getInstance(appCtx)
        // When the pack has no location on the device, the method logs and returns without copying
        // and without throwing.
        val loc = m.getPackLocation(PACK_NAME)
        if (loc == null) {
            Timber.tag("TextureBundleLoader").w("[PadCopyHelper] models pack location not available")
            return
        }

        val assetsDir = loc.assetsPath() ?: run {
            Timber.tag("TextureBundleLoader").w("[PadCopyHelper] models assetsPath is null")
            return
        }

        val srcDirEnc = File(assetsDir, "EncryptedModels")
        if (!srcDirEnc.exists()) {
            Timber.tag("TextureBundleLoader").w("[PadCopyHelper] models srcDir not found: ${srcDirEnc.absolutePath}")
            return
        }

        val dstDirEnc = File(appCtx.filesDir, "EncryptedModels")
        dstDirEnc.mkdirs()

        Timber.tag("TextureBundleLoader").i("[PadCopyHelper] Copy models: ${srcDirEnc.absolutePath} -> ${dstDirEnc.absolutePath}")

        // A file is copied only when its name is missing from the destination, so an existing file
        // is never overwritten, even if the pack content has changed. A null listFiles result
        // copies nothing.
        srcDirEnc.listFiles()?.forEach { src ->
            val dst = File(dstDirEnc, src.name)
            if (!dst.exists()) {
                val size = src.length()
                // Because of the temp file and rename, a crash mid-copy cannot leave a truncated
                // file under the final name, which the existence check above would then accept on
                // every later call.
                val tmp = File(dstDirEnc, "${src.name}.part")
                try {
                    // The copy buffer is 1 shl 20 = 1,048,576 bytes.
                    src.inputStream().use { inp -> tmp.outputStream().use { outp -> inp.copyTo(outp, 1 shl 20) } }
                    if (!tmp.renameTo(dst)) throw IOException("rename failed: ${dst.name}")
                } finally {
                    // After a successful rename the temp file no longer exists, so this only
                    // removes leftovers from a failed copy or rename. The exception still
                    // propagates to the caller.
                    tmp.delete()
                }
                Timber.tag("TextureBundleLoader").i("[PadCopyHelper] copied model ${src.name} (${size} bytes)")
            } else {
                Timber.tag("TextureBundleLoader").d("[PadCopyHelper] models already present: ${dst.name}")
            }
        }
    }

    /**
     * Копирует зашифрованные текстуры.
     * По умолчанию — из on-demand pack 'textures' (assets/TextureBundles/...).
     * Фолбэк — из базовых assets APK (assets/TextureBundles/...), если PAD не доступен.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyTexturesBundleIfNeeded(context: Context) {
        val appCtx = context.applicationContext

        val destDirEnc = File(appCtx.filesDir, "TextureBundles")
        destDirEnc.mkdirs()

        val dstBundle = File(destDirEnc, "textures_all")
        val dstVersion = File(destDirEnc, "textures_all.version")

        // 1) Пытаемся источнить из on-demand pack 'textures'
        val m = AssetPackManagerFactory.getInstance(appCtx)
        val loc = m.getPackLocation(TEXTURES_PACK)
        val texturesAssetsDir = loc?.assetsPath()

        if (texturesAssetsDir != null) {
            val srcDir = File(texturesAssetsDir, "TextureBundles")
            val srcBundle = File(srcDir, "textures_all")
            val srcVersion = File(srcDir, "textures_all.version")

            Timber.tag("TextureBundleLoader").i("[PadCopyHelper] textures pack assetsPath=$texturesAssetsDir")

            if (srcBundle.exists()) {
                // Example: a source version "5\n" and a destination version "5" are equal after
                // trim, so the copy is skipped. If the pack has no version file, needCopy is
                // always true and the bundle is copied on every call.
                val needCopy =
                    !dstBundle.exists() ||
                            !srcVersion.exists() ||
                            !dstVersion.exists() ||
                            srcVersion.readText().trim() != dstVersion.readText().trim()

                if (needCopy) {
                    val size = srcBundle.length()
                    // The bundle is written directly over dstBundle without a temp file, and IO
                    // errors here propagate to the caller.
                    srcBundle.inputStream().use { inp ->
                        dstBundle.outputStream().use { outp -> inp.copyTo(outp, 1 shl 20) }
                    }
                    // A failure while writing the version is ignored. That can leave the version
                    // stale or missing, which makes the next call copy the bundle again.
                    runCatching { dstVersion.writeText(if (srcVersion.exists()) srcVersion.readText() else "") }
                    Timber.tag("TextureBundleLoader").i("[PadCopyHelper] copied textures_all from PAD (${size} bytes), version updated")
                } else {
                    Timber.tag("TextureBundleLoader").i("[PadCopyHelper] textures_all up to date, skip copy")
                }
                // The base-assets fallback below runs only when the pack's assets path is null or
                // the bundle is missing from it.
                return
            } else {
                Timber.tag("TextureBundleLoader").w("[PadCopyHelper] textures_all not found in PAD path: ${srcBundle.absolutePath}")
            }
        }

        // 2) Фолбэк: пытаемся скопировать из базовых assets APK
        try {
            // The fallback copies unconditionally, without comparing versions. The outer catch
            // logs any failure, so this path never throws to the caller.
            appCtx.assets.open("TextureBundles/textures_all").use { input ->
                val total = input.available()
                try {
                    FileOutputStream(dstBundle).use { output -> input.copyTo(output, 1 shl 20) }
                } catch (e: Throwable) {
                    // The partial bundle is deleted so that no truncated file remains. The rethrow
                    // then reaches the outer catch.
                    dstBundle.delete()
                    throw e
                }
                // version; ошибки при копировании версии игнорируются
                try {
                    appCtx.assets.open("TextureBundles/textures_all.version").use { vin ->
                        val vtotal = vin.available()
                        FileOutputStream(dstVersion).use { vout -> vin.copyTo(vout, 1 shl 20) }
                        Timber.tag("TextureBundleLoader").i("[PadCopyHelper] copied textures_all.version from base assets (~${vtotal} bytes)")
                    }
                } catch (e: Throwable) {
                }
                Timber.tag("TextureBundleLoader").i("[PadCopyHelper] copied textures_all from base assets (~${total} bytes)")
            }
        } catch (e: Throwable) {
            Timber.tag("TextureBundleLoader").w(e, "[PadCopyHelper] base assets fallback failed")
        }
    }
}
