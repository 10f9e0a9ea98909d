package ctb.authsuccessor.api;

public enum LoginStatus {
    LOGGED_IN, NOT_LOGGED_IN, UNKNOWN;
}
