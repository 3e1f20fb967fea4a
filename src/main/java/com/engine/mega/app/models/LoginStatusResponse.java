/*
 * Holds two boxed Boolean flags, login and error; because they are wrapper types, either can be
 * null when unset, and unboxing one without a null check throws.
 */
package com.engine.mega.app.models;

public class LoginStatusResponse {
    private Boolean login;
    private Boolean error;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public Boolean getLogin() {
        return login;
    }

    public void setLogin(Boolean login) {
        this.login = login;
    }
}
