package app.subscription;

/**
 * Base of the errors the auth calls raise: authentication, validation, not found, conflict,
 * server and unknown.
 */
public abstract class ApiError extends Exception {
}
