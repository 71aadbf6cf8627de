/*
 * Four corner radii in dp, clockwise from top-left, defaulting to zero.
 */
package com.ca.jalvabex.customer.widget

data class CornerRadius(
    val topLeft:Float=0f,
    val topRight:Float=0f,
    val bottomRight:Float=0f,
    val bottomLeft:Float=0f,
    )
