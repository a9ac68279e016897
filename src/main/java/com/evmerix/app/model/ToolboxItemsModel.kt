/*
 * Immutable toolbox entry pairing an id, title and description with an integer image resource.
 */
package com.evmerix.app.model

data class ToolboxItemsModel(
    val id: Int,
    val title: String,
    val description: String,
    val imageResource: Int
)
