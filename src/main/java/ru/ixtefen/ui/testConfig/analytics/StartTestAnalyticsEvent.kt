/*
 * Describes a testStarted analytics event with one parameter, From, set to the string value of the
 * given test type.
 */
package ru.ixtefen.ui.testConfig.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

class StartTestAnalyticsEvent(
  triggeringEvent: TestType
) : SimpleCompositeAnalyticsEvent() {
  override val eventName = "testStarted"
  override val eventParams: Map<String, String> = mapOf(
    "From" to triggeringEvent.value
  )

  /**
   * Each constant maps to its reported string.
   */
  enum class TestType(val value: String) {
    ATLAS_PICK("imageAndAnswers"),
    ATLAS_WRITE("imageAndWriting"),
    TEXT("textTest")
  }
}
