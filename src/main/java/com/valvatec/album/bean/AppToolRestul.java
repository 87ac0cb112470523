package com.valvatec.album.bean;

import java.io.Serializable;

/**
 * The stored membership record: its type, end time, whether it is a free trial (IsFreeUser 1) and
 * the trial's length in seconds (mfday).
 */
public class AppToolRestul implements Serializable {
    public int vipType;
    public String vipEndTime;
    public int IsFreeUser;
    public int mfday;
}
