/*
 * Three service constants; ServiceHub keys its string cache by them.
 */
package app.backend;

public enum ServiceType {
    GETIMG,
    REVENUECAT,
    CLOUD_VISION;
}
