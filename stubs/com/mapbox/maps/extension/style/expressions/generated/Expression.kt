// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. A style expression: built from its operator and
// arguments and written out as the style spec's JSON array; nothing evaluates it here.
package com.mapbox.maps.extension.style.expressions.generated

import com.mapbox.bindgen.Value

class Expression private constructor(private val op: String?, private val args: List<Any?>) {
    fun toJson(): String = if (op == null) jsonOf(args.firstOrNull()) else
        (listOf("\"" + op + "\"") + args.map { jsonOf(it) }).joinToString(",", "[", "]")

    override fun toString(): String = toJson()

    /**
     * This yields a Value holding the JSON text as one string, whereas the SDK's expression is
     * itself an array Value of its operator and arguments.
     */
    fun toValue(): Value = Value(toJson())

    open class ExpressionBuilder internal constructor(private val op: String) {
        internal val args = ArrayList<Any?>()

        fun get(key: String) = args.add(Companion.get(key))
        fun literal(value: String) = args.add(Companion.literal(value))
        fun literal(value: Double) = args.add(Companion.literal(value))
        fun literal(value: Long) = args.add(Companion.literal(value))
        fun literal(value: Boolean) = args.add(Companion.literal(value))
        fun zoom() = args.add(Expression("zoom", emptyList()))
        fun linear() = args.add(Expression("linear", emptyList()))
        fun stop(block: ExpressionBuilder.() -> Unit) = args.addAll(ExpressionBuilder("").apply(block).args)
        internal fun build() = Expression(op, args.toList())
    }

    class InterpolatorBuilder internal constructor() : ExpressionBuilder("interpolate")

    companion object {
        private fun jsonOf(value: Any?): String = when (value) {
            is Expression -> value.toJson()
            is String -> "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
            null -> "null"
            else -> value.toString()
        }

        @JvmStatic fun literal(value: String) = Expression(null, listOf(value))
        @JvmStatic fun literal(value: Double) = Expression(null, listOf(value))
        @JvmStatic fun literal(value: Long) = Expression(null, listOf(value))
        @JvmStatic fun literal(value: Boolean) = Expression(null, listOf(value))
        @JvmStatic fun get(key: String) = Expression("get", listOf(literal(key)))
        @JvmStatic fun eq(left: Expression, right: Expression) = Expression("==", listOf(left, right))
        @JvmStatic fun all(vararg expressions: Expression) = Expression("all", expressions.toList())
        @JvmStatic fun match(block: ExpressionBuilder.() -> Unit) = ExpressionBuilder("match").apply(block).build()
        @JvmStatic fun interpolate(block: InterpolatorBuilder.() -> Unit) = InterpolatorBuilder().apply(block).build()
    }
}
