/*
 * Config state wrapping the exception passed in, stored as a Throwable and compared through that
 * object's own equals.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigError extends ConfigState {
    public final Throwable error;

    public ConfigError(Exception error) {
        super();
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigError)) {
            return false;
        }
        ConfigError other = (ConfigError) obj;
        // Exceptions that keep Object's equals compare by identity, so two separately built
        // exceptions with the same message make unequal states.
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return "Error(error=" + this.error + ")";
    }
}
