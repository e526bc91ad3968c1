/*
 * Declares two remote calls: one for the latest version, wrapped in a BasicResponse, and one
 * downloading a given path. It also holds base-address, cache and timeout constants.
 */
package com.bravodex.radarflow.data.http.api;

import com.bravodex.radarflow.data.http.bean.portable.BasicResponse;
import com.bravodex.radarflow.data.http.bean.portable.LastVersion;

import d6.i_2;

public interface ApiPortable {
    String BASE_URL = "http://sw.vendor.example:809/";
    String CACHEDIR = "ApiPortableCache";
    int CACHESIZE = 104857600;
    int DEFAULT_TIMEOUT = 15000;
    int DEFAULT_TIMEOUT_RW = 300000;

    i_2<BasicResponse<LastVersion>> lastVersion();

    i_2<Object> download(String path);
}
