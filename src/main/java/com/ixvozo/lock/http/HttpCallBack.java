/*
 * Declares a generic callback type with no methods of its own.
 */
package com.ixvozo.lock.http;

public interface HttpCallBack<T> {

}
