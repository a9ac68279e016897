/*
 * Config state wrapping one required VersionConfig; equality, hash and text form all come from
 * that config.
 */
package app.state;

import com.evmerix.app.model.VersionConfig;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateRequired extends ConfigState {
    public final VersionConfig config;

    public UpdateRequired(VersionConfig versionConfig) {
        super();
        // The reported parameter name is "config", matching the field rather than the constructor
        // argument, and the null check lets hashCode call config.hashCode() directly.
        Intrinsics.checkNotNullParameter(versionConfig, "config");
        this.config = versionConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type check comes first, so only another UpdateRequired can be equal.
        if (!(obj instanceof UpdateRequired)) {
            return false;
        }
        UpdateRequired other = (UpdateRequired) obj;
        if (!Intrinsics.areEqual(this.config, other.config)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.config.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return "UpdateRequired(config=" + this.config + ")";
    }
}
