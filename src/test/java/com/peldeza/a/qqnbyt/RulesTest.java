/*
 * Checks the rules of small helpers directly: LocalTools storage, the MD5 and order ids in Tools,
 * and the seat lookup in AdConfig.
 */
package com.peldeza.a.qqnbyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cloud.Local.LocalTools;
import com.cloud.common.Tools;
import com.cloud.configs.AdConfig;
import com.google.gson.Gson;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RulesTest extends AppRun {

    @Test
    public void localToolsSettersWriteOnceButTheBooleanOneOverwrites() {
        // creator must run first so that the getters and setters have storage to use.
        LocalTools.creator(app);
        // A string key that was never written reads as "no".
        assertEquals("no", LocalTools.getLocalDataStr("scene"));
        LocalTools.setLocalDataStr("scene", "shop");
        LocalTools.setLocalDataStr("scene", "menu");
        LocalTools.setLocalDataInt("level", 3);
        LocalTools.setLocalDataInt("level", 4);
        LocalTools.setLocalDataFloat("volume", 0.5f);
        LocalTools.setLocalDataFloat("volume", 1f);
        LocalTools.setLocalDataBool("sound", true);
        LocalTools.setLocalDataBool("sound", false);

        // The string, int and float setters keep the first write; the boolean setter overwrites.
        assertEquals("shop", LocalTools.getLocalDataStr("scene"));
        assertEquals(3, LocalTools.getLocalDataInt("level"));
        assertEquals(0.5f, LocalTools.getLocalDataFloat("volume"), 0f);
        assertFalse(LocalTools.getLocalDataBool("sound"));
        assertTrue(LocalTools.isKey("sound"));
    }

    @Test
    public void md5IsThirtyTwoLowercaseHexDigitsWithLeadingZeros() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Tools.md5(""));
        // This digest starts with 0, so it checks that leading zeros are kept to fill all 32
        // digits.
        assertEquals("0cc175b9c0f1b6a831c399e269772661", Tools.md5("a"));
    }

    @Test
    public void orderIdsAreTheTimeWithThreeDigitsOrAOneAndFifteenDigits() {
        String byTime = Tools.getOrderIdByTime();
        // 17 digits, whose first eight are today's date as yyyyMMdd.
        assertTrue(byTime.matches("\\d{17}"));
        assertTrue(byTime.startsWith(new SimpleDateFormat("yyyyMMdd").format(new Date())));
        assertTrue(Tools.getOrderIdByUUId().matches("1\\d{15}"));
    }

    @Test
    public void getAdIdLooksUpTheSeatAndGivesNullForAnUnknownType() {
        AdConfig config = new Gson().fromJson("{\"adSenses\": {\"Banner\": ["
                + "{\"seat\": \"1\", \"id\": \"b1\"}, {\"seat\": \"2\", \"id\": \"b2\"}]}}", AdConfig.class);
        assertEquals("b2", config.getAdId("Banner", "2"));
        // A known type with an unknown seat gives an empty string, while an unknown type gives
        // null.
        assertEquals("", config.getAdId("Banner", "3"));
        // Without a seat, this two-seat list gives the second id.
        assertEquals("b2", config.getAdId("Banner"));
        assertNull(config.getAdId("Video", "1"));
        assertNull(config.getAdId("Video"));
    }
}
