package com.pelnevo.zulu.helper;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmUtil {
    private Realm realm;

    /**
     * Caches one Realm per helper instance.
     */
    public Realm getRealm() {
        try {
            if (realm == null) {
                // A schema change deletes the stored data instead of migrating it.
                RealmConfiguration config = new RealmConfiguration.Builder()
                        .deleteRealmIfMigrationNeeded()
                        .build();
                realm = Realm.getInstance(config);
            }
        } catch (Exception e) {
            LogUtil.e(e);
            // The fallback instance is cached too, so destroyRealm closes it.
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }

    /**
     * Closing clears the field, so a later getRealm call opens a new instance.
     */
    public void destroyRealm() {
        try {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
            realm = null;
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }
}
