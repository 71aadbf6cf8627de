/*
 * Builds a Discount's display name, choosing chinese_name or name by locale and optionally
 * stripping one member phrase from it. The phrase list is copied from the repository's app config
 * once it is available and cached in a top-level variable; until then the built-in English or
 * Chinese list is used. Chinese matching is case-sensitive, English matching ignores case.
 */
package com.talmetec.talmetec.model.discount

import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.model.app.AppConfig
import com.talmetec.talmetec.service.LocaleManager

// Loaded once from the app config; when set it replaces the built-in reference lists.
var shouldRemoveMemberReferences: ArrayList<String>? = null

/**
 * With removeMemberText false, returns the plain localized name untouched; otherwise strips at
 * most one member phrase from it. Null when that name is null.
 */
fun Discount.removeMemberReferencesIfNeeded(removeMemberText: Boolean = false): String?{
    var myApp = TalmetecApplication.getInstance()
    val repository = myApp.appComponent.provideRepository()
    // Copied only while the cache is still null, so later config changes are not picked up; with
    // no config yet, this call uses the built-in lists.
    if (repository.appConfig != null && shouldRemoveMemberReferences == null) {
        shouldRemoveMemberReferences = repository.appConfig!!.isShouldRemoveMemberFromMemberPromoDiscounts
    }

    if (!removeMemberText) {
        return if (LocaleManager.isChinese() && isCanShowForeignName) {
            chinese_name
        } else {
            name
        }
    }

    var toReturn: String
    if (LocaleManager.isChinese() && isCanShowForeignName) {
        var removeChineseName = chinese_name
        // apply returns the list itself, so the run fallback fires only when the config list is
        // null; an empty config list removes nothing.
        shouldRemoveMemberReferences?.apply {
            var hasRemovedMemberReference = false
            for (memberReference in this) {
                // Only the first listed entry found is removed, but replace drops every occurrence
                // of that entry.
                if (removeChineseName.contains(memberReference) && !hasRemovedMemberReference) {
                    hasRemovedMemberReference = true
                    removeChineseName = removeChineseName.replace(memberReference, "")
                }
            }
        } ?: run {
            var hasRemovedMemberReference = false
            for (memberReference in chineseReferences) {
                if (removeChineseName.contains(memberReference) && !hasRemovedMemberReference) {
                    hasRemovedMemberReference = true
                    removeChineseName = removeChineseName.replace(memberReference, "")
                }
            }
        }
        toReturn = removeChineseName
    } else {
        // A null English name returns null at once.
        var removeEnglishName = name ?: return null
        shouldRemoveMemberReferences?.apply {
            var hasRemovedMemberReference = false
            for (memberReference in this) {
                if (removeEnglishName.contains(memberReference, ignoreCase = true) && !hasRemovedMemberReference) {
                    hasRemovedMemberReference = true
                    removeEnglishName = removeEnglishName.replace(memberReference, "", ignoreCase = true)
                }
            }
        } ?: run {
            var hasRemovedMemberReference = false
            for (memberReference in englishReferences) {
                // For example, "member deal for member" matches "member " first and becomes "deal
                // for member"; the later bare "member" entry is then skipped.
                if (removeEnglishName.contains(memberReference, ignoreCase = true) && !hasRemovedMemberReference) {
                    hasRemovedMemberReference = true
                    removeEnglishName = removeEnglishName.replace(memberReference, "", ignoreCase = true)
                }
            }
        }
        toReturn = removeEnglishName
    }
    return toReturn
}

/**
 * Longer phrases come first so they are removed whole before the bare "member" could match inside
 * them.
 */
private val englishReferences: List<String> =
    listOf("(Member Only)", " for Plus Members", "talmetec plus member ", "10% offMember ", "member ", "member")

/**
 * "会员专享" precedes "会员", so the first match removes the whole phrase rather than leaving "专享".
 */
private val chineseReferences: List<String> =
    listOf("talmetec plus会员", "(会员专享)", "会员专享", "会员")
