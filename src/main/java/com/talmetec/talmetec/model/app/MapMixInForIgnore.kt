package com.talmetec.talmetec.model.app

import com.fasterxml.jackson.annotation.l

/**
 * Jackson mix-in class carrying only the annotation, applied to other types.
 */
@l
class MapMixInForIgnore
