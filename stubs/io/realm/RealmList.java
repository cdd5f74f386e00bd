// Stand-in for Realm's io.realm.RealmList: a plain list (Gson fills it through the no-arg constructor).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
