/*
 * Empty Jackson marker; as a mix-in, makes that type's properties ignored.
 */
package com.talmetec.talmetec.model.app

import com.fasterxml.jackson.annotation.JsonIgnoreType

@JsonIgnoreType
class MapMixInForIgnore
