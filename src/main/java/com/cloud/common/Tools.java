/*
 * Gathers unrelated static helpers that share no state beyond the log tag; each call takes the
 * Context or Activity it needs. They cover reading assets and string resources, MD5 hashing,
 * order-ID generation, moving to another activity or a store listing, and device queries such as
 * network availability, vibration and model.
 */
package com.cloud.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

public class Tools {
    private static final String TAG = "App";
    //读取asset中的文件
    public static String getFromAssets(Context context, String fileName){
        InputStream in = null;
        String text=null;
        try {
            in = context.getResources().getAssets().open(fileName);
            // Sizes the buffer from available() and reads once. If opening or reading throws, text
            // stays null and the method returns null.
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            text = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return text;
    }
    // Md5 加密
    public static String md5(String string) {

        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (md5 == null) {
            // Returns null when the platform offers no MD5 digest.
            return null;
        }

        byte[] bytes = null;
        try {
            bytes = md5.digest(string.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this wrap leaves callers no checked exception.
            throw new RuntimeException(e);
        }
        StringBuilder ret = new StringBuilder(40);
        for (byte value : bytes) {
            // Masking turns the signed byte into 0 to 255, and values under 16 get a leading zero
            // so each byte yields two hex digits. Byte 0x0A gives tmp 10, and 10 >> 4 is 0, so it
            // appends "0a"; byte -1 gives 255 and appends "ff". A full digest is 32 characters.
            int tmp = value & 0xff;
            if ((tmp >> 4) == 0) {
                ret.append("0").append(Integer.toHexString(tmp));
            } else {
                ret.append(Integer.toHexString(tmp));
            }
        }
        return ret.toString();
    }

    // 通过UUID生成订单ID
    @SuppressLint("DefaultLocale")
    public static String getOrderIdByUUId() {
        String randomStr = UUID.randomUUID().toString();
        // 求hashcode值
        int hashCode = randomStr.hashCode();
        // A hash of 12345 formats as "000000000012345" (15 digits) and gains a leading 1, giving
        // "1000000000012345".
        if(hashCode<0) { // 负数转为正数
            hashCode = -hashCode;
        }
        // 以1开头，后接补零到15位的hashcode
        return 1+String.format("%015d", hashCode);
    }
    //    通过时间生成订单ID
    @SuppressLint("SimpleDateFormat")
    public static String getOrderIdByTime() {
        // Builds 14 digits of local time plus 3 random digits, 17 characters in all. Two IDs made
        // in the same second clash only when the suffixes match, a 1 in 1000 chance.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String orderId = format.format(new Date());
        StringBuilder suffixNumber = new StringBuilder();
        Random random = new Random();
        for (int i =0;i<3;i++){
            suffixNumber.append(random.nextInt(10));
        }
        return orderId+suffixNumber;
    }
    /*
    *  切换Activity
    * */
    public static void goToActivity(Activity firstActivity,String secondActivity){
        // secondActivity must be a fully qualified class name for Class.forName to find it.
        Class aClass = null;
        //根据路径获取Class
        try {aClass = Class.forName(secondActivity);}
        catch (ClassNotFoundException e) {e.printStackTrace();}
        //切换Activity
        Intent intent = new Intent(firstActivity,aClass);
        firstActivity.startActivity(intent);
        // Finishing the caller removes it from the back stack, so Back does not return to it.
        firstActivity.finish();
    }
    /*
    *  获取手机型号
    * */
    public static String getSystemModel(){
        return Build.MODEL;
    }
    /*
    *  跳转店链接
    * */
    public static void shop(Activity activity,String packageName,String shopName){
        // Only "GoogleShop" is handled; any other shop name does nothing.
        switch (shopName){
            case "GoogleShop":
                try {
                    if (TextUtils.isEmpty(packageName)) {
                        return;
                    }
                    Uri uri = Uri.parse("market://details?id="+packageName );
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri );
                    // Limits the intent to the Play Store app. If that app is absent,
                    // startActivity throws, and the catch below logs the failure.
                    intent.setPackage("com.android.vending");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }catch (Exception e){
                    Log.w(TAG, "doGoogleShop:跳转失败------>");
                }
                break;
        }
    }
    /*
    *  判断是否有网络
    * */
    public static boolean isNetwork(Context context){
        // Looks up the service through the application context.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if(null == cm){
            return false;
        }
        // Null when there is no default network, which counts as offline.
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        //判断网络是否可用
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }
    /**
     * Vibrates for the given number of milliseconds; the app needs the VIBRATE permission.
     */
    public static void vibrations(Context context,int milliseconds){
        //        震动
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        //静默震动 下面数字表示时长
        vibrator.vibrate(milliseconds);
        Log.w(TAG, "vibrations:震动------>");
    }
    public static String getAppString(Context context,String _string){
        // Resolves a string resource by name at runtime. getIdentifier returns 0 for an unknown
        // name, and getString(0) then throws Resources.NotFoundException.
        @SuppressLint("DiscouragedApi") int id = context.getResources().getIdentifier(_string,"string",context.getPackageName());
        return context.getResources().getString(id);
    }
}
