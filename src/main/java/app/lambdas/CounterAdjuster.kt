package app.lambdas

import L.CounterEvent

// kind 0 increments the owner's count, any other kind decrements it
class CounterAdjuster(
    private val owner: Counter,
    private val kind: Int
) : Function1<CounterEvent, Unit> {
    /**
     * The event is ignored; only the kind fixed at construction decides the direction.
     */
    override fun invoke(it: CounterEvent) {
        if (this.kind == 0) {
            owner.count++
        } else {
            owner.count--
        }
    }
}
