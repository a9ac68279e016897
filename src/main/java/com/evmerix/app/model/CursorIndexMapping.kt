/*
 * Pairs a cursor string with an index, which defaults to zero.
 */
package com.evmerix.app.model

data class CursorIndexMapping(
    val index: Int = 0,
    val cursor: String
)
