package com.valvatec.album.bean;

import java.io.Serializable;

/**
 * The signed-in user as stored by UserStore; an empty uid means nobody is signed in.
 */
public class UserModel implements Serializable {
    public String uid;
    public String nickName;
    public String userHeader;
    public String user_code;
    public String access_token;
}
