// Stand-in for the OneID SDK's stored id record (com.transsion.sdk.oneid, not served): the id of a
// business and the message telling why it is missing.
package com.transsion.sdk.oneid.data;

public class AppIdInfo {
    public String odid;
    public String msg;
}
