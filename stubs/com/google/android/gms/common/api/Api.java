// Stand-in for a Google Play services Api handle.
package com.google.android.gms.common.api;

public final class Api<O> {
}
