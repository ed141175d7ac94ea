/*
 * Turns one TestConfig snapshot into a list of Epoxy settings rows and reports each user edit as a
 * modified copy of that snapshot. A caller passes the current config to renderState, which stores
 * it and requests a rebuild; buildModels then reads it to pick which rows to show. Every listener
 * sends testConfig.copy(...) to onConfigChanged and never changes the stored config itself, so a
 * change shows on screen only after the caller passes the new config back through renderState. The
 * isForAtlas flag in initInfo decides whether the type, language and push sections appear and
 * which set of switches is built.
 */
package ru.ixtefen.ui.testConfig

import android.content.Context
import android.util.Log

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.stickyheader.StickyHeaderCallbacks

import ru.ixtefen.R
import ru.ixtefen.domain.Language
import ru.ixtefen.ui.core.epoxyModel.languagesModel
import ru.ixtefen.ui.core.epoxyModel.singleCheckModel
import ru.ixtefen.ui.core.epoxyModel.sliderModel
import ru.ixtefen.ui.core.epoxyModel.switchesModel
import ru.ixtefen.ui.core.epoxyModel.testConfigHeaderModel
import ru.ixtefen.ui.core.epoxyModel.textHeaderModel
import ru.ixtefen.ui.testConfig.epoxyModel.headerLinkModel

/**
 * The four constructor callbacks are the controller's only outputs: config edits, taps on the push
 * help link, and visibility events from the top header.
 */
class TestConfigController(
    private val context: Context,
    private val onConfigChanged: (TestConfig) -> Unit,
    private val onPushHowClicked: () -> Unit,
    private val onHeaderVisibilityChanged: (String, Int) -> Unit
) : EpoxyController(), StickyHeaderCallbacks {

    //region Configs
    private lateinit var testConfig: TestConfig

    /**
     * These labels are read from resources on every access. The same strings serve as switch
     * titles and as the keys that onSwitchStateChanged matches against, so each title must equal
     * its key exactly.
     */
    private val optionMix: String
        get() = context.resources.getString(R.string.test_config_mix)

    private val optionExclude: String
        get() = context.resources.getString(R.string.test_config_exclude_answered)

    private val optionVibrate: String
        get() = context.resources.getString(R.string.test_config_vibrate)

    private val optionTranslate: String
        get() = context.resources.getString(R.string.test_config_translate)

    /**
     * Must be called before the first model build, because buildModels reads the lateinit
     * testConfig and would throw if it had not been set.
     */
    fun renderState(testConfig: TestConfig) {
        this.testConfig = testConfig
        Log.d("mylogs", "Test config loaded language is ${testConfig.language}")
        requestModelBuild()
    }
    //endregion

    override fun buildModels() {
        textHeaderModel {
            id("TestConfigHeader")
            header(context.resources.getString(R.string.test_config))
            // Passes the header title and Epoxy's integer visibility state to the caller on each
            // visibility change of this row.
            onVisibilityStateChanged { _, _, visibilityState ->
                val title = context.resources.getString(R.string.test_config)
                onHeaderVisibilityChanged(title, visibilityState)
            }
        }

        if (testConfig.initInfo.isForAtlas) {
            //region type of config
            testConfigHeaderModel {
                id("header_type")
                header(context.resources.getString(R.string.test_config_header_type))
            }

            singleCheckModel {
                id("config_type")
                option0Text(R.string.test_config_type_pick)
                option1Text(R.string.test_config_type_write)
                // Only PICK_ANSWER maps to option 0; every other TestType shows option 1 as
                // selected.
                selectedOption(if (testConfig.type == TestType.PICK_ANSWER) 0 else 1)
                option0ClickListener {
                    onConfigChanged(testConfig.copy(type = TestType.PICK_ANSWER))
                }
                option1ClickListener {
                    onConfigChanged(testConfig.copy(type = TestType.WRITE_ANSWER))
                }
            }
            //endregion

            //region Language
            testConfigHeaderModel {
                id("header_language")
                header(context.resources.getString(R.string.test_config_header_language))
            }

            languagesModel {
                id("config_language")
                disableLatin(false)
                currentLanguage(
                    when (testConfig.language) {
                        Language.LATIN -> 1
                        else -> 0
                    }
                )
                userLanguageTitle(getUpdateLanguage(testConfig))
                userLanguageClickListener {
                    // The listener reads the stored testConfig when the tap happens, not when the
                    // model was built, so it copies whatever config was last rendered.
                    onConfigChanged(testConfig.copy(language = getUpdateLanguage(testConfig)))
                }
                latinClickListener {
                    onConfigChanged(testConfig.copy(language = Language.LATIN))
                }
            }
            //endregion
        }

        //region Questions count
        configureQuestionsCountSlider()
        //endregion

        //region Other settings
        if (testConfig.initInfo.isForAtlas) {
            buildAtlasOptions()
        } else {
            buildTextQuestionsOptions()
        }
        //endregion

        //region Push
        if (testConfig.initInfo.isForAtlas) {
            headerLinkModel {
                id("config_header_link_push")
                headerText(R.string.test_config_header_push)
                linkText(R.string.test_config_header_push_how)
                linkClickListener { onPushHowClicked() }
            }

            switchesModel {
                id("config_push_switch")
                val string = context.resources.getString(R.string.test_config_push)
                // The push row is a switches model with a single entry, so its callback ignores
                // the label and uses only the new boolean.
                state(listOf(string to testConfig.isSendPush))
                onSwitchStateChanged { _, b ->
                    onConfigChanged(testConfig.copy(isSendPush = b))
                }
            }
        }
        //endregion
    }

    /**
     * Возвращает пользовательский язык теста.
     */
    private fun getUpdateLanguage(testConfig: TestConfig): Language {
        Log.d("mylogs", "Updating test config language for ${testConfig.language}")
        // Both branches yield a value equal to userLanguage: when language already equals
        // userLanguage, language is returned, otherwise userLanguage is returned.
        return if (testConfig.language == testConfig.userLanguage) {
            testConfig.language
        } else {
            testConfig.userLanguage
        }.also {
            Log.d("mylogs", "Returned language for test is $it")
        }
    }

    private fun configureQuestionsCountSlider() {
        testConfigHeaderModel {
            id("header_count")
            header(context.resources.getString(R.string.test_config_header_count))
        }
        sliderModel {
            id("config_count")
            // The limits pair gives the minimum as first and the maximum as second. The slider
            // callback writes the chosen integer straight into questionsCount.
            val questionsCountLimits = testConfig.getQuestionsCountLimits()
            minimumValue(questionsCountLimits.first)
            maximumValue(questionsCountLimits.second)
            valueListener { integer ->
                onConfigChanged(testConfig.copy(questionsCount = integer))
            }
        }
    }

    private fun buildTextQuestionsOptions() {
        switchesModel {
            id("config_switches")
            // The exclude switch is offered only when at least one question was answered correctly
            // and some questions are still unanswered. For example, with 3 correct answers and
            // unanswered questions left, three switches are shown; with 0 correct answers, only
            // the mix and vibrate switches are shown.
            if (testConfig.initInfo.answeredCorrectlyQuestionsCount > 0 &&
                testConfig.initInfo.hasUnansweredQuestions
            ) {
                state(
                    listOf(
                        optionMix to testConfig.isMixQuestions,
                        optionExclude to testConfig.isExcludeAnsweredCorrectly,
                        optionVibrate to testConfig.isVibrate
                    )
                )
            } else {
                state(
                    listOf(
                        optionMix to testConfig.isMixQuestions,
                        optionVibrate to testConfig.isVibrate
                    )
                )
            }
            // A label that is not listed in the state list cannot arrive here, so a missing branch
            // for a hidden option never matters.
            onSwitchStateChanged { s, b ->
                when (s) {
                    optionMix -> {
                        onConfigChanged(testConfig.copy(isMixQuestions = b))
                    }
                    optionExclude -> {
                        onConfigChanged(testConfig.copy(isExcludeAnsweredCorrectly = b))
                    }
                    optionVibrate -> {
                        onConfigChanged(testConfig.copy(isVibrate = b))
                    }
                }
            }
        }
    }

    private fun buildAtlasOptions() {
        // Switches are added in a fixed order: mix, then exclude if allowed, then vibrate, then
        // translate if allowed. This order is the order in which they appear on screen.
        val optionsStates = arrayListOf<Pair<String, Boolean>>()
        optionsStates.add(optionMix to testConfig.isMixQuestions)
        if (testConfig.initInfo.answeredCorrectlyQuestionsCount > 0 &&
            testConfig.initInfo.hasUnansweredQuestions
        ) {
            optionsStates.add(optionExclude to testConfig.isExcludeAnsweredCorrectly)
        }
        optionsStates.add(optionVibrate to testConfig.isVibrate)
        // The translations switch applies only to PICK_ANSWER tests. After switching to
        // WRITE_ANSWER, the next rebuild drops this row, but isShowTranslations keeps its last
        // value.
        if (testConfig.type == TestType.PICK_ANSWER) {
            optionsStates.add(optionTranslate to testConfig.isShowTranslations)
        }
        switchesModel {
            id("config_switches")
            state(optionsStates)
            // Uses the same label-to-field mapping as the text-questions variant, with an added
            // branch for the translate option.
            onSwitchStateChanged { s, b ->
                when (s) {
                    optionMix -> {
                        onConfigChanged(testConfig.copy(isMixQuestions = b))
                    }
                    optionExclude -> {
                        onConfigChanged(testConfig.copy(isExcludeAnsweredCorrectly = b))
                    }
                    optionVibrate -> {
                        onConfigChanged(testConfig.copy(isVibrate = b))
                    }
                    optionTranslate -> {
                        onConfigChanged(testConfig.copy(isShowTranslations = b))
                    }
                }
            }
        }
    }

    /**
     * No row in this list is sticky, whatever its position, so no header stays pinned while the
     * list scrolls.
     */
    override fun isStickyHeader(position: Int): Boolean = false
}
