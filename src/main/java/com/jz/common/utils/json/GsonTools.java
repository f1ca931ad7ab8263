/*
 * Holds one shared Gson instance that writes characters such as < and & unescaped.
 */
package com.jz.common.utils.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonTools {

    public static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

}
