package com.pelnevo.zulu.helper;

import com.google.gson.Gson;
import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.base.APIResponse;

import java.lang.reflect.Type;

import retrofit2.Response;

public class GsonHelper {

    /**
     * Success needs an HTTP success, a body and a body code of 1: the data is read as the given
     * type, or the body itself is passed on when the type is APIResponse. Another body code is
     * passed on with the server message; an HTTP error or a missing body becomes -1 with an empty
     * message, and data that can't be read becomes -1 with the parse message.
     */
    @SuppressWarnings("unchecked")
    public static void executeResponse(Response<APIResponse> response, Type type, APIResponseListener listener) {
        APIResponse body = response.body();
        if (!response.isSuccessful() || body == null) {
            listener.onFail(-1, "");
            return;
        }
        if (body.getCode() != 1) {
            listener.onFail(body.getCode(), body.getMessage());
            return;
        }
        Object data;
        try {
            data = type == APIResponse.class ? body : new Gson().fromJson(body.getData(), type);
        } catch (Exception e) {
            listener.onFail(-1, e.getMessage());
            return;
        }
        listener.onSuccessful(data);
    }
}
