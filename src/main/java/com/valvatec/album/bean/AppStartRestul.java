package com.valvatec.album.bean;

import java.io.Serializable;

/**
 * What the app keeps from its start-up answer; serviceTip is the link that sharing sends.
 */
public class AppStartRestul implements Serializable {
    public String serviceTip;
}
