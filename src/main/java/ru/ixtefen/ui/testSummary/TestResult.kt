/*
 * Parcelable record of a test run: its config, atlas flag and section ids (subsection may be
 * null), plus correct and wrong answer counts defaulting to zero.
 */
package ru.ixtefen.ui.testSummary

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.ixtefen.ui.testConfig.TestConfig

@Parcelize
data class TestResult(
    /**
     * Данные, посылаемые при создании экрана
     */
    val config: TestConfig,
    val isForAtlas: Boolean,
    val sectionId: String,
    val subsectionId: String?,
    /**
     * Результаты прохождения теста
     */
    val correctAnswers: Int = 0,
    val wrongAnswers: Int = 0
) : Parcelable
