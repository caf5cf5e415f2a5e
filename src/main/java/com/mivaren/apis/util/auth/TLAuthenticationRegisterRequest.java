/*
 * Holds the user data for a multi-tenant registration, which registerMT turns into a JSON body
 * field by field, leaving out null values. Instances come only from the two factories, one keyed
 * by username and one by external id, and each takes a password and a language. The registration
 * token and the names are optional and are set afterwards.
 */
package com.mivaren.apis.util.auth;

/**
 * Represents the registration data that is used when registering a new user when using a
 * multi-tenant server.
 */
public final class TLAuthenticationRegisterRequest {

    private String externalId;
    private String username;
    private String password;
    private String registrationToken;
    private String firstName;
    private String lastName;

    private String languageId;

    /**
     * Private so that requests are made only through withUsername or withExternalId.
     */
    private TLAuthenticationRegisterRequest() {
    }

    public static TLAuthenticationRegisterRequest withUsername(String username, String password,
                                                               String languageId) {
        TLAuthenticationRegisterRequest request = new TLAuthenticationRegisterRequest();
        request.username = username;
        request.password = password;
        request.languageId = languageId;
        return request;
    }

    public static TLAuthenticationRegisterRequest withExternalId(String externalId, String password,
                                                                 String languageId) {
        TLAuthenticationRegisterRequest request = new TLAuthenticationRegisterRequest();
        request.externalId = externalId;
        request.password = password;
        request.languageId = languageId;
        return request;
    }

    public void setRegistrationToken(String registrationToken) {
        this.registrationToken = registrationToken;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Identifies the user by username when it is set, otherwise by external id; a request from
     * withExternalId returns its external id here.
     */
    public String getUser() {
        return username == null ? externalId : username;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getRegistrationToken() {
        return registrationToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLanguageId() {
        return languageId;
    }
}
