package com.cloud.hisavana.sdk;

import android.util.Log;
import android.util.Xml;

import com.cloud.hisavana.sdk.common.bean.VastData;
import com.cloud.hisavana.sdk.common.bean.VastIcon;
import com.cloud.hisavana.sdk.common.bean.VastMedia;
import com.cloud.hisavana.sdk.common.bean.VastTrack;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import app.util.TimeUtil;

/**
 * Reads a VAST document (an inline linear ad) into VastData: texts, duration, the first media
 * file, click-through, impression, click and progress trackers, and the icon.
 */
public class VastParser {
    public static final VastParser INSTANCE = new VastParser();

    private static List<String> add(List<String> list, String value) {
        List<String> result = list == null ? new ArrayList<>() : list;
        if (value != null && !value.trim().isEmpty()) {
            result.add(value.trim());
        }
        return result;
    }

    /**
     * Returns null when the document does not parse.
     */
    public VastData parse(String xml, AdsDTO ad) {
        VastData data = new VastData();
        VastTrack track = new VastTrack();
        data.setVastTrack(track);
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            String event = null;
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                switch (parser.getName()) {
                    case "VAST":
                        data.setVersion(parser.getAttributeValue(null, "version"));
                        break;
                    case "AdTitle":
                        data.setTitle(parser.nextText());
                        break;
                    case "Description":
                        data.setDescription(parser.nextText());
                        break;
                    case "CallToAction":
                        data.setButtonTxt(parser.nextText());
                        break;
                    case "Impression":
                        data.setImpression(add(data.getImpression(), parser.nextText()));
                        break;
                    case "Duration":
                        data.setDuration(TimeUtil.parseDurationSeconds(parser.nextText().trim()));
                        break;
                    case "MediaFile":
                        if (data.getMainAd() == null) {
                            VastMedia media = new VastMedia();
                            media.setWidth(parseInt(parser.getAttributeValue(null, "width")));
                            media.setHeight(parseInt(parser.getAttributeValue(null, "height")));
                            media.setUrl(parser.nextText().trim());
                            data.setMainAd(media);
                        }
                        break;
                    case "ClickThrough":
                        data.setClickThrough(parser.nextText().trim());
                        break;
                    case "ClickTracking":
                        data.setClickTracking(add(data.getClickTracking(), parser.nextText()));
                        break;
                    case "Tracking":
                        event = parser.getAttributeValue(null, "event");
                        String url = parser.nextText();
                        if ("start".equals(event)) {
                            track.setStartTrack(add(track.getStartTrack(), url));
                        } else if ("firstQuartile".equals(event)) {
                            track.setQuarter(add(track.getQuarter(), url));
                        } else if ("midpoint".equals(event)) {
                            track.setMidpoint(add(track.getMidpoint(), url));
                        } else if ("thirdQuartile".equals(event)) {
                            track.setThirdQuarter(add(track.getThirdQuarter(), url));
                        } else if ("complete".equals(event)) {
                            track.setComplete(add(track.getComplete(), url));
                        }
                        break;
                    case "StaticResource":
                        if (data.getIcon() == null) {
                            VastIcon icon = new VastIcon();
                            icon.setIconResource(parser.nextText().trim());
                            data.setIcon(icon);
                        }
                        break;
                    default:
                        break;
                }
            }
            return data;
        } catch (Exception e) {
            AdsSdkSingleton.getInstance2().errorMaskedTagged("VastParser", Log.getStackTraceString(e));
            return null;
        }
    }

    private static int parseInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
