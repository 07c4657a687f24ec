package com.evdelix.app.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdelix.app.bean.JsonBean;
import com.evdelix.app.bean.JsonErrorBean;

/**
 * Reads the server's replies.
 */
public class JsonParseUtil {

    /**
     * The envelope {code, message, data}; data is kept as text (a string value, or the JSON text of
     * an object or array). A reply without a code gives code 0.
     */
    public static JsonBean parseJson(String json) {
        JSONObject object = JSON.parseObject(json);
        JsonBean jsonBean = new JsonBean();
        // getIntValue gives 0 when code is missing or null.
        jsonBean.setCode(object.getIntValue("code"));
        jsonBean.setMessage(object.getString("message"));
        jsonBean.setData(object.getString("data"));
        return jsonBean;
    }

    /**
     * The whole reply is mapped onto JsonErrorBean by field name. Fields absent from the reply
     * keep their defaults.
     */
    public static JsonErrorBean parseErrorJson(String json) {
        return JSON.parseObject(json, JsonErrorBean.class);
    }
}
