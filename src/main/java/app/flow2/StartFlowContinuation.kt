package app.flow2

import app.ui.lambda.FragmentActionLambda

class StartFlowContinuation(private val scope: H6.i0_2, private val block: suspend (EventChannel) -> Unit) {
    suspend operator fun invoke(channel: EventChannel) {
        (scope as H6.r0_2).W(FragmentActionLambda(10, channel))
        block(channel)
    }
}
