/*
 * Balance state holding an int amount, compared by value.
 */
package app.state;

public final class BalanceLoaded extends BalanceState {
    public final int balance;

    public BalanceLoaded(int balance) {
        super();
        this.balance = balance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BalanceLoaded)) {
            return false;
        }
        BalanceLoaded other = (BalanceLoaded) obj;
        if (this.balance != other.balance) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so BalanceLoaded(100) hashes to 100 and equal
        // balances always share a hash; negative amounts pass through as they are.
        return Integer.hashCode(this.balance);
    }

    @Override
    public final java.lang.String toString() {
        return "Loaded(balance=" + this.balance + ")";
    }
}
