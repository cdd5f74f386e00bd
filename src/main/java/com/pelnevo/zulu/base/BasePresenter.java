/*
 * Declares a two-hook contract, init and destroy, with no arguments.
 */
package com.pelnevo.zulu.base;

public interface BasePresenter {
    void init();
    void destroy();
}
