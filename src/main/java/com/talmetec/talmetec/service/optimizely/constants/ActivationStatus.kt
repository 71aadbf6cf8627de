package com.talmetec.talmetec.service.optimizely.constants

/** Where an experiment stands: not tried yet, activated (the user has a variation), or tried without one. */
enum class ActivationStatus {
    UNACTIVATED,
    ACTIVATED,
    UNABLE_TO_ACTIVATE,
}
