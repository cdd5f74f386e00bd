/*
 * Contract for loading a telco's data packages and releasing resources afterwards.
 */
package com.pelnevo.zulu.model.dataPackage;

import com.pelnevo.zulu.model.api.APIResponseListener;

import java.util.List;

public interface DataPackageDatasource {
    void getDataPackage(int telcoId, APIResponseListener<List<DataPackage>> listener);
    void destroy();
}
