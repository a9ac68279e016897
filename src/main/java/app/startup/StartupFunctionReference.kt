package app.startup

import com.evmerix.app.ui.activity.MainActivity

/** The function FunctionReferenceAdapter delegates to: MainActivity's UI-state handler (applyUiState). */
val StartupFunctionReference: Function<*> = MainActivity::applyUiState
