// Stand-in for Realm's io.realm.RealmQuery: only findFirst over one class's rows.
package io.realm;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public E findFirst() {
        return realm.findFirst(clazz);
    }
}
