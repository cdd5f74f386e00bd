/*
 * Loads the data packages of one telco over the network with Retrofit and reports through the
 * caller's listener. onStart fires first, synchronously, and then the request is enqueued. A
 * received HTTP response goes to GsonHelper.executeResponse with a Collection<DataPackage> target
 * type. A transport failure becomes onFail with code -1 and the throwable's message.
 */
package com.pelnevo.zulu.model.dataPackage;

import com.google.gson.reflect.TypeToken;
import com.pelnevo.zulu.helper.GsonHelper;
import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.api.APIService;
import com.pelnevo.zulu.model.base.APIResponse;

import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataPackageRepository implements DataPackageDatasource {

    @Override
    public void getDataPackage(int telcoId, final APIResponseListener<List<DataPackage>> listener) {
        listener.onStart();
        APIService
                .getInstance()
                .build()
                .getListProductByTelcos(telcoId)
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        GsonHelper.executeResponse(response, new TypeToken<Collection<DataPackage>>(){}.getType(), listener);
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        // Reached when no usable HTTP response arrived, so there is no server code
                        // to report and -1 is used.
                        listener.onFail(-1, t.getMessage());
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
