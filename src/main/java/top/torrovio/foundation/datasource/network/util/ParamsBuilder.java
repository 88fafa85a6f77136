/*
 * Collects key-value pairs in insertion order and serializes them with Gson into a JSON request
 * body. A repeated key keeps its first position but takes the last value.
 */
package top.torrovio.foundation.datasource.network.util;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ParamsBuilder {

    private final Map<String, Object> params = new LinkedHashMap<>();

    public static ParamsBuilder builder() {
        return new ParamsBuilder();
    }

    public ParamsBuilder put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public RequestBody buildBody() {
        // Each call serializes the map as it stands then, so one builder can produce several
        // bodies.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    }
}
