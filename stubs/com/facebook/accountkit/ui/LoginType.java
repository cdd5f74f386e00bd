// Stand-in for Account Kit's LoginType (only phone login is used).
package com.facebook.accountkit.ui;

public enum LoginType { PHONE }
