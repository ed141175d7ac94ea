/*
 * Converts a row of the Parse "Structure" table into an immutable, Serializable value and writes
 * that value out as a JSON object. fromParseObject reads each column by key, builds the nested
 * AtlasItem through AtlasItem.fromParseObject, and keeps only the URL of the audio file. toJson
 * writes the same keys back, delegating the nested item to AtlasItem.toJson.
 */
package ru.ixtefen.domain

import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseObject
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Every field except objectId is nullable, because any column may be unset on the Parse row;
 * audioLat holds a URL string rather than the file itself.
 */
data class Structure(val objectId: String,
                     val colorId: String?,
                     val nodeName: String?,
                     val viewLevel: String?,
                     val atlasItemPointer: AtlasItem?,
                     val virtualAtlasAnatomySystem: String?,
                     val nameLat: String?,
                     val nameRu: String?,
                     val nameEn: String?,
                     val nameDe: String?,
                     val audioLat: String?,
                    val musclesIds: List<String>?,
                    val nameJp: String?,
                    val nameEs:String?) : Serializable {

    companion object {
        /**
         * Parse class name for the rows this type is built from.
         */
        const val TABLE_STRUCTURE = "Structure"

        @Throws(ParseException::class)
        fun fromParseObject(parseObject: ParseObject): Structure {
            val objectId = parseObject.objectId
            val colorId: String? = parseObject.getString("colorId")
            val nodeName: String? = parseObject.getString("nodeName")
            val viewLevel: String? = parseObject.getString("viewLevel")
            val atlasItem: AtlasItem?
            val atlasItemParseObject: ParseObject? = parseObject.getParseObject("atlasItemPointer")
            // A failed conversion is logged and then attempted once more
            atlasItem = if (atlasItemParseObject != null) try
            {
                AtlasItem.fromParseObject(atlasItemParseObject)
            }
            catch (e:Exception)
            {
                Timber.d(" atlasItemPointer: $e")
                // If this second attempt also throws, the exception leaves fromParseObject and no
                // Structure is built.
                AtlasItem.fromParseObject(atlasItemParseObject)
            }
            else null
            val virtualAtlasAnatomySystem: String? = parseObject.getString("virtualAtlasAnatomySystem")
            val nameLat: String? = parseObject.getString("nameLat")
            val nameRu: String? = parseObject.getString("nameRu")
            val nameEn: String? = parseObject.getString("nameEn")
            val nameDe: String? = parseObject.getString("nameDe")
            // Only the file's URL is read, so no audio data is fetched here; the result is null
            // when the column has no file.
            val audioLat: String? = parseObject.getParseFile("audioLat")?.url
            // The element type is not checked against the stored values; a missing column gives
            // null.
            val musclesIds: List<String>? = parseObject.getList<String>("musclesIds")
            val nameJp: String? = parseObject.getString("nameJp")
            val nameEs: String? = parseObject.getString("nameEs")

            return Structure(objectId, colorId, nodeName, viewLevel, atlasItem,
                    virtualAtlasAnatomySystem, nameLat, nameRu, nameEn, nameDe, audioLat,
                    musclesIds,nameJp,nameEs)
        }
    }

    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("objectId", objectId)
        // In org.json, put with a null value removes the key, so null string fields are left out
        // of the output instead of being written as JSON null.
        jsonObject.put("colorId", colorId)
        jsonObject.put("nodeName", nodeName)
        jsonObject.put("viewLevel", viewLevel)
        jsonObject.put("virtualAtlasAnatomySystem", virtualAtlasAnatomySystem)
        jsonObject.put("nameLat", nameLat)
        jsonObject.put("nameRu", nameRu)
        jsonObject.put("nameEn", nameEn)
        jsonObject.put("nameDe", nameDe)
        jsonObject.put("audioLat", audioLat)
        // A null musclesIds is written as an empty array, not as JSON null.
        jsonObject.put("musclesIds", JSONArray(musclesIds))
        jsonObject.put("nameJp", nameJp)
        jsonObject.put("nameEs",nameEs)


        // An explicit JSONObject.NULL keeps the atlasItemPointer key present even when there is no
        // item, unlike the null string fields above.
        if(atlasItemPointer != null)
            jsonObject.put("atlasItemPointer", atlasItemPointer.toJson())
        else
            jsonObject.put("atlasItemPointer", JSONObject.NULL)

        return jsonObject
    }
}
