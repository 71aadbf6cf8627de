/*
 * Looks up enum constants from stored integers, and offers entry points that run an option DSL
 * block on a fresh RequestOptionBuilder.
 */
package ca.jalvabex.android.widgets.image.glide.compat

import com.bumptech.glide.request.RequestOptions

/**
 * 通过参数找到DiskCacheEnum
 */
fun findDiskCacheEnum(value: Int): DiskCacheEnum? {
    // Compares value with each constant's value in order and returns the first match, or null for
    // an unknown value.
    return when (value) {
        DiskCacheEnum.ALL.value -> DiskCacheEnum.ALL
        DiskCacheEnum.NONE.value -> DiskCacheEnum.NONE
        DiskCacheEnum.DATA.value -> DiskCacheEnum.DATA
        DiskCacheEnum.RESOURCE.value -> DiskCacheEnum.RESOURCE
        DiskCacheEnum.AUTOMATIC.value -> DiskCacheEnum.AUTOMATIC
        else -> null
    }
}

/**
 * 通过参数找到ScaleTypeEnum
 */
fun findScaleTypeEnum(value: Int): ScaleTypeEnum? {
    return when (value) {
        ScaleTypeEnum.CENTER_CROP.value -> ScaleTypeEnum.CENTER_CROP
        ScaleTypeEnum.FIT_CENTER.value -> ScaleTypeEnum.FIT_CENTER
        ScaleTypeEnum.CIRCLE_CROP.value -> ScaleTypeEnum.CIRCLE_CROP
        ScaleTypeEnum.CENTER_INSIDE.value -> ScaleTypeEnum.CENTER_INSIDE
        else -> null
    }
}

/**
 * 通过参数找到LoadPriority
 */
fun findLoadPriorityEnum(value: Int): LoadPriority? {
    // For example, 2 returns HIGH, and 5 matches no branch and returns null.
    return when (value) {
        LoadPriority.IMMEDIATE.value -> LoadPriority.IMMEDIATE
        LoadPriority.HIGH.value -> LoadPriority.HIGH
        LoadPriority.NORMAL.value -> LoadPriority.NORMAL
        LoadPriority.LOW.value -> LoadPriority.LOW
        else -> null
    }
}

/**
 * 创建自定义的RequestOption
 * @param block block function
 * @return RequestOptions
 */
fun createRequestOption(block: RequestOptionDsl.() -> Unit): RequestOptions {
    // Returns only the options of a throwaway builder, so the caller never gets the builder
    // itself.
    return requestOptionBuilder(block).build()
}

/**
 * request option builder
 * @param block block function
 * @return RequestOptionBuilder
 */
fun requestOptionBuilder(block: RequestOptionDsl.() -> Unit): RequestOptionBuilder {
    // This apply is the standard scope function: it runs block with the new builder as receiver,
    // then returns the builder.
    return RequestOptionBuilder().apply(block)
}
