// Stand-in for the Facebook Graph API response (the app reads the answered object only).
package com.facebook;

public class GraphResponse {
    GraphResponse() {}
}
