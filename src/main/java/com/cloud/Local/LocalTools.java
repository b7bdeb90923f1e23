/*
 * Keeps app settings in one private SharedPreferences file named "config" behind static calls.
 * creator must run first, because every other method uses the preferences and editor it stores.
 * The string, int and float setters write only when the key is absent, so the first value sticks.
 * The boolean setter always overwrites.
 */
package com.cloud.Local;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class LocalTools{
    private static SharedPreferences sPreferences;
    private static SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public static void creator(Context context){
        sPreferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);
        editor = sPreferences.edit();
    }
    /*
    *  键判断
    * */
    public static boolean isKey(String _key){
        return sPreferences.contains(_key);
    }
    /*
     *  设置本地存储数据
     * */
    // 设置String型数据
    public static void setLocalDataStr(String _key,String _value){
        // A key that already exists keeps its stored value. commit writes to disk before
        // returning.
        if(!sPreferences.contains(_key)){
            editor.putString(_key,_value);
            editor.commit();
        }

    }
    // 设置Int型数据
    public static void setLocalDataInt(String _key,int _value){
        if(!sPreferences.contains(_key)){
            editor.putInt(_key,_value);
            editor.commit();
        }

    }
    // 设置Float型数据
    public static void setLocalDataFloat(String _key,float _value){
        if(!sPreferences.contains(_key)){
            editor.putFloat(_key,_value);
            editor.commit();
        }
    }
    // 设置Bool型数据
    public static void setLocalDataBool(String _key,boolean _value){

            // There is no contains check here, so a later call replaces the earlier value.
            editor.putBoolean(_key,_value);
            editor.commit();

    }
    /*
     *  获取本地存数数据
     * */
    public static String getLocalDataStr(String _key){
        // A missing key reads as "no", which looks the same as a stored "no".
        return sPreferences.getString(_key,"no");
    }
    public static int getLocalDataInt(String _key){
        return sPreferences.getInt(_key,0);
    }
    public static boolean getLocalDataBool(String _key){
        return sPreferences.getBoolean(_key,false);
    }
    public static float getLocalDataFloat(String _key){
        return sPreferences.getFloat(_key,0);
    }



}
