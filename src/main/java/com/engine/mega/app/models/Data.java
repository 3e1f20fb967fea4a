/*
 * Plain holder for five text values: phone, transaction id, password expiry, lifetime in minutes
 * and reference number. Every field is a String with a plain getter and setter and no checks, so
 * an unset field stays null.
 */
package com.engine.mega.app.models;

public class Data {

    private String phone;
    private String transactionID;
    private String expirePassword;
    /**
     * The minute count is stored as text, so any arithmetic on it needs a parse that can fail on
     * empty or non-numeric values.
     */
    private String lifeTimoutMins;
    private String referenceNumber;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getExpirePassword() {
        return expirePassword;
    }

    public void setExpirePassword(String expirePassword) {
        this.expirePassword = expirePassword;
    }

    public String getLifeTimoutMins() {
        return lifeTimoutMins;
    }

    public void setLifeTimoutMins(String lifeTimoutMins) {
        this.lifeTimoutMins = lifeTimoutMins;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }
}
