/*
 * Holds one operator account as read from or sent to the server; there are no checks, so an empty
 * username or password stays as given.
 */
package com.drarovio.supervision.struct;

/**
 * An operator account of an enterprise (the login the enterprise uses for its own records).
 */
public class OperatorBean {

    /** The account's own id, sent back as operator_id when it is edited. */
    private int id;
    /**
     * Display name, kept apart from username, which is the value used to log in.
     */
    private String name;
    private String username;
    private String password;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
