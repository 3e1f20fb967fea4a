/*
 * Holds the phone number, password and fcm_token that the login call sends; the setters accept any
 * value, null included, and nothing is checked here.
 */
package com.engine.mega.app.webserviceclass;

/**
 * Body of the login call.
 */
public class LoginRequest {

    private String phone;
    private String password;
    private String fcm_token;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFcm_token() {
        return fcm_token;
    }

    public void setFcm_token(String fcm_token) {
        this.fcm_token = fcm_token;
    }
}
