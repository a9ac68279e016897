package com.evmerix.app.model

//Data class representing a learning topic.
data class LearningTopic(
    val id: Int,
    val title: String,
    val shortDescription: String,
    val icon: Int,
    val content: String
)
