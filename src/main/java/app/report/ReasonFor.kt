package app.report

/**
 * Text stored in a report's `reason` for the code the report dialog sends (1..12, in the order of
 * its radio buttons, `radio_csa` … `radio_other`). Any other code is stored as "Unknown".
 */
fun reasonFor(code: Int): String = when (code) {
    1 -> "Child sexual abuse"
    2 -> "Self-harm"
    3 -> "Hate speech"
    4 -> "Impersonation"
    5 -> "Spam"
    6 -> "Adult content"
    7 -> "Bullying or harassment"
    8 -> "Sexual content"
    9 -> "Violent extremism"
    10 -> "Animal abuse"
    11 -> "Underage user"
    12 -> "Other"
    else -> "Unknown"
}
