/*
 * Holds one atlas entry's names in several languages, plus URLs for its Latin audio and its image,
 * as a Serializable value. fromParseObject builds it from a Parse record by loading the record if
 * needed, reading each name string and turning the file fields into URLs. toJson writes the same
 * fields back under matching keys.
 */
package ru.ixtefen.domain

import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseObject
import java.io.Serializable
import org.json.JSONObject

data class AtlasItem(
    val objectId: String,
    val nameEn: String?,
    val nameRu: String?,
    val nameDe: String?,
    val nameLat: String?,
    val audioLat: String?,
    val nameJp: String?,
    val nameEs: String?,
    val nameKz: String?,
    val namePt: String?,
    val nameFr: String?,
    val image: String?
) : Serializable {

    /**
     * Fields that are null do not appear in the result, because org.json's put with a null value
     * removes the key.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("objectId", objectId)
        json.put("nameEn", nameEn)
        json.put("nameRu", nameRu)
        json.put("nameDe", nameDe)
        json.put("nameLat", nameLat)
        json.put("audioLat", audioLat)
        json.put("nameJp", nameJp)
        json.put("nameKz", nameKz)
        json.put("nameEs", nameEs)
        json.put("namePt", namePt)
        json.put("nameFr", nameFr)
        json.put("image", image)
        return json
    }

    companion object {

        /**
         * Throws ParseException if the fetch fails. Fails with a null-pointer error if the record
         * has no objectId.
         */
        @Throws(ParseException::class)
        fun fromParseObject(parseObject: ParseObject): AtlasItem {
            // Loads the record's data when it has not been loaded yet, so the reads below see
            // stored values. This may go to the server.
            parseObject.fetchIfNeeded<ParseObject>()
            val objectId = parseObject.objectId
            val nameEn = parseObject.getString("nameEn")
            val nameRu = parseObject.getString("nameRu")
            val nameJp = parseObject.getString("nameJp")
            val nameKz = parseObject.getString("nameKz")
            val nameEs = parseObject.getString("nameEs")
            val namePt = parseObject.getString("namePt")
            val nameFr = parseObject.getString("nameFr")
            val nameDe = parseObject.getString("nameDe")

            val nameLat = parseObject.getString("nameLat")
            // Only the file's URL is kept. It is null when the field is absent.
            val audioFile: ParseFile? = parseObject.getParseFile("audioLat")
            val audioLat = audioFile?.url

            // Read from the "imageWebP" field but stored as image, so toJson writes it under
            // "image".
            val imageFile: ParseFile? = parseObject.getParseFile("imageWebP")
            val image = imageFile?.url

            return AtlasItem(
                objectId!!, nameEn, nameRu, nameDe, nameLat, audioLat, nameJp, nameEs, nameKz, namePt,
                nameFr, image
            )
        }
    }
}
