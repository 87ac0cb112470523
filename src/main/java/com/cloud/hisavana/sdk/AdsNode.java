/*
 * Singly linked list node holding one fixed ad and a changeable link to the following node, which
 * stays null until setNext is called.
 */
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

/**
 * 广告链表节点
 */
public class AdsNode {
    private final AdsDTO ad;
    private AdsNode next;

    public AdsNode(AdsDTO ad) {
        this.ad = ad;
    }

    public AdsDTO getAd() {
        return ad;
    }

    public void setNext(AdsNode next) {
        this.next = next;
    }

    public AdsNode getNext() {
        return next;
    }
}
