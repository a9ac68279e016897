/*
 * Exception whose message is the config's update message, keeping the whole VersionConfig in
 * config.
 */
package app.state;

import com.evmerix.app.model.VersionConfig;

public final class UpdateException extends Exception {
    public final VersionConfig config;

    public UpdateException(VersionConfig versionConfig) {
        super(versionConfig.getUpdateMessage());
        this.config = versionConfig;
    }
}
