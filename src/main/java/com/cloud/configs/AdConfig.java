/*
 * Holds one ad network's settings, with ad entries grouped by ad type. Both getAdId lookups return
 * null when the type has no list, and an empty string when no entry matches.
 */
package com.cloud.configs;

import java.util.List;
import java.util.Map;

public class AdConfig {

    public int id;
    public String name;
    public String path;
    public String appId;
    public String appKey;
    public int index;

    //每个广告位的广告
    public Map<String,List<AdSense>> adSenses;

    /**
     * Loops through the whole list, so it returns the id of the last entry; an empty list gives an
     * empty string.
     */
    public String getAdId(String type) {
        List<AdSense> adIdList = adSenses.get(type);
        if (adIdList == null) {
            return null;
        }
        String ret = "";
        for (AdSense adSeat : adIdList) {
            ret = adSeat.id;
        }

        return ret;
    }

    public String getAdId(String type, String index) {
        List<AdSense> adIdList = adSenses.get(type);
        if (adIdList == null) {
            return null;
        }
        String ret = "";
        for (AdSense adSeat : adIdList) {
            if (adSeat.seat.equals(index)) {
                return adSeat.id;
            }
        }

        return ret;
    }

    public List<AdSense> getAdSense(String type) {
        return adSenses.get(type);
    }

}
