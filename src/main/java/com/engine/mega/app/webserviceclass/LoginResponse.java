package com.engine.mega.app.webserviceclass;

/**
 * Answer of the login call: error is true when the login failed, else token is the session token.
 */
public class LoginResponse {

    private boolean error;
    private String token;

    public boolean getError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
