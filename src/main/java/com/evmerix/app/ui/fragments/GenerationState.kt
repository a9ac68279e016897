package com.evmerix.app.ui.fragments

/** What the result screen shows: the finished image, an error, or the loading messages. */
enum class GenerationState { COMPLETED, ERROR, LOADING }
