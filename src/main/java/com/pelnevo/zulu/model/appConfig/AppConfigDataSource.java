/*
 * Operations that load app-wide reference data and configuration, each reporting its result
 * through an APIResponseListener.
 */
package com.pelnevo.zulu.model.appConfig;

import com.pelnevo.zulu.model.api.APIResponseListener;

public interface AppConfigDataSource {
    void getTelcoList(APIResponseListener listener);
    void getPolicy(int policyType, APIResponseListener listener);
    void getAppConfiguration(int uid, APIResponseListener listener);
    void getDataKind(APIResponseListener listener);
}
