/*
 * Categories that a debug log entry can be tagged with.
 */
package com.talmetec.talmetec.fragment.dialogFragments

enum class DebugLogType {
    Activity,
    Fragment,
    Manager,
    Request,
    Response,
    Etc
}
