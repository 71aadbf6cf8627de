/*
 * Serializable holder for a single integer, show, zero unless set.
 */
package com.talmetec.talmetec.model.delivery

import java.io.Serializable

class MetaData : Serializable {
    var show: Int = 0
}
