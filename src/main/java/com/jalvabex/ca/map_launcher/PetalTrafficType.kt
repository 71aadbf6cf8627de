/*
 * Four travel modes, each paired with a lowercase string value.
 */
package com.jalvabex.ca.map_launcher

enum class PetalTrafficType(val value: String) {
    DRIVE("drive"), WALk("walk"), BICYCLE("bicycle"), BUS("bus")
}
