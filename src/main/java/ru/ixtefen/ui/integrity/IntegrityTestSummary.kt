/*
 * Turns a string-to-count map entry into one line of display text.
 */
package ru.ixtefen.ui.integrity

private object IntegrityTestSummary : (Map.Entry<String, Int>) -> CharSequence {
    override fun invoke(it: Map.Entry<String, Int>): CharSequence {
        val key = it.key
        val value = it.value
        // Entry "a" to 3 gives "a: 3 раз"; zero or negative counts print unchanged.
        return "$key: $value раз"
    }
}
