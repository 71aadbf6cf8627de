package com.talmetec.talmetec.service.optimizely.constants

/** The groups of an A/B test; the value is the variation key configured in Optimizely. */
enum class ABTestGroup(val value: String) {
    CONTROL("control"),
    TREATMENT("treatment"),
}
