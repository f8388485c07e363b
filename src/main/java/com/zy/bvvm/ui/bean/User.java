/*
 * Plain request body holding a token and an id. The no-argument constructor leaves token null and
 * id 0 until the setters are called.
 */
package com.zy.bvvm.ui.bean;

/**
 * Request body (@Body) of getToReview and informationdoc.
 */
public class User {
    private String token;
    private int id;

    public User() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
