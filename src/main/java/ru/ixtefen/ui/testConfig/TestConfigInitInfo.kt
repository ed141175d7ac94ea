/*
 * Holds the starting facts for a test setup screen: the section, an optional subsection, and how
 * many questions exist and were already answered correctly. It travels between Android components
 * as a Parcelable. `writeToParcel` and `CREATOR` must read and write the fields in the same order.
 * `initialState` is a placeholder value for use before real data arrives.
 */
package ru.ixtefen.ui.testConfig

import android.os.Parcel
import android.os.Parcelable

data class TestConfigInitInfo(
    val isForAtlas: Boolean,
    val sectionId: String,
    val subsectionId: String?,
    val maxQuestionsCount: Int,
    val answeredCorrectlyQuestionsCount: Int,
    val isWithWrongAnswersOnly: Boolean = false
) : Parcelable {
    /**
     * Computed once at construction from the two counts. For example, 8 answered out of 10 gives
     * true, and 10 out of 10 gives false.
     */
    val hasUnansweredQuestions: Boolean =
        answeredCorrectlyQuestionsCount < maxQuestionsCount

    override fun toString(): String {
        return """
            isForAtlas = $isForAtlas
            sectionId = $sectionId,
            subsectionId = $subsectionId,
            maxQuestionsCount = $maxQuestionsCount,
            answeredQuestionsCount = $answeredCorrectlyQuestionsCount,
        """.trimIndent()
    }

    /**
     * Compares all six constructor properties. `hasUnansweredQuestions` is left out because it is
     * derived from two of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TestConfigInitInfo) {
            return false
        }

        if (isForAtlas != other.isForAtlas) return false
        if (sectionId != other.sectionId) return false
        if (subsectionId != other.subsectionId) return false
        if (maxQuestionsCount != other.maxQuestionsCount) return false
        if (answeredCorrectlyQuestionsCount != other.answeredCorrectlyQuestionsCount) return false
        return (isWithWrongAnswersOnly == other.isWithWrongAnswersOnly)
    }

    /**
     * Combines the same six properties as `equals`, using the 31-multiplier pattern, so equal
     * objects get equal hashes. A null subsection contributes 0.
     */
    override fun hashCode(): Int {
        var result = isForAtlas.hashCode()
        result = 31 * result + sectionId.hashCode()
        result = 31 * result + (subsectionId?.hashCode() ?: 0)
        result = 31 * result + maxQuestionsCount.hashCode()
        result = 31 * result + answeredCorrectlyQuestionsCount.hashCode()
        result = 31 * result + isWithWrongAnswersOnly.hashCode()
        return result
    }

    override fun describeContents(): Int = 0

    /**
     * Booleans are stored as ints 1/0 and `subsectionId` may be written as null. The write order
     * here is the read order in `createFromParcel`, so adding or reordering a field means changing
     * both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(if (isForAtlas) 1 else 0)
            writeString(sectionId)
            writeString(subsectionId)
            writeInt(maxQuestionsCount)
            writeInt(answeredCorrectlyQuestionsCount)
            writeInt(if (isWithWrongAnswersOnly) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TestConfigInitInfo> =
            object : Parcelable.Creator<TestConfigInitInfo> {
                override fun createFromParcel(parcel: Parcel): TestConfigInitInfo =
                    with(parcel) {
                        // The named arguments are evaluated top to bottom, which keeps the reads
                        // in write order. `sectionId` is asserted non-null because it was written
                        // from a non-null property.
                        TestConfigInitInfo(
                            isForAtlas = readInt() != 0,
                            sectionId = readString()!!,
                            subsectionId = readString(),
                            maxQuestionsCount = readInt(),
                            answeredCorrectlyQuestionsCount = readInt(),
                            isWithWrongAnswersOnly = readInt() != 0
                        )
                    }

                override fun newArray(size: Int): Array<TestConfigInitInfo?> =
                    arrayOfNulls(size)
            }

        /**
         * Uses an empty section, no subsection and zero counts. With 0 < 0 false,
         * `hasUnansweredQuestions` is false here.
         */
        val initialState = TestConfigInitInfo(
            isForAtlas = false,
            sectionId = "",
            subsectionId = null,
            maxQuestionsCount = 0,
            answeredCorrectlyQuestionsCount = 0
        )
    }
}
