// Stand-in for Account Kit's AccountKitError: an error type and a message for the user.
package com.facebook.accountkit;

/**
 * Holds only two error types, unlike Account Kit, whose Type enum has many more.
 */
public class AccountKitError {
    public enum Type {
        INITIALIZATION_ERROR("Initialization error"), LOGIN_INVALIDATED("Login invalidated");

        private final String message;

        Type(String message) { this.message = message; }

        public String getMessage() { return message; }
    }

    private final Type type;
    private final String userFacingMessage;

    public AccountKitError(Type type, String userFacingMessage) {
        this.type = type;
        this.userFacingMessage = userFacingMessage;
    }

    public Type getErrorType() { return type; }

    public String getUserFacingMessage() { return userFacingMessage; }
}
