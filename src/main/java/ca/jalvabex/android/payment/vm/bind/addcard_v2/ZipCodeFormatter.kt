/*
 * Turns raw postal code input into stored content and display text, using a ZipCodeFormatConfig.
 * sanitizeInput strips the separator and keeps digits, plus uppercased letters unless digitsOnly.
 * It then caps the result by per-length patterns or by maxContentLength. toDisplayText passes that
 * content to format, which applies a section rule; isValid checks it against submitRegex.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

import java.util.Locale

object ZipCodeFormatter {

    fun sanitizeInput(text: String, config: ZipCodeFormatConfig): String {
        val withoutSeparators = stripSeparator(text, config.separator)
        val filtered = if (config.digitsOnly) {
            buildString {
                for (char in withoutSeparators) {
                    if (char.isDigit()) append(char)
                }
            }
        } else {
            buildString {
                for (char in withoutSeparators) {
                    when {
                        char.isLetter() -> append(char.uppercaseChar())
                        char.isDigit() -> append(char)
                    }
                }
            }
        }
        return if (config.partialPatterns.isNotEmpty()) {
            sanitizeByPartialPatterns(filtered, config)
        } else {
            filtered.take(config.maxContentLength)
        }
    }

    /**
     * Builds the result greedily. A character is kept only if the text so far plus that character
     * matches the pattern for the new length. A rejected character is dropped and the next one is
     * still tried, until maxContentLength is reached.
     */
    private fun sanitizeByPartialPatterns(chars: String, config: ZipCodeFormatConfig): String {
        val builder = StringBuilder()
        for (char in chars) {
            val candidate = builder.toString() + char
            if (matchesPartialPattern(candidate, config)) {
                builder.append(char)
                if (builder.length >= config.maxContentLength) {
                    break
                }
            }
        }
        return builder.toString()
    }

    private fun matchesPartialPattern(content: String, config: ZipCodeFormatConfig): Boolean {
        // Patterns are keyed by length as a string, so candidate "K1" is checked against the entry
        // under "2"; a missing key, empty pattern or invalid regex rejects the character.
        val patternString = config.partialPatterns[content.length.toString()] ?: return false
        if (patternString.isEmpty()) return false
        return runCatching { Regex(patternString).matches(content) }.getOrDefault(false)
    }

    fun toDisplayText(rawText: String, config: ZipCodeFormatConfig): String {
        val digits = sanitizeInput(rawText, config)
        return format(digits, config)
    }

    fun isValid(text: String, config: ZipCodeFormatConfig, isRequired: Boolean): Boolean {
        // Empty input, or input with no usable characters, passes only when the field is optional;
        // an empty submitRegex accepts anything else.
        if (text.isEmpty()) return !isRequired

        val digits = sanitizeInput(text, config)
        if (digits.isEmpty()) return !isRequired

        val regex = config.submitRegex
        if (regex.isEmpty()) return true
        return runCatching { Regex(regex).matches(digits) }.getOrDefault(false)
    }

    fun stripSeparator(text: String, separator: String): String =
        CardNumberFormatter.stripSeparator(text, separator)

    fun format(content: String, config: ZipCodeFormatConfig): String {
        val normalized = content.trim().replace(" ", "")
        val stripped = if (config.separator.isEmpty()) {
            normalized.take(config.maxContentLength)
        } else {
            stripSeparator(normalized, config.separator).take(config.maxContentLength)
        }

        if (config.rules.isEmpty()) {
            return stripped.uppercase(Locale.US)
        }

        val formatted = formatByRules(stripped, config.rules)
        return formatted.uppercase(Locale.US)
    }

    private fun formatByRules(content: String, rules: List<ZipCodeSectionFormatRule>): String {
        if (content.isEmpty()) return ""
        val length = content.length
        // Takes the first rule in list order whose length is at least the content length; content
        // longer than every rule is returned unformatted.
        val rule = rules.firstOrNull { length <= it.length }
        return if (rule == null) {
            content
        } else {
            Regex(rule.regex).replace(content, rule.replacement)
        }
    }

    fun cursorPositionForContentIndex(formatted: String, contentIndex: Int, separator: String): Int {
        if (contentIndex <= 0) return 0
        var count = 0
        for (idx in formatted.indices) {
            val char = formatted[idx]
            // Only letters and digits count as content: for "K1A 2B3" and contentIndex 4, the
            // fourth one sits at index 4, giving cursor 5.
            if (char.isDigit() || char.isLetter()) {
                count++
                if (count >= contentIndex) {
                    return idx + 1
                }
            }
        }
        return formatted.length
    }
}
