package app.flow2

import app.data.dao.LikeDatabaseAccess
import app.flow.FlowCollectHelper

class FlowLaunchSuspend(private val owner: TextToImageSDXLFragmentComponent,
                        private val target: LegoRequestTask,
                        private val action: LikeDatabaseAccess) {
    suspend operator fun invoke(scope: EventChannel) {
        val base = (owner as TextToImageRequestTask).c.I
        val pending = target.m
        // Merges the owner's flow with the target's flow, and each merged value is sent to scope.
        val merged = FlowCollectHelper.f0(ConcurrentMergeSuspend(base, pending, action))
        merged.collect(ValueCollector(scope, kind = 0))
    }
}
