/*
 * Fetches ad switches with an HTTP GET on a new thread and publishes them as four static booleans.
 * The two-argument getServerHttp parses the body with Gson and copies its flags. On a non-200
 * status, an exception or a null parse, it reads the same flags from the manifest meta-data
 * instead. The one-argument overload only stores the raw body in _resultData, for serverData() to
 * parse later. Both calls return at once, and the flags keep their prior values (false at start)
 * until the thread finishes.
 */
package com.cloud.Server;

import android.content.pm.ApplicationInfo;

import com.cloud.common.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class ServerTool{
    private static String TAG = "App";

    /**
     * All four flags start false, so each ad type stays off until a fetch or the fallback sets it.
     */
    public static boolean isVideoBool = false;
    public static boolean isInterstitialBool = false;
    public static boolean isBannerBool = false;
    public static boolean isScreenVideoBool = false;
    /**
     * Holds the last parsed response. It stays null until a two-argument fetch parses a body.
     */
    public static ServerData _serverData;
    /**
     * Holds the raw body of the latest 200 response from either overload. A failed request leaves
     * the previous body in place.
     */
    private static String _resultData;
    // 再次校正广告

    public static void  getServerHttp(final String serverURL, final ApplicationInfo applicationInfo){
        // 创建多线程进行网络请求
        new Thread(new Runnable() {
            // Android rejects network calls on the main thread, so the request runs here.
            public void run() {
                HttpURLConnection _connection = null;
                try {
                    // 1. 创建URL
                    URL url = new URL(serverURL);
                    // 2打开网络请求
                    // 打开网络请求
                    _connection = (HttpURLConnection) url.openConnection();
                    // 获取请求的方式为GET
                    _connection.setRequestMethod("GET");
                    // 获取请求使用时长
                    _connection.setConnectTimeout(5000);
                    // 判断是否请求成功
                    if (_connection.getResponseCode() == 200) {
                        // 请求成功 获取网络流数据
                        InputStream inputStream = _connection.getInputStream();
                        // 创建字节数据流对象 用于输出存储
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // Copies the body in 1024-byte chunks until read returns -1. A 2500-byte
                        // body arrives as 1024, 1024, then 452 bytes, and toString decodes the
                        // whole buffer with the default charset.
                        byte[] bytes = new byte[1024];
                        int len;
                        // 读取网络流数据
                        while ((len = inputStream.read(bytes)) != -1) {
                            // 存储数据
                            byteArrayOutputStream.write(bytes, 0, len);
                        }
                        // 关闭输入流
                        inputStream.close();
                        // 获取全部的流数据
                        _resultData = byteArrayOutputStream.toString();
                        // 解析数据
                        _serverData = serverData();
                        // 配置数据; an empty body parses to null and falls back like a failure
                        if (_serverData != null) {
                            setServerData(_serverData);
                        } else {
                            setIsAd(applicationInfo);
                        }
                    } else {
                        // Any status other than 200 uses the manifest flags.
                        setIsAd(applicationInfo);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    setIsAd(applicationInfo);
                } catch (JsonParseException e) {
                    // A body that is not the switches' JSON falls back to the manifest too.
                    e.printStackTrace();
                    setIsAd(applicationInfo);
                } catch (ProtocolException e) {
                    e.printStackTrace();
                    setIsAd(applicationInfo);
                } catch (IOException e) {
                    // Catches the remaining I/O failures, such as a refused connection or the 5000
                    // ms connect timeout. The MalformedURLException and ProtocolException blocks
                    // must stay above it, since Java rejects a catch for a subclass placed after
                    // its superclass.
                    e.printStackTrace();
                    setIsAd(applicationInfo);
                } finally {
                    // 请求完毕关闭网络连接
                    if (_connection != null) {
                        // Runs on every path, including after an exception, so the connection is
                        // released each time.
                        _connection.disconnect();
                    }

                }
            }
        }).start();

    }
    /**
     * Unlike the overload above, this does not parse the body or touch the flags or _serverData.
     * Because it is asynchronous, a caller must wait for the thread to finish before serverData()
     * sees the new body.
     */
    public static void  getServerHttp(final String serverURL){
        // 创建多线程进行网络请求
        new Thread(new Runnable() {
            public void run() {
                HttpURLConnection _connection = null;
                try {
                    // 1. 创建URL
                    URL url = new URL(serverURL);
                    // 2打开网络请求
                    // 打开网络请求
                    _connection = (HttpURLConnection) url.openConnection();
                    // 获取请求的方式为GET
                    _connection.setRequestMethod("GET");
                    // 获取请求使用时长
                    _connection.setConnectTimeout(5000);

                    // 判断是否请求成功
                    if (_connection.getResponseCode() == 200) {
                        // 请求成功 获取网络流数据
                        InputStream inputStream = _connection.getInputStream();
                        // 创建字节数据流对象 用于输出存储
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        byte[] bytes = new byte[1024];
                        int len;
                        // 读取网络流数据
                        while ((len = inputStream.read(bytes)) != -1) {
                            // 存储数据
                            byteArrayOutputStream.write(bytes, 0, len);
                        }
                        // 关闭输入流
                        inputStream.close();
                        // 获取全部的流数据
                        _resultData = byteArrayOutputStream.toString();

                        // On success only a log is written; turning the body into flags is left to
                        // serverData().
                        LogUtil.debug("ServerTool","serverHttp: 从服务器获取数据成功");
                    }else{
                        LogUtil.debug("ServerTool","serverHttp: 从服务器获取数据失败");
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    LogUtil.debug("ServerTool","serverHttp: 从服务器获取数据失败");

                } catch (ProtocolException e) {
                    e.printStackTrace();
                    LogUtil.debug("ServerTool","serverHttp: 从服务器获取数据失败");
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.debug("ServerTool","serverHttp: 从服务器获取数据失败");
                } finally {
                    // 请求完毕关闭网络连接
                    if (_connection != null) {
                        _connection.disconnect();
                    }

                }
            }
        }).start();

    }
    public static ServerData serverData(){
        if(_resultData != null){
            // Runs on the caller's thread. Malformed JSON throws JsonSyntaxException, a
            // JsonParseException, which the two-argument fetch catches.
            return new Gson().fromJson(_resultData,ServerData.class);
        }
        return null;
    }
    // 从服务器获取数据失败，获取本地广告
    private static void setIsAd(ApplicationInfo applicationInfo){

        LogUtil.debug("ServerTool","getApplicationInfo: 从服务器获取数据失败");
        // Reads the flags from the application's manifest meta-data. A missing key gives false.
        ServerTool.isVideoBool = applicationInfo.metaData.getBoolean("isVideo",false);
        ServerTool.isInterstitialBool = applicationInfo.metaData.getBoolean("isInterstitial",false);
        ServerTool.isBannerBool = applicationInfo.metaData.getBoolean("isBanner",false);
        ServerTool.isScreenVideoBool = applicationInfo.metaData.getBoolean("isScreenVideo",false);
    }
    private static void setServerData(ServerData serverData){

        LogUtil.debug("ServerTool","getServerData: 从服务器获取数据成功");
        // Copies the parsed switches one by one into the static flags, replacing any earlier
        // values.
        ServerTool.isBannerBool = serverData.isBanner;
        ServerTool.isInterstitialBool = serverData.isInterstitial;
        ServerTool.isVideoBool = serverData.isVideo;
        ServerTool.isScreenVideoBool = serverData.isScreenVideo;
    }

}
