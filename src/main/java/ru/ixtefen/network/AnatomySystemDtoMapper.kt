/*
 * Turns a Parse AnatomySystem row into the domain AnatomySystem, or into null when the row is not
 * enabled, so callers must handle a null result. Localized names are normalized first, and empty
 * ones borrow a fallback name. The logo file URL goes through ParseFileUrlProcessor, and the atlas
 * item count comes from the shared CommonParseDtoMapper. The companion holds the column names read
 * here, and the raw ParseObject is kept on the result.
 */
package ru.ixtefen.network

import com.parse.ParseObject
import javax.inject.Inject
import javax.inject.Singleton
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.utils.ParseFileUrlProcessor
import ru.ixtefen.utils.normalizeName

@Singleton
class AnatomySystemDtoMapper @Inject constructor(
  private val commonMapper: CommonParseDtoMapper
) {

  /**
   * A missing boolean column reads as false and a missing int as 0, so a row without the enabled
   * flag is skipped and absent counters become zero.
   */
  fun map(obj: ParseObject): AnatomySystem? {

    val enabled = obj.getBoolean(KEY_ENABLED)

    if (!enabled) {
      return null
    }

    // Only the WebP file is used for the logo; with no file, a null url is handed to the
    // processor.
    val image = ParseFileUrlProcessor.processBaseURL(obj.getParseFile(KEY_IMAGE_WEBP)?.url)
    // normalizeName takes the nullable getString result and yields a non-null string, which the
    // ifEmpty fallbacks below rely on.
    val nameRu = obj.getString(KEY_NAME_RU).normalizeName()
    val nameEn = obj.getString(KEY_NAME_EN).normalizeName()
    val nameDeOrig = obj.getString(KEY_NAME_DE).normalizeName()
    val nameFrOrig = obj.getString(KEY_NAME_FR).normalizeName()
    val nameKzOrig = obj.getString(KEY_NAME_KZ).normalizeName()
    val namePtOrig = obj.getString(KEY_NAME_PT).normalizeName()
    val nameEsOrig = obj.getString(KEY_NAME_ES).normalizeName()
    val nameJpOrig = obj.getString(KEY_NAME_JP).normalizeName()
    val nameLat = obj.getString(KEY_NAME_LT).normalizeName()
    val itemsCount = commonMapper.getItemsCount(obj)
    val id = obj.objectId
    // Empty De, Fr, Pt, Es and Jp names fall back to the normalized English name; for example,
    // nameDe "" with nameEn "Skeleton" gives nameDe "Skeleton".
    val nameDe = nameDeOrig.ifEmpty { nameEn }
    val nameFr = nameFrOrig.ifEmpty { nameEn }
    // The Kz name falls back to the Russian name rather than the English one.
    val nameKz = nameKzOrig.ifEmpty { nameRu }
    val namePt = namePtOrig.ifEmpty { nameEn }
    val nameEs = nameEsOrig.ifEmpty { nameEn }
    val nameJp = nameJpOrig.ifEmpty { nameEn }
    val isFree = obj.getBoolean(KEY_IS_FREE)
    val countRuTextQuestions = obj.getInt(KEY_COUNT_TXT_QSTS_RU)
    val countEnTextQuestions = obj.getInt(KEY_COUNT_TXT_QSTS_EN)
    val countRuDescriptions = obj.getInt(KEY_COUNT_TXT_ARTS_RU)
    val countEnDescriptions = obj.getInt(KEY_COUNT_TXT_ARTS_EN)
    val countRuPdfArticles = obj.getInt(KEY_COUNT_PDF_ARTICLES_RU)
    val countEnPdfArticles = obj.getInt(KEY_COUNT_PDF_ARTICLES_EN)
    val countDePdfArticles = obj.getInt(KEY_COUNT_PDF_ARTICLES_DE)
    val countRuVideos = obj.getInt(KEY_COUNT_VIDEOS_RU)
    val countEnVideos = obj.getInt(KEY_COUNT_VIDEOS_EN)
    val countDeVideos = obj.getInt(KEY_COUNT_VIDEOS_DE)

    // Counts pass through exactly as read; the Latin name is stored in the nameLt field.
    return AnatomySystem(
      id = id,
      isFree = isFree,
      logoImageUrl = image,
      countAtlasItems = itemsCount,
      nameRu = nameRu,
      nameEn = nameEn,
      nameDe = nameDe,
      nameFr = nameFr,
      nameKz = nameKz,
      namePt = namePt,
      nameEs = nameEs,
      nameJp = nameJp,
      nameLt = nameLat,

      countTextQuestionsRu = countRuTextQuestions,
      countTextQuestionsEn = countEnTextQuestions,

      countArticlesRu = countRuDescriptions,
      countArticlesEn = countEnDescriptions,

      countPdfArticlesRu = countRuPdfArticles,
      countPdfArticlesEn = countEnPdfArticles,
      countPdfArticlesDe = countDePdfArticles,

      countVideoLessonsRu = countRuVideos,
      countVideoLessonsEn = countEnVideos,
      countVideoLessonsDe = countDeVideos,

      parseObject = obj
    )
  }

  companion object {

    /**
     * Public, unlike the column keys, so that code outside this class can name the Parse class.
     */
    const val TABLE_ANATOMY_SYSTEM = "AnatomySystem"

    private const val KEY_IMAGE = "image"
    private const val KEY_IMAGE_WEBP = "imageWebP"
    private const val KEY_NAME_RU = "nameRu"
    private const val KEY_NAME_EN = "nameEn"
    private const val KEY_NAME_DE = "nameDe"
    private const val KEY_NAME_FR = "nameFr"
    private const val KEY_NAME_KZ = "nameKz"
    private const val KEY_NAME_PT = "namePt"
    private const val KEY_NAME_ES = "nameEs"
    private const val KEY_NAME_JP = "nameJp"
    private const val KEY_NAME_LT = "nameLat"
    private const val KEY_ENABLED = "enabled"
    private const val KEY_IS_FREE = "isFree"

    private const val KEY_COUNT_TXT_QSTS_RU = "countOfRuTextQuestions"
    private const val KEY_COUNT_TXT_QSTS_EN = "countOfEnTextQuestions"

    private const val KEY_COUNT_TXT_ARTS_RU = "countOfRuDescriptions"
    private const val KEY_COUNT_TXT_ARTS_EN = "countOfEnDescriptions"

    private const val KEY_COUNT_PDF_ARTICLES_RU = "countOfRuPdfArticles"
    private const val KEY_COUNT_PDF_ARTICLES_EN = "countOfEnPdfArticles"
    private const val KEY_COUNT_PDF_ARTICLES_DE = "countOfDePdfArticles"

    private const val KEY_COUNT_VIDEOS_RU = "countOfRuVideos"
    private const val KEY_COUNT_VIDEOS_EN = "countOfEnVideos"
    private const val KEY_COUNT_VIDEOS_DE = "countOfDeVideos"

  }
}
